package dordevio.com.babyfood.adapter;

import a.b.a.a.a.a_2;
import a.b.a.a.a.b_2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordevio.babyfood.R;

import dordevio.com.babyfood.entity.Food;

public class DetailItemAdapter extends a_2<Food.Detail,b_2> {
    public DetailItemAdapter() {
        super(R.layout.detail_item);
    }

    @Override
    protected void a(b_2 helper, Food.Detail item) {
        helper.a(R.id.count, helper.d() + "");
        helper.a(R.id.total, "/" + i().size());
        helper.a(R.id.step, item.getStep());

        Glide.with(b)
                .load(item.getImgUrl())
                .apply(new RequestOptions().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder))
                .into((ImageView) helper.c(R.id.img));
    }
}
