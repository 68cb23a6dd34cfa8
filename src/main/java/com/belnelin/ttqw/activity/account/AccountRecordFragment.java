/*
 * Shows a paged list of account records whose kind comes from the fragment arguments, with
 * pull-to-refresh and loading more on reaching the bottom. onViewCreated reads the type,
 * onLazyLoad builds the views, adapter and listeners, and onRefresh starts again from page 1.
 * loadRecords asks for the page held in state and sets refreshing, which blocks bottom loads until
 * the current request finishes. Each callback carries the requestSeq and page it was sent with.
 * Replies from an older refresh are dropped, page 1 replaces the list, and later pages are
 * appended.
 */
package com.belnelin.ttqw.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.AccountRecordAdapter;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.account.RGetAccountRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.AccountListResult;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

public class AccountRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected int recordType;
    private RecyclerView recyclerView;
    private AccountRecordAdapter adapter;
    private ListInitView initView;
    /**
     * Bumped by each onRefresh. Callbacks compare it with the value they captured, so a reply from
     * before a refresh is ignored. For example, page 3 is sent with seq 4, then a pull-to-refresh
     * makes seq 5; the page-3 reply sees 4 != 5 and cannot append onto the new page-1 list.
     */
    private int requestSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_normal_record, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments Bundle; if the key is absent,
        // Bundle.getInt gives 0.
        recordType = getArguments().getInt("com.belnelin.ttqw.key_type");

        // onLazyLoad must run before onRefresh, because loadRecords and its callbacks use the
        // adapter and initView created there.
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
        adapter = new AccountRecordAdapter(activity, recordType);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // Skips when the adapter reports no further pages or a request is still in flight.
                // state is raised before the call so loadRecords sends the next page number.
                if (!adapter.isNoMore() && !refreshing) {
                    state += 1;
                    loadRecords();
                }
            }
        });

        initView = rootView.findViewById(R.id.v_init);
        // The empty text depends on the type, and only type 0 gets the extra prompt.
        String nothingText = "你还没有" + (recordType == 0 ? "零钱" : "葫芦豆") + "流水";
        nothingText += recordType == 0 ? "，立即去赚钱" : "";
        initView.setNothingText(nothingText);
        initView.setNothingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 has an empty-state action: it broadcasts the earn action and closes
                // the hosting activity; other types ignore the tap.
                if (recordType == 0) {
                    activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main_earn"));
                    activity.finish();
                }
            }
        });
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error state shows loading and restarts from page 1 rather than
                // the failed page.
                initView.showState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        initView.showState(ListInitView.STATE_LOADING);
    }

    @Override
    public void onRefresh() {
        state = 1;
        // Incremented before the request is sent, so every callback still in flight already sees a
        // mismatch.
        requestSeq++;
        pendingRequests = 1;
        loadRecords();
    }

    private void loadRecords() {
        // Stays true until onFinish of a request whose seq still matches, so stale callbacks
        // cannot clear it for a newer request.
        refreshing = true;
        final int seq = requestSeq;
        final int page = state;
        RequestSender.send(new RGetAccountRequest(recordType, state, pageSize), new HttpCallback(getContext(), AccountListResult.class) {

            @Override
            public void onSuccess(BaseResult t) {
                if (seq != requestSeq) {
                    return;
                }
                AccountListResult result = (AccountListResult) t;
                if (result != null && result.isSuccess()) {
                    // The page is taken when the request is sent. Only page 1 switches to the empty
                    // state; later pages are appended even when empty or null.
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
                    // A null or unsuccessful result shows the error state whatever the page was.
                    initView.showState(ListInitView.STATE_ERROR);
                }

            }

            @Override
            public void onError() {
                if (seq != requestSeq) {
                    return;
                }
                // A failed later page keeps the loaded list, and the next bottom load asks for it
                // again.
                if (page > 1) {
                    // For example, a failed page 3 sets state back to 2; the next bottom reach
                    // raises it to 3 and sends it again.
                    state -= 1;
                } else {
                    initView.showState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFinish() {
                if (seq != requestSeq) {
                    return;
                }
                // Only the current request stops the spinner and allows bottom loads again.
                stopRefresh();
                refreshing = false;
            }
        });
    }
}
