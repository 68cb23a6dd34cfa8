/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets the user add or delete
 * one, or pick one as the default. Every load goes through loadAddresses. Its callback replaces
 * the list when pendingCount, inherited from BaseActivity, is 1, and appends when it is higher;
 * onRefresh resets that counter and the bottom-of-list listener advances it. Deleting an address
 * reloads the whole list, while setting a default only updates the adapter in place. A receiver
 * registered in onCreate and unregistered in onDestroy only sets a flag, and onResume reloads when
 * that flag is set.
 */
package com.belnelin.ttqw.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.AddressAdapter;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.entity.my.AddressEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RDelAddressRequest;
import com.belnelin.ttqw.http.request.my.RGetAddressRequest;
import com.belnelin.ttqw.http.request.my.RSetDefaultAddressRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.my.AddressRecordResult;
import com.belnelin.ttqw.manager.DividerDecoration;
import com.belnelin.ttqw.listener.ScrollAdListener;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

public class MyAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TitleView titleView;

    private RecyclerView recyclerView;

    private AddressAdapter adapter;

    private ListInitView listInitView;

    /**
     * Set by the receiver when an address-changed broadcast arrives, and read in onResume to
     * decide whether to reload.
     */
    private boolean needRefresh;

    /**
     * Marks the list stale instead of reloading at once, so any reload waits until the activity
     * resumes and its views are in front.
     */
    private BroadcastReceiver addressChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.belnelin.ttqw.action_address_changed"))
                needRefresh = true;
        }
    };

    /**
     * Receives row actions from the adapter. Delete goes through a confirmation dialog first, and
     * select asks the server to make that row the default.
     */
    private AddressAdapter.AddressListener addressActionListener = new AddressAdapter.AddressListener() {
        @Override
        public void onDelete(AddressEntity entity) {
            final ConfirmDialog dialog = new ConfirmDialog(MyAddressActivity.this);
            // The confirm button dismisses the dialog before it starts the delete request. The
            // cancel button has no listener of its own.
            dialog.setMessage("确定要删除这个地址吗？").addButtons(new DialogButton(MyAddressActivity.this.getString(R.string.sure), MyAddressActivity.this.appContext.getResources().getColor(R.color.soft), new DialogClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    deleteAddress(entity);
                }
            }), new DialogButton(MyAddressActivity.this.getString(R.string.cancel), null));
            // Does not show the dialog if the activity is already finishing, because a window
            // cannot be attached to an activity that is being torn down.
            if (!activity.isFinishing())
                dialog.show();
        }

        @Override
        public void onSelect(AddressEntity entity) {
            // A row whose status is 1 sends no request. After a successful call, the adapter's
            // markDefault updates the rows locally, so no reload is needed.
            if (entity.status != 1)
                setDefaultAddress(entity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the views exist. This is harmless because onReceive
        // only sets a flag and touches no view.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnelin.ttqw.action_address_changed");
        registerReceiver(addressChangedReceiver, filter);
        setContentView(R.layout.activity_normal_list);
        // onInitExtra must run before onRefresh, because the load callbacks use listInitView and
        // adapter, which are only assigned there.
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("收货地址");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        // This button and the empty-state click both open the add screen. This screen reloads on
        // return only if an address-changed broadcast has set needRefresh.
        titleView.setRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(appContext, AddAddressActivity.class));
            }
        });
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0,R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, R.drawable.divider_v_10));
        adapter = new AddressAdapter(this, addressActionListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new ScrollAdListener() {

            @Override
            public void onBottomReached() {
                // load the next page unless everything is loaded or a request is running
                if (!adapter.isAllLoaded() && !isLoadingMore) {
                    // The counter is advanced before the request so the callback treats the reply
                    // as a later page. After the first page the counter goes from 1 to 2, and the
                    // reply is appended instead of replacing the list.
                    pendingCount++;
                    loadAddresses();
                }
            }
        });
        listInitView = findViewById(R.id.v_init);
        listInitView.setNothingText("你还没有收货地址，立即添加");
        listInitView.setNothingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(appContext, AddAddressActivity.class));
            }
        });
        listInitView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listInitView.setState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        // Starts in the loading state. The first load callback switches it to content, empty or
        // error.
        listInitView.setState(ListInitView.STATE_LOADING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, but needRefresh is false then unless a broadcast
        // has already arrived, so the first load is not doubled.
        if(needRefresh)
            onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not stay registered after
        // the activity is gone.
        unregisterReceiver(addressChangedReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    /**
     * Resets paging to the first page, so the next reply replaces the list. It is called by swipe,
     * by the error view, by a resume with needRefresh set, and after a successful delete.
     */
    @Override
    public void onRefresh() {
        pendingRequests = 1;
        pendingCount = 1;
        loadAddresses();
    }

    /**
     * Shows a progress dialog and asks the server to delete by id. On success it reloads from page
     * one, so the list and paging match the server again. A null result and a failed response each
     * show a different toast, and onFinish closes the dialog.
     */
    private void deleteAddress(final AddressEntity entity) {
        showProgressDialog(appContext);
        RequestSender.send(new RDelAddressRequest(entity.id), new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        onRefresh();
                    } else
                        ToastUtils.show(appContext, result.msg);
                } else
                    ToastUtils.show(appContext, getString(R.string.err0));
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
     * Same request flow as deleteAddress, except that success only marks the entity as default in
     * the adapter instead of reloading.
     */
    private void setDefaultAddress(final AddressEntity entity) {
        showProgressDialog(appContext);
        RequestSender.send(new RSetDefaultAddressRequest(entity.id), new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        adapter.markDefault(entity);
                    } else
                        ToastUtils.show(appContext, result.msg);
                } else
                    ToastUtils.show(appContext, getString(R.string.err0));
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
     * pendingCount is the page being loaded. Page 1 replaces the adapter items, or shows the empty
     * view when no rows arrive, and any higher page is appended. pageSize is handed to the adapter
     * with each page.
     */
    private void loadAddresses() {
        // Set before sending so that bottom-reached events are ignored until onFinish clears it.
        isLoadingMore = true;
        RequestSender.send(new RGetAddressRequest(), new ResultCallback(appContext, AddressRecordResult.class) {
            @Override
            public void onResult(BaseResult r) {
                // Casting null is allowed in Java, so a null reply still reaches the failure
                // branch below instead of throwing here.
                AddressRecordResult result = (AddressRecordResult) r;
                if (result != null && result.isSuccess()) {
                    if (pendingCount == 1) {
                        if (result.data == null || result.data.size() == 0) {
                            listInitView.setState(ListInitView.STATE_EMPTY);
                        } else {
                            listInitView.showContent();
                            adapter.setItemsWithPageSize(result.data, pageSize);
                        }
                    } else
                        adapter.appendPageWithSize(result.data, pageSize);
                } else {
                    // A failed response sets the error state only on the first page; later pages
                    // keep the loaded items.
                    if (pendingCount == 1) {
                        listInitView.setState(ListInitView.STATE_ERROR);
                    } else {
                        ToastUtils.show(appContext, getString(R.string.err0));
                    }
                }
            }

            @Override
            public void onError() {
                // A transport error follows the same split as a failed reply: the error view on
                // the first page and a toast on later ones.
                if (pendingCount == 1) {
                    listInitView.setState(ListInitView.STATE_ERROR);
                } else {
                    ToastUtils.show(appContext, getString(R.string.err1));
                }
            }

            @Override
            public void onFinish() {
                finishRefresh();
                isLoadingMore = false;
            }
        });
    }
}
