package dordevio.com.babyfood.adapter;

import a.b.a.a.a.a_2;
import a.b.a.a.a.b_2;

import android.view.View;
import android.widget.TextView;

import com.dordevio.babyfood.R;

import dordevio.com.babyfood.entity.Menu;

public class MenuAdapter extends a_2<Menu, b_2> {
    private int selectedPosition = 0;

    public interface OnCategorySelectedListener {
        void onCategorySelected(int category);
    }

    private OnCategorySelectedListener listener;

    public MenuAdapter() {
        super(R.layout.menu_item);
    }

    @Override
    protected void a(final b_2 helper, final Menu item) {
        helper.a(R.id.item, item.getContent());

        final TextView textView = helper.c(R.id.item);
        textView.setSelected(selectedPosition == helper.d() ? true : false);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView.isSelected()) return;

                // refresh the previously selected item
                c(selectedPosition);
                selectedPosition = helper.d();
                textView.setSelected(true);

                if (listener != null) {
                    listener.onCategorySelected(item.getCategory());
                }
            }
        });

    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
}
