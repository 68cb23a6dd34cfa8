/*
 * Lists the user's hongbao in a paged, pull-to-refresh list and lets the user claim one entry or
 * all of them. loadHongbaos requests page pendingCount with pageSize. Its callback replaces the
 * list on page 1 and appends on later pages; onRefresh resets to page 1, and the bottom-of-list
 * listener moves one page forward. Each load takes a new sequence number, and callbacks from any
 * older load are dropped, so a refresh that starts while a page is still loading wins. Claiming
 * one entry updates that row in place, while claiming all reloads from the first page.
 */
package com.belnelin.ttqw.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.HongbaoAdapter;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.entity.fina.HongbaoEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RGetHongbaoAllRequest;
import com.belnelin.ttqw.http.request.my.RGetHongbaoListRequest;
import com.belnelin.ttqw.http.request.my.RGetHongbaoOneRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.HongbaoListResult;
import com.belnelin.ttqw.http.result.account.HongbaoOpenResult;
import com.belnelin.ttqw.listener.ScrollAdListener;
import com.belnelin.ttqw.manager.DividerDecoration;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

public class MyHongbaoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TitleView titleView;

    private RecyclerView recyclerView;

    private HongbaoAdapter adapter;

    private ListInitView listInitView;

    /**
     * Number of the most recent load. Each loadHongbaos call increments it and keeps its own copy,
     * and callbacks whose copy no longer matches return early. For example, page 2 is loading as
     * seq 3 when the user pulls to refresh, which starts seq 4; the late reply for seq 3 is
     * ignored and cannot append page 2 onto the fresh page 1.
     */
    private int loadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_list);
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("我的红包");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight("一键领取", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimAllHongbaos();
            }
        });
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0,R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, R.drawable.divider_line));
        // Claim taps on a row are routed to openHongbao for that entity.
        adapter = new HongbaoAdapter(this, new HongbaoAdapter.OnHongbaoClaimListener() {
            @Override
            public void onClaim(HongbaoEntity entity) {
                openHongbao(entity);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new ScrollAdListener() {

            @Override
            public void onBottomReached() {
                // load the next page unless everything is loaded or a request is running
                if (!adapter.isAllLoaded() && !isLoadingMore) {
                    // Moves to the next page before the request, because loadHongbaos sends
                    // pendingCount as the page number. After page 1 the request asks for page 2,
                    // and the reply is appended.
                    pendingCount++;
                    loadHongbaos();
                }
            }
        });
        listInitView = findViewById(R.id.v_init);
        listInitView.setNothingText("你还没有收到红包");
        listInitView.setNothingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        listInitView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listInitView.setState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        listInitView.setState(ListInitView.STATE_LOADING);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        pendingRequests = 1;
        pendingCount = 1;
        loadHongbaos();
    }

    /**
     * Claims one entry by its hongbaoId. On success it sets the entity's status to 1 locally and
     * asks the adapter to redraw that row, without reloading the list.
     */
    private void openHongbao(final HongbaoEntity entity) {
        showProgressDialog(appContext);
        RequestSender.send(new RGetHongbaoOneRequest(entity.hongbaoId), new ResultCallback(appContext, HongbaoOpenResult.class) {
            @Override
            public void onResult(BaseResult r) {
                HongbaoOpenResult result = (HongbaoOpenResult) r;
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show(appContext, "领取成功");
                        entity.status = 1;
                        adapter.refreshItem(entity);
                    } else
                        ToastUtils.show(appContext, result.msg);
                } else
                    ToastUtils.show(appContext, getString(R.string.err0));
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

    private void claimAllHongbaos() {
        showProgressDialog(appContext);
        // Claims every entry in one request. On success it reloads from page 1 because many rows
        // may have changed.
        RequestSender.send(new RGetHongbaoAllRequest(0), new ResultCallback(appContext, HongbaoOpenResult.class) {
            @Override
            public void onResult(BaseResult r) {
                HongbaoOpenResult result = (HongbaoOpenResult) r;
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show(appContext, "领取成功");
                        onRefresh();
                    } else
                        ToastUtils.show(appContext, result.msg);
                } else
                    ToastUtils.show(appContext, getString(R.string.err0));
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

    private void loadHongbaos() {
        isLoadingMore = true;
        // Pre-increment, so this load's number becomes the new current value that the callbacks
        // compare against.
        final int seq = ++loadSeq;
        RequestSender.send(new RGetHongbaoListRequest(pendingCount, pageSize), new ResultCallback(appContext, HongbaoListResult.class) {
            @Override
            public void onResult(BaseResult r) {
                // A newer load has started since this one. Dropping the reply keeps stale page
                // data out of the list.
                if (seq != loadSeq) return;
                HongbaoListResult result = (HongbaoListResult) r;
                if (result != null && result.isSuccess()) {
                    if (pendingCount == 1) {
                        if (result.data == null || result.data.size() == 0) {
                            listInitView.setState(ListInitView.STATE_EMPTY);
                        } else {
                            listInitView.showContent();
                            adapter.setData(result.data, pageSize);
                        }
                    } else
                        adapter.appendData(result.data, pageSize);
                } else {
                    // Any failed reply, on any page, switches the view to the error state.
                    listInitView.setState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onError() {
                if (seq != loadSeq) return;
                // On a later page the counter is stepped back, so the next bottom-reached event
                // asks for the same page again. For example, a failed page 3 leaves pendingCount
                // at 2, and the retry requests page 3.
                if (pendingCount > 1) {
                    pendingCount--;
                    ToastUtils.show(appContext, getString(R.string.err1));
                } else
                    listInitView.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                // This runs after both success and error, so the latest request always clears the
                // loading flag.
                if (seq != loadSeq) return;
                // Because stale finishes are skipped, isLoadingMore stays true until the newest
                // load ends, so no extra page load can start in between.
                finishRefresh();
                isLoadingMore = false;
            }
        });
    }
}
