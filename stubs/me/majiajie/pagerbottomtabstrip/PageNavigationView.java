package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Stand-in for the bottom tab strip (not served): custom() starts a builder, whose addItem(item) adds
 * a tab and build() lays the tabs out side by side with the first one checked; the controller's
 * setupWithViewPager(viewPager) joins the strip and the pager both ways (a tapped tab shows its
 * page, a shown page checks its tab).
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            for (BaseTabItem item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            NavigationController controller = new NavigationController(items);
            controller.select(0);
            return controller;
        }
    }

    public static class NavigationController {
        private final List<BaseTabItem> items;
        private ViewPager viewPager;

        NavigationController(List<BaseTabItem> items) {
            this.items = items;
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                items.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(index);
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
            }
        }

        void select(int index) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(i == index);
            }
        }

        public void setupWithViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
    }
}
