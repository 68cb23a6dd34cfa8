/*
 * Shows a paged list of cash-out records of the type given in the fragment arguments, with
 * pull-to-refresh and loading more at the bottom. The setup order matches the account list: views
 * are built in onLazyLoad, then onRefresh loads page 1. loadRecords maps type 3 onto a type-2
 * request with the flag set, and requestRecords sends the page held in state. Instead of a
 * sequence counter, each callback compares the page it sent with the current state and drops
 * itself on a mismatch. Page 1 replaces the list, later pages are appended, and a failed later
 * page rolls state back.
 */
package com.belnelin.ttqw.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.CashRecordAdapter;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetCashRecordRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.CashRecordResult;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

public class CashRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected int recordType;
    private RecyclerView recyclerView;
    private CashRecordAdapter adapter;
    private ListInitView initView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_normal_record, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment needs an arguments Bundle; a missing key reads as 0.
        recordType = getArguments().getInt("com.belnelin.ttqw.key_type");

        // The views and adapter must exist before the first request's callbacks touch them.
        onLazyLoad();
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        swipeRefreshLayout = rootView.findViewById(R.id.lay_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CashRecordAdapter(activity, recordType);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // Runs only when more pages remain and no request is in flight. state becomes the
                // page that requestRecords will send.
                if (!adapter.isNoMore() && !refreshing) {
                    state += 1;
                    loadRecords();
                }
            }
        });

        initView = rootView.findViewById(R.id.v_init);
        // No empty-state tap action is set here, so the empty view only shows the text.
        initView.setNothingText("你还没有提现流水");
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView.showState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        initView.showState(ListInitView.STATE_LOADING);
    }

    @Override
    public void onRefresh() {
        // Resetting state to 1 makes any later-page reply still in flight fail the page check and
        // be dropped.
        pendingRequests = 1;
        state = 1;
        loadRecords();
    }

    private void loadRecords() {
        refreshing = true;
        LogUtil.log("打印aaaa", "" + recordType);
        // type 3 is requested as type 2 with the extra flag set
        if (recordType == 3) {
            requestRecords(2, 1);
        } else {
            requestRecords(recordType, 0);
        }
    }

    private void requestRecords(int type, int isCPS) {
        // Captured at send time and used both to pick replace or append and to detect stale
        // replies.
        final int page = state;
        RequestSender.send(new RGetCashRecordRequest(type, page, pageSize, isCPS), new HttpCallback(getContext(), CashRecordResult.class) {
            @Override
            public void onSuccess(BaseResult t) {
                CashRecordResult result = (CashRecordResult) t;
                // A response for a page other than the one most recently asked for is dropped.
                if (page != state) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    // page is the page this request sent.
                    if (page == 1) {
                        if (result.data != null && result.data.size() != 0) {
                            initView.hide();
                            adapter.setItemsWithPageSize(result.data, pageSize);
                        } else {
                            initView.showState(ListInitView.STATE_NOTHING);
                        }
                    } else {
                        adapter.appendPageWithSize(result.data, pageSize);
                    }
                } else {
                    // An unsuccessful or null result shows the error state on any page.
                    initView.showState(ListInitView.STATE_ERROR);
                }

            }

            @Override
            public void onError() {
                if (page != state) {
                    return;
                }
                if (page > 1) {
                    // After the decrement, page no longer equals state, so the onFinish check
                    // below returns early. For that reason the spinner and the refreshing flag are
                    // reset here. For example, page 3 fails: state becomes 2, and onFinish sees 3
                    // != 2.
                    state -= 1;
                    stopRefresh();
                    refreshing = false;
                } else {
                    // A failed first page has no list to keep, so it shows the error view with its
                    // retry tap.
                    initView.showState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFinish() {
                if (page != state) {
                    return;
                }
                // Allows bottom loads again once the current page's request is done.
                stopRefresh();
                refreshing = false;
            }
        });
    }
}
