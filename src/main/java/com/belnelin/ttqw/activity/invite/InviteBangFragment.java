/*
 * Shows a one-off list of ten entries that is requested as page 1 when the view is created, with
 * no refresh or paging. onViewCreated first sets up the RecyclerView, the adapter and the two
 * panels in onLazyLoad, and then sends the request. The empty panel stays visible unless a
 * successful response carries at least one item, which fills the adapter and swaps the data panel
 * in.
 */
package com.belnelin.ttqw.activity.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.inivte.InviteBangAdapter;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.invite.RGetInviteBangRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.invite.InviteBangResult;
import com.belnelin.ttqw.util.RequestSender;

public class InviteBangFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private InviteBangAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_invite_bang, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onLazyLoad has to run before loadInviteBang, because the success callback uses adapter,
        // dataView and emptyView, and only onLazyLoad assigns them.
        onLazyLoad();
        loadInviteBang();
    }

    private View dataView;
    private View emptyView;
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        recyclerView = rootView.findViewById(R.id.rv_invite_income);
        // With nested scrolling disabled, the list does not pass nested scroll events up to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InviteBangAdapter(activity);
        recyclerView.setAdapter(adapter);

        dataView =  rootView.findViewById(R.id.v_data);
        emptyView =  rootView.findViewById(R.id.v_nothing);
        // The fragment starts in the empty state, and only a non-empty successful response
        // reverses these two visibilities.
        dataView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void loadInviteBang() {
        // Only page 1, with a size of 10, is ever requested.
        RGetInviteBangRequest request = new RGetInviteBangRequest(1, 10);
        RequestSender.send(request, new HttpCallback(getContext(), InviteBangResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                InviteBangResult result = (InviteBangResult) baseResult;
                // A null result, a failed result, null data and an empty list all skip this block,
                // so the empty panel stays up.
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    adapter.replaceItems(result.data);
                    dataView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
