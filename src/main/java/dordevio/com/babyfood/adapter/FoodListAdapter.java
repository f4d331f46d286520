/*
 * Feeds a RecyclerView with a list of foods and groups the rows under sticky headers, one per
 * category. setFoods supplies the list and triggers a full redraw. Each row shows the title and
 * the first detail step's text and image, with a fixed rating. The header for a row gets its text
 * from FoodRepository, using the food's category as the menu key. A tap on a row opens
 * DetailActivity with that food's title and full list of detail steps.
 */
package dordevio.com.babyfood.adapter;

import lib.stickyheader.decoration.StickyHeaderAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordevio.babyfood.R;

import java.util.List;

import dordevio.com.babyfood.DetailActivity;
import dordevio.com.babyfood.data.FoodRepository;
import dordevio.com.babyfood.entity.Food;

public class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until setFoods is called; getItemCount and getHeaderId treat null and empty alike as no
     * rows.
     */
    private List<Food> foods;
    private Context context;

    public FoodListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling onBindViewHolder before data
        // arrives, so the binding code can index foods without a null check.
        return foods == null || foods.size() == 0 ? 0 : foods.size();
    }

    // header id is the food's category
    @Override
    public long getHeaderId(int position) {
        // Rows next to each other that share a category share a header. This only groups them
        // properly if the list is already ordered by category: categories 1,1,2,1 would give three
        // header runs.
        return foods == null || foods.size() == 0 ? 0 : foods.get(position).getCategory();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header view is inflated without attaching it to the parent; the sticky-header
        // decoration handles placement.
        final View view = LayoutInflater.from(context).inflate(R.layout.main_ui_list_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextView textHeader = (TextView) holder.itemView.findViewById(R.id.title);
        // The long header id is cast back to int to look up the menu text, so a category must fit
        // in an int.
        textHeader.setText(FoodRepository.getInstance().getMenuContent((int) getHeaderId(position)));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.main_ui_list_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        final TextView des = (TextView) holder.itemView.findViewById(R.id.des);
        final RatingBar rate = (RatingBar) holder.itemView.findViewById(R.id.rate);
        final ImageView img = (ImageView) holder.itemView.findViewById(R.id.img);

        // The food is captured as a final local so the click listener below opens the food bound
        // at this moment.
        final Food food = foods.get(position);
        title.setText(food.getTitle());
        // Each food needs at least one detail entry, because both the description and the image
        // come from details.get(0).
        des.setText(food.getDetails().get(0).getStep());
        // Every row shows five stars whatever the food is.
        rate.setRating(5);

        Glide.with(context)
                .load(food.getDetails().get(0).getImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
                .into(img);

        // A new listener is set on each bind, which replaces the one left by the previous item in
        // a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.start(context, food.getTitle(), food.getDetails());
            }
        });
    }


    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged redraws every row and
     * header at once.
     */
    public void setFoods(List<Food> foods) {
        this.foods = foods;
        notifyDataSetChanged();
    }
}
