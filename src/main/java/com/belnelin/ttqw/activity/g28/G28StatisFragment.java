package com.belnelin.ttqw.activity.g28;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.g28.RG28StatisRequest;
import com.belnelin.ttqw.http.result.g28.G28StatisResult;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * How often each result and each category (big/small, odd/even) came up in the recent rounds of
 * the type in argument key_type; reloaded whenever it is shown.
 */
public class G28StatisFragment extends BaseFragment {
    private int type;
    private TextView summaryText;
    private final G28TextAdapter adapter = new G28TextAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_g28_statis, container, false);
        type = getArguments().getInt("com.belnelin.ttqw.key_type");
        summaryText = rootView.findViewById(R.id.tv_summary);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void refreshData() {
        if (rootView == null) {
            return;
        }
        RequestSender.send(new RG28StatisRequest(type), new HttpCallback<G28StatisResult>(activity, G28StatisResult.class) {
            @Override
            public void onSuccess(G28StatisResult result) {
                if (result == null || !result.isSuccess() || result.data == null) {
                    return;
                }
                G28StatisResult.Data data = result.data;
                summaryText.setText("近" + data.total + "期  大" + data.big + " 小" + data.small
                        + " 单" + data.odd + " 双" + data.even);
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < data.counts.size(); i++) {
                    rows.add(i + "：" + data.counts.get(i) + "次");
                }
                adapter.setRows(rows);
            }
        });
    }
}
