/*
 * Lists the lottery's cost options. onCreate builds the titled list and sends one request, and a
 * successful result replaces the adapter's items. Nothing requests the list again while the screen
 * is open.
 */
package com.belnelin.ttqw.activity.account;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.adapter.LotteryCostAdapter;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.account.RGetLotteryCostRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.LotteryCostResult;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.widget.TitleView;

/**
 * The lottery's cost options, listed with LotteryCostAdapter; a tap opens that option's lottery.
 */
public class LotteryCostActivity extends BaseActivity {
    private LotteryCostAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_cost);
        TitleView title = findViewById(R.id.v_title);
        title.setTitle("抽奖");
        title.setBackListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LotteryCostAdapter(this);
        list.setAdapter(adapter);
        RequestSender.send(new RGetLotteryCostRequest(), new ResultCallback<LotteryCostResult>(this, LotteryCostResult.class) {
            @Override
            public void onResult(LotteryCostResult result) {
                // A failed result, or one without data, leaves the list empty; no retry or error
                // message follows here.
                if (result != null && result.isSuccess() && result.data != null) {
                    adapter.replaceItems(result.data);
                }
            }
        });
    }
}
