/*
 * Shows an update prompt for the VersionEntity passed in the "com.belnelin.ttqw.key_data" extra.
 * The main button first asks for storage permission, then downloads the APK through RequestSender,
 * copies it into the download directory and starts the install. A later tap reuses the stored
 * apkPath instead of downloading again. Back presses and outside touches are ignored, so the ways
 * out are the close button or a denied permission. Both run onCloseClicked, which exits the whole
 * app when hard is 1.
 */
package com.belnelin.ttqw.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.jaltetix.comm_dealer.util.FileUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.PathUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseDialogActivity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.VersionEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.RichTextHelper;
import com.belnelin.ttqw.widget.MyProgressView;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DialogNewVersionActivity extends BaseDialogActivity {
    private VersionEntity versionEntity;
    /**
     * Empty until a download is copied successfully, and reset to "" on failure; onClick uses its
     * emptiness to choose between downloading and installing.
     */
    private String apkPath;
    private MyProgressView progressView;
    /**
     * Kept so that onDestroy can cancel a download still running when the dialog closes.
     */
    private RequestHandle downloadRequest;
    private String downloadDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionEntity = (VersionEntity) this.getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        setContentView(R.layout.dialog_new_version);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        setFinishOnTouchOutside(false);
        initView();
        // Without the version extra the dialog closes at once, and the tips text is bound only
        // when the entity is present.
        if (versionEntity == null) {
            finish();
        } else {
            RichTextHelper.bindRichText(context, findViewById(R.id.tv_tips), versionEntity.tips);
        }
    }

    @Override
    protected void initView() {
        progressView = findViewById(R.id.tv_go);
        progressView.setOnClickListener(this);
        progressView.setBtn("立即升级");
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (downloadRequest != null) downloadRequest.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            onCloseClicked();
        } else if (id == R.id.tv_go) {
            // Disabled at once to block repeated taps while permission is asked and the file
            // downloads; it is re-enabled on success, on failure, or straight away on the install
            // path.
            progressView.setEnabled(false);
            if (TextUtils.isEmpty(apkPath)) {
                requestPermissionAndDownload();
            } else {
                progressView.setEnabled(true);
                AppConfigManager.getInstance().installApk(this, apkPath);
            }
        }
    }

    private void onCloseClicked(){
        this.finish();
        // A value of 1 exits the whole app; any other value only closes the dialog and broadcasts
        // the close action.
        if (versionEntity.hard == 1) { // 强制升级
            YdApplication.getInstance().exitApp();
        } else {
            context.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_update_apk_close"));
        }
    }

    private void requestPermissionAndDownload() {
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.requestPermissions(permissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                DialogNewVersionActivity.this.startDownload();
            }

            @Override
            public void onDenied() {
                // A denial is handled like the close button, so on a forced update refusing
                // storage access exits the app.
                DialogNewVersionActivity.this.onCloseClicked();
            }
        });
    }

    private void startDownload() {
        String downloadUrl = versionEntity.url;
        downloadDir = PathUtil.getDownloadDir(this);
        downloadRequest = RequestSender.download(downloadUrl, new FileAsyncHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {
                LogUtil.log("onSuccess", response.getPath());
                // The file name is the text after the last slash, so an address ending in
                // /files/app.apk gives app.apk; with no slash, lastIndexOf returns -1 and the
                // whole address is used.
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                // Plain concatenation, so any separator between directory and name has to come
                // from downloadDir.
                String localPath = downloadDir + fileName;
                LogUtil.log("localPath", localPath);
                try {
                    // The temporary response file is deleted only after the copy succeeds; a copy
                    // error goes through onFailure and the return skips the install.
                    FileUtil.copyFile(new File(response.getPath()), new File(localPath));
                    response.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, e, response);
                    return;
                }

                // Set only after a good copy, so a later tap on the button installs this file
                // instead of downloading again.
                apkPath =  localPath;
                progressView.setBtn("立即安装");
                progressView.setEnabled(true);
                AppConfigManager.getInstance().installApk(DialogNewVersionActivity.this, apkPath);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                LogUtil.log("onFailure", "" + statusCode);
                ToastUtils.showToast(context, "下载失败，请稍后再试");
                apkPath = "";
                progressView.setProgress(0);
                progressView.setBtn("立即升级");
                progressView.setEnabled(true);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // The multiply runs in long before the divide, so large files cannot overflow; 512
                // of 2048 bytes gives 25.
                int percent = (int) ((bytesWritten * 100) / totalSize);
                progressView.setProgress(percent);
            }
        });
    }
}
