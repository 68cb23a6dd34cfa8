/*
 * Settings screen with rows for about, privacy, rules, account log-off and a version check, plus
 * actions to clear the cache and log out. Most rows share the activity's onClick switch, while
 * privacy and back use method references. The cache size is measured on a background thread and
 * posted back to the UI. Clearing the cache runs the same way and ends by sending a message to
 * handler, which closes the progress dialog and measures the size again. Logging out is confirmed
 * by a dialog, then clears the stored account values, broadcasts a login change and closes the
 * screen.
 */
package com.belnelin.ttqw.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.util.FileUtil;
import com.jaltetix.comm_dealer.util.PathUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.account.LogOffActivity;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;

import java.io.File;

public class SettingActivity extends BaseActivity {

    private TitleView titleView;

    private TextView versionText;

    private LinearLayout logoutLayout;

    private TextView cacheText;

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity,
     * which is the main thread. Every message, whatever its what value, closes the progress dialog
     * and starts a new size measurement.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    dismissProgressDialog();
                    loadCacheSize();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        onInitExtra();
        // Runs after onInitExtra because the measured size is written into cacheText. versionText
        // is likewise set only after it has been looked up.
        loadCacheSize();
        versionText.setText("V " + ViewUtils.getVersionName(appContext));
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        findViewById(R.id.ll_yinsi).setOnClickListener(this::onPrivacyClick);
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("设置");
        titleView.setListener(this::onBackClick);
        findViewById(R.id.ll_about).setOnClickListener(this);
        logoutLayout = findViewById(R.id.ll_logout);
        logoutLayout.setOnClickListener(this);
        // The logout and log-off rows are shown only when a user is logged in. The log-off row
        // copies the logout row's visibility, so the two match.
        logoutLayout.setVisibility(AppRequests.isLoggedIn() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_logoff).setOnClickListener(this);
        findViewById(R.id.ll_logoff).setVisibility(logoutLayout.getVisibility());
        findViewById(R.id.ll_version).setOnClickListener(this);
        versionText = findViewById(R.id.tv_version);
        findViewById(R.id.ll_rule).setOnClickListener(this);
        findViewById(R.id.ll_cache).setOnClickListener(this);
        cacheText = findViewById(R.id.tv_cache);
    }

    private void onPrivacyClick(View view) {
        JumpManager.getInstance().openUserBaomi(activity);
    }

    private void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_about:
                startActivity(new Intent(appContext, AboutActivity.class));
                break;
            case R.id.ll_cache:
                // taskDownApkDao is used on the next line, so it must be initialized first.
                initTaskDownDao();
                taskDownApkDao.deleteAll();
                // taskDownApkDao is emptied on this thread, before clearCache starts deleting
                // files in the background.
                clearCache();
                break;
            case R.id.ll_logoff:
                startActivity(new Intent(appContext, LogOffActivity.class));
                break;
            case R.id.ll_logout:
                final ConfirmDialog dialog = new ConfirmDialog(this);
                // Here cancel is listed first. The confirm button passes the dialog to logout so
                // that logout can dismiss it.
                dialog.setMessage("确定退出当前账户吗？").addButtons(new DialogButton(getString(R.string.cancel), null), new DialogButton(getString(R.string.sure), appContext.getResources().getColor(R.color.soft), () -> logout(dialog)));
                if (!activity.isFinishing())
                    dialog.show();
                break;
            case R.id.ll_rule:
                // The app's request parameters are appended to the protocol address before the
                // help page opens it.
                String url = AppConfigManager.getInstance().appendRequestParams(
                        1, AppConfigManager.getInstance().getProtocol());
                JumpManager.getInstance().openHelpPage(activity, url);
                break;
            case R.id.ll_version:
                AppRequests.checkVersion(this, new AppRequests.VersionCallback() {
                    @Override
                    public void onNoUpdate() {
                        ToastUtils.show(SettingActivity.this.appContext, "操作失败");
                    }

                    @Override
                    public void onShowUpdate() {

                    }
                }, true);
                break;
        }
    }

    /**
     * Dismisses the dialog, then clears the saved user and resets the listed account keys to 0,
     * empty or false. The broadcast lets other screens react to the logout before checkLogin runs
     * and this screen finishes.
     */
    private void logout(ConfirmDialog dialog) {
        dialog.dismiss();
        // clear the stored account state
        userPrefs.setUser((UserEntity) null);
        userPrefs.putInt("account_my_cpl_type", 0);
        userPrefs.putLong("account_hongbao_check", 0L);
        userPrefs.putString("account_version_check", "");
        userPrefs.putBoolean("account_guide_check2", false);
        sendBroadcast(new Intent("com.belnelin.ttqw.action_login_changed"));
        AppRequests.checkLogin(activity, null, "");
        finish();
    }

    private void loadCacheSize() {
        // Measures the directory off the UI thread, because walking the cache folder may take a
        // while. The result comes back through runOnUiThread because only the UI thread may touch
        // cacheText.
        new Thread(() -> computeCacheSize()).start();
    }

    private void computeCacheSize() {
        String size = FileUtil.formatSize(FileUtil.getSize(new File(
                PathUtil.getCacheDirPath(appContext))));
        runOnUiThread(() -> showCacheSize(size));
    }

    private void showCacheSize(String sizeStr) {
        cacheText.setText(sizeStr);
    }

    private void clearCache() {
        showProgressDialog(appContext);
        // Shows a progress dialog and deletes on a background thread. handler closes the dialog
        // once the deletion ends.
        new Thread(() -> doClearCache()).start();
    }

    private void doClearCache() {
        FileUtil.clearFolder(PathUtil.getCacheDirPath(appContext), false);
        // Moves to the UI thread and then goes through handler. Its message handling dismisses the
        // dialog and measures again, so the shown size reflects the cleared folder.
        runOnUiThread(() -> onCacheCleared());
    }

    private void onCacheCleared() {
        handler.sendEmptyMessage(0);
    }
}
