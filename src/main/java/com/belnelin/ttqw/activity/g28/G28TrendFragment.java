/*
 * Fragment for the trend page, also extended by the statistics page. onCreateView reads the type
 * argument and attaches a G28TextAdapter to rv_data in the layout chosen by layoutId(); it loads
 * no data itself. refreshData() requests the recent rounds for the type and shows one describe()
 * line per round, in the order the server returns them.
 */
package com.belnelin.ttqw.activity.g28;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.g28.RG28TrendRequest;
import com.belnelin.ttqw.http.result.g28.G28ListResult;
import com.belnelin.ttqw.http.result.g28.G28TrendResult;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent results of the type in argument key_type in the order they were drawn; reloaded
 * whenever it is shown.
 */
public class G28TrendFragment extends BaseFragment {
    /**
     * Package-visible, like adapter, so G28StatisFragment can use them in its own refreshData.
     */
    int type;
    final G28TextAdapter adapter = new G28TextAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(layoutId(), container, false);
        type = getArguments().getInt("com.belnelin.ttqw.key_type");
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    /**
     * Overridden by subclasses; the layout must contain rv_data.
     */
    int layoutId() {
        return R.layout.fragment_g28_trend;
    }

    @Override
    public void refreshData() {
        // A call made before the view exists is dropped, not queued.
        if (rootView == null) {
            return;
        }
        RequestSender.send(new RG28TrendRequest(type), new HttpCallback<G28TrendResult>(activity, G28TrendResult.class) {
            @Override
            public void onSuccess(G28TrendResult result) {
                if (result == null || !result.isSuccess() || result.data == null) {
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (G28ListResult.Round round : result.data) {
                    rows.add(G28TextAdapter.describe(round));
                }
                adapter.setRows(rows);
            }
        });
    }
}
