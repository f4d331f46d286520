package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the support library's DrawerLayout (not served): the AndroidX DrawerLayout. */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
