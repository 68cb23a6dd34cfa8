/*
 * Wraps the one-key phone login SDK for one activity. The constructor prefetches the number and
 * caches the bind-phone tip text. startLogin opens the authorization page, and its two SDK
 * callbacks route to onLoginFailure and onLoginResult. The prefetch stores innerDesc and innerCode
 * from the SDK reply, and showErrorDialog later uses innerCode to turn error 1023 into a specific
 * message. Errors end in a toast and a TipDialog titled with the cached tip; if no tip is cached
 * yet, it is fetched first and the dialog appears once it loads.
 */
package com.belnelin.ttqw.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.NetworkUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.login.callback.LoginCallback;
import com.belnelin.ttqw.login.callback.LoginTokenCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;

import java.util.List;

/**
 * 描述：一键登录工具类
 */
public class PhoneLoginHelper {

    private Activity activity;
    private String phone;
    //闪验错误参数
    private String innerDesc;
    private int innerCode;
    /**
     * Tip text from the bindPhoneTips config; it stays null until a non-empty first entry arrives.
     */
    private String bindTip;
    /**
     * The live tip dialog, reset to null on dismiss so that the next call builds a new one.
     */
    private TipDialog tipDialog;



    public PhoneLoginHelper(Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;

        //预取号
        prefetchNumber(null);
        // An empty message caches the tip without showing a dialog, because fetchBindTip shows one
        // only for a non-empty message.
        fetchBindTip("");
    }

