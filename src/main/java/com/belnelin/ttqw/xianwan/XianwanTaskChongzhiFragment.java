/*
 * Fragment that shows Award1Entity rows decoded from a JSON string argument. onViewCreated parses
 * the argument, sets ready and calls onLazyLoad directly. onLazyLoad creates the adapter, attaches
 * it to the RecyclerView and then passes the parsed list to showAwards, which needs that adapter
 * to be non-null.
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
import com.belnelin.ttqw.binding.FragXianwanTaskChongzhiBinding;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity;

import java.util.List;

public class XianwanTaskChongzhiFragment extends BaseFragment {

    private FragXianwanTaskChongzhiBinding binding;
    private String dataJson;
    private List<Award1Entity> awards;
    private XianwanTaskChongzhiAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the container passed to onCreateView is not used.
        binding = FragXianwanTaskChongzhiBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        // Throws if the fragment was created without an arguments bundle.
        dataJson = getArguments().getString("com.belnelin.ttqw.key_data");
        // TypeToken keeps the generic List type for Gson. A null or empty string yields null,
        // which showAwards ignores.
        awards = new Gson().fromJson(dataJson, new TypeToken<List<Award1Entity>>(){}.getType());
        // Called directly, so the list is filled as soon as the view exists.
        onLazyLoad();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Each onLazyLoad call installs a fresh adapter, replacing any earlier one.
        adapter = new XianwanTaskChongzhiAdapter(activity);
        binding.rvData.setAdapter(adapter);
        showAwards(awards);
    }

    public void showAwards(List<Award1Entity> awardList) {
        if(awardList!=null && awardList.size()>0 && adapter!=null){
            // Only the first award is flagged, so only row 1 can show the image, and only while it
            // is not finished.
            awardList.get(0).hasWX = true;
            adapter.replaceItems(awardList);
        }
    }

}
