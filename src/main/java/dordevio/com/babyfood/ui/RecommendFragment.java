/*
 * Shows five entries that open the recommended list for categories 1 to 5. Those numbers match
 * FoodRepository's per-category caches and titles. The recommended data loads through
 * BaseFragment's lazy loadData once the page has a view and is visible. The load only fills the
 * repository and hides the loading indicator. The list screen reads the data from there.
 */
package dordevio.com.babyfood.ui;

import lib.toolbar.util.ToolbarHelper;

import android.view.View;
import android.view.animation.Animation;

import com.dordevio.babyfood.R;

import dordevio.com.babyfood.RecomFoodListActivity;
import dordevio.com.babyfood.data.FoodRepository;

public class RecommendFragment extends BaseFragment implements View.OnClickListener{

	@Override
	protected int getLayoutId() {
		return R.layout.recomend_ui;
	}

	@Override
	protected void initViews() {
		//点击按钮后跳转到RecomFoodListActivity
		rootView.findViewById(R.id.item1).setOnClickListener(this);
		rootView.findViewById(R.id.item2).setOnClickListener(this);
		rootView.findViewById(R.id.item3).setOnClickListener(this);
		rootView.findViewById(R.id.item4).setOnClickListener(this);
		rootView.findViewById(R.id.item5).setOnClickListener(this);

	}

	/**
	 * Parses the hot-recipe asset on a background thread, holds the indicator 500 ms longer, then
	 * hides it on the UI thread.
	 */
	private void loadRecomData() {
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				FoodRepository.getInstance().loadRecomFoods();
				//延迟500ms
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// mActivity, unlike getActivity(), stays set after detach.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideLoading();
					}
				});
			}
		}).start();
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		if (enter) {
			ToolbarHelper.setupWithView(mActivity, null);
		}
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	protected void loadData() {
		loadRecomData();
	}

	@Override
	public void onClick(View v) {
		// Maps item1 to item5 to categories 1 to 5. Item 2, for example, opens category 2 and its
		// matching getCategoryTitle(2).
		switch (v.getId()) {
			case R.id.item1:
				RecomFoodListActivity.start(mActivity, 1);
				break;
			case R.id.item2:
				RecomFoodListActivity.start(mActivity, 2);
				break;
			case R.id.item3:
				RecomFoodListActivity.start(mActivity, 3);
				break;
			case R.id.item4:
				RecomFoodListActivity.start(mActivity, 4);
				break;
			case R.id.item5:
				RecomFoodListActivity.start(mActivity, 5);
				break;
			default:
				break;
		}
	}
}
