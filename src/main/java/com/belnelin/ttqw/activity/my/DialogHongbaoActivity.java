/*
 * Shows a centred, non-cancelable red-packet dialog built from a list result and an amount passed
 * in the intent. A positive amount shows the opened view at once. Otherwise the unopened view is
 * shown, and a tap or a one-second auto-open sends a single claim request. On success, showResult
 * fills the opened view: the money comes from the reply, and the avatars, count and tip come from
 * the list passed in. The claiming flag is shared by the tap path and the auto-open path. Closing
 * cancels the pending auto-open, and destruction always broadcasts a close action.
 */
package com.belnelin.ttqw.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialogActivity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RGetHongbaoAllRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.HongbaoListResult;
import com.belnelin.ttqw.http.result.account.HongbaoOpenResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.util.RequestSender;

public class DialogHongbaoActivity extends BaseDialogActivity {

    private HongbaoListResult hongbaoResult;
    private float amount;
    private View noOpenView, openView;
    private boolean claiming;
    /**
     * Held in a field so the close button can remove this same callback from the view's queue.
     */
    private final Runnable autoOpenTask = () -> autoOpen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao);
        // Touches outside do nothing and onBackPressed is overridden to do nothing, so the close
        // icon is the only control in this class that finishes the dialog.
        getWindow().setGravity(Gravity.CENTER);
        setFinishOnTouchOutside(false);
        hongbaoResult = (HongbaoListResult) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        // Defaults to 0 when the extra is missing, which selects the unopened state below.
        amount = getIntent().getFloatExtra("com.belnelin.ttqw.key_data2", 0);
        initView();
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        noOpenView = findViewById(R.id.v_noopen);
        openView = findViewById(R.id.v_open);
        // A positive amount skips the claim flow entirely: no request is sent and no auto-open is
        // scheduled.
        if (amount > 0) {
            openView.setVisibility(View.VISIBLE);
            noOpenView.setVisibility(View.GONE);
        } else {
            openView.setVisibility(View.GONE);
            noOpenView.setVisibility(View.VISIBLE);
            noOpenView.setOnClickListener(this);
            // Fires one second after setup. It shares the claiming flag with the tap handler, so
            // the two paths together send at most one open request.
            noOpenView.postDelayed(autoOpenTask, 1000l);
        }
    }

    /**
     * Applies the same guard as a tap. Whichever path runs first sets claiming, and the other path
     * then does nothing.
     */
    private void autoOpen() {
        if (!claiming) {
            claiming = true;
            openHongbao();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy on every exit path, whether the dialog was opened or not.
        sendBroadcast(new Intent("com.belnelin.ttqw.action_hongbao_close"));
    }

    @Override
    public void onBackPressed() {
        // back key is ignored while the dialog is shown
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Removing the pending auto-open stops it from sending a request after the dialog
                // has been asked to finish.
                noOpenView.removeCallbacks(autoOpenTask);
                finish();
                break;
            case R.id.v_noopen:
                // claiming is set before the request and is never cleared in this class, so after
                // one attempt, even a failed one, further taps send nothing.
                if (!claiming) {
                    claiming = true;
                    openHongbao();
                }
                break;
        }
    }

    /**
     * The amount parameter shadows the field. The avatars, count and tip text come from the
     * hongbaoResult field, which holds the list passed in the intent.
     */
    private void showResult(float amount) {
        noOpenView.setVisibility(View.GONE);
        openView.setVisibility(View.VISIBLE);
        LinearLayout ll = findViewById(R.id.ll_face);
        // At most five avatar slots are filled. For example, count 3 shows children 0 to 2 and
        // hides children 3 and 4. This requires ll_face to have five SimpleDraweeView children and
        // data to hold at least min(count, 5) entries.
        for (int i = 0; i < 5; i++) {
            SimpleDraweeView iv = (SimpleDraweeView) ll.getChildAt(i);
            if (i < hongbaoResult.count) {
                iv.setVisibility(View.VISIBLE);
                ImageLoader.load(iv, Uri.parse(hongbaoResult.data.get(i).fromUserFaceUrl));
            } else iv.setVisibility(View.GONE);
        }

        TextView tvMoney = findViewById(R.id.tv_money);
        AppConfigManager.getInstance().setDinTypeface(context, tvMoney);
        tvMoney.setText(StringUtils.formatDecimal(amount, 2));
        String countStr = StringUtils.formatNumber(hongbaoResult.count);
        TextView tvTxt = findViewById(R.id.tv_count);
        tvTxt.setText("+" + countStr);
        TextView tvTips = findViewById(R.id.tv_tips);
        // When count is 1 or less, the sender's nickname is read from data.get(0), so the list
        // must hold at least one entry.
        if (hongbaoResult.count > 1)
            tvTips.setText("有" + countStr + "人给予你分红奖励！");
        else tvTips.setText(hongbaoResult.data.get(0).fromUserNickName + "给予你分红奖励！");
    }

    private void openHongbao() {
        showLoading(context);

        RGetHongbaoAllRequest request = new RGetHongbaoAllRequest(0);
        RequestSender.send(request, new ResultCallback(context, HongbaoOpenResult.class) {
            @Override
            public void onResult(BaseResult data) {
                // This local shadows the hongbaoResult field. Here it is the claim reply, while
                // showResult still reads the list field.
                HongbaoOpenResult hongbaoResult = (HongbaoOpenResult) data;
                if (hongbaoResult != null) {
                    // Both the success flag and a non-null payload are required. Otherwise the
                    // server's msg is shown and the dialog stays in the unopened state.
                    if (data.isSuccess() && hongbaoResult.data != null)
                        showResult(hongbaoResult.data.lingqian);
                    else ToastUtils.show(context, data.msg);
                } else ToastUtils.show(context, getString(R.string.err0));
            }

            @Override
            public void onError() {
                ToastUtils.show(context, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown at the start of openHongbao.
                dismissLoading();
            }
        });
    }
}
