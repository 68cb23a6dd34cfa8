/*
 * Lists TaskWallEntity items, each row showing a title, subtitle and icon, and forwards a tap on
 * the whole row to the WallItemClickListener together with the bound entity. View type 0 gets the
 * wall layout through a binding-backed holder; other types and holders fall back to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskWallBinding;
import com.belnelin.ttqw.entity.task.TaskWallEntity;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

//任务墙适配器
public class TaskWallAdapter extends BaseRcAdapter<TaskWallEntity> {

    /**
     * Called on every row tap without a null check, so the constructor needs a non-null listener.
     */
    private final WallItemClickListener listener;

    public TaskWallAdapter(Activity activity, WallItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View itemView = inflater.inflate(R.layout.item_task_wall, parent, false);
            return new DataViewHolder(ItemTaskWallBinding.bind(itemView));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {
        ItemTaskWallBinding binding;
        TaskWallEntity entity;

        public DataViewHolder(ItemTaskWallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object item, int position) {
            // A null item leaves the row as it was, keeping the previous entity and click
            // listener.
            if (null == item) return;
            // Any non-null item that is not a TaskWallEntity throws ClassCastException here.
            entity = (TaskWallEntity) item;
            binding.tvTitle.setText(entity.title);
            binding.tvTips.setText(entity.subTitle);
            ImageLoader.load(activity, entity.icon, binding.ivFace);
            binding.getRoot().setOnClickListener(
                    view -> onItemClick(view)
            );
        }

        private void onItemClick(View view) {
            // Passes the entity stored at the latest bind, so a recycled row reports its current
            // item.
            listener.onItemClick(view, entity);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface WallItemClickListener {
        void onItemClick(View view, TaskWallEntity entity);
    }

}
