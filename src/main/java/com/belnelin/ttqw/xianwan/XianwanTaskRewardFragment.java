/*
 * Fragment listing Award0Entity rewards decoded from a JSON argument. How many rows get the hasWX
 * flag depends on a count fetched asynchronously. onViewCreated parses the argument, sets ready
 * and calls onLazyLoad, which attaches a fresh adapter and calls showAwards. showAwards asks
 * ConfigManager2 for the count, and only the callback, applyRewardStatus, fills the adapter.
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
import com.belnelin.ttqw.binding.FragXianwanTaskRewardBinding;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult.ADInfoEntity.AwardListEntity.Award0Entity;

import java.util.List;

public class XianwanTaskRewardFragment extends BaseFragment {

    private FragXianwanTaskRewardBinding binding;
    private String dataJson;
    private List<Award0Entity> awards;
    private XianwanTaskRewardAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragXianwanTaskRewardBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        // Throws if the fragment has no arguments bundle.
        dataJson = getArguments().getString("com.belnelin.ttqw.key_data");
        // Gson yields null for a null or empty string, and showAwards then requests nothing.
        awards = new Gson().fromJson(dataJson, new TypeToken<List<Award0Entity>>(){}.getType());
        onLazyLoad();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        adapter = new XianwanTaskRewardAdapter(activity);
        binding.rvData.setAdapter(adapter);
        // The adapter must be set before showAwards, because applyRewardStatus uses it without a
        // null check.
        showAwards(awards);
    }

    public void showAwards(List<Award0Entity> awardList) {
        if(awardList!=null && !awardList.isEmpty() && adapter!=null){
            // Rows appear only after the callback runs. The lambda's two values become count and
            // status in applyRewardStatus.
            ConfigManager2.getInstance().fetchRewardCount(activity, 1, 1, "", (integer, entity) -> applyRewardStatus(awardList, integer, entity));
        }
    }

    // 按可用数量依次标记待完成的奖励
    private void applyRewardStatus(List<Award0Entity> awardList, int count, int status){
        // Walks the list in order and flags pending rewards until the count is used up. For
        // example, count 2 over progress [done, 待完成, 待完成, 待完成] flags items 1 and 2 only.
        int availableCount = count;
        if(availableCount>0){
            for (int i=0; i<awardList.size(); i++){
                if("待完成".equals(awardList.get(i).progress)){
                    awardList.get(i).hasWX = true;
                    // Decrementing before the test flags at most count items, and a count of zero
                    // or less flags none.
                    if(--availableCount<=0) break;
                }
            }
        }
        // Runs on every callback, so the list is shown even when nothing was flagged. The flags
        // are set on the list's own objects and stay set on later calls.
        adapter.replaceItems(awardList);
    }

}
