package dordevio.com.babyfood.adapter;

import a.b.a.a.a.a_2;
import a.b.a.a.a.b_2;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordevio.babyfood.R;

import dordevio.com.babyfood.entity.RecomFood;

public class RecomFoodAdapter extends a_2<RecomFood, b_2> {
    public RecomFoodAdapter() {
        super(R.layout.main_ui_list_item);
    }

    @Override
    protected void a(b_2 helper, RecomFood item) {
        helper.a(R.id.title, item.getTitle());
        helper.a(R.id.des, item.getDescription());
        final RatingBar rate = (RatingBar) helper.c(R.id.rate);
        final ImageView img = (ImageView) helper.c(R.id.img);

        rate.setRating(5);
        Glide.with(b)
                .load(item.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
                .into(img);
    }
}
