/*
 * Decodes its JSON argument into ActivityList items and shows them through XianwanTaskFuliAdapter,
 * whose rows each carry a nested ranking list. onViewCreated parses the argument, sets ready and
 * calls onLazyLoad directly. onLazyLoad creates and attaches the adapter before calling
 * showAwards, which does nothing while the adapter is null.
 */
package com.belnelin.ttqw.xianwan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.binding.FragXianwanTaskFuliBinding;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult.ActivityList;

import java.util.List;

/**
 * Shows the activity list parsed from the JSON argument stored under com.belnelin.ttqw.key_data.
 */
public class XianwanTaskFuliFragment extends BaseFragment {

    private FragXianwanTaskFuliBinding binding;
    private String dataJson;
    private List<ActivityList> awards;
    private XianwanTaskFuliAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the container passed to onCreateView is not used.
        binding = FragXianwanTaskFuliBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        // Throws if no arguments bundle was supplied.
        dataJson = getArguments().getString("com.belnelin.ttqw.key_data");
        // Gson returns null for a null or empty string, leaving awards null.
        awards = new Gson().fromJson(dataJson, new TypeToken<List<ActivityList>>(){}.getType());
        onLazyLoad();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Each onLazyLoad call installs a fresh adapter.
        adapter = new XianwanTaskFuliAdapter(activity);
        binding.rvData.setAdapter(adapter);
        showAwards(awards);
    }

    public void showAwards(List<ActivityList> awardList) {
        // A null or empty list leaves the fresh adapter untouched, so the screen shows no rows.
        if(awardList!=null && awardList.size()>0 && adapter!=null){
            adapter.replaceItems(awardList);
        }
    }

}
