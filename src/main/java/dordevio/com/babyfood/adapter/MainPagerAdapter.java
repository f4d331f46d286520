/*
 * Supplies a ViewPager with three pages, main, recommend and about, in that order. The page
 * fragments are built once in the constructor and reused for every getItem call. Each time the
 * pager calls setPrimaryItem, the shown fragment is recorded, so callers can ask which page is
 * visible.
 */
package dordevio.com.babyfood.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

import dordevio.com.babyfood.ui.AboutFragment;
import dordevio.com.babyfood.ui.BaseFragment;
import dordevio.com.babyfood.ui.MainFragment;
import dordevio.com.babyfood.ui.RecommendFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list order sets page order; index 0 must stay MainFragment for getFirstFragment's cast
     * to hold.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MainFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new AboutFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object from instantiateItem, which is a fragment from this list, so
        // the cast to BaseFragment holds. The value stays null until the pager first sets a
        // primary item.
        currentFragment = (BaseFragment) object;
    }

    /**
     * The page the pager shows now.
     */
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    public MainFragment getFirstFragment() {
        // Returns the fragment held in the list even when the pager has not yet attached it.
        return (MainFragment) fragments.get(0);
    }
}
