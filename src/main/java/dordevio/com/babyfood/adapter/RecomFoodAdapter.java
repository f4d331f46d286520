/*
 * Binds recommended foods into the same row layout the main food list uses, filling in title,
 * description and image from each RecomFood.
 */
package dordevio.com.babyfood.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevio.babyfood.R;

import dordevio.com.babyfood.entity.RecomFood;

public class RecomFoodAdapter extends BaseQuickAdapter<RecomFood, BaseViewHolder> {
    public RecomFoodAdapter() {
        // Uses the main list's row layout, so the title, des, rate and img ids must stay present
        // in that layout.
        super(R.layout.main_ui_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecomFood item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.des, item.getDescription());
        final RatingBar rate = (RatingBar) helper.getView(R.id.rate);
        final ImageView img = (ImageView) helper.getView(R.id.img);

        // The rating is always five stars; the RecomFood item does not set it.
        rate.setRating(5);
        // Glide shows the placeholder both while loading and when the image URL fails.
        Glide.with(mContext)
                .load(item.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
                .into(img);
    }
}
