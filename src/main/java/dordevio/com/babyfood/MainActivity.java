/*
 * Hosts the three main pages in a ViewPager linked to a bottom tab bar, and turns the back key
 * into a double-press exit. Each back press is first offered to the current page fragment. If the
 * fragment does not consume it, the first press shows a toast and records the time, and a second
 * press within two seconds finishes the activity.
 */
package dordevio.com.babyfood;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;

import com.dordevio.babyfood.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import dordevio.com.babyfood.adapter.MainPagerAdapter;
import dordevio.com.babyfood.data.ToastUtil;

public class MainActivity extends BaseActivity {

    ViewPager viewPager;
    PageNavigationView tabView;
    MainPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_ui;
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabView = (PageNavigationView) findViewById(R.id.tab);
        // setupWithViewPager links tab positions to pager positions, so the three tabs are paired
        // with pages by index.
        tabView.custom().addItem(createTab(this, R.mipmap.remen, R.mipmap.remen1, "热门"))
                .addItem(createTab(this, R.mipmap.tuijian, R.mipmap.tuijian2, "推荐"))
                .addItem(createTab(this, R.mipmap.wode, R.mipmap.wode3, "我的")).build().setupWithViewPager(viewPager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private BaseTabItem createTab(Context context, int icon, int activeIcon, String text) {
        NormalItemView navigationTabView = new NormalItemView(context);
        navigationTabView.initialize(icon, activeIcon, text);
        // Opaque ARGB colors, used for the unselected and the selected label text.
        navigationTabView.setTextDefaultColor(0xffa1a1a1);
        navigationTabView.setTextCheckedColor(0xfff7c84a);
        return navigationTabView;
    }

    /**
     * Time of the last back press that only showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getCurrentFragment must return a fragment here, or the back key throws.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 当前页面自己处理了返回键时不退出
            if (pagerAdapter.getCurrentFragment().onBackPressed()) {
                return true;
            }
            // Example: presses at t=0 and t=1500ms exit the app. Presses at t=0 and t=2500ms only
            // show the toast again and restart the two-second window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
