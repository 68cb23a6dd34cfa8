/*
 * Lists the reward steps of a task as rows with index, amount, a medal-prefixed title and a claim
 * state. Only view type 0 is built here; other types go to the base adapter. Each row binds
 * through its holder's bindData, and tapping an unclaimed row passes its entity to the
 * RewardClickCallback given at construction.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.RewardClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskRewardNormalBinding;
import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskCplRewardNormalAdapter extends BaseRcAdapter<TaskCplRewardEntity> {

    public TaskCplRewardNormalAdapter(Activity activity, RewardClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    private RewardClickCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            ItemTaskRewardNormalBinding demoBinding =
                    ItemTaskRewardNormalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new DataViewHolder(demoBinding);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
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
        ItemTaskRewardNormalBinding binding;
        TaskCplRewardEntity entity;

        public DataViewHolder(ItemTaskRewardNormalBinding b) {
            super(b.getRootLayout());
            binding = b;
        }

        @Override
        public void bindData(Object itemModel, int position) {
            if (itemModel == null) {
                return;
            }

            entity = (TaskCplRewardEntity) itemModel;
            // The index comes from the entity's own pos field, not the adapter position; a pos of
            // 0 shows "1".
            binding.indexText.setText("" + (entity.pos + 1));
            binding.moneyText.setText("+" + MoneyUtil.formatMoney(new float[]{entity.reward}));

            // A claimed step shows only finishLayout; the card, status text and WeChat icon are
            // all hidden, whatever hasWX holds.
            if (entity.status != 0) {

                binding.cardLeft.getRoot().setVisibility(View.GONE);
                binding.finishLayout.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.GONE);
                binding.wxIcon.setVisibility(View.GONE);
            } else {
                // The reward card appears only when cardMoney is positive; zero or negative hides
                // it.
                if (entity.cardMoney > 0) {
                    binding.cardLeft.getRoot().setVisibility(View.VISIBLE);
                    binding.cardLeft.cardText.setText("奖励卡已+" + MoneyUtil.formatMoney(new float[]{entity.cardMoney}));
                } else {
                    binding.cardLeft.getRoot().setVisibility(View.GONE);
                }

                binding.finishLayout.setVisibility(View.GONE);

                // hasWX chooses between the icon and the status text, so exactly one of them is
                // visible on an unclaimed row.
                if (entity.hasWX) {
                    binding.statusText.setVisibility(View.GONE);
                    binding.wxIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.statusText.setVisibility(View.VISIBLE);
                    binding.wxIcon.setVisibility(View.GONE);
                }
            }

            String titleStr;
            // Every prefix is a space plus a two-character word plus two spaces, so the 0 to 3
            // range passed to buildImageSpan covers the same leading characters in all four cases.
            switch (entity.stepType) {
                case 0:
                    titleStr = " 金牌  " + entity.describle;
                    break;
                case 1:
                    titleStr = " 银牌  " + entity.describle;
                    break;
                case 2:
                    titleStr = " 铜牌  " + entity.describle;
                    break;
                default:
                    titleStr = " 任务  " + entity.describle;
                    break;
            }
            SpannableString spannableString = StringUtil.buildImageSpan(activity, titleStr, 0, 3, R.mipmap.img_task_gold, 0, 0);
            binding.titleText.setText(spannableString);

            binding.container.setOnClickListener(v -> onItemClick(v));

            // The bottom divider is hidden only on the last row, judged by the current item count.
            if (position == getItems().size() - 1) {
                binding.bottomLine.setVisibility(View.GONE);
            } else {
                binding.bottomLine.setVisibility(View.VISIBLE);
            }

        }

        /**
         * The callback is called without a null check, so this adapter must be built with a
         * non-null callback.
         */
        private void onItemClick(View view) {
            if (entity.status == 0) {
                callback.onClick(entity);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
