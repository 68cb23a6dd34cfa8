/*
 * Loads the user's reward cards into a swipe-to-refresh list, grouped as usable today, usable
 * tomorrow and the before group, in that order. initData wires the refresh layout, the list and
 * the ListInitView; onViewCreated marks the fragment visible and triggers the first load. Later
 * swipes, retry taps and the host activity's onResume all call onRefresh. Each response rebuilds
 * ticketList from the three groups, labels the first card of each group, flags tomorrow's cards
 * and writes today's count into the host's first tab.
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
import com.belnelin.ttqw.adapter.cardticket.CardTicketAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.cardticket.RGetCardTicketRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.cardticket.CardTicketResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励fragment
 */
public class TicketFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private CardTicketAdapter adapter;
    private ListInitView initView;
    /**
     * ticketList is what the adapter shows; the other three lists keep the groups of the latest
     * response.
     */
    private List<TicketEntity> ticketList = new ArrayList<>(), todayList, tomorrowList, expiredList;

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
        // Marked visible here so CardTicketActivity.onResume includes this fragment in its reload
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
        adapter = new CardTicketAdapter(activity);
        recyclerView.setAdapter(adapter);

        initView = contentView.findViewById(R.id.v_init);
        initView.setNothingText("暂无卡券～");
        // Retry path: the error view returns to loading and the full request is sent again.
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
        // pendingRequests is an inherited field, set to 1 to match the one request loadTickets
        // sends.
        pendingRequests = 1;
        loadTickets();

    }

    private void loadTickets() {
        ticketList.clear();
        // isRefreshing stays true from here until onFinish.
        isRefreshing = true;
        RGetCardTicketRequest request = new RGetCardTicketRequest();
        ResultCallback callback = new ResultCallback(activity, CardTicketResult.class) {
            @Override
            public void onResult(BaseResult baseResult) {
                // The callback was built for CardTicketResult, so the base result is cast back to
                // that type.
                CardTicketResult result = (CardTicketResult) baseResult;
                // A null or unsuccessful result shows the empty state rather than the error state,
                // and the first tab keeps its previous text.
                if (result == null || !result.isSuccess()) {
                    initView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    initView.setState(ListInitView.STATE_NOTHING);
                    initView.setNothingText("暂无卡券～");
                    return;
                }

                ticketList.clear();

                // Both tab-text branches below cast activity to CardTicketActivity, so this
                // fragment must be hosted by it.
                todayList = result.data.today;
                // The tab count covers today's cards only. Example: 2 today, 1 tomorrow and 4
                // before cards show 奖励卡(2), while the list holds 7 items with 今日可用 on item 0, 明日可用
                // on item 2 and 已使用 on item 3.
                if (result.data.today != null && todayList != null && todayList.size() > 0) {
                    todayList.get(0).strDate = "今日可用";
                    ticketList.addAll(todayList);
                    ((CardTicketActivity) activity).setFirstTabText("奖励卡(" + todayList.size() + ")");
                } else {
                    ((CardTicketActivity) activity).setFirstTabText("奖励卡(0)");
                }

                tomorrowList = result.data.tomorrow;
                if (result.data.tomorrow != null && tomorrowList != null && tomorrowList.size() > 0) {
                    // Every tomorrow card gets isTomorrow set, but only the first one gets the
                    // 明日可用 label.
                    for(int i = 0; i < tomorrowList.size(); i++){
                        if(i == 0){
                            tomorrowList.get(i).strDate = "明日可用";
                        }
                        tomorrowList.get(i).isTomorrow = true;
                    }
                    ticketList.addAll(tomorrowList);
                }

                expiredList = result.data.before;
                // The before group is appended last, with 已使用 on its first card only.
                if (result.data.before != null && expiredList != null && expiredList.size() > 0) {
                    expiredList.get(0).strDate = "已使用";
                    ticketList.addAll(expiredList);
                }

                // The empty view shows only when all three groups together are empty.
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
                // On onError the error state is shown; its tap handler from initData retries.
                initView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                initView.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                // Calls the inherited finishRefresh and clears isRefreshing, which was set when
                // loading began.
                finishRefresh();
                isRefreshing = false;
            }
        };
        RequestSender.send(request, callback);
    }
}
