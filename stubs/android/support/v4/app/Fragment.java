package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (not served): the AndroidX Fragment under the old
 * name.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