    public void prefetchNumber(LoginCallback phoneLoginHelper) {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> onPrefetchResult(phoneLoginHelper, code, result));
    }

    private void onPrefetchResult(LoginCallback phoneLoginHelper, int code, String result) {
        LogUtil.log("闪验短信预取号", "预取号： code==" + code + "   result==" + result);

        //预取号后，执行正常的操作
        if (phoneLoginHelper != null) {
            // The caller's callback runs before the reply is parsed, whatever the result code is.
            phoneLoginHelper.callback();
        }

        //记录异常情况的参数
        try {
            // If parsing throws, both fields keep the values from an earlier prefetch.
            JSONObject jsonObject = JSONObject.parseObject(result);
            innerDesc = jsonObject.getString("innerDesc");
            // A missing innerCode reads as 0, so it never keeps a value from an earlier prefetch.
            innerCode = jsonObject.getIntValue("innerCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 开始登陆
     *
     * @param phoneLoginHelper
     */
    public void startLogin(LoginTokenCallback phoneLoginHelper) {
        //添加流量判断
        if (!NetworkUtil.isMobileNetworkOn(activity)) {
            // Without mobile data the flow stops here: no SDK call is made and only onFail is
            // reported.
            ToastUtil.show(activity, "请先打开手机移动网络");
            if (phoneLoginHelper != null) {
                phoneLoginHelper.onFail();
            }
            return;
        }

        com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig config = ShanyanUiFactory.buildLoginConfig(YdApplication.getInstance(), activity);
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().a(config, null);

        //拉起授权页
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> onLoginFailure(phoneLoginHelper, code, result), (code, result) -> onLoginResult(phoneLoginHelper, code, result));
    }

    private void onLoginFailure(LoginTokenCallback phoneLoginHelper, int code, String result) {
        // Code 1000 is the only value treated as success; for it this callback does nothing.
        if (code != 1000) {
            showErrorDialog(code, result);
            //异常情况处理
            if (phoneLoginHelper != null) {
                phoneLoginHelper.onFail();
            }
        }
    }

    /**
     * 一键登录结果
     *
     * @param code
     * @param result
     */
    private void onLoginResult(LoginTokenCallback phoneLoginHelper, int code, String result) {
        if (code != 1000) {
            showErrorDialog(code, result);
            if (phoneLoginHelper != null) {
                phoneLoginHelper.onFail();
            }
        } else {
            //登录成功，获取token
            try {
                // If parsing throws, only a log line is written, and the caller gets neither
                // onToken nor onFail.
                JSONObject jsonObject = JSONObject.parseObject(result);
                String token = jsonObject.getString("token");
                LogUtil.log("闪验短信验证token==", StringUtil.isNotEmpty(token) ? "***" : "");
                if (StringUtil.isNotEmpty(token)) {
                    if (phoneLoginHelper != null) {
                        phoneLoginHelper.onToken(token);
                    }
                } else {
                    // A success reply without a token still calls onToken, passing an empty
                    // string.
                    if (phoneLoginHelper != null) {
                        phoneLoginHelper.onToken("");
                    }
                }
            } catch (Exception e) {
                LogUtil.log("闪验数据异常===", e.getMessage());
            }
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().b();
        }
    }

    public void showErrorDialog(int code, String result) {
        UserEntity userEntity = YdApplication.getInstance().getUserEntity();
        String msg;
        try {
            JSONObject jsonObject = JSONObject.parseObject(result);
            // This message comes from the login reply, not from the innerDesc field stored by the
            // prefetch.
            msg = jsonObject.getString("innerDesc");
        } catch (Exception e) {
            e.printStackTrace();
            msg = "";
        }
        // Code 1011 logs, tracks and toasts, then returns before the tip dialog and the closing
        // SDK call.
        if (code == 1011) {//用户点击返回
            LogUtil.log("请参照以上自助解决，错误码", "用户取消登陆" + code);
            if (userEntity != null) {
                EventTracker.track(activity, "乐乐ID" + userEntity.userId + "，请参照以上自助解决，错误码" + code + "=用户取消登陆");
            }else{
                EventTracker.track(activity, "请参照以上自助解决，错误码" + code + "=用户取消登陆");
            }
            ToastUtil.show(activity, "由于点击返回 登录失败");
            return;
        } else if (code == 1032) {
            msg = "用户禁用";
        } else if (code == 1007) {
            msg = "网络较差请求失败，请稍后重试";
        } else if (code == 1031) {
            msg = "请求频繁，请稍后点再次进入";
        } else if (code == 1023) {
            // For 1023 the shown code is replaced by the prefetch innerCode when that is -2 or
            // positive. Example: innerCode 10000 shows code 10000 with the turn-off-wifi message,
            // while innerCode 0 keeps code 1023 and the reply's message.
            if (innerCode == -2) {
                msg = "物联网卡不支持，若是双卡手机先关闭此卡开启正常有流量的卡，再次重试";
                code = -2;
            } else if (innerCode > 0) {
                code = innerCode;
                if (innerCode == 102103 || innerCode == 10004 || innerCode == 80004 || innerCode == 200027) {
                    msg = "请打开数据网络后，点再次进入";
                } else if (innerCode == 1023 || innerCode == 10000 || innerCode == 80800 || innerCode == 10003 || innerCode == 200024) {
                    msg = "请关闭wifi，打开数据网络后重试";
                } else if (innerCode == 105002) {
                    msg = "暂不支持物联网手机卡";
                } else if (innerCode == 103111 || innerCode == 200028) {
                    msg = "请关闭代理 关闭wifi，打开数据网络后重试";
                } else {
                    // Unlisted positive innerCodes show the prefetch description.
                    msg = innerDesc;
                }
            }
        }
        // The toast and the dialog body carry the same code and message; the dialog body also gets
        // a 注: prefix.
        if (userEntity != null) {
            ToastUtil.show(activity, "乐乐ID" + userEntity.userId + "，请参照以上自助解决，错误码" + code + "," + msg);
            msg = "注:  " + "乐乐ID" + userEntity.userId + "，错误码" + code + "，" + msg;
        } else {
            ToastUtil.show(activity, "请参照以上自助解决，错误码" + code + "，" + msg);
            msg = "注:  " + "乐乐ID" + "，错误码" + code + "，" + msg;
        }
        showBindTip(msg);
        //验证失败情况
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().b();
    }


    /**
     * 展示默认提示文本
     *
     * @param msg
     */
    public void showBindTip(String msg) {
        // A cached tip shows the dialog at once; otherwise the dialog waits for the config
        // request.
        if (StringUtil.isNotEmpty(bindTip)) {
            showTipDialog(bindTip, msg);
        } else {
            fetchBindTip(msg);
        }
    }

    private void fetchBindTip(String msg) {
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"bindPhoneTips"}, new StringListCallback() {
            @Override
            public void onListLoaded(List<String> tips) {
                // Only the first list entry is used; an empty first entry leaves bindTip unset and
                // shows nothing.
                if (tips != null && tips.size() > 0) {
                    if (StringUtil.isNotEmpty(tips.get(0))) {
                        bindTip = tips.get(0);
                    } else {
                        return;
                    }
                    if (StringUtil.isNotEmpty(msg)) {
                        showTipDialog(bindTip, msg);
                    }
                }
            }

            // When the config is unavailable nothing is shown, and the next error requests it
            // again.
            @Override
            public void onEmpty() {
            }
        });
    }

    public void showTipDialog(String title, String msg) {
        // An existing dialog is reused as is, so it keeps the title and message it was created
        // with.
        if (tipDialog == null) {
            tipDialog = new TipDialog( activity, title, msg, null);
        }
        // Showing is skipped once the activity is finishing or the dialog is already up.
        if (!activity.isFinishing() && !tipDialog.isShowing()) {
            tipDialog.show();
        }
        // The listener is set on every call, and dismissal clears the field through onTipDismiss.
        tipDialog.setOnDismissListener(this::onTipDismiss);
    }

    private void onTipDismiss(DialogInterface dialog) {
        tipDialog = null;
    }

}
