package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * Stand-in for the status bar helper (not served): setColor(activity, color, alpha) colours the
 * status bar with the colour darkened by alpha (0 keeps it as it is, 255 is black).
 */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        int darkened = Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
        // Unlike the library's setColor, this makes no API-level check.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(darkened);
    }
}
