package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.a.a_2;

/**
 * Stand-in for the bottom tab strip (not served): a() starts a builder, whose a(item) adds a tab
 * and a() lays the tabs out side by side with the first one checked; the controller's a(viewPager)
 * joins the strip and the pager both ways (a tapped tab shows its page, a shown page checks its tab).
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder a() {
        return new Builder();
    }

    public class Builder {
        private final List<a_2> items = new ArrayList<>();

        public Builder a(a_2 item) {
            items.add(item);
            return this;
        }

        public Controller a() {
            removeAllViews();
            for (a_2 item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            Controller controller = new Controller(items);
            controller.select(0);
            return controller;
        }
    }

    public static class Controller {
        private final List<a_2> items;
        private ViewPager viewPager;

        Controller(List<a_2> items) {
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

        public void a(ViewPager viewPager) {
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
