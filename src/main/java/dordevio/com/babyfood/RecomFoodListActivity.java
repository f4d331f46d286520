/*
 * Lists the recommended foods for one category and opens the detail screen for a tapped item.
 * start passes the category as an int extra. initViews uses that value to look up both the screen
 * title and the food list in the shared FoodRepository, then fills the adapter. A tap sends the
 * chosen RecomFood to RecomDetailActivity.
 */
package dordevio.com.babyfood;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordevio.babyfood.R;

import dordevio.com.babyfood.adapter.RecomFoodAdapter;
import dordevio.com.babyfood.data.FoodRepository;
import dordevio.com.babyfood.entity.RecomFood;

public class RecomFoodListActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RecomFoodListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recom_food_list_ui;
    }

    @Override
    public void initViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to category 1 when the extra is missing.
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.title)).setText(FoodRepository.getInstance().getCategoryTitle(type));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecomFoodAdapter adapter = new RecomFoodAdapter();
        recyclerView.setAdapter(adapter);
        // The same type value drives both the title and the list, so the two always match.
        adapter.setNewData(FoodRepository.getInstance().getRecomFoodList(type));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter passed to the callback, which is the one filled
                // above. The cast relies on that data coming from getRecomFoodList.
                RecomFood item = (RecomFood) adapter.getData().get(position);
                RecomDetailActivity.start(RecomFoodListActivity.this, item);
            }
        });
    }
}
