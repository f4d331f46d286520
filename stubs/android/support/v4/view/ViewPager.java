package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the support library's ViewPager (not served): the AndroidX ViewPager. */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
