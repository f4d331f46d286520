package me.majiajie.pagerbottomtabstrip.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the bottom tab strip's tab item base (not served): a tab that can be checked. */
public abstract class a_2 extends FrameLayout {

    public a_2(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
