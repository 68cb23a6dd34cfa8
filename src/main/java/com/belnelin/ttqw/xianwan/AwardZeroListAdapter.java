/*
 * Adapter for a second award list variant, built on the task reward item layout. Each row shows
 * its 1-based index, "+X元", and an event line led by an icon placeholder. A row whose progress is
 * 待完成 uses the unselected style and shows the WeChat badge when hasWX is set. Any other progress,
 * including an empty one, gets the selected, finished style with the badge hidden.
 */
package com.belnelin.ttqw.xianwan;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.TaskRewardItemBinding;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;

public class AwardZeroListAdapter extends BaseRecyclerAdapter<XianwanBaseResult.ADInfoEntity.AwardListEntity.Award0Entity> {

    protected AwardZeroListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskRewardItemBinding binding = TaskRewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AwardZeroViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AwardZeroViewHolder) {
            ((AwardZeroViewHolder) holder).bind(dataList.get(position), position);
        }
    }


    public class AwardZeroViewHolder extends PagerViewHolder {
        TaskRewardItemBinding binding;
        XianwanBaseResult.ADInfoEntity.AwardListEntity.Award0Entity award;
        public AwardZeroViewHolder(TaskRewardItemBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }

        @Override
        public void bind(Object item, int position) {
            if (item != null) {
                award = (XianwanBaseResult.ADInfoEntity.AwardListEntity.Award0Entity) item;
                // Position 0 shows "1".
                binding.indexText.setText(position + 1 + "");

                binding.prizeText.setText("+" + StringUtils.formatMoney(award.money) + "元");
                // Cleared so a recycled holder drops the last row's event when this one has none.
                binding.desText.setText("");
                // A null or empty progress takes the finished branch.
                if (StringUtils.isNotEmpty(award.progress) && ((XianwanBaseResult.ADInfoEntity.AwardListEntity.Award0Entity) item).progress.equals("待完成")) {
                    binding.finishImage.setVisibility(View.GONE);
                    binding.finishLayout.setSelected(false);
                    binding.prizeText.setSelected(false);
                    binding.desText.setSelected(false);
                    if (StringUtils.isNotEmpty(award.event)) {
                        // For the event "X" the text becomes "aX", and its first character marks
                        // where the 36 by 16 dp unfinished icon goes.
                        String event = "a" + award.event;
                        binding.desText.setText(StringUtils.insertImageSpan(activity, new SpannableString(event), event.substring(0, 1), R.mipmap.ic_task_buzhou_jinpai_nor, ViewUtils.dpToPx(activity, 36), ViewUtils.dpToPx(activity, 16)));
                    }
                    // Both states are written because holders are recycled.
                    if (award.hasWX) {
                        binding.wxImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.wxImage.setVisibility(View.GONE);
                    }

                } else {
                    // In this branch the WeChat badge is always hidden.
                    binding.wxImage.setVisibility(View.GONE);
                    // Finished rows mark the image as shown and the layout, prize and description
                    // as selected. The unfinished branch sets all of them back.
                    binding.finishImage.setVisibility(View.VISIBLE);
                    binding.prizeText.setSelected(true);
                    binding.finishLayout.setSelected(true);
                    binding.desText.setSelected(true);
                    if (StringUtils.isNotEmpty(award.event)) {
                        String event = "a" + award.event;
                        // Same text as the unfinished branch, but with the _succeed icon.
                        binding.desText.setText(StringUtils.insertImageSpan(activity, new SpannableString(event), event.substring(0, 1), R.mipmap.ic_task_buzhou_jinpai_succeed, ViewUtils.dpToPx(activity, 36), ViewUtils.dpToPx(activity, 16)));
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
