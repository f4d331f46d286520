/*
 * Base for the app's pages. It inflates the layout once and keeps rootView across view recreation,
 * and calls initViews only on that first inflation. It calls loadData only when the view has been
 * created and the page has also been marked visible to the user, in either order. Subclasses
 * supply the layout id, the view setup and the lazy load. mActivity is the attached context cast
 * to BaseActivity.
 */
package dordevio.com.babyfood.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dordevio.com.babyfood.BaseActivity;

public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    protected View rootView;

    private boolean viewCreated;

    private boolean visible;

    /**
     * Both flags are cleared after a load, so the next load needs a new onViewCreated and a new
     * visible hint.
     */
    private void loadDataIfReady() {
        if (viewCreated && visible) {
            loadData();
            viewCreated = false;
            visible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached rootView keeps its views and listeners, so initViews and anything it starts run
        // only on first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // Attaching to any context that is not a BaseActivity throws ClassCastException here.
        mActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadDataIfReady();
    }

    /**
     * Skipped when not attached or when the activity is finishing.
     */
    protected void showLoading() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.showLoading();
        }
    }

    protected void hideLoading() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.hideLoading();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            loadDataIfReady();
        } else {
            visible = false;
        }
    }

    /**
     * Returns true when this page has handled the back key itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
