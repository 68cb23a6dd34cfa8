/*
 * Shows tasks still in progress, each with a title, a rounded logo, the amount earned and the days
 * remaining, plus a go button that opens the task's jump target. Rows are built through view
 * binding. The holder keeps the last bound entity, so the button's click reads whichever item the
 * row currently shows.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemDoingRecyclerviewBinding;
import com.belnelin.ttqw.entity.TaskNotDoneEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class DoingRecyclerViewAdapter extends BaseRcAdapter<TaskNotDoneEntity> {

    /**
     * Protected, so only code in the same package or a subclass can create it.
     */
    protected DoingRecyclerViewAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemDoingRecyclerviewBinding binding = ItemDoingRecyclerviewBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new DataViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only DataViewHolder is bound; other holder types get no binding here.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        }
    }

    public class DataViewHolder extends BaseVH {
        ItemDoingRecyclerviewBinding binding;
        TaskNotDoneEntity entity;
        DataViewHolder(ItemDoingRecyclerviewBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, and openJump reads entity at click time, so it
            // follows rebinding.
            binding.tvGo.setOnClickListener(view -> openJump(view));
        }

        private void openJump(View view){
            // entity is null before the first bind, so a tap then does nothing.
            if (entity != null){
                JumpManager.getInstance().jump(activity, entity.jumpData, "");
            }
        }

        @Override
        public void bindData(Object obj, int pos) {
            if (obj != null) {
                entity = (TaskNotDoneEntity) obj;
                // An empty title or logo clears the text or image left by an earlier bind.
                if (StringUtil.isNotEmpty(entity.title)){
                    binding.tvTitle.setText(entity.title);
                } else {
                    binding.tvTitle.setText("");
                }
                if (StringUtil.isNotEmpty(entity.logo)){
                    // 8.0F is the corner radius passed to loadRound.
                    ImageLoader.loadRound(activity, entity.logo, binding.ivLogo, 8.0F);
                } else {
                    binding.ivLogo.setImageDrawable(null);
                }
                // The fields are concatenated as they are, so oldRewardSum 2.5 and remainDay 3
                // give "已赚2.5元" and "剩余3天".
                binding.tvEarned.setText("已赚"+entity.oldRewardSum+"元");
                binding.tvRemain.setText("剩余"+entity.remainDay+"天");
            }
        }

        @Override
        public void onClick(View view) {}
    }

}
