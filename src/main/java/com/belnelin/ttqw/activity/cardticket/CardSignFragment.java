/*
 * Shows the user's sign-in cards in a vertical list with pull-to-refresh, loaded by one request.
 * onViewCreated builds the views through onLazyLoad, then calls onRefresh, which sends the request
 * through loadSignCards. A successful response puts unused cards ahead of used ones in dataList
 * and marks the first card of each group with a strDate label. It also puts the unused count on
 * the host activity's second tab and switches between the RecyclerView and the ListInitView
 * placeholder. The placeholder shows the loading, empty and error states, and its error click runs
 * the same refresh.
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
import com.belnelin.ttqw.adapter.cardticket.CardTicketSignAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketSignEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.sign.RGetCardTicketSignRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.cardticket.CardTicketResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class CardSignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private RecyclerView recyclerView;
    private CardTicketSignAdapter signAdapter;
    private ListInitView emptyView;

    /**
     * These hold the groups from the latest successful response. They are the response's own list
     * objects, so the strDate written to their first elements is carried into dataList.
     */
    private List<TicketSignEntity> unUsedList;
    private List<TicketSignEntity> alreadyUsedList;

    /**
     * The same list instance is handed to the adapter on every refresh. It is cleared before each
     * request and again on success, so it holds only the latest response's rows.
     */
    private List<TicketSignEntity> dataList = new ArrayList<>();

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
        // emptyView, recyclerView and signAdapter.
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
        signAdapter = new CardTicketSignAdapter(activity);
        recyclerView.setAdapter(signAdapter);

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

        loadSignCards();
    }

    private void loadSignCards() {
        dataList.clear();
        refreshing = true;
        RequestSender.send(new RGetCardTicketSignRequest(), new HttpCallback(activity, CardTicketResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CardTicketResult result = (CardTicketResult)baseResult;
                // A null or unsuccessful result is shown as the empty state, not as an error. Only
                // onError switches to the error state, whose click retries.
                if (result != null && result.isSuccess()) {
                    dataList.clear();
                    if (result.data.unUse != null) {
                        unUsedList = result.data.unUse;
                        if (unUsedList != null && unUsedList.size() > 0) {
                            // Only the first card of each group gets a label. With 3 unused and 2
                            // used cards, dataList holds 5 items, positions 0 and 3 carry labels,
                            // and the second tab reads 签到卡(3).
                            unUsedList.get(0).strDate = "未使用";
                            dataList.addAll(unUsedList);
                            ((CardTicketActivity)activity).setSecondTabText("签到卡("+unUsedList.size()+")");
                        }
                    }
                    if (result.data.alreadyUse != null) {
                        alreadyUsedList = result.data.alreadyUse;
                        if (alreadyUsedList != null && alreadyUsedList.size() > 0) {
                            alreadyUsedList.get(0).strDate = "已使用";
                            dataList.addAll(alreadyUsedList);
                        }
                    }
                    // The list is shown only when at least one card arrived in either group.
                    if (dataList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        signAdapter.setData(dataList);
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
