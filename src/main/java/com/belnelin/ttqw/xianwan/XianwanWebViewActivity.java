/*
 * Shows one web page in a WebView and gives it a JavaScript bridge named "android". Through the
 * bridge the page can navigate inside the app, change the status bar styling, check whether
 * packages are installed, open apps or a browser, and download and install APK files. onCreate
 * reads the page settings from intent extras, initViews sets up the title bar, status bar and
 * WebView, and then loadPage loads pageUrl. Each bridge method acts only while the current pageUrl
 * passes AppConfigManager.isPageOf against the configured task-wall URL. Status bar requests from
 * the page reach updateStatusBar through a broadcast, and download progress goes back to the page
 * as setProgress script calls.
 */
package com.belnelin.ttqw.xianwan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.jaltetix.comm_dealer.util.FileUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.databinding.ActivityHelpBinding;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.KeFuUrlRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.KeFuUrlResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.NetworkUtil;
import com.belnelin.ttqw.util.RequestSender;

public class XianwanWebViewActivity extends BaseActivity {

    /**
     * Holds the task id returned by downloadTask.start(), and pauseDownload pauses by this id. It
     * is 0 until a download has been started, because the constructor sets it to 0.
     */
    public int GET_INFO_2;
    /**
     * The task most recently built by startDownload. Each InstallAPP call replaces it.
     */
    BaseDownloadTask downloadTask;
    /**
     * The download directory plus the last path segment of the URL. For example,
     * ".../files/game.apk" becomes the download dir followed by "game.apk".
     */
    public String downloadPath;
    public int mID;
    private ActivityHelpBinding binding;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while the bridge methods that
     * read it run on the WebView's JavaScript thread.
     */
    private volatile String pageUrl;
    private String pageTitle;
    private boolean showKefu;
    private String statusBarColor;
    /**
     * Set by the page through gotoStatusBar or gotoStatusBarAlpha. It chooses which half of
     * updateStatusBar runs, and it starts as false.
     */
    private boolean useWebStatusBar;
    /**
     * Starts from the key_package_id extra and is overwritten by each CheckInstall call. It is the
     * first argument of every setProgress script, so the page can tell which package the progress
     * belongs to.
     */
    private String installPackageName;
    /**
     * From the key_data extra, default false. When true, the title bar is hidden and the content
     * is drawn under a transparent status bar.
     */
    private boolean fullScreen;

