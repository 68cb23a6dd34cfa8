/*
 * Shows a drama screen with a three-column grid of dramas paged from the DPSdk factory, a
 * horizontal strip of recently watched dramas ending in a "more" tile, and the account balance.
 * Every onResume runs onRefresh, which resets paging, clears the SDK result lists and starts the
 * three loads. Reaching the bottom of the grid advances page and loads the next one. Raw DPDrama
 * results stay in dpDramaList and historyList so item clicks can be mapped back by index, while
 * DramaEntity copies go to the two adapters. isLoading and dramaRequestSeq stop bottom-reach loads
 * from overlapping and drop replies from superseded requests.
 */
package com.belnelin.ttqw.csjdrama.api;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.csjdrama.entity.DramaEntity;
import com.belnelin.ttqw.databinding.ActivityCsjapiDramaBinding;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CSJApiDramaActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityCsjapiDramaBinding binding;
    /**
     * Every DPDrama fetched since the last refresh, in grid order; onDramaItemClick looks items up
     * here by adapter position.
     */
    private List<DPDrama> dpDramaList;
    /**
     * Raw history results; the strip's extra "more" tile has no entry here, so its index is one
     * past the end.
     */
    private List<DPDrama> historyList;
    private CSJApiDramaAdapter dramaAdapter;
    private CSJApiDramaHistoryAdapter historyAdapter;
    /**
     * Scratch list rebuilt by each loader's success callback: loadDramas fills it with the current
     * page only, loadHistory with history items plus the more tile; each clears it first.
     */
    private List<DramaEntity> dramaList;
    /**
     * Set when a drama request starts and cleared by either loader's callbacks; onReachBottom
     * starts no further page while it is set.
     */
    private boolean isLoading;
    private int nextPage;
    /**
     * Incremented for each drama request; a callback acts only if its captured value still equals
     * this, so a reply to an older request, such as a page load overtaken by onRefresh, is
     * ignored.
     */
    private int dramaRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCsjapiDramaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because initViews reads its views through binding.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        // Turning off change animations lets rebound items redraw in place instead of
        // cross-fading.
        RecyclerView.ItemAnimator itemAnimator = binding.rvData.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        binding.vTitle.setColorAlpha(255, false, 0xffffffff, this.getResources().getColor(R.color.trans));
        binding.vTitle.setTransStyle();

        // Banner height keeps a 375:176 ratio to the screen width, e.g. 1080 px wide gives
        // 1080*176/375 = 506 px after integer division.
        ScreenUtil.setViewSize(context, binding.ivTop, ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenWidth(context) * 176 / 375);
        // Top padding equal to the status bar height keeps this row below the status bar.
        binding.llCount.setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0);

        // The avatar loads only when user info exists and has a non-empty faceUrl; otherwise
        // ivHead is left untouched.
        if (YdApplication.getInstance().getUserInfo() != null && StringUtil.isNotEmpty(YdApplication.getInstance().getUserInfo().faceUrl)) {
            Glide.with(context).load(YdApplication.getInstance().getUserInfo().faceUrl).into(binding.ivHead);
        }
        // The lists must exist before onResume triggers onRefresh, which calls size() on them.
        initLists();
        initListeners();
        initAdapters();
    }

    private void initLists() {
        dramaList = new ArrayList<>();
        dpDramaList = new ArrayList<>();
        historyList = new ArrayList<>();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initListeners() {
        binding.vTitle.setBackListener(this::onBackClick);

        swipeRefreshLayout.setOnRefreshListener(this);
        binding.rvData.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // No new page starts while one is in flight or once the adapter reports no more
                // data; page is advanced before the request and loadDramas rolls it back on
                // failure.
                if (!dramaAdapter.isNoMore() && !isLoading) {
                    page++;
                    loadDramas();
                }
            }
        });
        binding.flMoreHistory.setOnClickListener(this::onMoreClick);
        binding.tvWithdraw.setOnClickListener(this::onOpenListClick);
    }

    private void onMoreClick(View v) {
        JumpManager.getInstance().openDramaHistory(context, "穿山甲短剧列表-最近观看--查看更多");
    }

    private void onOpenListClick(View v) {
        JumpManager.getInstance().openWithdraw(context, "");
    }

    private void initAdapters() {
        dramaAdapter = new CSJApiDramaAdapter(context, this::onDramaItemClick);
        binding.rvData.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvData.setAdapter(dramaAdapter);


        historyAdapter = new CSJApiDramaHistoryAdapter(context, this::onHistoryItemClick);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvHistory.setAdapter(historyAdapter);
    }

    private void onDramaItemClick(Object item, int index) {
        // index is the grid position, and dpDramaList holds the same items in the same order; the
        // size check covers the gap after onRefresh clears the list and before the new page
        // arrives.
        if (dpDramaList != null && dpDramaList.size() > index) {
            JumpManager.getInstance().openDrama(context,"穿山甲短剧列表-好剧推荐",dpDramaList.get(index));
        }
    }

    private void onHistoryItemClick(Object item, int index) {
        DramaEntity drama = (DramaEntity) item;
        if (drama != null) {
            // 53 marks the trailing "more" entry
            if (drama.viewType == 53) {
                JumpManager.getInstance().openDramaHistory(context, "穿山甲短剧列表-最近观看--查看更多");
            }
            else {
                // The more tile is handled above, so real history tiles map straight to
                // historyList by index.
                if (historyList != null && historyList.size() > index) {
                    JumpManager.getInstance().openDrama(context, "穿山甲短剧列表-最近观看", historyList.get(index));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads all three sections each time the screen returns to the foreground, for example
        // after the player closes.
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        LogUtil.log("短剧---", "onRefresh");
        // Resetting page to 1 makes the drama callback replace the grid instead of appending to
        // it.
        page = 1;
        nextPage = 2;
        // Both raw lists are emptied before the loads so index lookups restart from the new first
        // page and the fresh history.
        if (dpDramaList.size() > 0) {
            dpDramaList.clear();
        }
        if (historyList.size() > 0) {
            historyList.clear();
        }
        loadDramas();
        loadHistory();
        loadBalance();
    }

    /**
     * 加载短剧
     */
    private void loadDramas() {
        // Nothing is requested until the SDK has started. isLoading stays unchanged in that case;
        // the refresh indicator is stopped and the page step undone.
        if (!DPSdk.isStartSuccess()) {
            finishRefresh();
            if (page > 1) {
                page--;
            }
            return;
        }
        isLoading = true;
        // Capturing the number here lets each callback tell whether a later request has started
        // since.
        final int requestSeq = ++dramaRequestSeq;
        DPSdk.factory().requestAllDrama(page, pageSize, true, new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int code, String msg) {
                if (requestSeq != dramaRequestSeq) {
                    return;
                }
                // Undo the page step from onReachBottom so the same page is retried next time,
                // e.g. a failed page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                isLoading = false;
            }

            @Override
            public void onSuccess(List<? extends DPDrama> list, Map<String, Object> extraInfo) {
                if (requestSeq != dramaRequestSeq) {
                    return;
                }
                // Appended rather than replaced: onRefresh already emptied it for page 1, so it
                // accumulates every page in grid order.
                dpDramaList.addAll(list);
                if (dramaList.size() > 0)
                    dramaList.clear();
                for (int i = 0; i < list.size(); i++) {
                    DramaEntity item = new DramaEntity();
                    item.id = list.get(i).id;
                    item.coverImage = list.get(i).coverImage;
                    item.title = list.get(i).title;
                    item.total = list.get(i).total;

                    dramaList.add(item);
                }
                // Page 1 replaces the grid contents and later pages are appended; pageSize is
                // passed along with the items.
                if (page == 1) {
                    dramaAdapter.setItemsWithPageSize(dramaList, pageSize);
                }
                else {
                    dramaAdapter.appendPageWithSize(dramaList, pageSize);
                }

                hideLoading();
                isLoading = false;
            }
        });
    }

    /**
     * 加载短剧历史
     */
    private void loadHistory() {
        if (!DPSdk.isStartSuccess()) {
            return;
        }

        // Requests history page 1 with a size of 5.
        DPSdk.factory().getDramaHistory(1, 5, new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // isLoading is the same flag loadDramas uses, so this callback clears it too.
                isLoading = false;
            }

            @Override
            public void onSuccess(List<? extends DPDrama> list, Map<String, Object> extraInfo) {
                // onRefresh emptied historyList, so it holds only this reply.
                historyList.addAll(list);
                if (dramaList.size() > 0)
                    dramaList.clear();
                for (int i = 0; i < list.size(); i++) {
                    DramaEntity item = new DramaEntity();
                    item.id = list.get(i).id;
                    item.coverImage = list.get(i).coverImage;
                    item.title = list.get(i).title;
                    item.total = list.get(i).total;
                    // index is the episode being watched; the history adapter shows it as text and
                    // as progress.
                    item.index = list.get(i).index;

                    dramaList.add(item);
                }
                // trailing "more" entry
                DramaEntity item = new DramaEntity();
                // viewType 53 selects MoreViewHolder in the history adapter and the more branch in
                // onHistoryItemClick.
                item.viewType = 53;
                dramaList.add(item);

                // The whole strip is replaced each time, unlike the paged grid.
                historyAdapter.replaceItems(dramaList);
                hideLoading();
                isLoading = false;
            }
        });
    }

    private void loadBalance() {
        TaskBusiness.requestAccount(context, new TaskBusiness.AccountCallback() {
            @Override
            public void onSuccess(AccountEntity accountEntity) {
                // The balance is shown with two decimal places followed by the yuan suffix.
                binding.tvMoney.setText(StringUtil.formatDecimal(accountEntity.hulubi, 2) + "元");
            }

            @Override
            public void onFail() {
                // On failure the label shows zero rather than keeping an older value.
                binding.tvMoney.setText("0元");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
