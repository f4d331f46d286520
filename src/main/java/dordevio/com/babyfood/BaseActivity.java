/*
 * Gives every screen a shared lifecycle. onCreate sets the subclass's layout from getLayoutId,
 * tints the status bar, then calls initViews, so subclasses can look up views there. Each activity
 * keeps its own loading dialog and update dialog, and onDestroy dismisses both. The update dialog
 * appears only when the static RemoteConfig values switch it on and supply its title, message and
 * button text. Its button opens an app detail page through MarketUtils.
 */
package dordevio.com.babyfood;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dordevio.babyfood.R;
import com.jaeger.library.StatusBarUtil;

import dordevio.com.babyfood.config.MarketUtils;
import dordevio.com.babyfood.config.PropertiesUtils;
import dordevio.com.babyfood.config.RemoteConfig;
import dordevio.com.babyfood.data.LoadingDialog;

/**
 * 所有Activity公有的一些方法：
 * 1.处理状态栏
 * 2.加载等待Loading
 * 3.按远程配置弹出提示对话框
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoading and reused after that; it stays null until then, and
     * hideLoading allows for that.
     */
    private LoadingDialog loadingDialog;
    private AlertDialog updateDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * 设置状态栏样式
     */
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because subclasses call findViewById there.
        setContentView(getLayoutId());
        setStatusBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs that are still showing are dismissed so they are not left attached to the
        // destroyed activity.
        hideLoading();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    public void showUpdateDialog() {
        // Returns without doing anything unless the switch value is exactly "1" and all three
        // texts are non-null. All of these are read from static RemoteConfig fields.
        if (!"1".equals(RemoteConfig.openValue)
                || RemoteConfig.message1 == null
                || RemoteConfig.message2 == null
                || RemoteConfig.message3 == null) return;
        // The dialog is built once, with the texts that are current at that moment. Later calls
        // reuse it, so texts that change afterwards are not picked up.
        if (updateDialog == null) {
            updateDialog = new AlertDialog.Builder(this)
                    .setTitle(RemoteConfig.message1)
                    .setMessage(RemoteConfig.message2)
                    .setPositiveButton(RemoteConfig.message3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id passed on is looked up through PropertiesUtils using the
                            // remote functionId as the key, rather than being used directly.
                            String functionId = PropertiesUtils.loadMarketProperty(BaseActivity.this, RemoteConfig.functionId);
                            MarketUtils.launchAppDetail(BaseActivity.this, RemoteConfig.targetPackage, functionId);
                        }
                    }).create();
            // Taps outside the dialog do not close it. Only its single positive button is defined.
            updateDialog.setCanceledOnTouchOutside(false);
        }
        updateDialog.show();
    }
}
