package lib.toolbar.util;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the toolbar helper (not served): setupToolbar makes the toolbar the activity's
 * action bar, titled with titleRes (no title for 0); setupWithView sets the action bar's custom
 * view (none for null).
 */
public class ToolbarHelper {

    public static void setupToolbar(AppCompatActivity activity, int titleRes, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(titleRes != 0);
        if (titleRes != 0) {
            actionBar.setTitle(titleRes);
        }
    }

    public static void setupWithView(AppCompatActivity activity, View view) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(view != null);
            actionBar.setCustomView(view);
        }
    }
}
