/*
 * Binds MainDeskEntity rows with a logo, a title and, for entries whose aim is "watch_video", a
 * status line that shows a live countdown, a today-versus-total count or a tip message. Countdowns
 * are CountDownTimers held in a SparseArray keyed by the holder's time view hash, so rebinding a
 * recycled holder cancels the timer that this view started before. When a countdown ends, it sets
 * the entity's remaining time to zero and has the row rebound, which then shows the count text.
 * Taps reach the listener only for entries that have jump data.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemHomeConfigBinding;
import com.belnelin.ttqw.entity.MainDeskEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class HomeConfigAdapter extends BaseRcAdapter<MainDeskEntity> {
    private ItemClickCallback listener;

    // Running countdowns, keyed by the time view's hash so a rebound holder cancels its old timer
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public HomeConfigAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeConfigBinding binding = ItemHomeConfigBinding.inflate(inflater, parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public class DataViewHolder extends BaseVH {
        ItemHomeConfigBinding binding;

        MainDeskEntity entity;
        int position;

        public DataViewHolder(ItemHomeConfigBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
            // Taps on the root container go through onItemClick, and the inherited onClick is left
            // empty.
            binding.rootContainer.setOnClickListener(v -> onItemClick(v));
        }

        @Override
        public void onClick(View view) {
        }

        private void onItemClick(View view) {
            // An entity without jumpData, or a missing listener, produces no callback.
            if (entity != null && StringUtil.isNotEmpty(entity.jumpData)) {
                if (listener != null) {
                    listener.itemOnClickCallback(entity, position);
                }
            }
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) {
                return;
            }
            this.entity = (MainDeskEntity) data;
            // The position stored at bind time is what the click callback and the countdown's
            // notifyItemChanged use.
            this.position = position;
            // An empty logo or title leaves whatever the recycled views last showed.
            if (StringUtil.isNotEmpty(entity.logo)) {
                Glide.with(activity).load(entity.logo).into(this.binding.image);
            }
            if (StringUtil.isNotEmpty(entity.title)) {
                this.binding.tvTitle.setText(entity.title);
            }
            // The old timer is cancelled before the branch, so it stops even when the new entity
            // needs no countdown at all.
            CountDownTimer countDownTimer = countDownTimers.get(binding.tvTime.hashCode());
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            if ("watch_video".equals(entity.aim) && null != entity.configDataEntity) {
                binding.llTime.setVisibility(View.VISIBLE);
                // There are three cases: below the daily count with time > 0 starts a countdown,
                // below the count with time 0 shows for example "2/5次", and at or above the count
                // shows tipsMsg.
                if (entity.configDataEntity.todayCount < entity.configDataEntity.count) {
                    if (entity.configDataEntity.time > 0) {
                        binding.tvTime.setText(DateUtil.formatSeconds(entity.configDataEntity.time) + "");
                        // time is in seconds and the timer ticks every 1000 ms. Example: 90
                        // seconds starts at 90000 ms, and each tick shows millisUntilFinished /
                        // 1000 whole seconds.
                        long time = entity.configDataEntity.time * 1000;
                        CountDownTimer cdt = new CountDownTimer(time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                binding.tvTime.setText(DateUtil.formatSeconds(millisUntilFinished / 1000) + "");
                            }

                            @Override
                            public void onFinish() {
                                // With time set to zero, the rebind takes the count branch instead
                                // of starting another timer.
                                entity.configDataEntity.time = 0;
                                notifyItemChanged(position);
                            }
                        }.start();
                        // The timer is stored under the same key that the next bind of this holder
                        // looks up to cancel it.
                        countDownTimers.put(binding.tvTime.hashCode(), cdt);
                    } else {
                        binding.tvTime.setText(entity.configDataEntity.todayCount + "/" + entity.configDataEntity.count + "次");
                    }
                } else {
                    binding.tvTime.setText(entity.configDataEntity.tipsMsg);
                }
            } else {
                binding.llTime.setVisibility(View.GONE);
            }
        }
    }

}
