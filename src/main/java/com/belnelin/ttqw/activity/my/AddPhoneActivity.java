/*
 * Binds a phone number to the account in two steps. sendCode requests an SMS code for the entered
 * number, and submit sends the number with that code as an RAddPhoneRequest. After a successful
 * send, a background CountdownThread lowers countdown once per second and signals
 * CountdownHandler. The handler runs showShanhuDialog on its own thread to relabel and re-enable
 * the send button. onDestroy zeroes countdown so the thread's loop ends.
 */
package com.belnelin.ttqw.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RAddPhoneRequest;
import com.belnelin.ttqw.http.request.my.RSendCodeRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.util.RequestSender;

import java.lang.ref.WeakReference;

public class AddPhoneActivity extends BaseActivity {
    private TitleView titleView;
    private TextView sendCodeButton;
    /**
     * Seconds left before another code may be requested. It is read by the main thread and the
     * countdown thread, hence volatile reads and synchronized updates on the activity.
     */
    private volatile int countdown;
    /**
     * Created along with the activity, so it is bound to the creating thread's looper, where the
     * button updates then run.
     */
    public CountdownHandler countdownHandler = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_phone);
        onInitExtra();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("手机号绑定");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(this);
        sendCodeButton = findViewById(R.id.tv_send);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_ok) {
            submit();
        } else if (id == R.id.tv_send) {
            sendCode();
        }
    }

    @Override
    protected void onDestroy() {
        // Zeroing under the same lock as the decrement stops CountdownThread after its current
        // one-second sleep instead of letting it run out the remaining time.
        synchronized (this) {
            countdown = 0;
        }
        super.onDestroy();
    }

    private void sendCode() {
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(appContext, "请填写手机号");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(appContext, "手机号码格式不正确");
            return;
        }
        // The button is disabled before the request and re-enabled on every failure path; after a
        // success it stays disabled until the countdown reaches 0.
        sendCodeButton.setEnabled(false);
        showProgressDialog(appContext);
        RSendCodeRequest request = new RSendCodeRequest(phone);
        RequestSender.send(request, new ResultCallback<BaseResult>(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show(appContext, "短信已发送");
                        // Starting at 60 gives about a minute: each pass of the thread sleeps 1 s
                        // and takes 1 off, so the label shows 59 after the first second and the
                        // button returns at 0.
                        countdown = 60;
                        new CountdownThread().start();
                    } else {
                        ToastUtils.show(appContext, result.msg);
                        sendCodeButton.setEnabled(true);
                    }
                } else {
                    ToastUtils.show(appContext, getString(R.string.err0));
                    sendCodeButton.setEnabled(true);
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
                sendCodeButton.setEnabled(true);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private class CountdownThread extends Thread {

        @Override
        public void run() {
            // The loop checks countdown before each sleep, so it exits within about a second of
            // onDestroy setting it to 0.
            while (countdown > 0) {
                try {
                    sleep(1000);
                    synchronized (AddPhoneActivity.this) {
                        countdown--;
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    // Removing any queued message 0 before posting a new one keeps at most one
                    // label update pending, so updates do not pile up if the main thread is slow.
                    countdownHandler.removeMessages(0);
                    countdownHandler.sendEmptyMessageDelayed(0, 1);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Derives the send button's label and enabled state from countdown; it touches views and is
     * reached through CountdownHandler.
     */
    public void showShanhuDialog() {
        if (countdown > 0) {
            sendCodeButton.setText(countdown + "秒后重试");
        } else {
            sendCodeButton.setText("发送验证码");
        }
        sendCodeButton.setEnabled(countdown <= 0);
    }

    /**
     * handler used for countdown ui
     */
    static class CountdownHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the activity in memory; once it has
         * been collected, messages are dropped.
         */
        private WeakReference<Activity> activityRef;

        public CountdownHandler(Activity a) {
            activityRef = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity a = activityRef.get();
            if (a != null) {
                switch (msg.what) {
                    // Only what == 0 is handled, matching the messages CountdownThread sends.
                    case 0:
                        ((AddPhoneActivity) a).showShanhuDialog();
                        break;
                }
            }
        }
    }

    private void submit() {
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        String code = ((EditText) findViewById(R.id.et_code)).getText().toString().trim();
        // The phone format is checked again here, but the code itself is only checked for being
        // non-empty.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
            ToastUtils.show(appContext, "请填写完整");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(appContext, "手机号码格式不正确");
            return;
        }
        showProgressDialog(appContext);
        RAddPhoneRequest request = new RAddPhoneRequest(phone, code);
        RequestSender.send(request, new ResultCallback<BaseResult>(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    // On success a my-info-changed broadcast goes out before the screen closes; on
                    // failure the screen stays open with the server's message or a generic error.
                    if (result.isSuccess()) {
                        dismissProgressDialog();
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_my_info_changed"));
                        finish();
                    } else {
                        ToastUtils.show(appContext, result.msg);
                    }
                } else {
                    ToastUtils.show(appContext, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
