/*
 * Shows the rules page of a game-reward activity. onCreate inflates the binding, reads the prize
 * cap from application config (default 100), and then onInitExtra fills five rule text views with
 * HTML-styled strings and wires up the title bar. A scroll listener fades the title in over the
 * first statusBarHeight pixels. Once past that distance it switches the status-bar and
 * navigation-bar styling. The first time the window gains focus, the distance between two anchor
 * views is measured and applied as the height of an animated view.
 */
package com.belnelin.ttqw.cpl.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.binding.CplGameRuleBinding;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.guide.AdDialogManager;

public class CplGameRuleActivity extends BaseActivity {
    public CplGameRuleBinding binding;
    /**
     * Fallback cap for the rank rule. onCreate overwrites it from the stored config before calling
     * onInitExtra, which builds the text, so those two calls must stay in that order.
     */
    private int prizeLimit = 100;
    /**
     * Scroll distance in pixels over which the title fades; onInitExtra copies it from
     * statusBarHeight.
     */
    private int scrollThreshold;
    /**
     * True once the opaque title style has been applied, so that styling runs once per crossing of
     * the threshold and not on every scroll event.
     */
    private boolean titleDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CplGameRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prizeLimit = YdApplication.getInstance().getInt("cpl_game_config_prize", 100);
        onInitExtra();
        // Only installs the title bar's back listener, which finishes the activity.
        showShanhuDialog();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        binding.titleView.setTransStyle();
        scrollThreshold = statusBarHeight;
        binding.titleView.setDrakCpl(page, true);
        binding.titleView.setRight(this::onHelpClick);
        // Html.fromHtml renders the font tags as coloured spans. No image getter is passed here,
        // so only text styling applies.
        binding.tvRuleScope.setText(Html.fromHtml("星光乐园APP内的"
                + "<font color= #FF752F>所有游戏</font>"
                + "的任务奖励、充值奖励、冲顶均计入本次活动（奖励卡等加成金额除外）"));
        // The img src values are parsed as integer drawable resource ids. Passing imageGetter
        // makes fromHtml draw each one as an 18dp square inline icon.
        binding.tvRuleChance.setText(Html.fromHtml("当本期游戏赚取金额满"
                + "相应金额时即可" + "<font color= #FF752F>领取机会</font>并投掷"
                + "（请点击" + "<img src=\"2131558914\"/>" + "下方的"
                + "<img src=\"2131558481\"/>" + "查看）", imageGetter, null));
        binding.tvRuleDice.setText(Html.fromHtml("骰子的点数为前进的格数，停下时脚下的金额便是此次机会获得的额外奖励，" +
                "<font color= #FF752F>投掷的越多，前进的越多，获得的金额也越多</font>"));
        // prizeLimit is concatenated into the markup, so the highlighted amount follows the
        // configured cap; a cap of 100 shows 100元.
        binding.tvRuleRank.setText(Html.fromHtml("<font color= #FF752F>本期游戏累计赚取金额的前20名</font>" +
                "在本期结束后再次获得最高" + "<font color= #FF752F>" + prizeLimit + "元</font>"
                + "的现金奖励<br/>" +
                "<font color= #348BED>最终奖励=骰子投掷获得的金额+上榜金额</font>"));
        binding.tvRuleIssue.setText(Html.fromHtml("冲刺赛区的top20的上榜奖励将在每期结束后的<font color= #FF752F>第一个工作日的24h内自动发放</font>;骰子投掷获得的金额实时发放"));

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the threshold, alpha grows linearly with the scroll: with a threshold of
                // 60 and scrollY of 30, alpha is 30*255/60 = 127. titleDark is cleared here so the
                // opaque style is applied again on the next crossing.
                if (scrollY < scrollThreshold) {
                    int alpha = scrollY * 255 / scrollThreshold;
                    titleDark = false;
                    binding.titleView.setDrakCpl(alpha, true);
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
                } else if (!titleDark) {
                    titleDark = true;
                    binding.titleView.setDrakCpl(255, false);
                    ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
                }
            }
        });
    }

    private void onHelpClick(View v) {
        JumpManager.getInstance().openCustomerService(activity);
    }

    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // The src string must parse as an int; a non-numeric src throws NumberFormatException.
            int id = Integer.parseInt(source);
            Drawable d = getResources().getDrawable(id);
            d.setBounds(0, 0, ViewUtils.dp2px(activity, 18), ViewUtils.dp2px(activity, 18));
            return d;
        }
    };

    private void showShanhuDialog() {
        binding.titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    /**
     * Makes onWindowFocusChanged measure only on its first call; later focus changes keep the
     * first size.
     */
    private boolean layoutMeasured;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!layoutMeasured) {
            layoutMeasured = true;
            // By the time the window has focus, layout has run, so the anchors report real
            // positions. The height is the difference between the second values returned by
            // getLocation for the two anchors: 1000 minus 400 gives 600.
            final int pathHeight = AdDialogManager.getInstance().getLocation(binding.anchorBottom)[1] - AdDialogManager.getInstance().getLocation(binding.anchorTop)[1];
            ViewUtils.setViewSize(activity, binding.animatedView, 1, pathHeight);
        }
    }
}
