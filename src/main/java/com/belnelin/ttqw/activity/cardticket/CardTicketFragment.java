/*
 * Shows the user's reward cards in a vertical list with pull-to-refresh, loaded by one request.
 * The response's cards come in three groups, usable today, usable tomorrow and already used, which
 * are joined in that order into dataList for the adapter. The first card of each non-empty group
 * gets a strDate label, and every tomorrow card is flagged isTomorrow. The size of today's group
 * goes on the host activity's first tab. A ListInitView placeholder covers loading, empty and
 * error states, and its error click reruns the refresh.
 */
package com.belnelin.ttqw.activity.cardticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.cardticket.CardTicketAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.cardticket.RGetCardTicketRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.cardticket.CardTicketResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class CardTicketFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private RecyclerView recyclerView;
    private CardTicketAdapter ticketAdapter;
    private ListInitView emptyView;

    /**
     * These hold the groups from the latest successful response. The strDate and isTomorrow values
     * are written straight into these response objects before they are copied into dataList.
     */
    private List<TicketEntity> todayList;
    private List<TicketEntity> tomorrowList;
    private List<TicketEntity> beforeList;

    /**
     * The same list instance is handed to the adapter on every refresh. It is cleared before each
     * request and again on success, so rows never accumulate across refreshes.
     */
    private List<TicketEntity> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_card_ticket, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are built here before the first refresh, because the request callback writes to
        // emptyView, recyclerView and ticketAdapter.
        onLazyLoad();
        ready = true;
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        swipeRefreshLayout = rootView.findViewById(R.id.lay_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        // Pulling the list down calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ticketAdapter = new CardTicketAdapter(activity);
        recyclerView.setAdapter(ticketAdapter);

        emptyView = rootView.findViewById(R.id.v_init);
        emptyView.setNothingText("暂无卡券～");
        // The retry click puts the placeholder back into its loading state and reruns the same
        // path as a pull gesture.
        emptyView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setState(ListInitView.LOADING);
                onRefresh();
            }
        });

        // The placeholder shows loading until the first response switches it to the list, empty or
        // error state.
        emptyView.setState(ListInitView.LOADING);
    }

    @Override
    public void onRefresh() {
        // Each refresh sends exactly one request.
        pendingRequests = 1;

        loadTickets();
    }

    private void loadTickets() {
        dataList.clear();
        refreshing = true;
        RequestSender.send(new RGetCardTicketRequest(), new HttpCallback(activity, CardTicketResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CardTicketResult result = (CardTicketResult)baseResult;
                // A null or unsuccessful result is shown as the empty state, not as an error. Only
                // onError switches to the error state, whose click retries.
                if (result != null && result.isSuccess()) {
                    dataList.clear();
                    // The group fields are assigned even when the response's group is null. Only
                    // non-empty groups are added to dataList.
                    todayList = result.data.today;
                    if (result.data.today != null) {
                        if (todayList != null && todayList.size() > 0) {
                            // With 2 today, 1 tomorrow and 4 used cards, dataList holds 7 items.
                            // Labels sit at positions 0, 2 and 3, and the first tab reads 奖励卡(2).
                            todayList.get(0).strDate = "今日可用";
                            dataList.addAll(todayList);
                            ((CardTicketActivity)activity).setFirstTabText("奖励卡("+todayList.size()+")");
                        }
                    }
                    tomorrowList = result.data.tomorrow;
                    if (result.data.tomorrow != null) {
                        if (tomorrowList != null && tomorrowList.size() > 0) {
                            // Unlike the other groups, every tomorrow card is flagged, not just
                            // the first. Only index 0 also gets the group label.
                            for (int i = 0; i < tomorrowList.size(); i++) {
                                if (i == 0) tomorrowList.get(i).strDate = "明日可用";
                                tomorrowList.get(i).isTomorrow = true;
                            }
                            dataList.addAll(tomorrowList);
                        }
                    }
                    beforeList = result.data.before;
                    if (result.data.before != null) {
                        if (beforeList != null && beforeList.size() > 0) {
                            beforeList.get(0).strDate = "已使用";
                            dataList.addAll(beforeList);
                        }
                    }

                    // The list is shown only when at least one card arrived in any of the three
                    // groups.
                    if (dataList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        ticketAdapter.setData(dataList);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setState(ListInitView.EMPTY);
                        emptyView.setNothingText("暂无卡券～");
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setState(ListInitView.EMPTY);
                    emptyView.setNothingText("暂无卡券～");
                }
            }

            @Override
            public void onError() {
                // On failure the list is hidden and the placeholder's error state offers the retry
                // click set in onLazyLoad.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setState(ListInitView.ERROR);
            }

            @Override
            public void onFinish() {
                // Clears the refreshing flag that was set when the request was sent.
                stopRefresh();
                refreshing = false;
            }
        });
    }
}
