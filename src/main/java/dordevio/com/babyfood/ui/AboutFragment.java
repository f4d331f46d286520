/*
 * Shows the about page with the installed version name. A tap on the comment entry asks the host
 * activity for its update dialog. The about entry gets the listener but has no case of its own, so
 * it does nothing. The fragment loads no lazy data.
 */
package dordevio.com.babyfood.ui;

import lib.toolbar.util.ToolbarHelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dordevio.babyfood.R;

public class AboutFragment extends BaseFragment implements View.OnClickListener{

	private Toolbar toolbar;


	/**
	 * Each entering animation sets up the toolbar again, using the toolbar found in initViews.
	 */
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		if (enter) {
			ToolbarHelper.setupToolbar(mActivity, 0, toolbar);
		}
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.my_ui;
	}

	@Override
	protected void initViews() {
		rootView.findViewById(R.id.comment).setOnClickListener(this);
		rootView.findViewById(R.id.about).setOnClickListener(this);
		toolbar = (Toolbar)rootView.findViewById(R.id.toolbar);
		TextView versionTV = (TextView)rootView.findViewById(R.id.version);
		versionTV.setText(getVersionName());
	}

	@Override
	protected void loadData() {

	}

	/**
	 * Reads versionName from PackageManager. Any exception, such as the package not being found or
	 * no attached activity, yields null.
	 */
	public String getVersionName() {
		try {
			PackageManager packageManager = getActivity().getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
			return packInfo.versionName;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		// R.id.about also lands in default and does nothing.
		switch (v.getId()) {
			case R.id.comment:
				mActivity.showUpdateDialog();
				break;
			default:
				break;
		}
	}
}
