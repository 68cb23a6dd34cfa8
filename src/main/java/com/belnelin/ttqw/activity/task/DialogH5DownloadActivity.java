/*
 * Runs a bottom-anchored dialog activity that downloads an APK from the URL in the intent, shows
 * its progress, and then installs it. onCreate finishes at once when the URL is empty; otherwise
 * it starts the download straight away. On success the temporary file is copied under the download
 * directory, and then either a prompt is shown or the install starts directly, depending on the
 * key_phone_dialog flag. The downloading, downloadHandle and localApkPath fields are shared by the
 * handler callbacks, the button and onDestroy.
 */
package com.belnelin.ttqw.activity.task;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.jaltetix.comm_dealer.util.FileUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.PathUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseDialogActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.RefreshCallback;
import com.belnelin.ttqw.activity.dialog.HarmonyGuideDialog;
import com.belnelin.ttqw.activity.dialog.InstallTipDialog;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.MyProgressView;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DialogH5DownloadActivity extends BaseDialogActivity {
    private String downloadUrl;
    private String packageId;
    private int taskId;
    private String localApkPath;
    private MyProgressView progressView;
    /**
     * Guards startDownload against a second transfer started from the button; both success and
     * failure clear it.
     */
    private boolean downloading;
    /**
     * Kept so onDestroy can cancel a transfer that is still running.
     */
    private RequestHandle downloadHandle;
    private String cacheDir;
    private HarmonyGuideDialog installDialog;
    private InstallTipDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadUrl = getIntent().getStringExtra("com.belnelin.ttqw.key_data");
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_id", 0);
        packageId = getIntent().getStringExtra("com.belnelin.ttqw.key_package_id");
        if(StringUtils.isNotEmpty(downloadUrl)){
            setContentView(R.layout.dialog_h5_download);
            getWindow().setGravity(Gravity.BOTTOM);
            // Together with onBackPressed, this leaves the close icon as the only way to dismiss
            // the dialog.
            setFinishOnTouchOutside(false);
            initView();
            startDownload();
        } else {
            finish();
        }
    }

    @Override
    protected void initView() {
        progressView = findViewById(R.id.tv_go);
        progressView.setOnClickListener(this);
        progressView.setProgress(0);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if(downloadHandle != null){
            downloadHandle.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_go:
                // An empty path means nothing has been copied yet (still downloading, or the copy
                // failed), so the button asks for storage permission and downloads again.
                if(TextUtils.isEmpty(localApkPath)){
                    requestStoragePermission();
                } else {
                    // While the flag is false the user first sees a prompt dialog; once it is true
                    // the install starts directly.
                    if(!YdApplication.getInstance().getBoolean("key_phone_dialog", false)){
                        showInstallPrompt();
                    } else {
                        if(!TextUtils.isEmpty(localApkPath)){
                            AppConfigManager.getInstance().installApk(this, localApkPath);
                        }
                    }
                }
                break;
        }
    }

    private void requestStoragePermission(){
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("\u8bfb\u5199\u6587\u4ef6", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.requestPermissions(permissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                // The download restarts only on grant; a denial leaves the dialog open and
                // unchanged.
                startDownload();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void startDownload(){
        if(downloading){
            return;
        } else {
            downloading = true;
        }

        String url = downloadUrl;
        // Stored in a field because onSuccess builds the final path from it.
        cacheDir = PathUtil.getDownloadPath(this);
        FileAsyncHttpResponseHandler handler = new FileAsyncHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                downloading = false;
                LogUtil.debug("onSuccess", file.getPath());

                // Keep the file name from the URL, or generate one if it is not an apk
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                if(!fileName.endsWith(".apk")){
                    fileName = System.currentTimeMillis() + ".apk";
                }

                String localPath = cacheDir + packageId + taskId + fileName;
                // A name that resolves outside cacheDir, such as one with ".." segments, is
                // replaced by taskId plus a timestamp.
                if(!isInsideDir(cacheDir, localPath)){
                    localPath = cacheDir + taskId + System.currentTimeMillis() + ".apk";
                }
                LogUtil.debug("localPath", localPath);
                try {
                    FileUtil.copyFile(new File(file.getPath()), new File(localPath));
                    file.delete();
                } catch (Exception e){
                    e.printStackTrace();
                    file.delete();
                    FileUtil.deleteFile(localPath);
                    localPath = null;
                    ToastUtils.show(context, "\u624b\u673a\u50a8\u5b58\u7a7a\u95f4\u4e0d\u8db3\uff0c\u6e05\u7406\u540e\u518d\u4e0b\u8f7d");
                    return;
                }
                localApkPath = localPath;
                // The button now reads as an install action; the next tap takes the install branch
                // of onClick.
                progressView.setBtn("\u7acb\u5373\u5b89\u88c5");
                if(!YdApplication.getInstance().getBoolean("key_phone_dialog", false)){
                    showInstallPrompt();
                } else {
                    if(!TextUtils.isEmpty(localPath)){
                        AppConfigManager.getInstance().installApk(DialogH5DownloadActivity.this, localPath);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                downloading = false;
                LogUtil.debug("onFailure", "" + statusCode);
                ToastUtils.show(context, "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                // A failed download closes the dialog instead of offering a retry.
                finish();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // An unknown or zero length skips the update. Otherwise the math is done in long
                // before the cast, e.g. 512000 of 2048000 bytes gives 25.
                if(totalSize > 0){
                    int progress = (int) (bytesWritten * 100 / totalSize);
                    progressView.setProgress(progress);
                }
            }
        };
        downloadHandle = RequestSender.download(url, handler);
        // The download is reported as soon as it starts, before success or failure is known.
        AppRequests.reportTaskDown(taskId);
    }

    private static boolean isInsideDir(String dir, String path){
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator keeps sibling folders out, e.g. base "/data/dl" does not
            // accept "/data/dl2/a.apk".
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e){
            return false;
        }
    }

    private void showInstallPrompt(){
        if(context == null){
            return;
        }
        // A closing activity cannot show a dialog, so the install starts directly.
        if(((Activity) context).isFinishing()){
            if(!TextUtils.isEmpty(localApkPath)){
                AppConfigManager.getInstance().installApk((Activity) context, localApkPath);
            }
            return;
        }
        // Each dialog is built lazily and reused while it exists. Its callback dismisses it, sets
        // the field to null so the next call builds a new one, and then installs.
        if(YdApplication.getInstance().isHarmonyOs()){
            if(installDialog == null){
                installDialog = new HarmonyGuideDialog(context, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                        if(installDialog != null){
                            installDialog.dismiss();
                            installDialog = null;
                        }
                        if(!TextUtils.isEmpty(localApkPath)){
                            AppConfigManager.getInstance().installApk((Activity) context, localApkPath);
                        }
                    }

                    @Override
                    public void onRetry() {

                    }
                });
            }
            if(!installDialog.isShowing()){
                installDialog.show();
            }
        } else {
            if(promptDialog == null){
                promptDialog = new InstallTipDialog((Activity) context, new RefreshCallback() {
                    @Override
                    public void onLoadStart() {
                        if(promptDialog != null){
                            promptDialog.dismiss();
                            promptDialog = null;
                        }
                        if(!TextUtils.isEmpty(localApkPath)){
                            AppConfigManager.getInstance().installApk((Activity) context, localApkPath);
                        }
                    }

                    @Override
                    public void onLoadEnd() {

                    }
                });
            }
            if(!promptDialog.isShowing()){
                promptDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Skips the superclass call, so the back key does nothing here.
        return;
    }
}
