/*
 * RecyclerView adapter for daily award rows. Each row shows its 1-based index, the amount as
 * "+X元", and an optional event line led by an icon. A row whose progress is 待完成 uses the
 * unselected style and may show the WeChat badge that AwardListFragment flags. Every other row,
 * including one with empty progress, uses the selected, finished style.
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
import com.belnelin.ttqw.binding.ItemXianwanTaskChongzhiBinding;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;

public class AwardOneListAdapter extends BaseRecyclerAdapter<XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity> {

    protected AwardOneListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemXianwanTaskChongzhiBinding binding = ItemXianwanTaskChongzhiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AwardOneViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AwardOneViewHolder) {
            ((AwardOneViewHolder) holder).bind(dataList.get(position), position);
        }
    }


    public class AwardOneViewHolder extends PagerViewHolder {
        ItemXianwanTaskChongzhiBinding binding;
        XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity award;

        public AwardOneViewHolder(ItemXianwanTaskChongzhiBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }

        @Override
        public void bind(Object item, int position) {
            if (item != null) {
                award = (XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity) item;
                // Position 2 shows "3".
                binding.index.setText(position + 1 + "");
                binding.prize.setText("+" + StringUtils.formatMoney(award.money) + "元");
                // Cleared first, so a recycled holder does not keep the previous row's description
                // when event is empty.
                binding.des.setText("");
                // isNotEmpty guards the equals call, and a null or empty progress falls into the
                // finished branch.
                if (StringUtils.isNotEmpty(award.progress) && ((XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity) item).progress.equals("待完成")) {
                    binding.finish.setVisibility(View.GONE);
                    // Unfinished rows set prize, layout and description to not selected, and
                    // finished rows set them to selected. Both branches must set all three because
                    // holders are recycled.
                    binding.prize.setSelected(false);
                    binding.finishLayout.setSelected(false);
                    binding.des.setSelected(false);
                    if (StringUtils.isNotEmpty(award.event)) {
                        if (StringUtils.isNotEmpty(award.event)) {
                            // For the event "X" the text becomes "aX", and its first character
                            // marks where the 36 by 16 dp unfinished icon goes.
                            String event = "a" + award.event;
                            binding.des.setText(StringUtils.insertImageSpan(activity, new SpannableString(event), event.substring(0, 1), R.mipmap.ic_task_buzhou_jinpai_nor, ViewUtils.dpToPx(activity, 36), ViewUtils.dpToPx(activity, 16)));
                        }
                    }
                    // Both states are written because holders are recycled.
                    if (award.hasWX) {
                        binding.wx.setVisibility(View.VISIBLE);
                    } else {
                        binding.wx.setVisibility(View.GONE);
                    }
                } else {
                    // Finished rows never show the WeChat badge, whatever hasWX holds.
                    binding.wx.setVisibility(View.GONE);
                    binding.finish.setVisibility(View.VISIBLE);
                    binding.prize.setSelected(true);
                    binding.finishLayout.setSelected(true);
                    binding.des.setSelected(true);
                    if (StringUtils.isNotEmpty(award.event)) {
                        if (StringUtils.isNotEmpty(award.event)) {
                            String event = "a" + award.event;
                            // Same text as the unfinished branch, but with the _succeed icon.
                            binding.des.setText(StringUtils.insertImageSpan(activity, new SpannableString(event), event.substring(0, 1), R.mipmap.ic_task_buzhou_jinpai_succeed, ViewUtils.dpToPx(activity, 36), ViewUtils.dpToPx(activity, 16)));
                        }
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
