/*
 * Binds WelfareConfigEntity rows with icon, title, subtitle and a remaining-uses badge, and routes
 * taps to an ItemClickCallback only while uses remain, otherwise toasting tipsMsg. For
 * "watch_adfull" entries with a positive wait time, bindData starts a one-second CountDownTimer
 * that writes the time left into the subtitle. Timers live in countDownTimers, keyed by the
 * subtitle view's hashCode, so rebinding a holder cancels its old timer first. When a countdown
 * ends it zeroes that entity's time and asks the adapter to rebind the row.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItmeWelfareHongbaoBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class WelfareHongBaoAdapter extends BaseRcAdapter<WelfareConfigEntity> {
    private ItemClickCallback itemClickCallback;
    /**
     * One timer per subtitle view, keyed by that view's hashCode, so a recycled holder finds its
     * own previous timer.
     */
    private final SparseArray<CountDownTimer> countDownTimers;

    public WelfareHongBaoAdapter(Activity activity, ItemClickCallback itemClickCallback) {
        super(activity);
        this.itemClickCallback = itemClickCallback;
        countDownTimers = new SparseArray<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItmeWelfareHongbaoBinding binding = ItmeWelfareHongbaoBinding.inflate(inflater, parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public class DataViewHolder extends BaseVH {

        ItmeWelfareHongbaoBinding binding;
        WelfareConfigEntity entity;
        int position;

        @Override
        public void onClick(View v) {
        }

        public DataViewHolder(ItmeWelfareHongbaoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.contentLayout.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            if (entity != null && itemClickCallback != null) {

                if (entity.configDataEntity != null) {
                    // Same remaining-uses rule as in bindData: the tap passes through only above
                    // 0, else tipsMsg is toasted.
                    if (Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0) > 0) {
                        itemClickCallback.itemOnClickCallback(entity, position);
                    } else {
                        ToastUtil2.show(activity, entity.configDataEntity.tipsMsg);
                    }
                } else {
                    itemClickCallback.itemOnClickCallback(entity, position);
                }
            }
        }

        @Override
        public void bindData(Object item, int position) {
            if (item != null) {
                this.position = position;
                this.entity = (WelfareConfigEntity) item;
                //设置图标
                if (StringUtil.isNotEmpty(entity.logo)) {
                    ImageUtil.loadImage(binding.img, Uri.parse(entity.logo));
                }
                //设置标题
                if (StringUtil.isNotEmpty(entity.title)) {
                    binding.tvTitle.setText(entity.title);
                }
                //设置副标题
                if (StringUtil.isNotEmpty(entity.subTitle)) {
                    binding.tvDes.setText(entity.subTitle);
                } else {
                    binding.tvDes.setText("");
                }

                // The badge is hidden and the subtitle colour reset first, so a recycled row shows
                // neither unless this entity needs them.
                binding.tvCount.setVisibility(View.GONE);
                binding.tvDes.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                // Cancelled on every bind, even when no new countdown follows, so the previous
                // item's timer stops writing into this row.
                CountDownTimer countDownTimer = countDownTimers.get(binding.tvDes.hashCode());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (entity.configDataEntity != null) {
                    binding.tvCount.setVisibility(View.VISIBLE);
                    // Remaining uses are count minus todayCount, floored at 0; count 3 with
                    // todayCount 1 puts 2 into the badge text.
                    if (Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0) > 0) {
                        binding.tvCount.setText("剩" + Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0) + "次");
                        // A countdown starts only for the "watch_adfull" aim with time above 0;
                        // time is in seconds, so 90 becomes 90000 ms, ticking every 1000 ms.
                        if ("watch_adfull".equals(entity.aim) && entity.configDataEntity.time > 0) {
                            binding.tvDes.setTextColor(activity.getResources().getColor(R.color.color_fe6924));
                            long time = entity.configDataEntity.time * 1000;
                            countDownTimer = new CountDownTimer(time, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // millisUntilFinished is turned back into whole seconds for
                                    // DateUtil.formatTime, and each tick overwrites the subtitle.
                                    binding.tvDes.setText(DateUtil.formatTime(millisUntilFinished / 1000) + "后可领");
                                }

                                @Override
                                public void onFinish() {
                                    // With time zeroed, the rebind from notifyItemChanged skips
                                    // the countdown and restores the plain subtitle; position is
                                    // the one passed to this bind.
                                    entity.configDataEntity.time = 0;
                                    notifyItemChanged(position);
                                }
                            }.start();
                            countDownTimers.put(binding.tvDes.hashCode(), countDownTimer);
                        }
                    } else {
                        // With no uses left, the badge shows tipsMsg instead of a count and no
                        // countdown starts.
                        binding.tvCount.setText(entity.configDataEntity.tipsMsg);
                    }
                }
            }
        }
    }
}
