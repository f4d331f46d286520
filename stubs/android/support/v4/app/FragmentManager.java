package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager (not served): carries the activity's AndroidX
 * fragment manager to the pager adapter, the only thing the app does with it.
 */
public class FragmentManager {
    final androidx.fragment.app.FragmentManager manager;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }
}
