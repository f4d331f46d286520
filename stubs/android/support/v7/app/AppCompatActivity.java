package android.support.v7.app;

import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's AppCompatActivity (not served): AndroidX's, with f() giving
 * its support fragment manager.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    public FragmentManager f() {
        return new FragmentManager(getSupportFragmentManager());
    }
}
