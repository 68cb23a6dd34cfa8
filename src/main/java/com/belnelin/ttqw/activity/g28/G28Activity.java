/*
 * Runs a two-page guessing screen: a ViewPager over two G28ListFragment pages, built with type 2
 * then type 1, kept in step with a TabView in both directions. On create it registers a receiver
 * for two app broadcasts, builds the views, marks tab 0, may show a one-time intro overlay, and
 * requests remote config that decides whether a draggable floating image appears. Broadcasts only
 * set flags, and onResume consumes them by refreshing fragments whose views exist. onPause marks
 * those fragments for a refresh on return and stops their refreshing. The floating view's last
 * dragged position is stored as "x|y" and restored on the next config load.
 */
package com.belnelin.ttqw.activity.g28;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.MyDragView;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.entity.ConfigItemEntity;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.TabView;

import java.util.ArrayList;

public class G28Activity extends BaseActivity {

    private SimpleDraweeView tipsImage;
    private TitleView titleView;
    private MyDragView dragView;

    /**
     * Both fragments are kept as fields so the lifecycle methods below can reach each one
     * directly.
     */
    private G28ListFragment firstFragment, secondFragment;
    private ViewPager viewPager;
    /**
     * Set by changeReceiver and cleared in onResume, so any number of broadcasts while paused lead
     * to a single refresh.
     */
    private boolean g28AutoChanged;
    private boolean financeChanged;
    private TabView tabView;
    private FragmentTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver only sets boolean flags and touches no views, so it can be registered
        // before the layout exists.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_finance_changed");
        intentFilter.addAction("com.belnelin.ttqw.action_g28_auto_changed");
        registerReceiver(changeReceiver, intentFilter);

