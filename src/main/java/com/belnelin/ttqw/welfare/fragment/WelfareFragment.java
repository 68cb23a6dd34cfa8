/*
 * Builds the welfare tab: on each refresh it fires six server requests plus a background-image
 * config lookup, and fills the results into five lists and a total-amount label. Four lists are
 * driven by module configs 1 to 4. Their items carry an aim string and a raw configData JSON,
 * which is parsed into a ConfigDataEntity before the list is handed to its adapter. A tap on any
 * config item goes through handleConfigClick, which picks a rewarded video, a dialog or a
 * JSON-described jump by aim. EventBus events trigger reloads after a task is claimed. The
 * pendingRequests counter and the swipeLayout field, both set here, are shared with BaseFragment
 * through finishRefresh.
 */
package com.belnelin.ttqw.welfare.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.dialog.MoguWarnDialog;
import com.belnelin.ttqw.video.AdVideoController;
import com.belnelin.ttqw.binding.FragmentWelfareBinding;
import com.belnelin.ttqw.event.EmptyEvent;
import com.belnelin.ttqw.event.PairEvent;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.welfare.adapter.WelfareButtonAdapter;
import com.belnelin.ttqw.welfare.adapter.WelfareGameAdapter;
import com.belnelin.ttqw.welfare.adapter.WelfareLogoAdapter;
import com.belnelin.ttqw.welfare.adapter.WelfareRemainAdapter;
import com.belnelin.ttqw.welfare.adapter.WelfareTimerAdapter;
import com.belnelin.ttqw.welfare.entity.ConfigDataEntity;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.welfare.request.GameForRankListRequest;
import com.belnelin.ttqw.welfare.request.TodayTotalAmountRequest;
import com.belnelin.ttqw.welfare.request.WelfareModuleConfigRequest;
import com.belnelin.ttqw.welfare.result.WelfareConfigResult;
import com.belnelin.ttqw.welfare.result.WelfareDakaResult;
import com.belnelin.ttqw.welfare.result.WelfareNanFengGameResult;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as its own SwipeRefreshLayout listener in initData, so a pull-down gesture runs the
 * same onRefresh that onViewCreated calls once at start.
 */
