/*
 * Shows the task list inside TaskEarnListActivity. Setup builds the refresh layout, a RecyclerView
 * with a TaskEarnListAdapter and a bottom banner. WelfareConfigRequest(9) is then sent on first
 * display and on each pull to refresh. The reply either fills the adapter or switches the vInit
 * overlay to an empty or error state, and onComplete stops the spinner and the loading view.
 * swipeRefreshLayout, helper, pendingRequests and activity are declared in a superclass.
 */
package com.belnelin.ttqw.taskearnlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.FragmentTaskEarnListBinding;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.welfare.request.WelfareConfigRequest;
import com.belnelin.ttqw.welfare.result.WelfareConfigResult;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;

public class TaskEarnListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentTaskEarnListBinding binding;

    private TaskEarnListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentTaskEarnListBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onLazyLoad is called directly so setup runs as soon as the view exists; onRefresh must
        // follow it because the reply uses the adapter that onLazyLoad creates.
        onLazyLoad();
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        swipeRefreshLayout = binding.smart;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        initRefreshListener();
        initRecyclerView();

        helper = new AdBannerHelper(activity);
        helper.loadBanner(binding.flBannerBottom, "102354692", ScreenUtil.getScreenWidth(activity), 0);
    }

    private void initRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        adapter = new TaskEarnListAdapter(activity);
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resets the inherited pending-request count to 1 before the single request below is sent.
        pendingRequests = 1;
        loadData();
    }

    public void loadData() {
        RequestSender.send(new WelfareConfigRequest(9), new HttpCallback(activity, WelfareConfigResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                WelfareConfigResult result = (WelfareConfigResult) baseResult;
                if (result != null && result.isSuccess()) {
                    // A successful reply with null or empty data shows the empty state and leaves
                    // the adapter's current rows untouched.
                    if (result.data == null || result.data.size() == 0) {
                        binding.vInit.show(ListInitView.TYPE_EMPTY);
                    } else {
                        binding.vInit.hide();
                        // When the application reports the SDK disabled, entries with the SDK aim
                        // are dropped before display. Example: four entries with one such aim
                        // leave three. If every entry has that aim, the list ends up empty, the
                        // empty state shows, and replaceItems still gets the empty list, clearing
                        // the rows.
                        if (YdApplication.getInstance().isSdkDisabled()) {
                            // Matches are collected first and removed afterwards, so the indexed
                            // loop never walks a list that is shrinking.
                            ArrayList<WelfareConfigEntity> sdkEntries = new ArrayList<>();
                            for (int i = 0; i < result.data.size(); i++) {
                                WelfareConfigEntity welfareConfigEntity = result.data.get(i);
                                if ("mogu_sdk".equals(welfareConfigEntity.aim)) {
                                    sdkEntries.add(welfareConfigEntity);
                                }
                            }
                            result.data.removeAll(sdkEntries);
                            if (result.data.isEmpty()) {
                                binding.vInit.show(ListInitView.TYPE_EMPTY);
                            }
                        }
                        adapter.replaceItems(result.data);
                    }
                } else {
                    // A null reply or one whose isSuccess is false shows the error state; existing
                    // rows stay in the adapter.
                    binding.vInit.show(ListInitView.TYPE_ERROR);
                }
            }

            @Override
            public void onError() {
                // Failures reported through onError also show the error state without clearing the
                // list.
                binding.vInit.show(ListInitView.TYPE_ERROR);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the refresh spinner and hides the loading view once the request finishes.
                stopRefresh();
                hideLoading();
            }
        });
    }
}
