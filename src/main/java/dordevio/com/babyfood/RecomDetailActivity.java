/*
 * Shows the steps of one recommended food. start passes the whole RecomFood as an extra, and
 * initViews reads it back. Its title goes in the toolbar, and its recommendation text, description
 * and image go in a list header. All of its details become step rows above the shared footer. No
 * element is taken out of the list to build the header.
 */
package dordevio.com.babyfood;


import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordevio.babyfood.R;

import java.util.List;

import dordevio.com.babyfood.adapter.DetailItemAdapter;
import dordevio.com.babyfood.entity.RecomFood;

public class RecomDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private RecyclerView recyclerView;
    private DetailItemAdapter adapter;

    public static void start(Context context, RecomFood data) {
        Intent starter = new Intent(context, RecomDetailActivity.class);
        // Read back with getSerializableExtra, so RecomFood is expected to be Serializable.
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.food_detail;
    }

    @Override
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.list);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecomFood recomFood = (RecomFood) getIntent().getSerializableExtra("data");
        // A raw List whose elements are passed to the adapter unchanged. getDetails must not
        // return null, because size() is called on the result below.
        List data = recomFood.getDetails();
        titleView.setText(recomFood.getTitle());

        adapter = new DetailItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Uses a different header layout from the plain detail screen, filled with the
        // recommendation text rather than the title.
        View headerView = LayoutInflater.from(this).inflate(R.layout.recom_detail_header, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.detail_footer, null);
        // This local variable shadows the toolbar's titleView field.
        TextView titleView = (TextView) headerView.findViewById(R.id.title);
        TextView stepsView = (TextView) headerView.findViewById(R.id.steps);
        TextView desView = (TextView) headerView.findViewById(R.id.des);
        ImageView img = (ImageView) headerView.findViewById(R.id.img);
        titleView.setText(recomFood.getRecommend());
        // Every detail counts as a step here. Example: five details show 共5个步骤.
        stepsView.setText("共" + data.size() + "个步骤");
        desView.setText(recomFood.getDescription());
        // The placeholder shows while the image loads and also replaces an image that fails to
        // load.
        Glide.with(this).load(recomFood.getImg())
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
                .into(img);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setNewData(data);
    }
}
