/*
 * Hosts a quiz web page in a WebView that pull-to-refresh reloads, and lets the page call into the
 * app through a JavaScript bridge registered as "android". onCreate registers a broadcast
 * receiver, wires the views, creates the share helper and loads the quiz URL. onDestroy releases
 * the WebView and the helper and unregisters the receiver. pageUrl is written on the UI thread
 * whenever a load starts and is read by the bridge methods, which JavaScript calls on a background
 * thread. When the invite broadcast arrives, a flag is set, and the next onResume requests an
 * extra life; on success the quiz reloads and a confirmation dialog appears.
 */
package com.belnelin.ttqw.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.NetworkUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.business.ShareHelper;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetLifeRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.listener.ShareCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

/**
 * 答题页
 */
public class GameActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TitleView titleView;
    private ShareHelper taskBusiness;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Volatile because the WebViewClient and loadGameUrl write it on the UI thread, while JsBridge
     * methods read it on the JavaScript bridge thread.
     */
    private volatile String pageUrl;

    /**
     * 收到邀请检查广播后，回到页面时领取复活机会
     */
    private boolean inviteDialogPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("account_invite_firstdialog_check");
        // Paired with unregisterReceiver in onDestroy. The receiver only sets inviteDialogPending;
        // the network request waits until the activity resumes.
        registerReceiver(inviteReceiver, filter);

        setContentView(R.layout.activity_game);
        onInitExtra();
        // Created after the views exist. Share progress and results come back through
        // taskCallback.
        taskBusiness = new ShareHelper(activity, 1, taskCallback);
        // The first load takes the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onInitExtra() {
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("答题");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        webView = findViewById(R.id.wv_data);
        progressBar = findViewById(R.id.ppv_data);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsBridge as window.android, so they can call gameLife and jumpTo.
        webView.addJavascriptInterface(new JsBridge(activity), "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps every navigated link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded as each load starts, so the bridge checks compare against the page now
                // loading.
                pageUrl = url;
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Ends the refresh spinner started by the swipe gesture, or by any other load.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the failed page with a blank one and clears history, so Back does not
                // return to the error. The toast appears only when the network is unavailable.
                view.stopLoading();
                view.clearView();
                view.loadUrl("about:blank");
                view.clearHistory();
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.show(activity, "网络连接异常，请检查网络");
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A URL that does not start with "http", such as a custom-scheme link, goes to the
                // system as a browsable VIEW intent with component and selector cleared, so intent
                // resolution picks the target. If no app can handle it, the URL is only logged.
                // Returning null lets the WebView continue with its own handling.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        LogUtil.debug("url", url);
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    private BroadcastReceiver inviteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("account_invite_firstdialog_check")) {
                inviteDialogPending = true;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one broadcast leads to at most one request.
        if (inviteDialogPending) {
            inviteDialogPending = false;
            showShanhuDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Releases what onCreate set up: the WebView, the share helper and the receiver
        // registration.
        webView.destroy();
        taskBusiness.destroy();
        unregisterReceiver(inviteReceiver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadGameUrl();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Takes the quiz URL from the config and appends request parameters. It loads only when the
     * result is non-empty; otherwise the current page and pageUrl stay as they were. pageUrl is
     * set before loadUrl, so bridge checks see the new URL even before onPageStarted runs.
     */
    private void loadGameUrl() {
        String url = AppConfigManager.getInstance().getAnswerUrl();   // 获取答题url
        url = AppConfigManager.getInstance().appendRequestParams(0, url); // 拼接请求参数
        LogUtil.debug("url", url);
        if (!TextUtils.isEmpty(url)) {
            pageUrl = url;
            webView.loadUrl(url);
        }
    }

    public class JsBridge {
        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void gameLife(String data) {
            // Returns early unless AppConfigManager.isOwnPage accepts pageUrl. Otherwise it starts
            // a share through taskBusiness with arguments 2 and 1.
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            taskBusiness.share(2, 1);
        }

        @JavascriptInterface
        public void jumpTo(String jumpJson) {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            // Parses the JSON into a JumpEntity and passes it to JumpManager. Any parse or jump
            // exception is caught and dropped, so a bad payload does nothing.
            try {
                JumpEntity jumpEntity = JSON.parseObject(jumpJson, JumpEntity.class);
                JumpManager.getInstance().jumpWithLogin(activity, jumpEntity, "");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Requests the extra life from the server. On success it reloads the quiz and shows a
     * one-button confirmation. On a failed result it shows the server's msg, and with no result it
     * shows the generic error string.
     */
    public void showShanhuDialog() {
        RGetLifeRequest request = new RGetLifeRequest();
        RequestSender.send(request, new HttpCallback<BaseResult>(activity, BaseResult.class) {
            @Override
            public void onResult(BaseResult dataResult) {
                if (dataResult != null) {
                    if (dataResult.isSuccess()) {
                        loadGameUrl();   // 刷新答题
                        final ConfirmDialog dialog = new ConfirmDialog(activity);
                        dialog.setMessage("您已获得复活机会");
                        dialog.addButton(new DialogButton(activity.getString(R.string.sure), activity.getResources().getColor(R.color.soft), new DialogClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        }));
                        // The response can arrive after the user leaves, so the dialog is shown
                        // only while the activity is not finishing and is not already showing.
                        if (!activity.isFinishing() && !dialog.isShowing()) {
                            dialog.show();
                        }

                    } else {
                        ToastUtils.show(activity, dataResult.msg);
                    }
                } else {
                    ToastUtils.show(activity, activity.getResources().getString(R.string.err1));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The progress dialog appears when a share starts and is dismissed on error, success or
     * cancel. Only an error also shows a toast.
     */
    private ShareCallback taskCallback = new ShareCallback() {
        @Override
        public void onStart() {
            showProgressDialog(activity);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(activity, msg);
            dismissProgressDialog();
        }

        @Override
        public void onSuccess(String msg, String url) {
            dismissProgressDialog();
        }

        @Override
        public void onCancel() {
            dismissProgressDialog();
        }
    };

}
