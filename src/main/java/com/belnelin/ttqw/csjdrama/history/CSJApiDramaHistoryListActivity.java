/*
 * Lists recently watched dramas from the SDK history one page at a time, with pull-to-refresh and
 * load-more at the bottom. onResume, pull-to-refresh and the error retry all call onRefresh.
 * onRefresh resets to page 1 and calls loadHistory, and reaching the bottom raises page and calls
 * loadHistory again. Each reply is checked against requestSeq so only the newest request is
 * applied. The raw DPDrama items are kept in dramaList for navigation, while DramaEntity copies of
 * them feed the adapter. A tap opens the DPDrama at the tapped position through JumpManager.
 */
package com.belnelin.ttqw.csjdrama.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.csjdrama.entity.DramaEntity;
import com.belnelin.ttqw.databinding.ActivityCsjapiDramaHistoryListBinding;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 穿山甲短剧-最近观看-列表页
public class CSJApiDramaHistoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityCsjapiDramaHistoryListBinding binding;
    private CSJApiDramaHistoryListAdapter adapter;
    /**
     * Raw SDK items kept in row order. A tapped position indexes this list.
     */
    private List<DPDrama> dramaList;
    /**
     * Reused buffer holding only the latest page's DramaEntity copies before they are handed to
     * the adapter.
     */
    private List<DramaEntity> entityList;
    /**
     * True from the start of a request until its newest callback runs. It blocks further load-more
     * from the scroll listener.
     */
    private boolean loading;
    private int startPage;
    /**
     * Raised once per request. A callback whose captured seq no longer matches this value is
     * dropped.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCsjapiDramaHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        initLists();
        bindListeners();
        initAdapter();
        // Shows the loading state until a response arrives. The first load is started by onResume.
        binding.vInit.setState(ListInitView.STATE_LOADING);
    }

    private void initLists() {
        dramaList = new ArrayList<>();
        entityList = new ArrayList<>();
    }

    private void bindListeners() {
        binding.vTitle.setBackListener(this::onBackClick);
        swipeRefreshLayout.setOnRefreshListener(this);
        binding.rvData.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // Loads more only when the adapter reports more data and no request is running.
                if (!adapter.isNoMore() && !loading) {
                    page++;
                    loadHistory();
                }
            }
        });
        binding.vInit.setErrClick(this::onErrorRetry);
    }

    private void onErrorRetry(View view) {
        // Shows the loading state again, then reloads from page 1.
        binding.vInit.setState(ListInitView.STATE_LOADING);
        onRefresh();
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void initAdapter() {
        adapter = new CSJApiDramaHistoryListAdapter(activity, this::onItemClick);
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(adapter);
    }

    private void onItemClick(Object data, int position) {
        // Ignores a tap on a row that has no matching DPDrama, as after a refresh cleared
        // dramaList.
        if (dramaList == null || dramaList.size() <= position) {
            return;
        }
        JumpManager.getInstance().jumpToDrama(activity, "穿山甲短剧列表-最近观看-列表页", dramaList.get(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from page 1 each time the screen becomes visible.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        startPage = 1;
        // Only dramaList is cleared here. The adapter rows stay until the page 1 reply is applied.
        if (dramaList.size() > 0) {
            dramaList.clear();
        }
        loadHistory();
    }

    private void loadHistory() {
        // Returns before loading is set; the refresh indicator is hidden and the page step undone.
        if (!DPSdk.isStartSuccess()) {
            // Hides the refresh indicator so pull-to-refresh does not stay spinning.
            finishRefresh();
            if (page > 1) {
                page--;
            }
            return;
        }
        loading = true;
        // seq and requestPage are captured so each callback knows which request it answers, even
        // if page changes before the reply.
        final int seq = ++requestSeq;
        final int requestPage = page;
        DPSdk.factory().getDramaHistory(page, pageSize, new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int code, String msg) {
                // A stale error is ignored, so it cannot clear loading for a newer request.
                if (seq != requestSeq) {
                    return;
                }
                // Any error shows the full error state, including on later pages. Its retry
                // reloads from page 1.
                binding.vInit.setState(ListInitView.STATE_ERROR);
                hideLoading();
                loading = false;
            }

            @Override
            public void onSuccess(List<? extends DPDrama> list, Map<String, Object> extraInfo) {
                // Only the latest request is applied; the page is the one that was requested.
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the adapter contents, and later pages are appended.
                if (requestPage == 1) {
                    // An empty first page shows the empty state and leaves the adapter rows
                    // unchanged.
                    if (list == null || list.size() == 0) {
                        binding.vInit.setState(ListInitView.STATE_EMPTY);
                    } else {
                        // Raw items are added first so tap positions line up with the adapter
                        // rows.
                        dramaList.addAll(list);
                        if (entityList.size() > 0) {
                            entityList.clear();
                        }
                        // Only id, cover, title, total and index are copied. Other DramaEntity
                        // fields keep their defaults, such as status 0.
                        for (int i = 0; i < list.size(); i++) {
                            DramaEntity dramaEntity = new DramaEntity();
                            dramaEntity.id = list.get(i).id;
                            dramaEntity.coverImage = list.get(i).coverImage;
                            dramaEntity.title = list.get(i).title;
                            dramaEntity.total = list.get(i).total;
                            dramaEntity.index = list.get(i).index;
                            entityList.add(dramaEntity);
                        }
                        binding.vInit.hide();
                        // The adapter receives the page along with pageSize. Its isNoMore result
                        // gates load-more in onReachBottom.
                        adapter.setItemsWithPageSize(entityList, pageSize);
                    }
                } else {
                    dramaList.addAll(list);
                    if (entityList.size() > 0) {
                        entityList.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        DramaEntity dramaEntity = new DramaEntity();
                        dramaEntity.id = list.get(i).id;
                        dramaEntity.coverImage = list.get(i).coverImage;
                        dramaEntity.title = list.get(i).title;
                        dramaEntity.total = list.get(i).total;
                        dramaEntity.index = list.get(i).index;
                        entityList.add(dramaEntity);
                    }
                    // entityList was cleared above, so only this page's rows are appended.
                    adapter.appendPageWithSize(entityList, pageSize);
                }
                // Hides the refresh indicator and clears loading so the next bottom reach can
                // fetch.
                hideLoading();
                loading = false;
            }
        });
    }

}
