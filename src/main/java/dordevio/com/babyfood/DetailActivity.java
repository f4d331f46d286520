/*
 * Shows one food's preparation steps as a list. A caller uses start to pass a title and a list of
 * details as intent extras, and initViews reads them back. The first detail is treated as a
 * summary and placed in a header with its description and image. The remaining details go to the
 * adapter as the step rows, with a footer after them.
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

import java.io.Serializable;
import java.util.List;

import dordevio.com.babyfood.adapter.DetailItemAdapter;
import dordevio.com.babyfood.entity.Food;

public class DetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private RecyclerView recyclerView;
    private DetailItemAdapter adapter;

    public static void start(Context context, String title, List<Food.Detail> data) {
        Intent starter = new Intent(context, DetailActivity.class);
        starter.putExtra("title", title);
        // The concrete list must implement Serializable, or this cast throws a ClassCastException.
        starter.putExtra("data", (Serializable) data);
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

        String title = getIntent().getStringExtra("title");
        titleView.setText(title);

        List<Food.Detail> data = (List<Food.Detail>) getIntent().getSerializableExtra("data");

        adapter = new DetailItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Inflated with a null parent, so the layout params of the header's root element are not
        // applied when it is inflated.
        View headerView = LayoutInflater.from(this).inflate(R.layout.detail_header, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.detail_footer, null);
        // This local variable shadows the toolbar's titleView field; the same title text is also
        // shown in the header.
        TextView titleView = (TextView) headerView.findViewById(R.id.title);
        TextView stepsView = (TextView) headerView.findViewById(R.id.steps);
        TextView desView = (TextView) headerView.findViewById(R.id.des);
        ImageView img = (ImageView) headerView.findViewById(R.id.img);
        // The first detail is removed and used as the summary, so the list needs at least one
        // element or remove(0) throws. Example: four details give a header built from the first
        // and the text 共3个步骤 with three step rows.
        Food.Detail main = data.remove(0);
        titleView.setText(title);
        // Counted after the removal, so it includes only the step rows.
        stepsView.setText("共" + data.size() + "个步骤");
        desView.setText(main.getStep());
        // The placeholder shows while the image loads and also replaces an image that fails to
        // load.
        Glide.with(this).load(main.getImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
                .into(img);
        // The header and footer sit above and below the step rows that setNewData supplies next.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setNewData(data);
    }
}
