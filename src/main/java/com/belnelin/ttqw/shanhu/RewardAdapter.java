/*
 * Shows a list of tasks, each row presenting its ad's title and icon and a reward figure, and
 * reports button taps on a row back to the callback given at construction. onCreateViewHolder
 * inflates a row and wraps it in a RewardViewHolder, and onBindViewHolder hands the task at a
 * position to that holder's bind. The holder keeps the task and position, so its button listener
 * can pass them to the callback.
 */
package com.belnelin.ttqw.shanhu;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemShanhuListBinding;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class RewardAdapter extends BaseRecyclerAdapter<TaskEntity> {

    private ItemClickCallback callback;

    public RewardAdapter(Activity context, ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemShanhuListBinding binding = ItemShanhuListBinding.inflate(inflater, viewGroup, false);
        RewardViewHolder rewardViewHolder = new RewardViewHolder(binding);
        // Holders are marked non-recyclable, so RecyclerView will not put this holder in its pool
        // to reuse for another position.
        rewardViewHolder.setIsRecyclable(false);
        // Tags the ad container with the holder's creation time in milliseconds.
        binding.adContainer.setTag(System.currentTimeMillis());
        return rewardViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        // Does nothing for a null or empty list; otherwise position is used directly as the index
        // into items.
        if (items != null && items.size() > 0) {
            RewardViewHolder _holder = (RewardViewHolder) rvHolder;
            TaskEntity task = items.get(position);
            _holder.bind(task, position);
        }
    }

    public class RewardViewHolder extends PagerViewHolder {
        private ItemShanhuListBinding binding;

        private TaskEntity task;

        public RewardViewHolder(ItemShanhuListBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.button.setOnClickListener((v) -> onItemClick(v));
        }


        private void onItemClick(View v) {
            // A tap before bind has set a task, or with no callback, does nothing; the position
            // sent is the one stored by the latest bind.
            if (callback != null && task != null) {
                callback.itemOnClickCallback(task, position);
            }
        }

        /**
         * Set by bind and read by onItemClick when the button is tapped.
         */
        int position;

        @Override
        public void onClick(View v) {

        }

        @Override
        public void bind(Object obj, int position) {
            if (obj == null) {
                return;
            }

            this.position = position;
            task = (TaskEntity) obj;


            // A task without an ad leaves the row's content as it is; the title and icon are only
            // replaced when non-empty.
            if (task.coralAD != null) {
                if (StringUtils.isNotEmpty(task.coralAD.getTitle())) {
                    binding.title.setText(task.coralAD.getTitle());
                }
                // The reward is stepOne times 10000, truncated by the int cast, e.g. a stepOne of
                // 0.05 gives 500, which is formatted and shown with a leading plus.
                binding.total.setText(String.format("+%s", StringUtils.formatNumber((int) (task.stepOne * 10000))));
                if (StringUtils.isNotEmpty(task.coralAD.getIcon())) {
                    ImageLoader.load(binding.face, Uri.parse(task.coralAD.getIcon()));
                }
                binding.adContainer.setAdModel(task.coralAD);
            }
        }
    }
}
