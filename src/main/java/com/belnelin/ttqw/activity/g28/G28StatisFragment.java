/*
 * Statistics page that reuses G28TrendFragment's view setup, argument reading and adapter but
 * swaps in its own layout and request. refreshData() sends the statistics request for the type. It
 * fills a summary line with the totals and adds one row per result value with its count.
 */
package com.belnelin.ttqw.activity.g28;

import android.widget.TextView;

import com.belnelin.ttqw.R;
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
public class G28StatisFragment extends G28TrendFragment {

    @Override
    int layoutId() {
        return R.layout.fragment_g28_statis;
    }

    @Override
    public void refreshData() {
        // Does nothing before onCreateView has inflated the view.
        if (rootView == null) {
            return;
        }
        TextView summaryText = rootView.findViewById(R.id.tv_summary);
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
                // The list index is taken as the result value. Row i reads "i：count次", so counts
                // [3, 5] give "0：3次" and "1：5次".
                for (int i = 0; i < data.counts.size(); i++) {
                    rows.add(i + "：" + data.counts.get(i) + "次");
                }
                adapter.setRows(rows);
            }
        });
    }
}
