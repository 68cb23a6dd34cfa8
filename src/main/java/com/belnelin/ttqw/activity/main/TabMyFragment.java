/*
 * Shows the user's "my" tab: balance and total income, the profile header, a masked phone number,
 * red-dot badges, an auto-rotating banner pager, a draggable floating icon and a once-a-day popup,
 * all filled by asynchronous requests. onViewCreated wires the views in onLazyLoad, places the
 * floating icon, and then calls onRefresh. onRefresh is also the swipe-to-refresh handler, and it
 * starts the network and config loads; most of those loads call stopRefresh when they finish.
 * Banner autoplay runs through bannerHandler, which the pager's touch listener, loadBanners and
 * onDestroyView start, pause or cancel, and which shares the banners list with the inner
 * SimpleOverlayAdapter. Clicks go through onClick to JumpManager, most of them after an analytics
 * event and with a source tag set on the clicked view.
 */
package com.belnelin.ttqw.activity.main;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.tools.StatusBarUtil;
import com.jaltetix.comm_dealer.util.FrescoUtil;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.listener.PagerTouchListener;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.dialog.ConfigPopupDialog;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.FragmentTabMyBinding;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.fina.TodayAndAllEntity;
import com.belnelin.ttqw.entity.invite.InviteEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetInfoRequest;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.request.account.RGetMyTodayRequest;
import com.belnelin.ttqw.http.request.my.RCheckHongbaoRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.http.result.UserResult;
import com.belnelin.ttqw.http.result.account.HongbaoListResult;
import com.belnelin.ttqw.http.result.account.TodayAndAllResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

/**
 * Also acts as the SwipeRefreshLayout listener. The binding from onCreateView must exist before
 * onLazyLoad runs, and onLazyLoad must run before onRefresh because it assigns swipeRefreshLayout,
 * which the logged-out refresh path uses.
 */
