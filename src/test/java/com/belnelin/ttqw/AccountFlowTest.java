/*
 * Checks the app's account and profile screens under Robolectric against a local StandIn server.
 * Each test starts the server, points ttqw.baseUrl at it and signs in, then opens screens through
 * AppStart, taps and fills views found by their resource id names, lets the looper and requests
 * run, and asserts on both the views and the server's state. Ids are looked up by name at run
 * time, so a renamed id fails a test rather than the build.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.http.result.account.HongbaoListResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandIn;

/** Account and profile screens against the backend stand-in: cash-out, records, binding, addresses, messages, invites, cards, log-off. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // StandIn.start(0) takes a free port and returns it, and the base URL is set before signIn
        // and before any screen opens.
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        // Every test begins signed in as the user from StandIn's login answer.
        AppStart.signIn();
    }

    @After
    public void stopBackend() {
        StandIn.stop();
    }

    @Test
    public void balanceAndRecordsShow() throws Exception {
        StandIn.state().account().put("hulubi", 3.5);
        View column = open("activity.account.CashActivity").findViewById(id("lay_refresh"));
        // A balance of 3.5 must show with two decimals, and tv_sure must sit inside the refreshing
        // column so that it scrolls with it.
        assertEquals("3.50", ((TextView) column.findViewById(id("ll_money")).findViewById(id("tv_money"))).getText().toString());
        assertNotNull("the button scrolls with the column", column.findViewById(id("tv_sure")));
        // Asking for a sign-in answer first gives the records screen something to list.
        StandIn.answer(StandIn.state(), "signUp/sign", Map.of());
        assertTrue(items(open("activity.account.AccountRecordActivity"), "rv_data") > 0);
    }

    @Test
    public void cashOutTakesTheChosenAmount() throws Exception {
        StandIn.state().account().put("hulubi", 3.5);
        // The test expects the first cash choice to be preselected, so tv_sure must take exactly
        // its needLingqian: if it needs 0.3, the balance goes from 3.5 to 3.2, and one cash record
        // appears.
        float need = StandIn.state().list("cashChoices").getJSONObject(0).getFloatValue("needLingqian");
        Activity cash = open("activity.account.CashActivity");
        click(cash, "tv_sure");
        assertEquals(3.5f - need, StandIn.state().balance(), 0.001f);
        assertEquals(1, StandIn.state().list("cashRecords").size());
        Activity records = open("activity.account.CashRecordActivity");
        // The list first shown on the records screen holds none of this record, while the tab at
        // index 1, found as fragment "tag1", holds the single one.
        assertEquals(0, items(records, "rv_data"));
        tab(records, 1);
        View weChat = ((FragmentActivity) records).getSupportFragmentManager().findFragmentByTag("tag1").getView();
        assertEquals(1, ((RecyclerView) weChat.findViewById(id("rv_data"))).getAdapter().getItemCount());
    }

    @Test
    public void oneYuanIsCashedAfterTheVideoAndTheResultShows() throws Exception {
        // Three task records with status 1 are put in place before the screen opens; tv_go must
        // offer the cash-out first and, after it, show another prompt with one cash record stored.
        for (int i = 0; i < 3; i++) {
            StandIn.state().taskRecords.add(JSONObject.parseObject("{\"status\": 1, \"adLogo\": \"\", \"reward\": 0.5}"));
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Activity oneCash = open("activity.task.OneCashActivity");
        assertEquals("提现1元", text(oneCash, "tv_go"));
        click(oneCash, "tv_go");
        assertEquals(View.VISIBLE, oneCash.findViewById(id("rl_cashok_dialog")).getVisibility());
        assertEquals("微信账户", text(oneCash, "tv_account_name"));
        assertEquals(1, StandIn.state().list("cashRecords").size());
        assertEquals("未满足条件，去做任务", text(oneCash, "tv_go"));
    }

    @Test
    public void cashOutAboveTheBalanceIsRefused() throws Exception {
        float before = StandIn.state().balance();
        Activity cash = open("activity.account.CashActivity");
        // With the balance not raised, choosing the third amount must end in a toast and no cash
        // record.
        row(cash, "rv_more", 2).performClick();
        click(cash, "tv_sure");
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("零钱不足"));

        // Keeping only the choice whose id is 8 makes tv_sure open DialogNoMoneyActivity instead,
        // and neither refusal may touch the balance or the records.
        StandIn.state().list("cashChoices").removeIf(c -> ((JSONObject) c).getIntValue("id") != 8);
        cash = open("activity.account.CashActivity");
        click(cash, "tv_sure");
        assertEquals("DialogNoMoneyActivity", started(cash));
        assertEquals(before, StandIn.state().balance(), 0.001f);
        assertTrue(StandIn.state().list("cashRecords").isEmpty());
    }

    @Test
    public void alipayCashOutNeedsABoundAlipay() throws Exception {
        StandIn.state().account().put("hulubi", 3.5);
        Activity cash = open("activity.account.CashActivity");
        click(cash, "ll_alipay");
        // Without a bound Alipay account, choosing Alipay sends the user to BindActivity.
        assertEquals("BindActivity", started(cash));

        Activity bind = open("activity.my.BindActivity");
        fill(bind, "et_alipay", "13800000000");
        fill(bind, "et_sure", "13900000000");
        fill(bind, "et_name", "张三");
        click(bind, "tv_ok");
        // Different values in the two account fields are refused with a toast; once they match, a
        // confirm dialog opens and clickText taps its confirming entry.
        assertEquals("帐号输入不一致", String.valueOf(ShadowToast.getTextOfLatestToast()));
        fill(bind, "et_sure", "13800000000");
        click(bind, "tv_ok");
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认无误"));
        // run() lets the bind request reach the server before its stored payId is read.
        AppStart.run();
        assertEquals("13800000000", StandIn.state().db.getJSONObject("alipay").getString("payId"));

        cash = open("activity.account.CashActivity");
        click(cash, "ll_alipay");
        // Once bound, choosing Alipay starts nothing, and tv_sure records one cash-out.
        assertNull(shadowOf(cash).getNextStartedActivity());
        click(cash, "tv_sure");
        assertEquals(1, StandIn.state().list("cashRecords").size());
    }

    @Test
    public void walletPagesOfferAlipayAndWeChat() throws Exception {
        Activity bind = open("activity.my.BindActivity");
        // Tapping the second tab must switch the two-page pager to page 1, whose view shows
        // ll_bind with the WeChat id already bound.
        tab(bind, 1);
        AppStart.run();
        ViewPager pager = bind.findViewById(id("vp_data"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View weChatPage = ((FragmentTabAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals(View.VISIBLE, weChatPage.findViewById(id("ll_bind")).getVisibility());
        assertEquals("已绑定", ((TextView) weChatPage.findViewById(id("tv_ok"))).getText().toString());
        assertEquals("wx10001", ((TextView) weChatPage.findViewById(id("et_alipay"))).getText().toString());
    }

    @Test
    public void redPacketDialogShowsWhatTheServerPaid() throws Exception {
        float before = StandIn.state().balance();
        // Launched with the check answer, the dialog claims the packet: the balance rises by 0.3,
        // tv_money shows "0.30", and the third child of ll_face is hidden.
        Activity dialog = AppStart.launch(redPacketDialog());
        AppStart.run();
        assertEquals(before + 0.3f, StandIn.state().balance(), 0.001f);
        assertEquals("0.30", text(dialog, "tv_money"));
        assertEquals("有2人给予你分红奖励！", text(dialog, "tv_tips"));
        assertEquals(View.GONE, ((ViewGroup) dialog.findViewById(id("ll_face"))).getChildAt(2).getVisibility());
    }

    @Test
    public void openedRedPacketDialogClaimsNothing() throws Exception {
        float before = StandIn.state().balance();
        // With a key_data2 amount, as for a packet already opened, the balance must stay the same
        // after the looper runs.
        AppStart.launch(redPacketDialog().putExtra("com.belnelin.ttqw.key_data2", 0.3f));
        AppStart.run();
        assertEquals(before, StandIn.state().balance(), 0.001f);
    }

    @Test
    public void redPacketDialogClosedAtOnceClaimsNothing() throws Exception {
        float before = StandIn.state().balance();
        Activity dialog = AppStart.launch(redPacketDialog());
        // iv_close is tapped before the looper has run after the launch, and the balance must not
        // change.
        click(dialog, "iv_close");
        assertEquals(before, StandIn.state().balance(), 0.001f);
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() throws Exception {
        Activity phone = open("activity.my.AddPhoneActivity");
        fill(phone, "et_phone", "13700000000");
        click(phone, "tv_send");
        // The server keeps the last texted code after a colon in smsCode; that code with a digit
        // appended must leave the phone empty, and the code itself must bind the phone and finish
        // the screen.
        String code = StandIn.state().db.getString("smsCode").split(":")[1];
        fill(phone, "et_code", code + "9");
        click(phone, "tv_ok");
        assertEquals("", StandIn.state().user().getString("phone"));
        fill(phone, "et_code", code);
        click(phone, "tv_ok");
        assertEquals("13700000000", StandIn.state().user().getString("phone"));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void addedAddressIsListed() throws Exception {
        int before = StandIn.state().list("addresses").size();
        Activity add = open("activity.my.AddAddressActivity");
        fill(add, "et_name", "李四");
        fill(add, "et_phone", "13700000000");
        fill(add, "et_addr", "北京市海淀区1号");
        click(add, "tv_ok");
        // The new address must be stored once, and the list screen must show at least that many
        // rows.
        assertEquals(before + 1, StandIn.state().list("addresses").size());
        assertTrue(items(open("activity.my.MyAddressActivity"), "rv_data") >= before + 1);
    }

    @Test
    public void openedMessageIsReadAndOpensItsPageOnce() throws Exception {
        Activity msgs = open("activity.my.MsgActivity");
        JSONObject first = StandIn.state().list("messages").getJSONObject(0);
        // The first message starts at status 0; tapping its row must set it to 1 and start the web
        // page once, as the second started() returns "".
        assertEquals(0, first.getIntValue("status"));
        row(msgs, "rv_data", 0).performClick();
        AppStart.run();
        assertEquals(1, first.getIntValue("status"));
        assertEquals("ImmersiveWebViewActivity", started(msgs));
        assertEquals("", started(msgs));
    }

    @Test
    public void inviteShowsInviteesAndIncome() throws Exception {
        Activity invite = open("activity.invite.InviteActivity");
        click(invite, "ll_reward");
        // The reward entry must start DiscipleDetailsActivity; the test then launches that intent
        // itself and expects rows in rv.
        Intent details = shadowOf(invite).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith(".DiscipleDetailsActivity"));
        Activity page = AppStart.launch(details);
        AppStart.run();
        assertTrue(items(page, "rv") > 0);
    }

    @Test
    public void signInCardCanBeUsed() throws Exception {
        StandIn.answer(StandIn.state(), "signUp/sign", Map.of());
        Activity cards = open("activity.cardticket.CardTicketActivity");
        // After a sign-in, the first card's tv_status is tapped, and the latest dialog must be a
        // TaskPopupDialog.
        row(cards, "rv_data", 0).findViewById(id("tv_status")).performClick();
        AppStart.run();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertEquals("TaskPopupDialog", popup.getClass().getSimpleName());
    }

    @Test
    public void logOffNeedsTheAgreementThenSignsOut() throws Exception {
        Activity settings = open("activity.my.SettingActivity");
        click(settings, "ll_logoff");
        assertEquals("LogOffActivity", started(settings));

        Activity logOff = open("activity.account.LogOffActivity");
        // Before check_agree is ticked, tv_logoff must show no dialog; after it, confirming the
        // dialog signs the user out and starts LoginActivity.
        click(logOff, "tv_logoff");
        assertNull(ShadowDialog.getLatestDialog());
        click(logOff, "check_agree");
        click(logOff, "tv_logoff");
        ShadowDialog.getLatestDialog().findViewById(id("tv_ok")).performClick();
        AppStart.run();
        assertFalse(YdApplication.getInstance().isLogin());
        assertEquals("LoginActivity", started(logOff));
    }

    /** The red-packet dialog as TabsActivity starts it, with the stand-in's answer to the check. */
    private Intent redPacketDialog() {
        HongbaoListResult check = StandIn.answer(StandIn.state(), "user/hongbao/check", Map.of()).toJavaObject(HongbaoListResult.class);
        return new Intent().setClassName(app, app.getPackageName() + ".activity.my.DialogHongbaoActivity")
                .putExtra("com.belnelin.ttqw.key_data", check);
    }

    private Activity open(String name) throws Exception {
        // Names are relative to the package, so "activity.my.BindActivity" becomes the package
        // name plus ".activity.my.BindActivity".
        String full = app.getPackageName() + "." + name;
        Activity activity = AppStart.launch(new Intent().setClassName(app, full));
        // run() follows the launch so that the screen's first requests are answered before it is
        // checked.
        AppStart.run();
        return activity;
    }

    /** Taps the tab strip's tab at that index. */
    private static void tab(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(id("view_tabs"))).getChildAt(index).performClick();
        AppStart.run();
    }

    private static void click(Activity activity, String id) {
        activity.findViewById(id(id)).performClick();
        // Each click is followed by run() so that the requests it starts are answered before the
        // next step.
        AppStart.run();
    }

    /**
     * Filling only sets text; nothing runs until the next click.
     */
    private static void fill(Activity activity, String id, String text) {
        ((TextView) activity.findViewById(id(id))).setText(text);
    }

    /** The text of the screen's own view with that id, not of a list row's. */
    private static String text(Activity activity, String id) {
        return ((TextView) outsideLists(activity.getWindow().getDecorView(), id(id))).getText().toString();
    }

    private static View outsideLists(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        // RecyclerViews are not searched, so a row's view sharing the id is never returned; the
        // search goes depth-first in child order and gives null when nothing matches.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int items(Activity activity, String id) {
        return ((RecyclerView) activity.findViewById(id(id))).getAdapter().getItemCount();
    }

    private static View row(Activity activity, String id, int index) {
        // The index counts the list's attached child views, not adapter positions.
        return ((ViewGroup) activity.findViewById(id(id))).getChildAt(index);
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Taking the next started intent consumes it, so two calls after one start give its simple
        // class name and then "".
        return next == null ? "" : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static boolean clickText(View view, String text) {
        // Taps the first TextView, depth-first, whose text equals the given one and that has a
        // click listener, returning performClick's result, or false when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void signCardTabCountFallsToZeroOnceTheLastCardIsUsed() throws Exception {
        StandIn.answer(StandIn.state(), "signUp/sign", Map.of());
        FragmentActivity cards = (FragmentActivity) open("activity.cardticket.CardTicketActivity");
        TextView signTab = (TextView) ((ViewGroup) cards.findViewById(id("view_tabs"))).getChildAt(1);
        // The second tab's title must carry a count of 1 or more in parentheses; once every
        // voucher has status 1 and each SignTicketFragment refreshes, it must read (0).
        assertTrue(signTab.getText().toString().matches("签到卡\\([1-9]\\d*\\)"));
        for (Object card : StandIn.state().list("vouchers")) {
            ((JSONObject) card).put("voucherStatus", 1);
        }
        for (androidx.fragment.app.Fragment page : cards.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.belnelin.ttqw.activity.cardticket.SignTicketFragment) {
                ((com.belnelin.ttqw.activity.cardticket.SignTicketFragment) page).onRefresh();
            }
        }
        AppStart.run();
        assertEquals("签到卡(0)", signTab.getText().toString());
    }
}
