package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentPagerAdapter (not served), handing on to AndroidX's:
 * a(int) is the page's fragment, b() the page count.
 */
public abstract class o extends androidx.fragment.app.FragmentPagerAdapter {

    public o(FragmentManager fm) {
        super(fm.manager);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
