/*
 * RecyclerView adapter for a ranked list of activities, where each row holds its own nested
 * AwardRecordAdapter. A row shows its 1-based position, the activity name, an award-record list
 * and, when present, the user's rank. The nested list uses a marker entry with viewType 43 at
 * index 0 as its header. bind inserts that marker into the activity's own award list, and only if
 * it is not already there.
 */
package com.belnelin.ttqw.xianwan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemXianwanTaskFuliBinding;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;
import com.belnelin.ttqw.xianwan.entity.AwardrecordEntity;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;

public class ActivityListAdapter extends BaseRecyclerAdapter<XianwanBaseResult.ActivityList> {

    protected ActivityListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemXianwanTaskFuliBinding binding = ItemXianwanTaskFuliBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActivityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).bind(dataList.get(position), position);
        }
    }


    /**
     * Each holder creates its nested adapter once and keeps it, so each bind only swaps the data
     * that adapter shows.
     */
    public class ActivityViewHolder extends PagerViewHolder {
        ItemXianwanTaskFuliBinding binding;
        XianwanBaseResult.ActivityList activity;
        AwardRecordAdapter awardAdapter;

        public ActivityViewHolder(ItemXianwanTaskFuliBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
            // ActivityListAdapter.this.activity reaches the outer adapter's activity, because the
            // holder's own field named activity hides it.
            awardAdapter = new AwardRecordAdapter(ActivityListAdapter.this.activity);
            binding.data.setAdapter(awardAdapter);
        }

        @Override
        public void bind(Object item, int position) {
            if (item != null) {
                activity = (XianwanBaseResult.ActivityList) item;
                // Addition runs before the string concatenation, so position 4 shows "5".
                binding.num.setText(position + 1 + "");
                if (StringUtils.isNotEmpty(activity.aname)) {
                    binding.des.setText(activity.aname);
                } else {
                    binding.des.setText("");
                }

                // Both null and empty lists give the nested adapter a fresh empty list, so a
                // recycled holder does not keep the previous row's records.
                if (activity.awardrecord != null && activity.awardrecord.size() > 0) {
                    AwardrecordEntity awardrecord = new AwardrecordEntity();
                    // 43 is the header row view type of AwardRecordAdapter
                    awardrecord.viewType = 43;
                    // Checking index 0 stops a rebind from adding a second header. The marker goes
                    // into the entity's own list and stays there for later binds. A list of two
                    // records becomes three entries: the marker followed by the two records.
                    if (activity.awardrecord.get(0).viewType != 43) {
                        activity.awardrecord.add(0, awardrecord);
                    }
                    awardAdapter.setData(activity.awardrecord);
                } else {
                    awardAdapter.setData(new ArrayList<>());
                }

                // The rank block is hidden when userrank is empty. A userrank of "3" shows 第3名.
                if (StringUtils.isNotEmpty(activity.userrank)) {
                    binding.ranking.setVisibility(View.VISIBLE);
                    binding.index.setText(String.format("第%s名", activity.userrank));
                } else {
                    binding.ranking.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }


}
