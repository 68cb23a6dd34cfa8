/*
 * Shows groups of rush rewards as numbered rows, each with a title and a nested vertical list of
 * its records. Each outer holder owns one TaskCplRewardRushRecordAdapter, built in its
 * constructor. Binding a row replaces that inner adapter's items with the group's records.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskRewardRushBinding;
import com.belnelin.ttqw.entity.task.RushRewardEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskCplRewardRushAdapter extends BaseRcAdapter<RushRewardEntity> {

    public TaskCplRewardRushAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            ItemTaskRewardRushBinding demoBinding =
                    ItemTaskRewardRushBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new DataViewHolder(demoBinding);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData((RushRewardEntity) items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {
        ItemTaskRewardRushBinding binding;
        RushRewardEntity entity;
        TaskCplRewardRushRecordAdapter recordAdapter;

        /**
         * The inner list, its layout manager and its adapter are set up once per holder, so later
         * binds only swap data.
         */
        public DataViewHolder(ItemTaskRewardRushBinding b) {
            super(b.getRootLayout());
            binding = b;
            recordAdapter = new TaskCplRewardRushRecordAdapter(activity);
            LinearLayoutManager linear = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            binding.dataList.setLayoutManager(linear);
            binding.dataList.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling on its own.
            binding.dataList.setNestedScrollingEnabled(false);
            binding.dataList.setAdapter(recordAdapter);
        }

        @Override
        public void bindData(Object itemModel, int position) {
            if (itemModel == null) {
                return;
            }

            entity = (RushRewardEntity) itemModel;
            // Concatenating with an empty string selects the CharSequence overload of setText;
            // passing the int directly would be read as a string resource id. Position 0 shows
            // "1".
            binding.indexText.setText("" + (position + 1));
            binding.titleText.setText(entity.title);
            // Replacing the records on the reused inner adapter makes a recycled row show only the
            // new group's entries.
            recordAdapter.replaceItems(entity.records);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