    public XianwanWebViewActivity() {
        this.GET_INFO_2 = 0;
    }
    /**
     * Applies status bar changes requested by the page. The bridge methods do not run on the UI
     * thread, so they send a broadcast instead. A receiver registered without a Handler gets
     * onReceive on the main thread, where ImmersionBar can safely touch the window.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("com.belnelin.ttqw.action_commen_web")){
                updateStatusBar();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnelin.ttqw.action_commen_web");
        // Registered before the page loads, so the page's first status bar request is not missed.
        // onDestroy unregisters it.
        registerReceiver(receiver,filter);
        // Every extra is optional. Missing booleans default to false, the missing id to 0, and
        // missing strings to null.
        fullScreen = getIntent().getBooleanExtra("com.belnelin.ttqw.key_data", false);
        mID = getIntent().getIntExtra("com.belnelin.ttqw.key_id", 0);
        installPackageName = getIntent().getStringExtra("com.belnelin.ttqw.key_package_id");
        pageUrl = getIntent().getStringExtra("com.belnelin.ttqw.key_url");
        pageTitle = getIntent().getStringExtra("com.belnelin.ttqw.key_title");
        showKefu = getIntent().getBooleanExtra("com.belnelin.ttqw.key_kefu", false);
        statusBarColor = getIntent().getStringExtra("com.belnelin.ttqw.key_status_bar_color");
        // initViews must run before loadPage. It installs the bridge and the WebView clients, and
        // a page loaded before that would get neither.
        initViews();

        loadPage();

    }

    @Override
    public void initViews() {
        // The back arrow goes through onBackPressed, so it steps back through the WebView history
        // first. The close icon finishes the activity at once.
        binding.vTitle.setBackListener(this::onBackClicked);
        if(!TextUtils.isEmpty(pageTitle)){
            binding.vTitle.setTitle(pageTitle);
        }else {
            binding.vTitle.setTitle("");
        }
        binding.vTitle.setChaOnClick(this::onCloseClicked);
        // Three layouts are possible. With fullScreen, there is no title and a transparent bar
        // with a light font. With a non-empty statusBarColor, there is no title and the bar is
        // tinted with that color string under a dark font. Otherwise the title is visible over a
        // white bar.
        if(fullScreen){
            binding.vTitle.setVisibility(View.GONE);
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.white)
                    .fullScreen(true)
                    .navigationBarColor(com.belnelin.ttqw.R.color.white)
                    .init();
        }else {
            if(StringUtil.isNotEmpty(statusBarColor)){
                binding.vTitle.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarColor(statusBarColor, 1.0f)
                        .statusBarDarkFont(true, 0.5f)
                        .fitsSystemWindows(true)
                        .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.black)
                        .fullScreen(true)
                        .navigationBarColor(com.belnelin.ttqw.R.color.white)
                        .init();
            }else {
                binding.vTitle.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarColor(com.belnelin.ttqw.R.color.white)
                        .statusBarDarkFont(true, 0.5f)
                        .fitsSystemWindows(true)
                        .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.black)
                        .fullScreen(true)
                        .navigationBarColor(com.belnelin.ttqw.R.color.white)
                        .init();
            }
        }
        binding.wvData.getSettings().setJavaScriptEnabled(true);
        // Pages reach these methods as window.android.<method>. Each method first checks
        // fromPartner.
        binding.wvData.addJavascriptInterface(new JavaScriptBridge(context), "android");
        binding.wvData.getSettings().setDomStorageEnabled(true);
        binding.wvData.getSettings().setSupportZoom(true);
        // A fixed text zoom of 100 keeps the page's text at its own size whatever font scale the
        // system uses.
        binding.wvData.getSettings().setTextZoom(100);
        binding.wvData.getSettings().setBuiltInZoomControls(true);
        binding.wvData.getSettings().setDisplayZoomControls(false);
        binding.wvData.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.wvData.getSettings().setLoadWithOverviewMode(true);
        binding.wvData.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wvData.getSettings().setUseWideViewPort(true);
        binding.wvData.getSettings().setAppCacheEnabled(true);
        binding.wvData.getSettings().setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets some http resources load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.wvData.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.wvData.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.log("\u8fdb\u5ea6\u6761","="+newProgress);
                // The bar is hidden at 100 and shown again for any lower value, so it reappears on
                // each new navigation.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }

            }

        });
        binding.wvData.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // http and https URLs load in the WebView as normal. Any other scheme is handed to
                // ACTION_VIEW in a new task. Returning true stops the WebView from loading it, and
                // if no app can handle it the exception is swallowed and nothing happens.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // Non-http schemes are handed over to other apps
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    }catch (Exception e){
                    }
                    return true;
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once any page finishes, the WebView switches to a hardware layer for its
                // remaining life.
                binding.wvData.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated at every navigation start, so fromPartner judges the page that is
                // loading now, not the URL the activity was launched with.
                pageUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page is replaced with about:blank and the history is
                // cleared, so back does not return to the failed page. The toast appears only when
                // the network is down.
                view.stopLoading();
                view.clearView();
                view.loadUrl("about:blank");
                view.clearHistory();
                if (!NetworkUtil.isNetworkAvailable(appContext)) {
                    ToastUtil.show((Context) appContext, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                }
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // Resource requests with a non-http scheme also fire an ACTION_VIEW intent, and
                // failures are only logged. The URL is then blanked before the default
                // implementation is called, which returns null, so the WebView goes on with its
                // own handling.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(webView, url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                        LogUtil.log("exp1",url);
                        LogUtil.log("exp2",e.toString());
                    }
                    url = "";
                    return super.shouldInterceptRequest(webView, url);
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on every SSL error means a page with a certificate problem does not
                // load at all.
                handler.cancel();
            }
        });

        // The customer-service row stays only when the key_kefu extra is true. Clicking llQq runs
        // openKefu.
        if(showKefu){

        }else {
            findViewById(com.belnelin.ttqw.R.id.ll_kefu).setVisibility(View.GONE);
        }
        binding.llQq.setOnClickListener(this::openKefu);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Asks the server for the service contact URL. Only a successful result with a non-empty
     * contactQQ_new opens anything: it is passed through StringUtil.toUrl and sent to ACTION_VIEW.
     * A failure or an empty value does nothing.
     */
    private void openKefu(View view){
        KeFuUrlRequest request = new KeFuUrlRequest();
        RequestSender.send(request, new HttpCallback(context, KeFuUrlResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                KeFuUrlResult urlResult = (KeFuUrlResult) result;
                if (urlResult != null && urlResult.success) {
                    if(urlResult.data != null){
                        if(StringUtil.isNotEmpty(urlResult.data.contactQQ_new)){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.toUrl(urlResult.data.contactQQ_new))));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first. Only when there is no history left does it pause
        // the download and leave the activity.
        if (binding.wvData.canGoBack()) {
            binding.wvData.goBack();
        } else {
            pauseDownload();
            super.onBackPressed();
        }
    }
    @Override


    protected void onDestroy() {
        // The download is paused before the WebView is cleared and destroyed. The receiver is
        // unregistered after super.onDestroy.
        pauseDownload();
        binding.wvData.clearCache(true);
        binding.wvData.clearFormData();
        binding.wvData.clearHistory();
        binding.wvData.clearSslPreferences();
        binding.wvData.destroy();

        super.onDestroy();

        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }

    /**
     * Loads the URL taken from the key_url extra. The WebView's own callbacks then keep pageUrl up
     * to date.
     */
    private void loadPage(){
        LogUtil.log("url",pageUrl);
        binding.wvData.loadUrl(pageUrl);
    }

    /**
     * Called by the receiver after the page changes useWebStatusBar. When the flag is true, the
     * bar gets a dark font, either over the content (fullScreen) or on white. When it is false,
     * the launch styles come back, except that a custom statusBarColor now gets a light font,
     * where initViews used a dark one.
     */
    public void updateStatusBar(){
        if(useWebStatusBar){
            if(fullScreen){
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarDarkFont(true, 0.5f)
                        .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.black)
                        .fullScreen(true)
                        .navigationBarColor(com.belnelin.ttqw.R.color.white)
                        .init();
            }else {
                ImmersionBar.with(context)
                        .transparentStatusBar()
                        .statusBarColor(com.belnelin.ttqw.R.color.white)
                        .statusBarDarkFont(true, 0.5f)
                        .fitsSystemWindows(true)
                        .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.black)
                        .fullScreen(true)
                        .navigationBarColor(com.belnelin.ttqw.R.color.white)
                        .init();
            }
        }else {
            if(fullScreen){
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.white)
                        .fullScreen(true)
                        .navigationBarColor(com.belnelin.ttqw.R.color.white)
                        .init();
            }else {
                if(StringUtil.isNotEmpty(statusBarColor)){
                    ImmersionBar.with(context)
                            .transparentStatusBar()
                            .statusBarColor(statusBarColor, 1.0f)
                            .statusBarDarkFont(false)
                            .fitsSystemWindows(true)
                            .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.white)
                            .fullScreen(true)
                            .navigationBarColor(com.belnelin.ttqw.R.color.white)
                            .init();
                }else {
                    ImmersionBar.with(context)
                            .transparentStatusBar()
                            .statusBarColor(com.belnelin.ttqw.R.color.white)
                            .statusBarDarkFont(true, 0.5f)
                            .fitsSystemWindows(true)
                            .flymeOSStatusBarFontColor(com.belnelin.ttqw.R.color.black)
                            .fullScreen(true)
                            .navigationBarColor(com.belnelin.ttqw.R.color.white)
                            .init();
                }
            }
        }
    }

    public void startDownload(String downloadUrl){
        // The file name is the text after the last "/" of the URL, and any query string is kept as
        // part of that name.
        downloadPath = FileUtil.getDownloadDir(appContext)+downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // Sends the device User-Agent with the request. The FileDownloader options limit progress
        // callbacks to 300 and set the speed sampling interval to 400 ms.
        downloadTask = FileDownloader.getImpl().create(downloadUrl)
                .setPath(downloadPath, true)
                .addHeader("User-Agent", DeviceUtil.getUserAgent(context))
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7dpending", "pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + (soFarBytes * 1.0 / totalBytes));
                    }


                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage is truncated to an integer. For example, 512 of 2048
                        // bytes gives 0.25, so the page receives setProgress('pkg',25).
                        double percent = soFarBytes * 1.0 / totalBytes;
                        String downProgress = "javascript:setProgress('" + installPackageName + "'," + (int) (percent * 100) + ")";
                        LogUtil.log("\u6253\u5370\u4e0b\u8f7d\u8fdb\u5ea6===","downProgress===="+downProgress);
                        // Posted to the WebView so that loadUrl runs on its own thread, whatever
                        // thread the listener is called on.
                        binding.wvData.post(() -> loadProgressScript(downProgress));
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7dprogress", "progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + percent + ",speed:" + task.getSpeed());
                    }
                    private void loadProgressScript(String script) {
                        binding.wvData.loadUrl(script);
                    }


                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7dblockComplete", "blockComplete taskId:" + task.getId() + ",filePath:" + task.getPath()+ ",fileName:" + task.getFilename() + ",speed:" + task.getSpeed()+ ",isReuse:" + task.isReusedOldFile());
                        if(!TextUtils.isEmpty(task.getTargetFilePath())){
                            String downProgress = "javascript:setProgress('" + installPackageName + "',100)";
                            binding.wvData.post(() -> loadCompleteScript(downProgress));
                            ConfigManager2.getInstance().installApk(context, task.getTargetFilePath());
                        }
                    }
                    private void loadCompleteScript(String script) {
                        binding.wvData.loadUrl(script);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7dcompleted", "completed taskId:" + task.getId() + ",isReuse:" + task.isReusedOldFile());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7dpaused", "paused taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + (soFarBytes * 1.0 / totalBytes));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The exception message is shown to the user as a toast, as well as being
                        // logged.
                        Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7derror", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7dwarn", "warn taskId:" + task.getId());
                    }
                });

        // start() returns the task id, which is stored so that pauseDownload can find this task
        // later.
        GET_INFO_2 = downloadTask.start();
        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7d\u4efb\u52a1ID==",""+ GET_INFO_2);
    }

    /**
     * Also called from back and onDestroy when nothing has been downloaded, in which case it
     * pauses id 0.
     */
    public void pauseDownload(){
        LogUtil.log("\u6587\u4ef6\u4e0b\u8f7d\u6682\u505c===","pause_single"+" task:"+GET_INFO_2);
        FileDownloader.getImpl().pause(GET_INFO_2);
    }

    /**
     * WebView calls these methods on its JavaScript thread. UI work is therefore posted to the
     * WebView or sent through the broadcast, while finish and startActivity are called directly.
     */
    public class JavaScriptBridge {
        Context context;
        JavaScriptBridge(Context context) {
            this.context = context;
        }

        /** The page showing is the task-wall partner's (ttqw.xianwanBaseUrl): only its calls are acted on. */
        private boolean fromPartner() {
            // Compares the URL the WebView is currently on with the task-wall URL from
            // AppConfigManager. Every exposed method returns early when this is false.
            return AppConfigManager.isPageOf(pageUrl, AppConfigManager.getInstance().getXianwanUrl(""));
        }

        @JavascriptInterface
        public void jumpTo(String idata){
            if (!fromPartner()) return;
            JumpManager.getInstance().jumpTo(XianwanWebViewActivity.this.context,idata,"");
        }

        @JavascriptInterface
        public void gotoKefu(){
            if (!fromPartner()) return;
            JumpManager.getInstance().openKefu(XianwanWebViewActivity.this.context);
        }

        @JavascriptInterface
        public void onBack(){
            if (!fromPartner()) return;
            finish();
        }

        @JavascriptInterface
        public void toToastShow(String data){
            if (!fromPartner()) return;
            ToastUtil.show((Context) XianwanWebViewActivity.this.context,""+data);
        }

        @JavascriptInterface
        public void gotoStatusBar(boolean visible){
            if (!fromPartner()) return;
            useWebStatusBar = visible;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_commen_web"));
        }

        @JavascriptInterface
        public void gotoStatusBarAlpha(boolean visible,float barAlpha){
            if (!fromPartner()) return;
            useWebStatusBar = visible;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_commen_web"));
        }

        @JavascriptInterface
        public void CheckInstall(String packageName){
            if (!fromPartner()) return;
            installPackageName = packageName;
            boolean flag = ConfigManager2.getInstance().isInstalled(context,packageName);
            binding.wvData.post(() -> setInstallResult(flag));

        }
        private void setInstallResult(boolean flag){
            String installData = "javascript:CheckInstall_Return(" + (flag?"1)" : "0)");
            binding.wvData.loadUrl(installData);
        }

        @JavascriptInterface
        public void OpenAPP(String packageName){
            if (!fromPartner()) return;
            ConfigManager2.getInstance().openApp(context, packageName);
        }
        @JavascriptInterface
        public void Browser(String idata){
            if (!fromPartner()) return;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(idata));
            startActivity(intent);
        }
        @JavascriptInterface
        public void InstallAPP(String downloadUrl){
            if (!fromPartner()) return;
            startDownload(downloadUrl);
        }
    }

}
