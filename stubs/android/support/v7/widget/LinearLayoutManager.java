package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager (not served): AndroidX's. */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
