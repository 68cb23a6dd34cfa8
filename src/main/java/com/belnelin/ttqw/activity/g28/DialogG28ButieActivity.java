/*
 * Dialog-styled activity that requests the day's subsidy on creation and shows the coin amount and
 * whether it has been claimed. Tapping the claim button sends a receive request, refreshes the
 * view from the returned data and broadcasts action_finance_changed. Both requests go through
 * show(), which disables the button once data.received is true, so a claimed subsidy cannot be
 * claimed again from this screen.
 */
package com.belnelin.ttqw.activity.g28;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialogActivity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.g28.RG28ButieReceiveRequest;
import com.belnelin.ttqw.http.request.g28.RG28ButieRequest;
import com.belnelin.ttqw.http.result.g28.G28ButieResult;
import com.belnelin.ttqw.util.RequestSender;

/**
 * The day's game subsidy: shows how many coins it is and claims it once a day; a claim tells the
 * screens that the balance changed.
 */
public class DialogG28ButieActivity extends BaseDialogActivity {
    private TextView butieText;
    private TextView sureText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_g28_butie);
        getWindow().setGravity(Gravity.CENTER);
        initView();
        // On failure nothing is shown, and the text views keep whatever text the layout gives
        // them.
        RequestSender.send(new RG28ButieRequest(), new HttpCallback<G28ButieResult>(context, G28ButieResult.class) {
            @Override
            public void onSuccess(G28ButieResult result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    show(result.data);
                }
            }
        });
    }

    @Override
    protected void initView() {
        butieText = findViewById(R.id.tv_butie);
        sureText = findViewById(R.id.tv_sure);
        sureText.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void show(G28ButieResult.Data data) {
        butieText.setText("今日补助：" + data.coins + "葫芦豆");
        sureText.setText(data.received ? "已领取" : "领取");
        // Disabling the button stops further clicks from reaching onClick after a claim; grey
        // marks claimed, orange claimable.
        sureText.setEnabled(!data.received);
        sureText.setBackgroundColor(data.received ? 0xFFCCCCCC : 0xFFFF6D00);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_sure) {
            RequestSender.send(new RG28ButieReceiveRequest(), new HttpCallback<G28ButieResult>(context, G28ButieResult.class) {
                @Override
                public void onSuccess(G28ButieResult result) {
                    if (result == null) {
                        return;
                    }
                    // The server message is shown whether or not the claim succeeded.
                    ToastUtils.show(context, result.msg);
                    if (result.isSuccess() && result.data != null) {
                        show(result.data);
                        // Sent only after a successful claim that returned data, so receivers hear
                        // of a balance change only when one happened.
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
                    }
                }
            });
        }
    }
}
