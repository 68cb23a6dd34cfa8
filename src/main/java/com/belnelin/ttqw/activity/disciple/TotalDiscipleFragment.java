/*
 * Shows a paged, searchable list of invited users, each row with a confirm action. A refresh first
 * asks for the recommendation summary to fill totalValidNum. Only when that call ends, whether it
 * succeeded or not, does it load page 1 of the list, so the fixed rows at the top are built with
 * the fresh count; a search skips that first call and reuses the last count. The field state is
 * the page number sent with each list request: refresh and search reset it to 1, reaching the
 * bottom raises it by one, and a failed later page steps it back. loadSeq numbers each refresh or
 * search so list answers from an older one are ignored, and a row tap stores its position and
 * entity before confirming at once or opening an option dialog that confirms with the chosen flag.
 */
package com.belnelin.ttqw.activity.disciple;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.disciple.TotalDiscipleAdapter;
import com.belnelin.ttqw.databinding.FragmentTotalDiscipleBinding;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.invite.RGetInviteApprenticeRequest;
import com.belnelin.ttqw.http.request.invite.RGetInviteRecomRequest;
import com.belnelin.ttqw.http.request.invite.SureInviteApprenticeRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.invite.InviteApprenticeResult;
import com.belnelin.ttqw.http.result.invite.InviteRecomResult;
import com.belnelin.ttqw.listener.RecycleBottomListener;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class TotalDiscipleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentTotalDiscipleBinding binding;
    private TotalDiscipleAdapter adapter;
    /**
     * Valid count from the recommendation call, copied into the fixed rows built for page 1 and
     * for the empty state; set to 0 when that call fails.
     */
    private int totalValidNum;
    /**
     * Working list for page 1 and the empty state, cleared and refilled each time page 1 is
     * rebuilt; later pages go straight to the adapter.
     */
    private List<InviteApprenticeEntity> inviteList;
    private boolean isSearching;
    private String keyword = "";
    private InviteOptionDialog optionDialog;
    /**
     * Row picked in the adapter callbacks; confirmInvite's callback reads these fields when the
     * answer arrives, so a second tap before then replaces what it updates.
     */
    private InviteApprenticeEntity selectedEntity;
    private int position;
    /**
     * Raised by every refresh and search; each list request keeps the value it was sent with and
     * ignores its own answer once the two differ.
     */
    private int loadSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentTotalDiscipleBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onLazyLoad must run first, because it creates the adapter and the list that onRefresh
        // and the load callbacks use.
        onLazyLoad();
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        swipeRefreshLayout = binding.swipeRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        initList();
        bindListeners();
        setupRecycler();
        // Set before onRefresh sends the first request, so page 1 and every later page ask for 20
        // rows.
        pageSize = 20;
    }

    private void initList() {
        inviteList = new ArrayList<>();
    }

    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnScrollListener(new RecycleBottomListener(swipeRefreshLayout) {
            @Override
            public void onReachBottom() {
                // Blocked during a refresh so a bottom load cannot race a page-1 reload; state is
                // raised before the call, so the request carries the next page, e.g. 1 becomes 2.
                if (!adapter.isNoMore() && !TotalDiscipleFragment.this.refreshing) {
                    state++;
                    loadApprentices(keyword);
                }
            }
        });
    }

    private void setupRecycler() {
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new TotalDiscipleAdapter(activity);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.setSearchListener(this::search);
        adapter.setActionListener(new TotalDiscipleAdapter.ApprenticeActionListener() {
            @Override
            public void onConfirm(int position, InviteApprenticeEntity entity) {
                LogUtil.debug("pos=======1", position + "");
                // Stored before the call because confirmInvite reads position and entity from the
                // fields, not from its arguments.
                TotalDiscipleFragment.this.position = position;
                TotalDiscipleFragment.this.selectedEntity = entity;
                confirmInvite(1);
            }

            @Override
            public void onConfirmed(int position, InviteApprenticeEntity entity) {
                LogUtil.debug("pos=======2", position + "");
                TotalDiscipleFragment.this.position = position;
                TotalDiscipleFragment.this.selectedEntity = entity;
                // The option dialog calls confirmInvite with the flag picked there instead of the
                // fixed 1 used by onConfirm.
                showOptionDialog();
            }
        });
    }

    /** 搜索：按关键字从第一页加载 */
    private void search(String text) {
        // A search runs only the list request, not the two of a refresh; raising loadSeq drops
        // answers still pending from the earlier query or refresh.
        pendingRequests = 1;
        state = 1;
        loadSeq++;
        isSearching = true;
        keyword = text;
        showLoading();
        loadApprentices(keyword);
    }

    @Override
    public void onRefresh() {
        pendingRequests = 2;
        state = 1;
        loadSeq++;
        isSearching = false;
        keyword = "";
        // The adapter's search state is cleared along with the keyword, so a refresh always
        // reloads the unfiltered list.
        adapter.clearSearch();
        loadInviteRecom();
    }

    // ===== Load Invite Recommendation =====
    private void loadInviteRecom() {
        RequestSender.send(new RGetInviteRecomRequest(), new HttpCallback(activity, InviteRecomResult.class) {
                @Override
                public void onSuccess(BaseResult result) {
                    super.onSuccess(result);
                    InviteRecomResult res = (InviteRecomResult) result;
                    if (res != null && res.success && res.data != null) {
                        // If the call succeeds without data, the previous count is kept.
                        totalValidNum = res.data.validNumAll;
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                    totalValidNum = 0;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    TotalDiscipleFragment.this.stopRefresh();
                    // Runs after success and failure alike, so the list always loads once the
                    // count is settled; keyword is empty here because onRefresh has just reset it.
                    loadApprentices(keyword);
                }
            }
        );
    }

    // ===== Load Apprentice List =====
    private void loadApprentices(String keyword) {
        // The callback keeps the state and isSearching values from when the request is sent; an
        // answer sent before a later refresh or search is dropped.
        RequestSender.send(new RGetInviteApprenticeRequest(state, pageSize, keyword), new HttpCallback(activity, InviteApprenticeResult.class) {
                private final int state = TotalDiscipleFragment.this.state;
                private final boolean isSearching = TotalDiscipleFragment.this.isSearching;
                private final int seq = loadSeq;

                @Override
                public void onSuccess(BaseResult result) {
                    super.onSuccess(result);
                    // E.g. a refresh sent with loadSeq 3 and then a search that raises it to 4:
                    // the refresh's late answer returns here without touching the list.
                    if (seq != loadSeq) return;
                    InviteApprenticeResult res = (InviteApprenticeResult) result;
                    if (res != null && res.isSuccess()) {
                        if (isSearching) {
                            if (state == 1) {//搜索的第一页
                                inviteList.clear();
                                if (res.data != null && res.data.list != null && !res.data.list.isEmpty()) {
                                    inviteList.addAll(res.data.list);
                                } else {
                                    ToastUtil.show(activity, "无结果");
                                }
                                // The three fixed rows are added even when the search found
                                // nothing, so a search never leaves the list empty.
                                inviteList.add(0, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 51));
                                inviteList.add(1, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 52));
                                inviteList.add(2, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, 0, 48));
                                adapter.setItemsWithPageSize(inviteList, pageSize);
                            } else {
                                if (res.data != null) {
                                    // Later search pages go to appendPageSafely without the
                                    // trailing entity that the unfiltered list adds.
                                    adapter.appendPageSafely(res.data.list, pageSize);
                                }
                            }
                        } else {
                            if (state == 1) {//无搜索的第一页
                                if (res.data != null && res.data.list != null && !res.data.list.isEmpty()) {
                                    inviteList.clear();
                                    inviteList.addAll(res.data.list);
                                } else {
                                    // An empty first page swaps in the empty-state rows and
                                    // returns before the fixed rows are added a second time.
                                    showEmptyList();
                                    return;
                                }
                                inviteList.add(0, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 51));
                                inviteList.add(1, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 52));
                                inviteList.add(2, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, 0, 48));
                                // Unfiltered page 1 ends with a trailing entity with last argument
                                // 49, after the server rows.
                                inviteList.add(new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 49));
                                adapter.setItemsWithPageSize(inviteList, pageSize);
                            } else {
                                if (res.data != null && res.data.list != null) {
                                    // Each later unfiltered page gets the same trailing entity
                                    // before it is handed to replaceLastPage.
                                    res.data.list.add(new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 49));
                                    adapter.replaceLastPage(res.data.list, pageSize);
                                }
                            }
                        }
                    } else {
                        // A rejected response only rebuilds the list on page 1. On later pages the
                        // list stays as it is, and the failed page is asked for again next time.
                        if (state > 1 && TotalDiscipleFragment.this.state == state) {
                            // E.g. page 3 rejected while the field is still 3 sets it to 2; if the
                            // user has already scrolled on to page 4, the field is left alone.
                            TotalDiscipleFragment.this.state--;
                        }
                        if (isSearching) {
                            // A rejected first search page still shows the three fixed rows, with
                            // no result rows.
                            if (state == 1) {
                                inviteList.clear();
                                inviteList.add(0, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 51));
                                inviteList.add(1, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 52));
                                inviteList.add(2, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, 0, 48));
                                adapter.setItemsWithPageSize(inviteList, pageSize);
                            }
                        } else {
                            if (state == 1) {
                                // A rejected first unfiltered page shows the empty state.
                                showEmptyList();
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                    if (seq != loadSeq) return;
                    // Failure handling mirrors the rejected-answer branch, so a network error and
                    // a rejected response leave the list in the same shape.
                    if (state > 1 && TotalDiscipleFragment.this.state == state) {
                        TotalDiscipleFragment.this.state--;
                    }
                    if (isSearching) {
                        if (state == 1) {
                            inviteList.clear();
                            inviteList.add(0, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 51));
                            inviteList.add(1, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 52));
                            inviteList.add(2, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, 0, 48));
                            adapter.setItemsWithPageSize(inviteList, pageSize);
                        }
                    } else {
                        if (state == 1) {
                            showEmptyList();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // A stale request must not stop the spinner or loading view that belongs to a
                    // newer refresh or search still in flight.
                    if (seq != loadSeq) return;
                    TotalDiscipleFragment.this.stopRefresh();
                    TotalDiscipleFragment.this.hideLoading();
                }
            }
        );
    }

    /**
     * The same three leading rows as page 1, plus one entity with last argument 50 in place of any
     * result rows.
     */
    private void showEmptyList() {
        inviteList.clear();
        inviteList.add(0, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 51));
        inviteList.add(1, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, totalValidNum, 52));
        inviteList.add(2, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, 0, 48));
        inviteList.add(3, new InviteApprenticeEntity(0, 0, "", 0, 0, 0f, 0, 50));
        adapter.setItemsWithPageSize(inviteList, pageSize);
    }

    // 确认申请
    private void confirmInvite(int flag) {
        LogUtil.debug("pos=======3", position + "");
        // Loading is shown here and hidden in onFinish once the confirm request ends.
        showLoading();
        if (selectedEntity != null) {
            // The flag goes out with the row's sonUserId: onConfirm passes 1, and the option
            // dialog passes its own choice.
            RequestSender.send(new SureInviteApprenticeRequest(selectedEntity.sonUserId, flag),
                new HttpCallback(TotalDiscipleFragment.this.activity, BaseResult.class) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        super.onSuccess(result);
                        if (result != null) {
                            ToastUtil.show(activity, result.msg);
                            // The size check guards against a reload having shrunk the list while
                            // the request was out; only flags 0, 1 and 2 change confirmFlag, but
                            // the row at position is redrawn either way.
                            if (result.isSuccess() && position < adapter.getItems().size()) {
                                if (flag == 0) {
                                    selectedEntity.confirmFlag = (0);
                                } else if (flag == 1) {
                                    selectedEntity.confirmFlag = (1);
                                } else if (flag == 2) {
                                    selectedEntity.confirmFlag = (2);
                                }
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        TotalDiscipleFragment.this.hideLoading();
                    }
                }
            );
        }
    }

    //显示审核选择框
    private void showOptionDialog() {
        LogUtil.debug("pos=======5", position + "");
        // A new dialog is built only while the field is null, using the confirmFlag of the entity
        // selected at that moment; otherwise the existing one is reused.
        if (optionDialog == null)
            optionDialog = new InviteOptionDialog(activity, selectedEntity.confirmFlag, TotalDiscipleFragment.this::confirmInvite, null);

        if (!activity.isFinishing() && !optionDialog.isShowing()) {
            optionDialog.show();
        }
        // Dismissing clears the field, so the next row opened gets a fresh dialog built from its
        // own confirmFlag.
        optionDialog.setOnDismissListener(TotalDiscipleFragment.this::clearProgressDialog);
    }

    private void clearProgressDialog(DialogInterface dialog) {
        optionDialog = null;
    }

}
