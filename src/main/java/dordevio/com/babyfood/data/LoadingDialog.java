/*
 * Wraps a spinner ProgressDialog with a custom drawable and the loading text. The dialog can't be
 * cancelled by the user and closes only through dismiss. show and dismiss return this so calls can
 * be chained.
 */
package dordevio.com.babyfood.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dordevio.babyfood.R;

public class LoadingDialog {

    private ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.progressbar_style);
        dialog.setIndeterminateDrawable(drawable);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // 设置点击屏幕和按返回键都不能取消dialog
        dialog.setCancelable(false);
        // 设置文字
        dialog.setMessage(context.getString(R.string.loading));

    }

    public LoadingDialog show() {
        dialog.show();
        return this;
    }

    public LoadingDialog dismiss() {
        dialog.dismiss();
        return this;
    }

}
