/*
 * Fragment listing the rounds of one game type, read from the key_type argument, with the user's
 * coin balance above. Each row is the G28TextAdapter.describe text plus the stake when it is
 * positive. A single onRefresh() loads everything: it runs on view creation, on pull to refresh
 * and from the three refresh methods the host calls, and it stops the refresh spinner in onFinish.
 * The analysis button opens G28AnalysisActivity for the same type.
 */
package com.belnelin.ttqw.activity.g28;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.g28.RG28ListRequest;
import com.belnelin.ttqw.http.result.g28.G28ListResult;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * The rounds of one game type (argument key_type 1 or 2) with their results and the user's
 * stakes, under the user's coins; the host asks it to reload when the auto-bet state or the
 * balance changed and on coming back.
 */
public class G28ListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Game type taken from the arguments, sent with each list request and passed on to the
     * analysis screen.
     */
    private int type;
    private TextView coinsText;
    private final G28TextAdapter adapter = new G28TextAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_g28_list, container, false);
        // Arguments must be present; if the key is missing, getInt reads it as 0.
        type = getArguments().getInt("com.belnelin.ttqw.key_type");
        coinsText = rootView.findViewById(R.id.tv_coins);
        rootView.findViewById(R.id.tv_analysis).setOnClickListener(this);
        swipeRefreshLayout = rootView.findViewById(R.id.lay_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_analysis) {
            startActivity(new Intent(activity, G28AnalysisActivity.class).putExtra("com.belnelin.ttqw.key_type", type));
        }
    }

    /**
     * Lets the host skip refresh calls while the fragment has no view, since onRefresh writes into
     * coinsText.
     */
    public boolean isViewCreated() {
        return getView() != null;
    }

    /**
     * refreshAuto, refreshFinance and refreshOnResume differ only in name; all three reload the
     * same data through onRefresh.
     */
    public void refreshAuto() {
        onRefresh();
    }

    public void refreshFinance() {
        onRefresh();
    }

    public void refreshOnResume() {
        onRefresh();
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
    }

    @Override
    public void onRefresh() {
        RequestSender.send(new RG28ListRequest(type), new HttpCallback<G28ListResult>(activity, G28ListResult.class) {
            @Override
            public void onSuccess(G28ListResult result) {
                if (result == null || !result.isSuccess() || result.data == null) {
                    return;
                }
                coinsText.setText("我的葫芦豆：" + result.data.coins);
                List<String> rows = new ArrayList<>();
                for (G28ListResult.Round round : result.data.rounds) {
                    // Example: a round with stake 100 gives describe(round) followed by "  投注100";
                    // a stake of 0 adds nothing.
                    rows.add(G28TextAdapter.describe(round) + (round.stake > 0 ? "  投注" + round.stake : ""));
                }
                // Replaces all rows at once, so a shorter reply drops the old rounds.
                adapter.setRows(rows);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }
}
