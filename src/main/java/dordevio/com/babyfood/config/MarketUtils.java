package dordevio.com.babyfood.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MarketUtils {

    public static void launchAppDetail(Activity activity, String appPkg, String marketPkg) {
        try {
            // With no app package there is nothing to link to, so the method returns without
            // starting anything.
            if (TextUtils.isEmpty(appPkg))
                return;
            System.out.println("launchAppDetail");
            Uri uri = Uri.parse("market://details?id=" + appPkg);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no store package the system picks among any apps that handle market links; with
            // one, only that package can receive the intent.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // NEW_TASK starts the store in its own task; the catch below swallows any failure,
            // such as no app able to handle the link.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
