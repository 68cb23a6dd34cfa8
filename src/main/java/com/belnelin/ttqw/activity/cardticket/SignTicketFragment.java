/*
 * Loads the user's sign-in cards from the server into a swipe-to-refresh list, with a ListInitView
 * standing in for the list while loading, when empty and on error. The views are wired in
 * initData, then onViewCreated marks the fragment visible and starts the first load. Swipes, the
 * error view's retry tap and the host activity's onResume all go through onRefresh. Each response
 * rebuilds ticketList as unused cards followed by used ones and writes the unused count into the
 * host's second tab.
 */
package com.belnelin.ttqw.activity.cardticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.cardticket.CardTicketSignAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketSignEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.sign.RGetCardTicketSignRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.cardticket.CardTicketResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到卡fragment
 */
public class SignTicketFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private CardTicketSignAdapter adapter;
    private ListInitView initView;
    /**
     * ticketList is the one list handed to the adapter; unusedList and usedList hold the two
     * groups of the latest response.
     */
    private List<TicketSignEntity> ticketList = new ArrayList<>(), unusedList, usedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.fragment_card_ticket, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // Set before the first load so the host activity's onResume will also reload this fragment
        // after a pause.
        visibleToUser = true;
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();

        swipeLayout = contentView.findViewById(R.id.lay_refresh);
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);

        recyclerView = contentView.findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built once here; each successful response passes it the rebuilt
        // ticketList through setData.
        adapter = new CardTicketSignAdapter(activity);
        recyclerView.setAdapter(adapter);

        initView = contentView.findViewById(R.id.v_init);
        initView.setNothingText("暂无卡券～");
        // Retry path: the error view switches back to loading and repeats the whole request.
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initView.setState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        // Loading is the starting state until the first response arrives.
        initView.setState(ListInitView.STATE_LOADING);

    }

    @Override
    public void onRefresh() {
        // pendingRequests is an inherited field, set to 1 to match the single request that
        // loadSignTickets sends.
        pendingRequests = 1;
        loadSignTickets();

    }

    private void loadSignTickets() {
        ticketList.clear();
        // isRefreshing stays true from here until onFinish clears it.
        isRefreshing = true;
        RGetCardTicketSignRequest request = new RGetCardTicketSignRequest();
        ResultCallback callback = new ResultCallback(activity, CardTicketResult.class) {
            @Override
            public void onResult(BaseResult baseResult) {
                CardTicketResult result = (CardTicketResult) baseResult;
                // A null or unsuccessful result is shown as the empty state, not the error state,
                // and the tab text keeps whatever it last showed.
                if (result == null || !result.isSuccess()) {
                    initView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    initView.setState(ListInitView.STATE_NOTHING);
                    initView.setNothingText("暂无卡券～");
                    return;
                }

                // The list is rebuilt from this response alone. The tab is reset to a zero count
                // before the groups are read, so it shows 签到卡(0) when no unused cards arrive. The
                // tab calls cast activity to CardTicketActivity, so this fragment must be hosted
                // by it.
                ticketList.clear();
                ((CardTicketActivity) activity).setSecondTabText("签到卡(0)");

                if (result.data.unUse != null) {
                    unusedList = (List<TicketSignEntity>) result.data.unUse;
                    if (unusedList != null && unusedList.size() > 0){
                        // Only the first card of each group carries the group label in strDate.
                        // Example: 3 unused and 2 used cards give a 5-item list with 未使用 on item 0
                        // and 已使用 on item 3, and the tab shows 签到卡(3), since used cards are not
                        // counted.
                        unusedList.get(0).strDate = "未使用";
                        ticketList.addAll(unusedList);
                        ((CardTicketActivity) activity).setSecondTabText("签到卡(" + unusedList.size() + ")");
                    }
                }

                if (result.data.alreadyUse != null) {
                    usedList = (List<TicketSignEntity>) result.data.alreadyUse;
                    if(usedList != null && usedList.size() > 0){
                        usedList.get(0).strDate = "已使用";
                        // Used cards always go after the unused ones.
                        ticketList.addAll(usedList);
                    }
                }

                // Whether the list or the empty view shows depends only on the combined size of
                // both groups.
                if (ticketList.size() > 0) {
                    initView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setData(ticketList);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    initView.setVisibility(View.VISIBLE);
                    initView.setState(ListInitView.STATE_NOTHING);
                    initView.setNothingText("暂无卡券～");
                }
            }

            @Override
            public void onError() {
                // On onError the error state is shown; tapping it retries through the handler set
                // in initData.
                initView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                initView.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                // Calls the inherited finishRefresh and clears isRefreshing, which was set when
                // the request began.
                finishRefresh();
                isRefreshing = false;
            }
        };
        RequestSender.send(request, callback);
    }
}
