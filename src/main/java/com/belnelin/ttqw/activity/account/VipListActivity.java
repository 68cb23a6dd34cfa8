/*
 * Loads the VIP plans and the privileges into two lists, first from onCreate and again on each
 * pull to refresh. Each refresh sends both requests at once. A successful result replaces its own
 * adapter's data, and a failure keeps the earlier data.
 */
package com.belnelin.ttqw.activity.account;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.adapter.VipInAdapter;
import com.belnelin.ttqw.adapter.VipListAdapter;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RGetVipInRequest;
import com.belnelin.ttqw.http.request.my.RGetVipListRequest;
import com.belnelin.ttqw.http.result.my.VipInResult;
import com.belnelin.ttqw.http.result.my.VipListResult;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.widget.TitleView;

/**
 * The VIP plans (price, days, bonuses, owned or not; a row opens its plan) and the privileges
 * they bring, both from the backend.
 */
public class VipListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private VipListAdapter planAdapter;
    private VipInAdapter privilegeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_list);
        TitleView title = findViewById(R.id.v_title);
        title.setTitle("会员中心");
        title.setBackListener(v -> finish());
        // refreshLayout is inherited rather than declared here; finishRefresh in the plan callback
        // stops its indicator.
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setOnRefreshListener(this);
        planAdapter = new VipListAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_data)).setAdapter(planAdapter);
        privilegeAdapter = new VipInAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_in)).setAdapter(privilegeAdapter);
        // The first load takes the same path as a pull to refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        RequestSender.send(new RGetVipListRequest(), new ResultCallback<VipListResult>(this, VipListResult.class) {
            @Override
            public void onResult(VipListResult result) {
                if (result != null && result.isSuccess()) {
                    planAdapter.setData(result.data);
                }
            }

            @Override
            public void onFinish() {
                // Only the plan request stops the refresh indicator, so it can stop while the
                // privileges are still loading.
                finishRefresh();
            }
        });
        RequestSender.send(new RGetVipInRequest(), new ResultCallback<VipInResult>(this, VipInResult.class) {
            @Override
            public void onResult(VipInResult result) {
                if (result != null && result.isSuccess()) {
                    // The privilege list changes only on success, without touching the refresh
                    // indicator.
                    privilegeAdapter.setData(result.data);
                }
            }
        });
    }
}
