/*
 * Shows menu categories as a list in which exactly one entry is marked as selected. A tap on an
 * entry that is not selected moves the mark to it, redraws the old entry, and reports that entry's
 * category to the listener.
 */
package dordevio.com.babyfood.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevio.babyfood.R;

import dordevio.com.babyfood.entity.Menu;

public class MenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
    /**
     * Starts at 0, so the first menu entry is shown as selected before any tap.
     */
    private int selectedPosition = 0;

    public interface OnCategorySelectedListener {
        void onCategorySelected(int category);
    }

    private OnCategorySelectedListener listener;

    public MenuAdapter() {
        super(R.layout.menu_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Menu item) {
        helper.setText(R.id.item, item.getContent());

        final TextView textView = helper.getView(R.id.item);
        // Selection state comes from selectedPosition on every bind, so recycled views pick up the
        // right state.
        textView.setSelected(selectedPosition == helper.getLayoutPosition());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the entry that is already selected does nothing, and the listener does
                // not fire again.
                if (textView.isSelected()) return;

                // refresh the previously selected item
                notifyItemChanged(selectedPosition);
                // selectedPosition is updated after notifyItemChanged has queued the old row, so
                // when that row is rebound it compares against the new position and loses its
                // mark.
                selectedPosition = helper.getLayoutPosition();
                textView.setSelected(true);

                if (listener != null) {
                    // The listener gets the menu's category value, not the row position.
                    listener.onCategorySelected(item.getCategory());
                }
            }
        });

    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
}
