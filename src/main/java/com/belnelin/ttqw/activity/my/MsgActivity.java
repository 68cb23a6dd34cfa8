/*
 * Shows the user's messages in a paged list with pull-to-refresh, load-more at the bottom, and an
 * overlay view for the loading, empty and error states. pendingCount works as the page number:
 * onRefresh resets it to 1, reaching the bottom raises it, and a failed later page lowers it
 * again. Each load takes a new loadSeq value, and its callbacks return early once a newer load has
 * started. Marking a message read broadcasts a change that this activity's own receiver also
 * catches, so the list reloads on the next onResume. Long-pressing a message offers delete-one and
 * clear-all, and both reload from page 1 on success.
 */
package com.belnelin.ttqw.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.dialog.ListDialog;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.adapter.MsgAdapter;
import com.belnelin.ttqw.entity.my.MsgEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RClearMsgRequest;
import com.belnelin.ttqw.http.request.my.RDelMsgRequest;
import com.belnelin.ttqw.http.request.my.RGetMsgRequest;
import com.belnelin.ttqw.http.request.my.RSetMsgReadRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.my.MsgResult;
import com.belnelin.ttqw.listener.ScrollAdListener;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TitleView titleView;
    private RecyclerView listView;
    private MsgAdapter msgAdapter;
    private ListInitView initView;

    private boolean msgChanged;// 消息是否改变
    /**
     * Incremented by every loadMsgs call. A callback acts only if its captured value still equals
     * this field.
     */
    private int loadSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_msg_changed");
        registerReceiver(msgReceiver, intentFilter);
        setContentView(R.layout.activity_normal_list);
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("消息");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        // A swipe calls onRefresh through this activity, the same entry point used by the retry
        // and after a delete.
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        listView = findViewById(R.id.rv_data);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(manager);
        msgAdapter = new MsgAdapter(this, itemListener);
        listView.setAdapter(msgAdapter);
        listView.setOnScrollListener(new ScrollAdListener() {
            @Override
            public void onBottomReached() {
                // Guards against a second page request while one is in flight and against asking
                // past the last page. For example, with two pages loaded, pendingCount goes from 2
                // to 3 and page 3 is requested.
                if (!msgAdapter.isNoMore() && !isLoadingMore) {
                    pendingCount += 1;
                    loadMsgs();
                }
            }
        });
        initView = findViewById(R.id.v_init);
        initView.setNothingText("你还没有收到消息");
        // Retry shows the loading state and restarts from page 1.
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView.showState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        // Stays in the loading state until the first page's reply hides it or switches it to empty
        // or error.
        initView.showState(ListInitView.STATE_LOADING);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The flag is cleared before the reload, so several change broadcasts received while
        // paused lead to a single refresh.
        if (msgChanged) {
            msgChanged = false;
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(msgReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the next reply replace the adapter's items instead of
        // appending to them.
        pendingCount = 1;
        pendingRequests = 1;
        loadMsgs();
    }

    private void markRead(MsgEntity data, int position) {
        RSetMsgReadRequest request = new RSetMsgReadRequest(data.id);
        RequestSender.send(request, new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // This broadcast also sets msgChanged in this activity, so the list
                        // reloads on the next onResume. Meanwhile the row is updated locally at
                        // once.
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_msg_changed"));
                        data.status = 1;
                        msgAdapter.notifyItemChanged(position);
                    } else ToastUtils.show(appContext, response.msg);
                } else ToastUtils.show(appContext, getString(R.string.err0));
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void deleteMsg(MsgEntity msg) {
        showProgressDialog(appContext);
        RDelMsgRequest request = new RDelMsgRequest(msg.id);
        RequestSender.send(request, new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult response) {
                if (response != null) {
                    if (response.isSuccess()) onRefresh();
                    else ToastUtils.show(appContext, response.msg);
                } else ToastUtils.show(appContext, getString(R.string.err0));
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the clear-all request directly. The long-press menu choice that leads here is the only
     * confirmation.
     */
    private void showShanhuDialog() {
        showProgressDialog(appContext);
        RClearMsgRequest request = new RClearMsgRequest();
        RequestSender.send(request, new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult response) {
                if (response != null) {
                    if (response.isSuccess())
                        onRefresh();
                    else ToastUtils.show(appContext, response.msg);
                } else ToastUtils.show(appContext, getString(R.string.err0));
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void loadMsgs() {
        isLoadingMore = true;
        // A refresh started while a page load is in flight raises loadSeq, so the older reply is
        // dropped and cannot append to the fresh list.
        final int seq = ++loadSeq;
        RGetMsgRequest request = new RGetMsgRequest(pendingCount, pageSize);
        RequestSender.send(request, new ResultCallback(appContext, MsgResult.class) {
            @Override
            public void onResult(BaseResult response) {
                if (seq != loadSeq) return;
                MsgResult results = (MsgResult) response;
                if (results != null && results.isSuccess()) {
                    // On page 1 an empty or null list shows the empty state and returns without
                    // touching the adapter. A non-empty list hides the overlay and replaces the
                    // items.
                    if (pendingCount == 1) {
                        if (results.data == null || results.data.size() == 0) {
                            initView.showState(ListInitView.STATE_EMPTY);
                            return;
                        }
                        initView.hide();
                        msgAdapter.setItemsWithPageSize(results.data, pageSize);
                    } else
                        msgAdapter.appendPageWithSize(results.data, pageSize);
                } else
                    initView.showState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onError() {
                // A failed later page keeps the loaded list, and the next bottom load asks for it
                // again.
                if (seq != loadSeq) return;
                if (pendingCount > 1)
                    pendingCount--;
                else
                    initView.showState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                // Only the latest load ends the refresh animation and clears isLoadingMore. A
                // stale reply leaves the flag set while the newer load is still running.
                if (seq != loadSeq) return;
                finishRefresh();
                isLoadingMore = false;
            }
        });
    }

    private MsgAdapter.MsgActionListener itemListener = new MsgAdapter.MsgActionListener() {
        @Override
        public void onMsgClick(MsgEntity data, int position) {
            markRead(data, position);
            // The jump does not wait for markRead. The read status and the row update arrive
            // later, when its reply comes back.
            JumpManager.getInstance().jump(activity, data, "msg_" + data.id);
        }

        @Override
        public void onMsgLongClick(MsgEntity data) {
            ListDialog dialog = new ListDialog(MsgActivity.this, Gravity.CENTER);
            List<DialogButton> buttons = new ArrayList<DialogButton>();
            buttons.add(new DialogButton("删除这条消息", new DialogClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    deleteMsg(data);
                }
            }));
            buttons.add(new DialogButton("清除所有消息", new DialogClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    showShanhuDialog();
                }
            }));
            // A null listener makes this the cancel entry.
            buttons.add(new DialogButton(getString(R.string.cancel), null));
            // The dialog is shown only while the activity is not finishing, because the long-press
            // can arrive as the screen closes.
            if (!activity.isFinishing())
                dialog.setButtons(buttons).show();
        }
    };

    private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is registered, but the action is still checked before marking the
            // list stale.
            if (intent.getAction().equals("com.belnelin.ttqw.action_msg_changed"))
                msgChanged = true;
        }
    };
}
