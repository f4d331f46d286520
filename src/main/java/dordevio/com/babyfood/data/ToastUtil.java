/*
 * Shows bottom toasts through one reused Toast built on the application context, so repeated calls
 * replace the text instead of queueing new toasts.
 */
package dordevio.com.babyfood.data;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import dordevio.com.babyfood.MyApplication;

public class ToastUtil {
    private static Toast toast;

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 1.75 gives 17.5 + 0.5 = 18.
     */
    public static int dpToPx(Context context, float dp) {
            return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
    public static void showToast(String info) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), info, Toast.LENGTH_SHORT);
        } else {
            toast.setText(info);
        }
        // Offset is 64 dp above the bottom, converted to pixels each call.
        toast.setGravity(Gravity.BOTTOM, 0, dpToPx(MyApplication.getInstance(), 64));
        toast.show();
    }
}
