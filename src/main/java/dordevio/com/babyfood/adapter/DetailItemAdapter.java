/*
 * Binds each cooking step of a food to a row that shows its position, the total step count, the
 * step text and its image. Glide shows the placeholder image while loading and again when the load
 * fails.
 */
package dordevio.com.babyfood.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevio.babyfood.R;

import dordevio.com.babyfood.entity.Food;

public class DetailItemAdapter extends BaseQuickAdapter<Food.Detail,BaseViewHolder> {
    public DetailItemAdapter() {
        super(R.layout.detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Food.Detail item) {
        // The layout position counts from zero, so with no header views three steps read 0/3, 1/3
        // and 2/3.
        helper.setText(R.id.count, helper.getLayoutPosition() + "");
        // The total is read from the adapter's current data on every bind, so rows bound before
        // the list changes keep the old total until they are rebound.
        helper.setText(R.id.total, "/" + getData().size());
        helper.setText(R.id.step, item.getStep());

        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(new RequestOptions().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder))
                .into((ImageView) helper.getView(R.id.img));
    }
}
