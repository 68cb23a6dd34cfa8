/*
 * Runs the screen where Alipay red packets stream into a list and are unlocked by watching a
 * reward ad. loadRedEnvelopes puts the first ten packets in the adapter and parks the rest in
 * pendingList. A handler tick (message 5001, every 4000 ms) appends one parked packet at a time,
 * following along at the bottom or counting unseen packets. Tapping an unopened packet goes
 * through a dialog, UserAlipayHongBaoRequest, the reward ad, a bind check, optional Alipay binding
 * via an EventBus event, then onWatchFinished, which credits and opens it. currentEntity and
 * adRewardId carry the chosen packet and reward across these asynchronous steps.
 */
package com.belnelin.ttqw.payredenvelope;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.a.a.a_2;
import com.app.hubert.guide.core.Controller;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.MainHandler;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.ad.DataManager;
import com.belnelin.ttqw.databinding.ActivityPayRedEnvelopeBinding;
import com.belnelin.ttqw.event.AlipayAuthEvent;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.UserActionRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.UserActionResult;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.recyclerpager.RvBottomAddItemAnimator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayRedEnvelopeActivity extends BaseActivity implements MainHandler.MessageCallback {
    private MainHandler handler;
    private ActivityPayRedEnvelopeBinding binding;
    private PayRedEnvelopeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The first ten packets of the server list, handed to the adapter by replaceItems.
     */
    private List<PayRedEnvelopeEntity> visibleList;
    /**
     * Packets past the first ten, taken from the front one per 5001 tick; for example, 25 packets
     * from the server leave 15 here, which are drained after 15 ticks, about 60 seconds.
     */
    private List<PayRedEnvelopeEntity> pendingList;
    boolean paused;
    /**
     * True while the list sits at its end; decides whether a tick scrolls to the new packet or
     * raises newPacketCount.
     */
    private boolean atBottom;
    /**
     * Counts packets appended while the user was away from the bottom; shown in the bottom bar and
     * reset to 0 when the bottom is reached again.
     */
    private int newPacketCount;
    /**
     * Packet the current unlock flow is for. It is set by an item click or the guide click and
     * read again when onWatchFinished credits it, so a new click in mid-flow changes which packet
     * gets the award.
     */
    private PayRedEnvelopeEntity currentEntity;
    private RedPacketDialog redPacketDialog;
    private AlipayBindDialog alipayDialog;
    /**
     * Running total shown in tvPrice; seeded from the server and raised by each award.
     */
    private float totalMoney;
    private int watchCount = 1;
    /**
     * Set by the reward callback and cleared when the ad closes, so the follow-up requests run
     * once per rewarded viewing.
     */
    private boolean adRewarded = false;
    /**
     * Reward id from the ad callback, sent with UserActionRequest and PayWatchFinishDataRequest;
     * it keeps its earlier value when the callback's ext is not a String.
     */
    private String adRewardId;
    /**
     * Link from the tuia_config setting; the tuia image is shown, and its click acts, only when
     * this is non-empty.
     */
    private String tuiaUrl;
    private DataManager rewardAd;
    private AdBannerHelper bannerAd;
    private Controller guideController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPayRedEnvelopeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        handler = new MainHandler(this);
        // The Alipay auth answer comes as an event while the screen lives.
        EventBus.getDefault().register(this);

        // One-shot flag: the page-view event is tracked once, then the flag is cleared so later
        // visits skip it.
        if (YdApplication.getInstance().getBoolean("sp_new_user_alipay", false)) {
            EventTracker.onEvent(mActivity, "um_alipay_redenvelope_page");
            YdApplication.getInstance().putBoolean("sp_new_user_alipay", false);
        }

        // initViews has to run before the loads, because it creates visibleList and pendingList,
        // which the load callback fills; initList attaches the adapter that the same callback
        // writes into.
        initViews();
        initAd();
        initList();
        loadRedEnvelopes();
        loadConfig();

        loadBannerAd();
    }

    private void loadConfig() {
        // Requests two settings by key; the callback list is read by position, and index 1 is
        // taken as the tuia link.
        ConfigManager2.getInstance().loadConfigs(mActivity, new String[]{"watchVideo_tips", "tuia_config"}, new ConfigCallback(){
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(List<String> configList) {
                // Needs at least two entries; a shorter list, or onFail, leaves the image as the
                // layout set it.
                if(configList!=null && configList.size()>1){
                    tuiaUrl=configList.get(1);
                    if(StringUtil.isNotEmpty(tuiaUrl)){
                        binding.imgTuia.setVisibility(View.VISIBLE);
                    }else{
                        binding.imgTuia.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    private void initAd() {
        if (rewardAd == null) {
            // Built only once per activity; its listener links the ad to the rest of the unlock
            // flow.
            rewardAd = new DataManager(mActivity, "支付宝抢红包", "REWARD_AD_CODE_ID", "REWARD_AD_CODE_ID_2",
                    "REWARD_AD_CODE_ID_3", new DataManager.RewardAdListener() {
                @Override
                protected void onRewardVerify(String adId, boolean verify, boolean isCountAd, Object ext) {
                    adRewarded = true;
                    if (ext instanceof String) {
                        adRewardId = (String) ext;
                    }
                    EventTracker.onEvent(mActivity, "reward_ad_old_end");
                }

                @Override
                protected void onAdClosed() {
                    super.onAdClosed();
                    // Only a verified reward moves on: the flag is cleared first, then the user
                    // action is reported and the Alipay bind check starts; closing the ad without
                    // a reward does nothing.
                    if (adRewarded) {
                        adRewarded = false;
                        requestUserAction();
                        checkAlipayBind();
                    }
                }
            });
        }
    }

    private void requestUserAction() {
        // Only logs in onFinish; nothing in the flow waits on this request, since checkAlipayBind
        // is started right after it.
        RequestSender.sendQuietly(new UserActionRequest(30, adRewardId), new HttpCallback(mActivity, UserActionResult.class) {
            @Override
            public void onFinish() {
                super.onFinish();
                LogUtil.log("==UserActionRequest==", "请求成功");
            }
        });
    }


    private void initList() {
        // Item clicks come back to onItemClicked with the packet and its bound position.
        adapter = new PayRedEnvelopeAdapter(mActivity, this::onItemClicked);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);
        binding.rvData.setAdapter(adapter);
        binding.rvData.setItemAnimator(new RvBottomAddItemAnimator());
        binding.rvData.setOnScrollListener(new RecycleBottomListener() {
            @Override
            public void onReachBottom() {
                // Reaching the end clears the unseen count and hides the bar. It also restarts the
                // 4000 ms tick, so the next packet arrives 4 seconds after the user catches up.
                atBottom = true;
                newPacketCount = 0;
                binding.llBottom.setVisibility(View.GONE);
                handler.removeMessages(5001);
                handler.sendEmptyMessageDelayed(5001, 4000);
            }

            @Override
            public void onLeaveBottom() {
                atBottom = false;
                // Leaving the end shows the bar again only if packets were added while the user
                // was away.
                if (newPacketCount > 0) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.tvHongbao.setText("您有" + newPacketCount + "个新红包");
                }
            }
        });

    }


    /**
     * Packets already watched open directly; others start the unlock flow through the dialog. The
     * position is stored on the entity so that onWatchFinished can refresh that row.
     */
    private void onItemClicked(Object dataObject, int nPostion) {
        currentEntity = (PayRedEnvelopeEntity) dataObject;
        if (currentEntity != null) {
            currentEntity.index = nPostion;
            if (currentEntity.isWatchFinish) {
                //领取
                JumpManager.getInstance().openRedEnvelope(mActivity, currentEntity, "");
            } else {
                showRedPacketDialog();
            }
        }
    }

    /**
     * Runs on the dialog's confirm; only a successful server answer shows the reward ad, and
     * otherwise the server message is toasted.
     */
    private void requestAlipayHongbao() {
        showLoading();
        RequestSender.send(new UserAlipayHongBaoRequest(), new HttpCallback(mActivity, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                if (result.success) {
                    if (rewardAd != null) {
                        EventTracker.onEvent(mActivity, "reward_ad_old_start");
                        rewardAd.showAd();
                    }
                } else {
                    ToastUtil2.show(mActivity, result.msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }


    /**
     * 判断是否支付宝绑定
     */
    private void checkAlipayBind() {
        // Called after a rewarded ad. A true data field means Alipay is already bound, and the
        // award is claimed at once. False shows the bind dialog, whose auth answer later reaches
        // bindAlipay. A failed result toasts its message.
        showLoading();
        RequestSender.send(new BindAlipayRequest(), new HttpCallback(mActivity, BoolDataResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                BoolDataResult bindResult = (BoolDataResult) result;
                if (bindResult != null) {
                    if (bindResult.isSuccess()) {
                        if (bindResult.data) {
                            onWatchFinished();
                        } else {
                            showAlipayDialog();
                        }
                    } else {
                        ToastUtil2.show(mActivity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }


    @Override
    protected void initViews() {
        super.initViews();
        visibleList = new ArrayList<>();
        pendingList = new ArrayList<>();
        binding.vTitle.setBackListener(this::onBackClick);
        binding.vTitle.setColorAlpha(0, true);
        binding.vTitle.setTransStyle();
        binding.llPayDetail.setOnClickListener(this::onWithdrawClick);
        binding.llBottom.setOnClickListener(this::scrollToBottom);
        binding.imgTuia.setOnClickListener(this::onTuiaClick);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onWithdrawClick(View view) {
        JumpManager.getInstance().toPayDetail(mActivity, 2);
    }

    private void scrollToBottom(View view) {
        if (layoutManager != null) {
            handler.removeMessages(5001);
            // Jumps to the last adapter row and marks the user at the bottom. The tick cancelled
            // above is posted again only by onReachBottom, a load, onResume or a tick.
            layoutManager.scrollToPositionWithOffset(adapter.getItems().size() - 1, 0);
            atBottom = true;
        }
    }

    private void onTuiaClick(View view) {
        if(StringUtil.isNotEmpty(tuiaUrl)){
            JumpManager.getInstance().openUrl(mActivity, tuiaUrl, "");
        }
    }

    private void loadRedEnvelopes() {
        showLoading();
        RequestSender.send(new PayRedEnvelopeRequest(), new HttpCallback(mActivity, PayRedEnvelopeResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                PayRedEnvelopeResult hbResult = (PayRedEnvelopeResult) result;
                if (hbResult != null) {
                    if (hbResult.isSuccess()) {

                        if (hbResult.data != null) {
                            // Server counters seed watchCount and totalMoney; the price text here
                            // is the raw float, while later awards format it through
                            // formatDecimal.
                            watchCount = hbResult.data.alreadyWatchNum;
                            totalMoney = hbResult.data.totalLingqian;
                            binding.tvPrice.setText("" + totalMoney);

                            // A missing or empty list keeps whatever the lists already held.
                            if (hbResult.data.alipayHongbaoList != null && hbResult.data.alipayHongbaoList.size() > 0) {
                                visibleList.clear();
                                pendingList.clear();
                                for (int i = 0; i < hbResult.data.alipayHongbaoList.size(); i++) {
                                    // Indexes 0 to 9 go to the adapter now; index 10 onward waits
                                    // for the tick.
                                    if (i < 10) {
                                        visibleList.add(hbResult.data.alipayHongbaoList.get(i));
                                    } else {
                                        pendingList.add(hbResult.data.alipayHongbaoList.get(i));
                                    }
                                }

                                adapter.replaceItems(visibleList);
                                if (layoutManager != null) {
                                    // Starts at the newest visible packet so that ticks follow
                                    // along; the restarted tick brings the first pending packet
                                    // 4000 ms later.
                                    layoutManager.scrollToPosition(visibleList.size() - 1);
                                    atBottom = true;
                                }
                                handler.removeMessages(5001);
                                handler.sendEmptyMessageDelayed(5001, 4000);

                                // The guide appears until the user taps it once. The tap stores
                                // the flag and opens the dialog for the last visible packet, just
                                // as tapping that row would.
                                if (!YdApplication.getInstance().getBoolean("pay_red_guide", false)) {
                                    GuideManager.getInstance().showPayRedGuide(mActivity, binding.rlRv, new GuideListener() {
                                        @Override
                                        public void onGuideShow(Controller controller) {
                                            PayRedEnvelopeActivity.this.guideController = controller;
                                        }

                                        @Override
                                        public void onGuideRemoved() {

                                        }

                                        @Override
                                        public void onGuideClick(int stepIndex) {
                                            YdApplication.getInstance().putBoolean("pay_red_guide", true);
                                            if (visibleList.size() > 0) {
                                                int position = visibleList.size() - 1;
                                                currentEntity = visibleList.get(position);
                                                if (currentEntity != null) {
                                                    currentEntity.index = position;
                                                    showRedPacketDialog();
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                    } else {
                        ToastUtil2.show(mActivity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });

    }

    /**
     * Each 5001 tick moves the front pending packet into the adapter and posts itself again, so
     * ticks stop once pendingList is empty. Without a layoutManager, nothing is moved and no tick
     * is posted again.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5001) {
            if (pendingList.size() > 0) {
                if (layoutManager != null) {
                    adapter.appendItem(pendingList.get(0));
                    pendingList.remove(0);
                    handler.removeMessages(5001);
                    handler.sendEmptyMessageDelayed(5001, 4000);

                    // At the bottom, the list follows the new row. Otherwise the count grows:
                    // three ticks away from the bottom show 3 new packets, and tapping the bar
                    // scrolls down.
                    if (atBottom) {
                        layoutManager.scrollToPosition(adapter.getItems().size() - 1);
                        binding.llBottom.setVisibility(View.GONE);
                    } else {
                        newPacketCount++;
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.tvHongbao.setText("您有" + newPacketCount + "个新红包");
                    }
                }
            }
        }
    }


    /**
     * 显示红包对话框
     */
    public void showRedPacketDialog() {
        // Does nothing until a packet has been chosen.
        if (currentEntity != null) {
            // The dialog is built with the entity current at that moment. The dismiss listener
            // nulls the field, so the next call builds a fresh dialog for the new packet.
            if (redPacketDialog == null) {
                redPacketDialog = new RedPacketDialog(mActivity, currentEntity, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        requestAlipayHongbao();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // Skips showing while the activity is finishing or the dialog is already up; the
            // dismiss listener is set again on every call.
            if (!mActivity.isFinishing() && !redPacketDialog.isShowing()) {
                redPacketDialog.show();
            }
            redPacketDialog.setOnDismissListener(this::onRedPacketDialogDismissed);
        }
    }


    private void onRedPacketDialogDismissed(DialogInterface dialog) {
        redPacketDialog = null;
    }

    /**
     * 显示弹框
     */
    public void showAlipayDialog() {
        // Same reuse rule as the red packet dialog: one instance is kept until it is dismissed,
        // then the field is nulled.
        if (alipayDialog == null) {
            alipayDialog = new AlipayBindDialog(mActivity, new DialogCallback() {
                @Override
                public void onConfirm() {
                    a_2.a().a(mActivity);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!mActivity.isFinishing() && !alipayDialog.isShowing()) {
            alipayDialog.show();
        }
        alipayDialog.setOnDismissListener(this::onAlipayDialogDismissed);
    }

    private void onAlipayDialogDismissed(DialogInterface dialog) {
        alipayDialog = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAlipayAuthSuccessEvent(AlipayAuthEvent event) {
        // Only an event whose message equals this exact success text starts binding, with
        // event.data passed as the auth code.
        if ("支付宝授权成功".equals(event.message)) {
            bindAlipay(event.data);
        }
    }


    /**
     * 绑定支付宝
     */
    private void bindAlipay(String authCode) {
        // A successful bind goes straight to the award for currentEntity; a failure toasts the
        // server message.
        showLoading();

        RequestSender.send(new BindAlipayDataRequest(authCode), new HttpCallback(mActivity, BoolDataResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                BoolDataResult bindResult = (BoolDataResult) result;
                if (bindResult != null) {
                    if (bindResult.isSuccess()) {
                        onWatchFinished();
                    } else {
                        ToastUtil2.show(mActivity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }


    /**
     * Final step of both bind paths: it sends the ad reward id and, on success, credits the
     * returned amount to currentEntity.
     */
    private void onWatchFinished() {
        showLoading();
        RequestSender.send(new PayWatchFinishDataRequest(adRewardId), new HttpCallback(mActivity, FloatDataResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                FloatDataResult hbResult = (FloatDataResult) result;
                if (hbResult != null) {
                    if (hbResult.isSuccess()) {
                        watchCount++;
                        // Both floats go through their decimal strings before the add, so 1.1 plus
                        // 0.2 is summed as decimals to 1.3 rather than in binary float arithmetic,
                        // then converted back.
                        BigDecimal totalDecimal = new BigDecimal(Float.toString(totalMoney));
                        BigDecimal earnedDecimal = new BigDecimal(Float.toString(hbResult.data));
                        totalMoney = totalDecimal.add(earnedDecimal).floatValue();
                        binding.tvPrice.setText(StringUtil.formatDecimal(totalMoney, 2));
                        // Marks the packet as watched, so a later tap opens it directly, and
                        // redraws its row through notifyItemChanged at the index stored on click.
                        currentEntity.isWatchFinish = true;
                        currentEntity.price = hbResult.data;
                        adapter.notifyItemChanged(currentEntity.index);
                        JumpManager.getInstance().openRedEnvelope(mActivity, currentEntity, "");
                    } else {
                        ToastUtil2.show(mActivity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; removing the tick keeps the handler from calling into
        // this finished screen.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(5001);
        }
        YdApplication.getInstance().clearPageCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the tick only after a real pause, so the first onResume does not double the
        // tick the load already started.
        if (paused) {
            paused = false;
            if (handler != null) {
                handler.removeMessages(5001);
                handler.sendEmptyMessageDelayed(5001, 4000);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the tick while the screen is hidden, so no packets are appended unseen; onResume
        // restarts it.
        paused = true;
        if (handler != null) {
            handler.removeMessages(5001);
        }
    }

    private void loadBannerAd() {
        bannerAd = new AdBannerHelper(mActivity);
        int width = ScreenUtil.getScreenWidth(mActivity);
        int height = 0;
        bannerAd.loadBanner(binding.flBannerBottom, "BANNER_AD_CODE_ID", width, height);
    }
}