public class WelfareFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and read by every callback below, so no request may be sent before the
     * view is created.
     */
    private FragmentWelfareBinding binding;
    /**
     * The four config adapters map to WelfareModuleConfigRequest ids: first is id 1, second is 2,
     * third is 3 and fourth is 4; only the first is told to cancel timers in onDestroy.
     */
    private WelfareTimerAdapter firstConfigAdapter;
    private WelfareLogoAdapter fourthConfigAdapter;
    private WelfareRemainAdapter secondConfigAdapter;
    private WelfareButtonAdapter thirdConfigAdapter;
    private WelfareGameAdapter nanFengGameAdapter;
    /**
     * Created in onViewCreated before any click can reach handleConfigClick, which still
     * null-checks it before calling showAd.
     */
    private AdVideoController videoAdHelper;
    /**
     * Built lazily in showMoguWarnDialog and set back to null by onDialogDismiss, so each new
     * dialog captures the entity of the tap that created it.
     */
    private MoguWarnDialog moguWarnDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates from the activity's inflater without the container, and the root becomes the
        // fragment's view.
        binding = FragmentWelfareBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before initData and onRefresh because watch_video clicks can arrive as soon
        // as the first list is filled.
        videoAdHelper = new AdVideoController(activity, "福利页面看视频");
        // Runs before onRefresh because the request callbacks write into the adapters and
        // swipeLayout that initData creates.
        initData();
        bindClickListeners();
        // Marks the fragment as visible before the first load; the field and its readers live in
        // BaseFragment.
        visibleToUser = true;
        onRefresh();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Re-applies the bar style each time the base refresh runs: transparent status bar with
        // light icons and a white navigation bar.
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.white).init();
    }

    private void openTaskCenter(View v) {
        // The task-center view's tap handler; it only forwards the activity to openSignupPage.
        JumpManager.getInstance().openSignupPage(activity);
    }

    private void bindClickListeners() {
        binding.taskCenterView.setOnClickListener(this::openTaskCenter);
        binding.gameSection.setOnClickListener(this::openWalletPage);
    }

    private void openWalletPage(View v) {
        // The game section's tap handler; it calls loginGameSdkWithLogin with an empty second
        // argument.
        JumpManager.getInstance().loginGameSdkWithLogin(activity, "");
    }

    @Override
    protected void initData() {
        super.initData();
        // swipeLayout is a BaseFragment field; setting it here lets finishRefresh in the base
        // class stop the spinner.
        swipeLayout = binding.swipeRefreshLayout;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                R.color.grad_soft0,
                R.color.grad_soft1);
        // Sets a default size until the configured image arrives: the second argument is
        // screenHeight and the third is screenHeight * 200 / 375. For example, 1920 gives 384000 /
        // 375 = 1024, and multiplying first keeps the integer division from truncating early.
        ViewUtils.setViewSize(activity, binding.backgroundImage, screenHeight, screenHeight * 200 / 375);

        // Each adapter gets a click callback taking (item, position); the four handlers below
        // ignore position.
        firstConfigAdapter = new WelfareTimerAdapter(activity, this::onFirstAdapterItemClick);
        binding.firstConfigList.setAdapter(firstConfigAdapter);

        fourthConfigAdapter = new WelfareLogoAdapter(activity, this::onFourthAdapterItemClick);
        binding.fourthConfigList.setAdapter(fourthConfigAdapter);

        secondConfigAdapter = new WelfareRemainAdapter(activity, this::onSecondAdapterItemClick);
        binding.secondConfigList.setAdapter(secondConfigAdapter);

        thirdConfigAdapter = new WelfareButtonAdapter(activity, this::onThirdAdapterItemClick);
        binding.thirdConfigList.setAdapter(thirdConfigAdapter);

        nanFengGameAdapter = new WelfareGameAdapter(activity);
        binding.gameList.setAdapter(nanFengGameAdapter);
    }

    /**
     * Each item from the four config adapters must be a WelfareConfigEntity, or this cast throws;
     * all four handlers share handleConfigClick.
     */
    private void onFirstAdapterItemClick(Object itemData, int position){
        handleConfigClick((WelfareConfigEntity) itemData);
    }

    private void onFourthAdapterItemClick(Object itemData, int position){
        handleConfigClick((WelfareConfigEntity) itemData);
    }

    private void onSecondAdapterItemClick(Object itemData, int position){
        handleConfigClick((WelfareConfigEntity) itemData);
    }

    private void onThirdAdapterItemClick(Object itemData, int position){
        handleConfigClick((WelfareConfigEntity) itemData);
    }

    private void loadBackgroundImage(){
        // Asks AppConfigManager for the single key welfarePageBGImg; this lookup does not call
        // finishRefresh, so it is not one of the six requests that pendingRequests counts.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"welfarePageBGImg"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                // With no config value, uses the same 200/375 size and the built-in default image
                // as the fallback branches below.
                ViewUtils.setViewSize(activity, binding.backgroundImage, screenHeight, screenHeight * 200 / 375);
                ImageLoader.loadImage(binding.backgroundImage, Uri.parse("http://static.welfare.example/img/recom/bg_fuli.png"));
            }

            @Override
            public void onListLoaded(List<String> dataList) {
                // 配置格式: 图片地址,宽,高
                if(dataList != null && dataList.size() > 0 && StringUtils.isNotEmpty(dataList.get(0))){
                    // The value is expected as image address, width, height; the address itself
                    // must not contain a comma or the fields shift.
                    String[] array = dataList.get(0).split(",");
                    // At least three parts are required; "a,b" or a bare address falls back to the
                    // default image and size.
                    if(array.length > 2){
                        // Scales screenHeight by height/width from the config: "img,750,400" with
                        // screenHeight 1920 gives 1920 * 400 / 750 = 1024. Both numbers must parse
                        // as ints and the width must be nonzero.
                        ViewUtils.setViewSize(activity, binding.backgroundImage, screenHeight, screenHeight * Integer.parseInt(array[2]) / Integer.parseInt(array[1]));
                        ImageLoader.loadImage(binding.backgroundImage, Uri.parse(array[0]));
                    } else{
                        ViewUtils.setViewSize(activity, binding.backgroundImage, screenHeight, screenHeight * 200 / 375);
                        ImageLoader.loadImage(binding.backgroundImage, Uri.parse("http://static.welfare.example/img/recom/bg_fuli.png"));
                    }
                } else{
                    // Reached for a null or empty list, or an empty first entry; extra entries
                    // after the first are never read.
                    ViewUtils.setViewSize(activity, binding.backgroundImage, screenHeight, screenHeight * 200 / 375);
                    ImageLoader.loadImage(binding.backgroundImage, Uri.parse("http://static.welfare.example/img/recom/bg_fuli.png"));
                }
            }
        });
    }

    private void handleConfigClick(WelfareConfigEntity welfareConfigEntity){
        // A null item does nothing; otherwise exactly one aim branch runs, and any unknown aim
        // falls to the generic JSON jump.
        if (welfareConfigEntity != null) {
            if ("watch_video".equals(welfareConfigEntity.aim)){//看视频
                // A video may only play while todayCount < count; with count 5 and todayCount 5,
                // or with no parsed configDataEntity, the tap does nothing and shows no message.
                if (welfareConfigEntity.configDataEntity != null
                        && welfareConfigEntity.configDataEntity.todayCount < welfareConfigEntity.configDataEntity.count) {
                    // time comes from the watch_video configData; any value above zero means a
                    // cooldown is still running, so the user gets the wait toast instead of an ad.
                    if (welfareConfigEntity.configDataEntity.time <= 0) {
                        if (videoAdHelper != null) {
                            videoAdHelper.showAd();
                        }
                    } else {
                        ToastUtils.showToast(activity, (CharSequence) "倒计时进行中,请等待");
                    }
                }
            } else if ("shanhu".equals(welfareConfigEntity.aim)){
                // shanhu items ignore jumpData and configData and always open the shanhu list.
                JumpManager.getInstance().openShanhuList(activity);
            } else if ("mogu_sdk".equals(welfareConfigEntity.aim)){
                // mogu_sdk goes through the once-per-day warning dialog before its jump.
                showMoguWarnDialog(welfareConfigEntity);
            } else if ("tuia_activity".equals(welfareConfigEntity.aim)){//推啊任务
                // Only an explicit isCanDo false blocks the jump and shows the server's tipsMsg; a
                // missing configDataEntity still jumps.
                if(welfareConfigEntity.configDataEntity != null && !welfareConfigEntity.configDataEntity.isCanDo){
                    ToastUtils.showToast(activity, (CharSequence) welfareConfigEntity.configDataEntity.tipsMsg);
                } else{
                    JumpManager.getInstance().jumpByJsonWithLogin(activity, welfareConfigEntity.jumpData, "");
                }
            } else if ("yuyin_hb_sdk".equals(welfareConfigEntity.aim)){//语音红包
                if(welfareConfigEntity.configDataEntity != null && !welfareConfigEntity.configDataEntity.isCanDo){
                    ToastUtils.showToast(activity, (CharSequence) welfareConfigEntity.configDataEntity.tipsMsg);
                } else{
                    JumpManager.getInstance().jumpByJsonWithLogin(activity, welfareConfigEntity.jumpData, "");
                }
            }else{
                // Every other aim, including empty or null, jumps through jumpData with login
                // required.
                JumpManager.getInstance().jumpByJsonWithLogin(activity, welfareConfigEntity.jumpData, "");
            }
        }
    }

    @Override
    public void onRefresh() {
        // 六个网络请求完成后各调用一次 finishRefresh
        pendingRequests = 6;
        // The seven loads are sent back to back and complete in any order; the counter set above
        // covers the six that call finishRefresh from onComplete, and loadBackgroundImage is not
        // one of them.
        loadFirstConfigs();
        loadFourthConfigs();
        loadSecondConfigs();
        loadThirdConfigs();
        loadNanFengGames();
        loadBackgroundImage();
        loadDakaProgress();
    }

    /**
     * 请求南风游戏配置
     */
    private void loadNanFengGames() {
        // Fills the game list; unlike the config loaders it has no onFailure override and never
        // touches the task dialog.
        GameForRankListRequest request = new GameForRankListRequest();
        RequestSender.send(request, new ResultCallback(activity, WelfareNanFengGameResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                WelfareNanFengGameResult nanFengGameResult = (WelfareNanFengGameResult) result;
                if (nanFengGameResult != null) {
                    if (nanFengGameResult.success) {
                        // A successful but empty list hides the whole game section; a failed
                        // result only toasts and leaves visibility as it was.
                        if (nanFengGameResult.data != null && nanFengGameResult.data.size() > 0) {
                            binding.gameSection.setVisibility(View.VISIBLE);
                            nanFengGameAdapter.setData(nanFengGameResult.data);
                        } else {
                            binding.gameSection.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(activity, (CharSequence) nanFengGameResult.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onComplete is where each of the six requests reports to the refresh counter, so
                // finishRefresh runs once per request.
                finishRefresh();
            }
        });
    }

    /**
     * 请求第一个模块配置
     */
    public void loadFirstConfigs() {
        // Module 1 toggles firstConfigList itself, while modules 2 to 4 toggle their surrounding
        // layouts.
        WelfareModuleConfigRequest request = new WelfareModuleConfigRequest(1);
        RequestSender.send(request, new ResultCallback(activity, WelfareConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                WelfareConfigResult configResult = (WelfareConfigResult) result;
                if (configResult != null) {
                    if (configResult.success) {
                        // Items are enriched in place before setData, so the adapter and later
                        // clicks see the parsed configDataEntity on the same objects.
                        if (configResult.data != null && configResult.data.size() > 0) {
                            binding.firstConfigList.setVisibility(View.VISIBLE);
                            for (int i = 0; i < configResult.data.size(); i++) {
                                // Items with an empty configData get no entity from this loop,
                                // which in handleConfigClick means watch_video taps do nothing and
                                // tuia or yuyin taps jump freely.
                                if (StringUtils.isNotEmpty(configResult.data.get(i).configData)) {
                                    // watch_video reads count, time, tipsMsg and todayCount, and
                                    // it is the only aim that reads time.
                                    if ("watch_video".equals(configResult.data.get(i).aim)) {//看视频
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.count = jsonObject.getInteger("count");
                                        configData.time = jsonObject.getLong("time");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("tuia_activity".equals(configResult.data.get(i).aim)) {//推啊任务
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("yuyin_hb_sdk".equals(configResult.data.get(i).aim)) {//语音红包
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    }
                                }
                            }
                            // Aims outside the three parsed ones are still passed to the adapter,
                            // just without a configDataEntity.
                            firstConfigAdapter.setData(configResult.data);
                        } else{
                            binding.firstConfigList.setVisibility(View.GONE);
                        }
                    } else {
                        // On success false the server message is toasted and the list keeps its
                        // previous contents and visibility.
                        ToastUtils.showToast(activity, (CharSequence) configResult.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
                // Module 1 and module 4 are the only loaders that close the task dialog, which is
                // opened by the event handlers before their reloads.
                dismissTaskDialog();
            }
        });
    }

    /**
     * 请求第四个模块配置
     */
    public void loadFourthConfigs() {
        // Same parsing as module 1; a non-empty result shows fourthConfigLayout and an empty one
        // hides it.
        WelfareModuleConfigRequest request = new WelfareModuleConfigRequest(4);
        RequestSender.send(request, new ResultCallback(activity, WelfareConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                WelfareConfigResult configResult = (WelfareConfigResult) result;
                if (configResult != null) {
                    if (configResult.success) {
                        if (configResult.data != null && configResult.data.size() > 0) {
                            binding.fourthConfigLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < configResult.data.size(); i++) {
                                if (StringUtils.isNotEmpty(configResult.data.get(i).configData)) {
                                    if ("watch_video".equals(configResult.data.get(i).aim)) {//看视频
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.count = jsonObject.getInteger("count");
                                        configData.time = jsonObject.getLong("time");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("tuia_activity".equals(configResult.data.get(i).aim)) {//推啊任务
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("yuyin_hb_sdk".equals(configResult.data.get(i).aim)) {//语音红包
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    }
                                }
                            }
                            fourthConfigAdapter.setData(configResult.data);
                        } else{
                            binding.fourthConfigLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(activity, (CharSequence) configResult.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
                // Whichever of module 1 or module 4 completes first closes the dialog after a
                // claim event.
                dismissTaskDialog();
            }
        });
    }

    /**
     * 请求第二个模块配置
     */
    private void loadSecondConfigs() {
        // Same parsing rules as module 1, feeding secondConfigAdapter and toggling
        // secondConfigLayout.
        WelfareModuleConfigRequest request = new WelfareModuleConfigRequest(2);
        RequestSender.send(request, new ResultCallback(activity, WelfareConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                WelfareConfigResult configResult = (WelfareConfigResult) result;
                if (configResult != null) {
                    if (configResult.success) {
                        if (configResult.data != null && configResult.data.size() > 0) {
                            binding.secondConfigLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < configResult.data.size(); i++) {
                                if (StringUtils.isNotEmpty(configResult.data.get(i).configData)) {
                                    if ("watch_video".equals(configResult.data.get(i).aim)) {//看视频
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.count = jsonObject.getInteger("count");
                                        configData.time = jsonObject.getLong("time");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("tuia_activity".equals(configResult.data.get(i).aim)) {//推啊任务
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("yuyin_hb_sdk".equals(configResult.data.get(i).aim)) {//语音红包
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    }
                                }
                            }
                            secondConfigAdapter.setData(configResult.data);
                        } else{
                            binding.secondConfigLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(activity, (CharSequence) configResult.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Counts toward the refresh but leaves the task dialog alone.
                finishRefresh();
            }
        });
    }

    /**
     * 请求第三个模块配置
     */
    private void loadThirdConfigs() {
        // Same parsing rules as module 1, feeding thirdConfigAdapter and toggling
        // thirdConfigLayout.
        WelfareModuleConfigRequest request = new WelfareModuleConfigRequest(3);
        RequestSender.send(request, new ResultCallback(activity, WelfareConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                WelfareConfigResult configResult = (WelfareConfigResult) result;
                if (configResult != null) {
                    if (configResult.success) {
                        if (configResult.data != null && configResult.data.size() > 0) {
                            binding.thirdConfigLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < configResult.data.size(); i++) {
                                if (StringUtils.isNotEmpty(configResult.data.get(i).configData)) {
                                    if ("watch_video".equals(configResult.data.get(i).aim)) {//看视频
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.count = jsonObject.getInteger("count");
                                        configData.time = jsonObject.getLong("time");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("tuia_activity".equals(configResult.data.get(i).aim)) {//推啊任务
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    } else if ("yuyin_hb_sdk".equals(configResult.data.get(i).aim)) {//语音红包
                                        ConfigDataEntity configData = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(configResult.data.get(i).configData);
                                        configData.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configData.tipsMsg = jsonObject.getString("tipsMsg");
                                        configData.count = jsonObject.getInteger("count");
                                        configData.todayCount = jsonObject.getInteger("todayCount");
                                        configResult.data.get(i).configDataEntity = configData;
                                    }
                                }
                            }
                            thirdConfigAdapter.setData(configResult.data);
                        } else{
                            binding.thirdConfigLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(activity, (CharSequence) configResult.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    private void loadDakaProgress() {
        // Loads the day's total amount for the label; it is the sixth request counted by
        // onRefresh.
        TodayTotalAmountRequest request = new TodayTotalAmountRequest();
        RequestSender.send(request, new ResultCallback(activity, WelfareDakaResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                WelfareDakaResult configResult = (WelfareDakaResult) result;
                if (configResult != null) {
                    if (configResult.success) {
                        if (configResult.data != null) {
                            // totalAmount is put between the fixed prefix and the 元 suffix as-is;
                            // a null data field leaves the previous text.
                            binding.totalAmountText.setText("今日瓜分" + configResult.data.totalAmount + "元");
                        }
                    } else {
                        ToastUtils.showToast(activity, (CharSequence) configResult.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initData ran; the other adapters get no cleanup
        // call here.
        if(firstConfigAdapter != null){
            firstConfigAdapter.cancelTimers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWelfareEvent(PairEvent pairEvent) {
        if (pairEvent != null) {
            // Only the two known event keys react; the tuia key also opens the task dialog, which
            // the module 1 or 4 completion closes, and the yuyin key only reloads.
            if ("推啊任务领取成功".equals(pairEvent.first)){
                showTaskDialog(activity);
                onRefresh();
            }else if ("语音红包领取成功".equals(pairEvent.first)){
                onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeWatchFinishEvent(EmptyEvent emptyEvent) {
        if (emptyEvent != null) {
            // Any EmptyEvent opens the task dialog and reloads module 1 alone, whose onComplete
            // dismisses the dialog again.
            showTaskDialog(activity);
            loadFirstConfigs();
        }
    }

    private void showMoguWarnDialog(final WelfareConfigEntity welfareConfigEntity) {
        // The stored value is the date of the last dialog display, formatted by
        // DateUtil.formatDate; it is empty until the first display.
        String showData = YdApplication.getInstance().getStringOrEmpty("sp_mogu_warn_dialog_show_today");
        String curData = DateUtil.formatDate(System.currentTimeMillis());
        // Once the dialog has been shown on the same formatted date, later taps skip it and jump
        // straight away.
        if (!TextUtils.isEmpty(showData) && curData.equals(showData)) {
            if (welfareConfigEntity != null) {
                JumpManager.getInstance().jumpByJsonWithLogin(activity, welfareConfigEntity.jumpData, "");
            }
        } else{
            // The date is written before the show check, so a second tap the same day goes
            // straight to the jump even if this dialog was dismissed without choosing.
            YdApplication.getInstance().commitString("sp_mogu_warn_dialog_show_today", curData);
            if (moguWarnDialog == null) {
                // onRetry is the confirm path that performs the jump; onEmpty does nothing, so
                // that choice only closes the dialog.
                moguWarnDialog = new MoguWarnDialog(activity, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onRetry() {
                        if (welfareConfigEntity != null) {
                            JumpManager.getInstance().jumpByJsonWithLogin(activity, welfareConfigEntity.jumpData, "");
                        }
                    }
                });
            }
            // Shows only while the activity is alive and the dialog is not already up, so repeated
            // taps do not stack dialogs.
            if (!activity.isFinishing() && !activity.isDestroyed() && !moguWarnDialog.isShowing()) {
                moguWarnDialog.show();
            }
            // Set on every call; the dismiss handler drops the reference so the next display
            // builds a fresh dialog.
            moguWarnDialog.setOnDismissListener(this::onDialogDismiss);
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Clearing the field forces showMoguWarnDialog to rebuild the dialog, so its onRetry uses
        // the newly tapped entity.
        moguWarnDialog = null;
    }
}
