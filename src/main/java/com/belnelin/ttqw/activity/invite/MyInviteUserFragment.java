/*
 * Shows the user's inviters page by page, with pull-to-refresh and loading more on reaching the
 * bottom of the list. onViewCreated sets up the views through onLazyLoad and then calls onRefresh,
 * which puts the inherited page counter state at 1 and loads. Every bottom reach raises state by
 * one and requests the next page of 20. Each request records a generation number, so a callback
 * from a superseded request is dropped. A ListInitView overlay shows the loading, empty and error
 * states, and tapping it on error reloads page 1.
 */
package com.belnelin.ttqw.activity.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.inivte.MyInviteUserAdapter;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.invite.RGetMyInviteInviterRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.invite.MyInviteInviterResult;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

public class MyInviteUserFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private MyInviteUserAdapter adapter;
    private ListInitView initView;
    /**
     * The counter goes up on each load. Example: if a pull refresh (seq 4) starts while page 2
     * (seq 3) is loading, the page 2 callbacks see 3 != 4 and do nothing, so old rows never mix
     * into the refreshed list.
     */
    private int loadGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_normal_record, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyInviteUserAdapter(activity);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // A bottom load is ignored when the adapter reports no further pages or a load is
                // already running, which keeps bottom loads strictly one at a time.
                if (!adapter.isNoMore() && !refreshing) {
                    state++;
                    loadInviters();
                }
            }
        });

        initView = rootView.findViewById(R.id.v_init);
        initView.setNothingText("你还没有邀请人");
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is restored before the reload, because onRefresh does not
                // touch the overlay.
                initView.showState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        // The overlay stays in loading until the first response decides what to show.
        initView.showState(ListInitView.STATE_LOADING);
    }

    @Override
    public void onRefresh() {
        pendingRequests = 1;
        // Both the pull refresh and the error retry reset paging to the first page.
        state = 1;
        loadInviters();
    }

    private void loadInviters() {
        refreshing = true;
        // Page and generation are frozen for the callbacks, because the fields can change before
        // the server replies.
        final int page = state;
        final int seq = ++loadGeneration;

        RGetMyInviteInviterRequest request = new RGetMyInviteInviterRequest(page, 20);
        RequestSender.send(request, new HttpCallback(getContext(), MyInviteInviterResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (seq != loadGeneration) return;
                MyInviteInviterResult result = (MyInviteInviterResult) baseResult;
                if (result != null && result.isSuccess()) {
                    // Only page 1 can show the empty state or hide the overlay; later pages only
                    // add rows.
                    if (page == 1) {
                        if (result.data == null || result.data.size() == 0) {
                            initView.showState(ListInitView.STATE_NOTHING);
                        } else {
                            initView.hide();
                            // The rows and the inherited pageSize go to the adapter, whose
                            // isNoMore gates further bottom loads.
                            adapter.setItemsWithPageSize(result.data, pageSize);
                        }
                    } else {
                        adapter.appendPageWithSize(result.data, pageSize);
                    }
                } else {
                    // A response that is null or unsuccessful shows the error overlay, whichever
                    // page was requested.
                    initView.showState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFail() {
                if (seq != loadGeneration) return;
                // A failed later page keeps the loaded list, and the next bottom load asks for it
                // again.
                if (page > 1) {
                    // Example: state went from 4 to 5 for a bottom load and page 5 failed, so
                    // state returns to 4 and the following bottom reach asks for 5 again.
                    state--;
                } else {
                    initView.showState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFinish() {
                if (seq != loadGeneration) return;
                // Only the current request stops the spinner and clears refreshing; skipping stale
                // callbacks keeps a newer request marked as running.
                stopRefresh();
                refreshing = false;
            }
        });
    }
}
