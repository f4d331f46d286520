package dordevio.com.babyfood;

import android.app.Application;

public class MyApplication extends Application {

    /**
     * Set in onCreate; null before the Application is created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
