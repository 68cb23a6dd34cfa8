/*
 * Builds the one-key login authorization page configuration. It loads five mipmap drawables
 * through context and inflates a customer-service layout pinned at bottom center. These, with
 * fixed sizes, colors and texts, go to the SDK's chained builder, and the resulting config is what
 * PhoneLoginHelper.startLogin passes to the SDK. Tapping the customer-service layout opens
 * customer service through JumpManager, using the activity argument.
 */
package com.belnelin.ttqw.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.manager.JumpManager;
import com.jaltetix.comm_dealer.util.ViewUtils;

public class ShanyanUiFactory {


    //构建一键登录授权页配置
    public static com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig buildLoginConfig(Context context, Context activity) {

        //登录按钮图片
        Drawable launchImg = context.getResources().getDrawable(R.mipmap.btn_login_shanyan);
        //logo
        Drawable logoImg = context.getResources().getDrawable(R.mipmap.img_login_shanyan);
        //背景
        Drawable authBg = context.getResources().getDrawable(R.mipmap.bg_login_shanyan);
        //选择框选中图片
        Drawable checkedImg = context.getResources().getDrawable(R.mipmap.ic_login_select_selected_shanyan);

        //选择框未选中图片
        Drawable unCheckedImg = context.getResources().getDrawable(R.mipmap.ic_login_select_nor_shanyan);

        //底部客服入口
        RelativeLayout kefuLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.shanyan_kefu_layout, null);
        // Wrap-content sizing keeps the entry as large as its inflated content.
        RelativeLayout.LayoutParams kefuParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is 100 dp converted to pixels for this context's density, which lifts
        // the entry above the page bottom.
        kefuParams.setMargins(0, 0, 0, ViewUtils.dp2px(context, 100.0F));
        // Together the two rules center the entry horizontally and anchor it to the parent's
        // bottom edge.
        kefuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        kefuParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        kefuLayout.setLayoutParams(kefuParams);

        // Resources come from context, while the click lambda captures activity; the two can
        // differ, as in startLogin, which passes the application and the activity.
        return new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.a_2()
                .f(false)
                .b(true)
                .a(authBg)
                .a("手机验证")
                .a(Color.parseColor("#222222"))
                .b(16)
                .a(true)
                .b(logoImg)
                .e(72)
                .c(120)
                .d(120)
                .g(222)
                .f(Color.parseColor("#222222"))
                .h(28)
                .c(true)
                .n(268)
                .j(352)
                .k(Color.parseColor("#222222"))
                .b("绑定本机号码")
                .l(68)
                .d(true)
                .i(16)
                .c(launchImg)
                .e(checkedImg)
                .d(unCheckedImg)
                .a(16, 16)
                .b(0, 0)
                .e(false)
                .m(50)
                .c(Color.parseColor("#999999"), Color.parseColor("#5A87EE"))
                .a("同意", "", "", "",
                        "并授权乐乐快跑获取本机号码")
                .a(kefuLayout, false, false, (shanyanContext, view) -> {
                    //客服入口点击
                    onPrivacyClick(activity, shanyanContext, view);
                }).a();
    }

    /**
     * activity must be an Activity at runtime because it is cast before customer service opens; a
     * plain Context would throw ClassCastException on tap.
     */
    private static void onPrivacyClick(Context activity, Context shanyanContext, View view) {

        //打开客服
        JumpManager.getInstance().openCustomerService((Activity) activity);
    }

}