        setContentView(R.layout.activity_g28);
        // onInitExtra is called after setContentView because it looks up views; setTabSelected and
        // loadConfig rely on the fields it assigns.
        onInitExtra();
        setTabSelected(0);
        showFirstDialog();
        loadConfig();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        tipsImage = findViewById(R.id.img_tips);
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("益智竞猜");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight("领取补助", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(appContext, DialogG28ButieActivity.class));
            }
        });
        titleView.setRightTextColor(getResources().getColor(R.color.soft));

        tabView = findViewById(R.id.view_tabs);
        tabView.setListener(new TabView.TabListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        firstFragment = new G28ListFragment();
        Bundle firstArgs = new Bundle();
        firstArgs.putInt("com.belnelin.ttqw.key_type", 1);
        firstFragment.setArguments(firstArgs);
        secondFragment = new G28ListFragment();
        Bundle secondArgs = new Bundle();
        secondArgs.putInt("com.belnelin.ttqw.key_type", 2);
        secondFragment.setArguments(secondArgs);
        // Pager order is second then first, so page 0 shows type 2 and page 1 shows type 1.
        fragments = new ArrayList<>();
        fragments.add(secondFragment);
        fragments.add(firstFragment);

        viewPager = findViewById(R.id.vp_data);
        // This mirrors the tab listener above: swiping updates the tab emphasis, and tapping a tab
        // moves the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        AppConfigManager.getInstance().loadRatioImage(this, (SimpleDraweeView) findViewById(R.id.iv_dialog), 260, AppConfigManager.getInstance().getImgDg28());

        dragView = findViewById(R.id.v_tips);
    }

    private void loadConfig() {
        RGetConfigRequest request = new RGetConfigRequest();
        RequestSender.send(request, new ResultCallback(activity, ConfigResult.class) {
            @Override
            public void onResult(BaseResult t) {
                ConfigResult result = (ConfigResult) t;
                // A null result, a failure flag or missing data all hide the floating view.
                if (result != null && result.isSuccess() && result.data != null) {
                    // Each entry with another key hides the view, but a matching entry with a
                    // non-empty value returns early, so later entries cannot hide it again. For
                    // example, entries [other, match] first hide the view and then show it.
                    for (ConfigItemEntity entity : result.data) {
                        if (entity.contentKey.equals("28zhengBaSaiV1")) {
                            if (StringUtils.isNotEmpty(entity.contentValue)) {
                                dragView.setVisibility(View.VISIBLE);
                                // The stored value comes from an earlier drag, e.g. "120|340"
                                // gives a left margin of 120 and a top margin of 340. A malformed
                                // value throws, is caught here, and leaves the layout from the
                                // XML.
                                String position = YdApplication.getInstance().getStringOrEmpty("key_myDragView_g28");
                                if (StringUtils.isNotEmpty(position)) {
                                    try {
                                        String[] positionsplit = position.split("\\|");
                                        // These fresh WRAP_CONTENT params replace the view's
                                        // existing layout params, not just its margins.
                                        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        mLayoutParams.setMargins(Integer.valueOf(positionsplit[0]), Integer.valueOf(positionsplit[1]), 0, 0);
                                        dragView.setLayoutParams(mLayoutParams);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                dragView.setScreen(new MyDragView.PositionListener() {
                                    //返回每次拖动的位置
                                    @Override
                                    public void onPositionChanged(int x, int y) {
                                        // Every reported drag position overwrites the stored
                                        // value, so only the last one is restored.
                                        String position = x + "|" + y;
                                        YdApplication.getInstance().commitString("key_myDragView_g28", position);
                                    }
                                }, 10);
                                // The value needs at least four '|' fields: image URI, width
                                // ratio, height ratio and a JSON jump target. The array is final
                                // so the click listener can capture it.
                                final String[] arr = entity.contentValue.split("\\|");
                                if (arr.length >= 4) {
                                    int width = ViewUtils.dp2px(activity, 93);
                                    // Height keeps the configured aspect ratio against a fixed
                                    // 93dp width. For example, at density 3 the width is 279px,
                                    // and with arr[1]=186 and arr[2]=248 the height is 279*248/186
                                    // = 372. arr[1] and arr[2] must parse as integers and arr[1]
                                    // must be non-zero; integer division truncates.
                                    int height = width * Integer.valueOf(arr[2]) / Integer.valueOf(arr[1]);
                                    ViewUtils.setViewSize(activity, tipsImage, width, height);
                                    ImageLoader.load(tipsImage, Uri.parse(arr[0]));
                                    dragView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // The jump JSON is parsed only on tap, so bad JSON
                                                // surfaces as a toast when the view is clicked
                                                // rather than at load time.
                                                JumpEntity jumpEntity = JSON.parseObject(arr[3], JumpEntity.class);
                                                if (jumpEntity != null) {
                                                    JumpManager.getInstance().openJingcaiWebPage(activity, jumpEntity.aim);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.show(activity, "数据错误，请联系客服");
                                            }
                                        }
                                    });
                                } else {
                                    dragView.setVisibility(View.GONE);
                                }
                                // Ends the loop so that no later config entry can hide the view
                                // that was just set up.
                                return;
                            } else {
                                dragView.setVisibility(View.GONE);
                            }
                        } else {
                            dragView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    dragView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed() {
                // If the request fails, the floating view stays hidden.
                dragView.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.belnelin.ttqw.action_finance_changed")) {
                financeChanged = true;
            }
            if (intent.getAction().equals("com.belnelin.ttqw.action_g28_auto_changed")) {
                g28AutoChanged = true;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before refreshing, so one broadcast causes at most one refresh. A
        // fragment whose view is not yet created still has the flag consumed without being
        // refreshed.
        if (g28AutoChanged) {
            g28AutoChanged = false;
            if (firstFragment != null && firstFragment.isViewCreated()) {
                firstFragment.refreshAuto();
            }
            if (secondFragment != null && secondFragment.isViewCreated()) {
                secondFragment.refreshAuto();
            }
        }
        if (financeChanged) {
            financeChanged = false;
            if (firstFragment != null && firstFragment.isViewCreated()) {
                firstFragment.refreshFinance();
            }
            if (secondFragment != null && secondFragment.isViewCreated()) {
                secondFragment.refreshFinance();
            }
        }
        // needRefresh is set in onPause, so returning to this screen calls refreshOnResume once
        // for each fragment that already had a view.
        if (firstFragment != null && firstFragment.isViewCreated() && firstFragment.needRefresh) {
            firstFragment.needRefresh = false;
            firstFragment.refreshOnResume();
        }
        if (secondFragment != null && secondFragment.isViewCreated() && secondFragment.needRefresh) {
            secondFragment.needRefresh = false;
            secondFragment.refreshOnResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the fragments' refreshing before the receiver is unregistered and the activity is
        // torn down.
        showShanhuDialog();
        unregisterReceiver(changeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The fragments are flagged before their refreshing is stopped below, so onResume knows to
        // reload them.
        if (firstFragment != null && firstFragment.isViewCreated()) {
            firstFragment.needRefresh = true;
        }
        if (secondFragment != null && secondFragment.isViewCreated()) {
            secondFragment.needRefresh = true;
        }
        showShanhuDialog();
        super.onPause();
    }

    private void showShanhuDialog() {
        if (firstFragment != null && firstFragment.isViewCreated()) {
            firstFragment.stopRefresh();
        }
        if (secondFragment != null && secondFragment.isViewCreated()) {
            secondFragment.stopRefresh();
        }
    }

    private void setTabSelected(int position) {
        // The position is the pager index, so 0 emphasises the tab for the type-2 page.
        tabView.setTvStrong(position);
    }

    private void showFirstDialog() {
        final RelativeLayout dialogLayout = findViewById(R.id.rl_first_dialog);
        // The overlay shows until it is tapped once; the tap stores the flag, so later launches
        // take the else branch.
        if (!prefs.getBoolean("account_g28_firstdialog_check", false)) {
            dialogLayout.setVisibility(View.VISIBLE);
            dialogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLayout.setVisibility(View.GONE);
                    prefs.commitBoolean("account_g28_firstdialog_check", true);
                }
            });
        } else {
            dialogLayout.setVisibility(View.GONE);
        }

    }
}
