/*
 * Fragment that shows a daily award list given as a JSON argument. After parsing with Gson,
 * initData attaches an AwardOneListAdapter and calls showAwards. showAwards asks AppConfigManager
 * for card counts and passes the answer to markWinners. markWinners flags as many unfinished
 * awards as the breakthrough count and only then sets the list on the adapter, so the list stays
 * empty until that request answers.
 */
package com.belnelin.ttqw.xianwan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.binding.FragXianwanTaskChongzhiBinding;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;

import java.lang.reflect.Type;
import java.util.List;

public class AwardListFragment extends BaseFragment {
    private FragXianwanTaskChongzhiBinding binding;
    private AwardOneListAdapter adapter;
    private String rawData;
    private List<XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity> awards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragXianwanTaskChongzhiBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUser = true;
        rawData = getArguments().getString("com.belnelin.ttqw.key_data");
        Type type = new TypeToken<List<XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity>>() {
        }.getType();
        awards = new Gson().fromJson(rawData, type);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new AwardOneListAdapter(activity);
        binding.rvData.setAdapter(adapter);

        showAwards(awards);

    }

    public void showAwards(List<XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity> dailyAwardList) {
        if (dailyAwardList != null && dailyAwardList.size() > 0 && adapter != null) {
            // A null or empty list requests nothing. The lambda keeps the parsed list itself,
            // which markWinners then changes in place.
            AppConfigManager.getInstance().fetchTomorrowCards(activity, 1,1,"", (breakthrough, cards) -> markWinners(dailyAwardList, breakthrough, cards));
        }
    }

    private void markWinners(List<XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity> dailyAwardList, int breakthrough, int cards) {


        // Sets hasWX on the first breakthrough entries, in list order, whose progress is 待完成.
        // Other entries do not use up the count. With breakthrough 2 and one finished entry
        // followed by three 待完成 ones, entries 1 and 2 are flagged and the loop stops. A count of
        // zero or less leaves every flag as it was.
        if (breakthrough > 0) {
            for (int index = 0; index < dailyAwardList.size(); index++) {
                if ("待完成".equals(dailyAwardList.get(index).progress)) {
                    dailyAwardList.get(index).hasWX = true;
                    breakthrough--;
                    if (breakthrough <= 0) {
                        break;
                    }
                }
            }
        }
        adapter.setData(dailyAwardList);
    }
}
