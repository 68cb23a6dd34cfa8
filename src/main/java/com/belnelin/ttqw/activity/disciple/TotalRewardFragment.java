/*
 * Shows the paged reward list together with a total-income figure. A refresh first asks for the
 * recommendation summary to set totalIncome and, when that call ends either way, loads page 1 of
 * rewards; reaching the bottom raises state and loads the next page. Page 1 gets a leading entity
 * with last argument 8 and a trailing one with 49, and later pages get only the trailing one. An
 * empty or failed first page shows two fixed entities instead. No sequence counter is kept, so
 * each request only remembers its page number.
 */
package com.belnelin.ttqw.activity.disciple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.disciple.TotalRewardAdapter;
import com.belnelin.ttqw.entity.disciple.TotalRewardEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.disciple.TotalRewardRequest;
import com.belnelin.ttqw.http.request.invite.RGetInviteRecomRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.disciple.TotalRewardResult;
import com.belnelin.ttqw.http.result.invite.InviteRecomResult;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class TotalRewardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private TotalRewardAdapter adapter;
    private List<TotalRewardEntity> rewardList = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Copied into every fixed entity; it keeps its last value when the recommendation call fails
     * or returns no data.
     */
    private float totalIncome;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_total_reward, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onLazyLoad must run first, since the refresh callbacks use the adapter and
        // swipeRefreshLayout it sets up.
        onLazyLoad();
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        swipeRefreshLayout = rootView.findViewById(R.id.lay_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TotalRewardAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // Skipped while refreshing; state is raised first so the request asks for the next
                // page, e.g. 2 after 1.
                if (!adapter.isNoMore() && !TotalRewardFragment.this.refreshing) {
                    state++;
                    loadRewards();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pendingRequests = 2;
        state = 1;
        loadInviteRecom(); // 主流程：先推荐
    }

    // ===== Load Invite Recommendation =====
    private void loadInviteRecom() {
        RequestSender.send(new RGetInviteRecomRequest(), new HttpCallback(activity, InviteRecomResult.class) {
                @Override
                public void onSuccess(BaseResult result) {
                    super.onSuccess(result);
                    InviteRecomResult res = (InviteRecomResult) result;
                    if (res != null && res.success && res.data != null) {
                        totalIncome = res.data.incomeAll;
                    }
                }

                @Override
                public void onFail() {
                    // totalIncome is not reset here, so the fixed rows keep the previous total.
                    super.onFail();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    TotalRewardFragment.this.stopRefresh();
                    // Called after success and failure alike, so the reward list loads even
                    // without a fresh total.
                    loadRewards();
                }
            }
        );
    }

    // ===== Load Reward List =====
    private void loadRewards() {
        // The requested page is kept for when the response arrives.
        final int page = state;
        RequestSender.send(new TotalRewardRequest(state, pageSize),
            new HttpCallback(TotalRewardFragment.this.activity, TotalRewardResult.class) {
                @Override
                public void onSuccess(BaseResult result) {
                    super.onSuccess(result);
                    TotalRewardResult res = (TotalRewardResult) result;
                    if (res != null && res.isSuccess()) {
                        if (page == 1) {
                            // An empty first page shows the empty-state rows and returns before
                            // any fixed entities are added.
                            if (res.data == null || res.data.isEmpty()) {
                                showEmptyList();
                                return;
                            }
                            // The leading entity goes at index 0, ahead of the server rows, and
                            // the trailing entity goes after them.
                            res.data.add(0, new TotalRewardEntity("", totalIncome, 0, 8));
                            res.data.add(new TotalRewardEntity("", totalIncome, 0, 49));
                            adapter.setItemsWithPageSize(res.data, pageSize);
                        } else {
                            if (res.data == null) {
                                // A missing later page becomes an empty list so the trailing
                                // entity is still passed to replaceLastPage.
                                res.data = new ArrayList<>();
                            }
                            res.data.add(new TotalRewardEntity("", totalIncome, 0, 49));
                            adapter.replaceLastPage(res.data, pageSize);
                        }
                    } else {
                        if (page == 1) {
                            showEmptyList();
                        } else if (state == page) {
                            state--;
                        }
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                    // Same handling as a rejected answer: page 1 falls back to the empty state, a
                    // later page only rolls state back.
                    if (page == 1) {
                        showEmptyList();
                    } else if (state == page) {
                        state--;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    TotalRewardFragment.this.stopRefresh();
                }
            }
        );
    }

    private void showEmptyList() {
        // rewardList holds only these two empty-state entities; real pages go to the adapter
        // directly.
        rewardList.clear();
        rewardList.add(0, new TotalRewardEntity("", totalIncome, 0, 8));
        rewardList.add(1, new TotalRewardEntity("", totalIncome, 0, 9));
        adapter.setItemsWithPageSize(rewardList, pageSize);
        swipeRefreshLayout.setRefreshing(false);
    }

}
