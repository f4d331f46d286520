/*
 * Recipe browser with a drawer listing the age menus and a sticky-header food list.
 * selectedCategory links menu picks, the end of a search and the first load. A pick or an emptied
 * search box shows that category, and any other text lists matches from all categories. Data loads
 * on a background thread started from initViews rather than from loadData.
 */
package dordevio.com.babyfood.ui;

import lib.toolbar.util.ToolbarHelper;
import lib.stickyheader.decoration.StickyHeaderDecoration;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.dordevio.babyfood.R;

import dordevio.com.babyfood.adapter.FoodListAdapter;
import dordevio.com.babyfood.adapter.MenuAdapter;
import dordevio.com.babyfood.data.FoodRepository;

public class MainFragment extends BaseFragment implements View.OnClickListener{

    DrawerLayout drawerLayout;
    RecyclerView menuList;
    RecyclerView foodList;
    MenuAdapter menuAdapter;
    EditText searchEdit;
    private FoodListAdapter foodAdapter;

    private StickyHeaderDecoration decoration;

    /**
     * Starts on category 1, the first menu that loadFoods builds.
     */
    private int selectedCategory = 1;

    /**
     * Shows loading, parses the assets off the UI thread, waits 500 ms, then hides loading and
     * fills the menu and food adapters on the UI thread.
     */
    private void loadFoods() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                FoodRepository.getInstance().loadFoods();
                //延迟500ms
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // mActivity, unlike getActivity(), stays set if the fragment detached during the load.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Reads selectedCategory when the post runs, so it shows the current
                        // selection rather than the one at launch.
                        menuAdapter.setNewData(FoodRepository.getInstance().getMenus());
                        foodAdapter.setFoods(FoodRepository.getInstance().getFoodsByCategory(selectedCategory));
                    }
                });
            }
        }).start();

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            // The toolbar is looked up in the activity, not in rootView.
            ToolbarHelper.setupToolbar(mActivity, 0, mActivity.findViewById(R.id.main3_toolbar));
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initViews() {
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
        menuList = (RecyclerView) rootView.findViewById(R.id.menu);
        foodList = (RecyclerView) rootView.findViewById(R.id.list);
        searchEdit = (EditText) rootView.findViewById(R.id.et_search);

        rootView.findViewById(R.id.drawer_switch).setOnClickListener(this);
        rootView.findViewById(R.id.setting).setOnClickListener(this);

        menuAdapter = new MenuAdapter();
        //竖向列表
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuList.setAdapter(menuAdapter);
        // A new category replaces the list and scrolls to the top. The search text is left as it
        // is.
        menuAdapter.setOnCategorySelectedListener(new MenuAdapter.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(int category) {
                selectedCategory = category;
                foodAdapter.setFoods(FoodRepository.getInstance().getFoodsByCategory(selectedCategory));
                foodList.scrollToPosition(0);
            }
        });

        foodAdapter = new FoodListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        foodList.setLayoutManager(linearLayoutManager);
        // Headers are drawn by a decoration that takes the food adapter as its header source.
        decoration = new StickyHeaderDecoration(foodAdapter);
        foodList.addItemDecoration(decoration);
        foodList.setAdapter(foodAdapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // For example, typing then clearing the box returns to the current category's full
                // list.
                if (TextUtils.isEmpty(keyword)) {
                    foodAdapter.setFoods(FoodRepository.getInstance().getFoodsByCategory(selectedCategory));
                } else {
                    foodAdapter.setFoods(FoodRepository.getInstance().searchFoods(keyword));
                }
            }
        });
        // Runs only on first inflation, since BaseFragment calls initViews once per cached
        // rootView.
        loadFoods();
    }

    /**
     * Empty because loading starts in initViews instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Returns true when the drawer was open and is now closing, meaning the back press was
     * consumed.
     */
    public boolean closeDrawerIfOpen() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return closeDrawerIfOpen();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_switch:
                drawerLayout.openDrawer(Gravity.START);
                break;
            // Handled, but no action.
            case R.id.setting:
                break;
            default:
                break;
        }
    }
}
