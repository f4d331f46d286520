package dordevio.com.babyfood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;
import android.view.ViewGroup;

import java.util.ArrayList;

import dordevio.com.babyfood.ui.AboutFragment;
import dordevio.com.babyfood.ui.BaseFragment;
import dordevio.com.babyfood.ui.MainFragment;
import dordevio.com.babyfood.ui.RecommendFragment;

public class MainPagerAdapter extends o {
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MainFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new AboutFragment());
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (BaseFragment) object;
    }

    /**
     * The page the pager shows now.
     */
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    public MainFragment getFirstFragment() {
        return (MainFragment) fragments.get(0);
    }
}
