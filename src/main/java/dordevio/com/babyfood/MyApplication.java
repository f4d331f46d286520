/*
 * Keeps a static handle to the application object, which code without a Context can use. It also
 * starts the remote config fetch each time the application is created.
 */
package dordevio.com.babyfood;

import android.app.Application;

import dordevio.com.babyfood.config.RemoteConfig;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RemoteConfig.fetchAppFuncList();
    }
}