public class TabMyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentTabMyBinding binding;
    private boolean pendingRefresh = false;
    /**
     * Banner list from the last successful loadBanners. The autoplay handler reads it, and so do
     * the adapter's count, page creation and click handling; it is only replaced as a whole when a
     * new non-empty list arrives.
     */
    private List<MainBannerEntity> banners;
    /**
     * Next page index computed by the autoplay handler; it wraps to 0 after the last banner.
     */
    private int bannerIndex;
    /**
     * Phone number from loadUserInfo after masking. It is an empty string when the server sent
     * none, and null until the first successful load with data.
     */
    private String phone;
    /**
     * Popup currently built or shown by loadPopupDialog; it is reset to null on dismiss so the
     * next popup is built afresh.
     */
    private ConfigPopupDialog configDialog;
    /**
     * Set once user info has loaded successfully; onPhoneClick refuses to act until then, because
     * phone would not yet reflect the server.
     */
    private boolean userInfoLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with the host activity's inflater and no parent; the returned root becomes the
        // fragment's view.
        binding = FragmentTabMyBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: onLazyLoad assigns swipeRefreshLayout and the click listeners, and the
        // onRefresh call below depends on them.
        onLazyLoad();
        initFloatingPosition();
        ready = true;
        onRefresh();
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Reapplied on every resume so the status bar stays transparent with a non-dark font while
        // this tab is visible.
        ImmersionBar.with(activity).transparentStatusBar()
                .statusBarDarkFont(false, 0.5f)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending autoplay tick; without this the handler could fire after the view is
        // gone and touch a stale binding.
        bannerHandler.removeMessages(110010);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadAd();
        StatusBarUtil.init(activity);
        ScreenUtil.dp2px(activity, 15);
        if (YdApplication.getInstance().isInviteHidden()) {
            binding.llYaoqing.setVisibility(View.GONE);
        } else {
            binding.llYaoqing.setVisibility(View.VISIBLE);
        }
        // Kept in swipeRefreshLayout so onRefresh can end the spinner later.
        swipeRefreshLayout = binding.layRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);

        binding.llAlipay.setOnClickListener(this);
        binding.layerBalance.setOnClickListener(this);
        binding.tvAccountDetail.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.llKefu.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.tvGoVip.setOnClickListener(this);
        binding.llIslogin.setOnClickListener(this);
        binding.tvHongbao.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llDati.setOnClickListener(this);
        binding.llOnecash.setOnClickListener(this);
        binding.layerLeiji.setOnClickListener(this);
        binding.ivCash.setOnClickListener(this);
        binding.tvTaskJilu.setOnClickListener(this);
        binding.tvCashJilu.setOnClickListener(this);
        binding.llCardTicket.setOnClickListener(this);
        binding.tvLoginNow.setOnClickListener(this);
        // The red-packet badge starts hidden; checkHongbao reveals it only when the server reports
        // a positive count.
        binding.tvHongbaoNew.setVisibility(View.GONE);

        ConfigManager2.getInstance().applyMoneyStyle(activity, binding.tvPrice);
        ConfigManager2.getInstance().applyMoneyStyle(activity, binding.tvLeijiMoney);
        // Applies the is_cpl switch once at setup; refreshes do not reapply it.
        updateCplVisibility();

        ConfigManager2.getInstance().applyMoneyStyle(activity, binding.tvPrice);
        // Pauses autoplay while a finger is on the pager and restarts a full 4 second wait on
        // release, so a manual swipe is not immediately followed by an automatic jump.
        binding.viewpager.setListen(new PagerTouchListener() {
            @Override
            public void onTouchUp() {
                bannerHandler.removeMessages(110010);
                bannerHandler.sendEmptyMessageDelayed(110010, 4 * 1000);
            }

            @Override
            public void onTouchDown() {
                bannerHandler.removeMessages(110010);
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                // loadBanners creates one dot child per banner in page order, so child index i
                // matches page i. With a single banner there are no dots and this loop does
                // nothing.
                for (int i = 0; i < binding.llBannerTips.getChildCount(); i++) {
                    if (position == i) {
                        binding.llBannerTips.getChildAt(i).setBackgroundResource(R.drawable.dot_select);
                    } else {
                        binding.llBannerTips.getChildAt(i).setBackgroundResource(R.drawable.dot);
                    }
                }
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when a fake drag is started, when the pager
             * is automatically settling to the current page, when a fake drag is ended,
             * or when the pager is fully settled on the current page.
             *
             * @param state The new scroll state.
             * @see androidx.viewpager.widget.ViewPager#SCROLL_STATE_IDLE -- 静止,没有滑动,现在的位置满足页面需求.
             * @see androidx.viewpager.widget.ViewPager#SCROLL_STATE_DRAGGING -- 手指正在拖动.
             * @see androidx.viewpager.widget.ViewPager#SCROLL_STATE_SETTLING -- 手指抬起,成交惯性滚动.
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The invite row does not go through onClick; it opens the invite screen directly.
        binding.llYaoqing.setOnClickListener(this::onHeaderClick);
        binding.llOnecash.setVisibility(YdApplication.getInstance().isOneCashHidden() ? View.GONE : View.VISIBLE);
    }

    private void onHeaderClick(View v) {
        JumpManager.getInstance().openInvite(activity);
    }

    /**
     * When is_cpl is 1, the answer row replaces the task record, card ticket, red packet, service
     * and one-cash entries. Any other value, including the default 0, shows those entries and
     * hides the answer row. The cash icon is visible in both cases.
     */
    private void updateCplVisibility() {
        if (YdApplication.getInstance().getInt("is_cpl", 0) == 1) {
            showViews(binding.ivCash, binding.llAnswer);
            hideViews(binding.tvTaskJilu, binding.llCardTicket,
                    binding.tvHongbao, binding.llKefu, binding.llOnecash);
        } else {
            hideViews(binding.llAnswer);
            showViews(binding.ivCash, binding.tvTaskJilu, binding.llCardTicket,
                    binding.tvHongbao, binding.llKefu, binding.llOnecash);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each branch first reports an analytics event where it has one, then stores a source
        // string as the view tag and hands that tag to JumpManager as the entry source.
        switch (view.getId()) {
            case R.id.iv_cash:
            case R.id.layer_balance:
                // 提现申请
                TaskBusiness.reportEvent(activity, "my.cash", 2, "");
                view.setTag("my_tv_cash");
                JumpManager.getInstance().openCash(activity, view.getTag().toString());
                break;
            case R.id.iv_message:
                // 消息中心
                view.setTag("my_rl_msg");
                JumpManager.getInstance().openMessages(activity, view.getTag().toString());
                break;
            case R.id.iv_setting:
                // 设置
                TaskBusiness.reportEvent(activity, "my.setting", 2, "");
                JumpManager.getInstance().openSettings(activity);
                break;
            case R.id.layer_leiji:
            case R.id.tv_account_detail:
                TaskBusiness.reportEvent(activity, "my.account", 2, "");
                view.setTag("my_ll_account");
                // 收益明细
                JumpManager.getInstance().openAccountDetail(activity, view.getTag().toString());
                break;
            case R.id.ll_alipay:
                // 支付宝账号绑定
                TaskBusiness.reportEvent(activity, "my.alipay", 2, "");
                view.setTag("my_ll_alipay");
                JumpManager.getInstance().openAlipayBind(activity, view.getTag().toString());
                break;
            case R.id.ll_card_ticket:
                TaskBusiness.reportEvent(activity, "my.task_card", 2, "");
                view.setTag("my_ll_my_card");
                JumpManager.getInstance().openCardTicket(activity, 0);
                break;
            case R.id.ll_dati:
                // 任务答题说明
                TaskBusiness.reportEvent(activity, "my.dati", 2, "");
                view.setTag("my_ll_dati");
                JumpManager.getInstance().openAnswer(activity, view.getTag().toString());
                break;
            case R.id.ll_kefu:
                TaskBusiness.reportEvent(activity, "my.service", 2, "");
                JumpManager.getInstance().openService(activity);
                break;
            case R.id.ll_onecash:
                // 一元领现
                JumpManager.getInstance().openOneCash(activity);
                break;
            case R.id.ll_phone:
                // 绑定手机号
                TaskBusiness.reportEvent(activity, "my.phone", 2, "");
                view.setTag("my_ll_phone");
                // onPhoneClick runs only through checkLogin, which also receives the tag as the
                // source. The view is captured so onPhoneClick can reuse that same tag.
                TaskBusiness.checkLogin(activity, () -> onPhoneClick(view), view.getTag().toString());
                break;
            case R.id.tv_login_now:
                JumpManager.getInstance().openLogin(activity, "");
                break;
            case R.id.tv_hongbao:
                // 我的红包
                TaskBusiness.reportEvent(activity, "my.red", 2, "");
                view.setTag("my_ll_hongbao");
                JumpManager.getInstance().openHongbao(activity, view.getTag().toString());
                break;
            case R.id.tv_go_vip:
                TaskBusiness.reportEvent(activity, "my.face_title", 2, "");
                view.setTag("my_ll_islogin");
                JumpManager.getInstance().openVip(activity, view.getTag().toString());
                break;
            case R.id.tv_task_jilu:
                // 任务记录
                TaskBusiness.reportEvent(activity, "my.task_record", 2, "");
                view.setTag("my_ll_my_task");
                JumpManager.getInstance().openTaskRecord(activity, view.getTag().toString());
                break;
            case R.id.tv_cash_jilu:
                // 提现记录
                TaskBusiness.reportEvent(activity, "my.cash_record", 2, "");
                view.setTag("my_ll_cash_record");
                JumpManager.getInstance().openCashRecord(activity, view.getTag().toString());
                break;
        }
    }

    /**
     * Needs both login and a completed loadUserInfo. Before that it only shows a wait toast, so
     * the user is never sent to binding on a phone value that has not loaded yet.
     */
    private void onPhoneClick(View view) {
        if (!userInfoLoaded) {
            ToastUtil2.show(getContext(), getString(R.string.wait));
            return;
        }
        // An empty or null phone means the server returned none. A masked value is never empty, so
        // masking does not affect this check.
        if (TextUtils.isEmpty(phone)) {
            JumpManager.getInstance().openBindPhone(activity, view.getTag().toString());
        } else {
            ToastUtil2.show(getContext(), "您已绑定手机号");
        }
    }

    @Override
    public void onRefresh() {
        // When logged in, pendingRequests is reset to 4 and the loads are started one after
        // another without waiting. The account, income, user-info, red-packet and banner requests
        // call stopRefresh in their onFinish callbacks.
        if (TaskBusiness.isLogin()) {
            pendingRequests = 4;
            loadAccount();
            loadTodayIncome();
            loadUserInfo();
            loadFloatIcon();
            checkHongbao();
            checkConfigDialog();
            observeRedDot();
        } else {
            // When logged out there is nothing to fetch, so the spinner is stopped at once.
            swipeRefreshLayout.setRefreshing(false);
        }
        // The header is updated from cached application state in both branches, so it switches
        // between the login button and the profile without waiting for the network.
        updateUserInfo();
        // Banners are skipped under is_cpl; the banner area then keeps whatever state it had.
        if (YdApplication.getInstance().getInt("is_cpl", 0) != 1) {
            loadBanners();
        }
    }

    private void loadAd() {
        // The ad width is the screen width in dp minus 20; for example, a 360 dp wide screen gives
        // a 340 dp ad.
        int adWidth = ScreenUtil.getScreenWidthDp(activity);
        // The helper is created once and reused on later lazy loads.
        if (helper == null) {
            helper = new AdBannerHelper(activity);
        }
        helper.loadBanner(binding.flBannerBottom, "YOUR_AD_CODE_ID", adWidth - 20, 0);
    }

    /**
     * Reads the cached UserEntity, so it reflects the login state at the moment of the call rather
     * than a fresh server response.
     */
    private void updateUserInfo() {
        if (YdApplication.getInstance().isLogin()) {
            hideViews(binding.tvLoginNow);
            showViews(binding.llIslogin);
            UserEntity entity = YdApplication.getInstance().getUserEntity();
            ImageLoader.loadAvatar(activity, entity.faceUrl, binding.ivFace);
            binding.tvNickname.setText(entity.nickName);
            binding.tvId.setText(getResources().getString(R.string.app_name_id_format, entity.userId));
        } else {
            showViews(binding.tvLoginNow);
            hideViews(binding.llIslogin);
            // The balance is reset to 0 on logout. loadAccount is not called in that case, so
            // nothing else would overwrite a stale amount.
            binding.tvPrice.setText("0");
        }
    }

    private void loadTodayIncome() {
        // Fills the cumulative-income text from the allIncome field of the result.
        RequestSender.send(new RGetMyTodayRequest(), new HttpCallback(getContext(), TodayAndAllResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TodayAndAllResult todayAndAllResult = (TodayAndAllResult) result;
                // A null result, a failed status or a missing data object all show "0" rather than
                // leaving the previous amount.
                if (todayAndAllResult == null || !todayAndAllResult.isSuccess() || todayAndAllResult.data == null) {
                    binding.tvLeijiMoney.setText("0");
                } else {
                    TodayAndAllEntity entity = todayAndAllResult.data;
                    binding.tvLeijiMoney.setText(StringUtil.formatDecimal(entity.allIncome, 2));
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 加载账户信息
     */
    private void loadAccount() {
        // The money style is applied again before each fetch, so the balance text keeps the
        // configured style.
        ConfigManager2.getInstance().applyMoneyStyle(activity, binding.tvPrice);
        TaskBusiness.getAccount(getContext(), new TaskBusiness.AccountCallback() {
            @Override
            public void onSuccess(AccountEntity result) {
                // The account's hulubi value becomes the balance text; onFailure shows "0"
                // instead.
                String account = StringUtil.formatDecimal(result.hulubi, 2);
                binding.tvPrice.setText(account);
            }

            @Override
            public void onFailure() {
                binding.tvPrice.setText("0");
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Any count above 0 shows the new badge; zero or a negative count hides it.
     */
    public void updateHongbaoDot(int count) {
        if (count > 0) {
            showViews(binding.tvHongbaoNew);
        } else {
            hideViews(binding.tvHongbaoNew);
        }
    }

    private void checkHongbao() {
        RequestSender.send(new RCheckHongbaoRequest(), new HttpCallback(getContext(), HongbaoListResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                HongbaoListResult dataResult = (HongbaoListResult) result;
                // A null or failed result leaves the badge as it was.
                if (dataResult == null || !dataResult.isSuccess()) {
                } else {
                    updateHongbaoDot(dataResult.count);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        RequestSender.send(new RGetInfoRequest(), new HttpCallback(activity, UserResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                UserResult dataResult = (UserResult) result;
                if (dataResult != null && dataResult.isSuccess()) {
                    // Any successful response marks user info as loaded, even one without data. In
                    // that case phone keeps its previous value, and a null or empty phone sends
                    // onPhoneClick to the bind screen.
                    userInfoLoaded = true;
                    if (dataResult.data != null) {
                        phone = dataResult.data.phone;
                        phone = phone == null ? "" : phone;
                        // Numbers longer than 6 characters keep the first 3 and last 3 characters
                        // with four asterisks in between; for example, 1234567890 becomes
                        // 123****890. Numbers of 6 or fewer characters are shown unmasked.
                        if (phone.length() > 6) {
                            phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 3);
                        }
                        // After the phone text is set, the expert badge shows for inviteExpert 1
                        // and hides for 0; any other value leaves its visibility unchanged.
                        binding.tvPhone.setText(phone);
                        // 是否是达人
                        if (dataResult.data.inviteExpert == 1) {
                            // 达人了
                            binding.imgDaren.setVisibility(View.VISIBLE);
                        } else if (dataResult.data.inviteExpert == 0){
                            // 不是达人
                            binding.imgDaren.setVisibility(View.GONE);
                        }
                        binding.tvMaster.setText("ID: " + dataResult.data.recomUserId);
                    }
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void updateRedDot(int redCount) {
        // Any positive count shows the message dot; zero or less hides it.
        binding.vMsgRed.setVisibility(redCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void observeRedDot() {
        // The method reference is cast to RedCountCallback so the count is delivered to
        // updateRedDot.
        TaskBusiness.getRedCount(activity, (TaskBusiness.RedCountCallback) this::updateRedDot);
    }

    // 自动轮播 banner
    private Handler bannerHandler = new Handler() {
        // Each tick advances one page and reschedules itself 4 seconds later. The loop stops once
        // banners is null or empty, because then nothing reschedules it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 110010 && banners != null && banners.size() > 0) {
                // The next index is the current page plus one, wrapping to the first page: with 3
                // banners, page 2 gives 3, which is reset to 0.
                bannerIndex = binding.viewpager.getCurrentItem() + 1;
                if (bannerIndex >= banners.size()) {
                    bannerIndex = 0;
                }
                // Jumps without smooth scrolling, so the wrap from the last page to the first does
                // not animate back across all pages.
                binding.viewpager.setCurrentItem(bannerIndex, false);
                bannerHandler.sendEmptyMessageDelayed(110010, 4 * 1000);
            }
        }
    };

    private void loadBanners() {
        // Requests the banners with argument 5. On a null or failed result, or an empty list, the
        // whole banner block is hidden and the previous list stays in banners.
        RequestSender.send(new RGetMainBannerRequest(5), new HttpCallback(getContext(), HomeBannerResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                HomeBannerResult dataResult = (HomeBannerResult) result;
                if (dataResult == null || !dataResult.isSuccess() || dataResult.data == null || dataResult.data.size() <= 0) {
                    binding.llViewpage.setVisibility(View.GONE);
                    return;
                }

                showViews(binding.llViewpage);
                banners = dataResult.data;
                // Old dots are cleared before rebuilding, so repeated refreshes do not pile up
                // dots.
                binding.llBannerTips.removeAllViews();
                // Dots are drawn only for two or more banners; a single banner gets no indicator.
                if (banners.size() > 1) {
                    // Dots are 5 dp square with 10 px side margins, and the first one is selected
                    // to match page 0.
                    int dotSize = ScreenUtil.dp2px(activity, 5);
                    for (int i = 0; i < banners.size(); i++) {
                        View v = new View(activity);
                        if (i == 0) {
                            v.setBackgroundResource(R.drawable.dot_select);
                        } else {
                            v.setBackgroundResource(R.drawable.dot);
                        }
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
                        lp.leftMargin = 10;
                        lp.rightMargin = 10;
                        v.setLayoutParams(lp);
                        binding.llBannerTips.addView(v);
                    }
                }

                // The height follows the first banner's aspect ratio over a width of the screen
                // minus 20 dp. For example, a 1080 px screen at density 3 gives 1020 px, and a 690
                // by 200 banner then gets 1020 * 200 / 690 = 295 px after integer division.
                int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 20);
                // When the first banner's width is 0 or less, the division is skipped and the
                // container keeps its laid-out size.
                if (banners.get(0).width > 0) {
                    int height = width * banners.get(0).height / banners.get(0).width;
                    // The container is sized to the full screen width with the computed height.
                    ScreenUtil.setViewSize(activity, binding.llViewpage, ScreenUtil.getScreenWidth(activity), height);
                }
                SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(activity);
                // Keeps up to 5 pages on each side of the current one alive, so small banner lists
                // are not re-inflated while rotating.
                binding.viewpager.setOffscreenPageLimit(5);
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setCurrentItem(0, false);
                // Any earlier tick is removed before scheduling, so repeated refreshes keep a
                // single 4 second timer.
                bannerHandler.removeMessages(110010);
                bannerHandler.sendEmptyMessageDelayed(110010, 4 * 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
    }

    /**
     * Restores the floating icon's last dragged position or computes a default, and registers the
     * drag callback that saves new positions.
     */
    private void initFloatingPosition() {
        binding.adView.setOnClickListener(this::onFloatClick);
        // Stored as "x|y" by savePosition.
        String savedPosition = YdApplication.getInstance().getString("sp_tab_my_position");
        binding.adView.setScreen((x, y) -> savePosition(x, y));
        if (StringUtil.isNotEmpty(savedPosition)) {
            try {
                String[] array = savedPosition.split("\\|");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The parsed values become the left and top margins of fresh wrap-content params,
                // with a 10 px right margin. A malformed value or a missing part throws, is
                // logged, and leaves the icon at its layout position.
                lp.setMargins(Integer.parseInt(array[0]), Integer.parseInt(array[1]), 10, 0);
                binding.adView.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int screenWidth = ScreenUtil.getScreenWidth(activity);
            int screenHeight = ScreenUtil.getScreenHeight(activity);
            // The default is 76 dp from the right edge and 258 dp above the bottom. For example, a
            // 1080 by 2340 px screen at density 3 gives left 852 and top 1566.
            int mLeft = screenWidth - (int) (ScreenUtil.getDensity(activity) * 76);
            int mTop = screenHeight - ScreenUtil.dp2px(activity, 258);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.adView.getLayoutParams();
            layoutParams.setMargins(mLeft, mTop, 0, 0);
            binding.adView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 保存位置
     */
    private static void savePosition(int x, int y) {
        // Written in the "x|y" form that initFloatingPosition splits on, for example 852|1566.
        String position = "" + x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_my_position", position);
    }

    private void onFloatClick(View v) {
        // name holds the raw jump-data string that loadFloatIcon sets; a click does nothing while
        // it is empty.
        if (StringUtil.isNotEmpty(name)) {
            JumpManager.getInstance().openByJumpData(activity, name, "");
        }
    }

    //加载浮动iocn
    public void loadFloatIcon() {
        // Reads one config value. The same raw string serves as the click target and, parsed as
        // JumpDataEntity, as the source of the icon image.
        ConfigManager2.getInstance().getConfigs(activity, new String[]{"watchVideo_alipayHongbao_jumpdata"}, new ConfigCallback() {
            @Override
            public void onSuccess(List<String> values) {
                // Stored before parsing, so name keeps the value even when parsing fails and the
                // icon is hidden.
                name = values.get(0);
                try {
                    JumpDataEntity jumpDataEntity = JSON.parseObject(name, JumpDataEntity.class);
                    if (jumpDataEntity != null && StringUtil.isNotEmpty(jumpDataEntity.aimIcon)) {
                        // 格式: 图片地址,宽,高
                        String[] array = jumpDataEntity.aimIcon.split(",");
                        binding.adView.setVisibility(View.VISIBLE);
                        int size = ScreenUtil.dp2px(activity, 80);
                        // aimIcon holds an address, a width and a height separated by commas. The
                        // image is 80 dp wide, and its height is scaled by height over width; for
                        // example, width 160 and height 200 at density 3 give 240 by 200 * 240 /
                        // 160 = 300 px.
                        ScreenUtil.setViewSize(activity, binding.imgMyAnim, size, Integer.parseInt(array[2]) * size / Integer.parseInt(array[1]));
                        // Addresses ending in .gif are loaded through Glide as animated GIFs; all
                        // others are loaded as static images.
                        if (array[0].endsWith(".gif")) {
                            Glide.with(activity).asGif().load(array[0]).into(binding.imgMyAnim);
                        } else {
                            Glide.with(activity).load(array[0]).into(binding.imgMyAnim);
                        }
                    } else {
                        binding.adView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception here, such as fewer than three parts, a non-numeric size or a
                    // zero width, hides the icon.
                    e.printStackTrace();
                    binding.adView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
                // A config failure hides the icon as well.
                binding.adView.setVisibility(View.GONE);
            }
        });
    }

    //检测弹窗
    public void checkConfigDialog() {

        // Holds the day string saved when a popup was last recorded; an empty value means none has
        // been recorded.
        String time = YdApplication.getInstance().getString("sp_my_config_dialog_time");

        // The day string for now is compared with the stored one; any different value, such as a
        // previous day's, triggers a load.
        String yyyyMMdd = DateUtil.formatDay(System.currentTimeMillis());
        //空（未显示） 非空（已显示过）
        if (StringUtil.isNotEmpty(time)) {
            // Equal strings mean the popup already ran today, so nothing is loaded.
            if (!time.equals(yyyyMMdd)) {
                loadPopupDialog();
            }
        } else {
            loadPopupDialog();
        }
    }

    //加载弹窗
    public void loadPopupDialog() {
        // A null or empty list, or an empty value, does nothing and records no day, so the check
        // repeats on the next refresh.
        ConfigManager2.getInstance().getConfigs(activity, new String[]{"activity_popup_pagemine"}, new ConfigCallback() {
            @Override
            public void onSuccess(List<String> values) {
                if (values == null || values.size() <= 0) {
                    return;
                }

                String value = values.get(0);

                if (StringUtil.isNotEmpty(value)) {

                    InviteEntity inviteEntity = new InviteEntity();
                    inviteEntity.contentValue = value;

                    // Today's day string is recorded before showing. So even when the activity is
                    // finishing and the dialog is not shown, the popup is not retried until the
                    // day changes.
                    String yyyyMMdd = DateUtil.formatDay(System.currentTimeMillis());
                    //已显示
                    YdApplication.getInstance().putString("sp_my_config_dialog_time", yyyyMMdd);
                    //弹窗
                    if (configDialog == null) {
                        // A dialog is built only when none exists; an existing one is reused with
                        // the entity it was built with.
                        configDialog = new ConfigPopupDialog(activity, inviteEntity, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                EventTracker.onEvent(activity, "um_my_config_dialog_show_click");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    // The dialog is not shown for a finishing activity, or when it is already on
                    // screen.
                    if (!activity.isFinishing()) {
                        if (!configDialog.isShowing()) {
                            configDialog.show();
                        }
                    }
                    EventTracker.onEvent(activity, "um_my_config_dialog_show");

                    // Clearing the field on dismiss lets the next call build a new dialog with the
                    // current config value.
                    configDialog.setOnDismissListener(dialog -> {
                        configDialog = null;
                    });
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    /**
     * Pager adapter over the outer banners field. It keeps no list of its own, so it always reads
     * whatever list the fragment holds.
     */
    public class SimpleOverlayAdapter extends PagerAdapter {

        private Context context;

        public SimpleOverlayAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns 0 while no banners are loaded.
            return banners != null && banners.size() > 0 ? banners.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh inflation of the banner item layout, added to the container and
            // returned as its own key object.
            View baseLayout = View.inflate(context, R.layout.item_home_banner_layout, null);
            SimpleDraweeView imageView = baseLayout.findViewById(R.id.img_banner);
            FrescoUtil.loadImage(imageView, Uri.parse(banners.get(position).imgSrc));
            // The click lambda captures this page's position, which is used to look up the banner
            // when it is tapped.
            imageView.setOnClickListener(v -> onBannerClick(position, v));
            container.addView(baseLayout);
            return baseLayout;
        }

        /**
         * Logs the click and reports the banner id, then opens either the new-year flow or the
         * generic banner target.
         */
        private void onBannerClick(int position, View view) {
            EventTracker.onEvent(activity, "um_my_banner");

            MainBannerEntity mainBannerEntity = banners.get(position);

            // The source tag carries the page position; for example, "banner_2" for the third
            // page.
            String tag = "banner_" + position;
            TaskBusiness.reportEvent(activity, "banner_place1", 2, "" + mainBannerEntity.id);

            // The banner whose id is 24 takes the new-year session path instead of the generic
            // jump.
            if (mainBannerEntity.id == 24) {
                // 新春赚现
                TaskBusiness.getNewYearSession(activity,
                        (session, code, message) -> handleNewYearSession(session, code, message));
            } else {
                // 其它
                JumpManager.getInstance().openBanner(activity, mainBannerEntity, tag);
            }

        }

        /**
         * With a session, status 1 opens the new-year page and status 0 opens the session page.
         * Any other status opens the session page only when redEnvelopeCount is above 0, and
         * otherwise opens the new-year page.
         */
        private void handleNewYearSession(NewYearCurrentSessionEntity session, int code, String message) {
            if (session != null) {
                if (session.status == 1) {
                    JumpManager.getInstance().openNewYear(activity);
                } else if (session.status == 0) {
                    JumpManager.getInstance().openNewYearSession(activity, session);
                } else {
                    if (session.redEnvelopeCount > 0) {
                        JumpManager.getInstance().openNewYearSession(activity, session);
                    } else {
                        JumpManager.getInstance().openNewYear(activity);
                    }
                }
            } else {
                // 没拿到活动
                if (code == 18001 || code == 18006) {
                    // Without a session, codes 18001 and 18006 show the server message as a toast,
                    // and every other code still opens the new-year page.
                    ToastUtil2.show(activity, message);
                } else {
                    // 其他
                    JumpManager.getInstance().openNewYear(activity);
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }

}
