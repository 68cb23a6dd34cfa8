/*
 * Binds MainDeskEntity items into RecyclerView holders and forwards taps to an ItemClickCallback.
 * For "watch_video" items with config data, each holder shows one of three texts: a live
 * countdown, a "today/count" tally or a tips message. Countdown timers live in a SparseArray keyed
 * by the hash code of the holder's countdown TextView. A recycled holder therefore finds and
 * cancels its old timer before it binds again. Each tick writes the remaining seconds back into
 * the entity, and when a timer finishes it refreshes its item so the tally shows.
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
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.binding.MainDeskItemBinding;
import com.belnelin.ttqw.entity.MainDeskEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class MainDeskAdapter extends BaseRecyclerAdapter<MainDeskEntity> {
    private ItemClickCallback itemClickListener;
    /**
     * One entry per countdown TextView; put replaces the previous timer stored under the same key.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public MainDeskAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainDeskItemBinding binding = MainDeskItemBinding.inflate(context.getLayoutInflater(), parent, false);
        return new MainDeskViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainDeskViewHolder viewHolder = (MainDeskViewHolder) holder;
        viewHolder.bind(items.get(position), position);
    }

    public void setItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MainDeskViewHolder extends PagerViewHolder {
        MainDeskItemBinding binding;
        MainDeskEntity entity;
        int position;

        public MainDeskViewHolder(MainDeskItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.clickView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // A tap is forwarded only when the bound entity has non-empty jumpData and a listener
            // is set; otherwise it is ignored.
            if (entity != null && StringUtils.isNotEmpty(entity.jumpData) && itemClickListener != null) {
                itemClickListener.itemOnClickCallback(entity, position);
            }
        }

        @Override
        public void bind(Object object, int pos) {
            if (object != null) {
                entity = (MainDeskEntity) object;
                position = pos;
                if (StringUtils.isNotEmpty(entity.logo)) {
                    Glide.with(activity).load(entity.logo).into(binding.logo);
                } else {
                    Glide.with(activity).clear(binding.logo);
                }

                if (StringUtils.isNotEmpty(entity.title)) {
                    binding.titleText.setText(entity.title);
                } else {
                    binding.titleText.setText("");
                }
                // The old timer must be cancelled first, or it would keep writing a previous
                // item's countdown into this recycled view.
                CountDownTimer timer = countDownTimers.get(binding.countdownText.hashCode());
                if (timer != null) timer.cancel();
                // Hidden by default; only a "watch_video" item with config data shows it again
                // below.
                binding.countdownView.setVisibility(View.GONE);
                if ("watch_video".equals(entity.aim)) {
                    if (entity.configDataEntity != null) {
                        binding.countdownView.setVisibility(View.VISIBLE);

                        // todayCount 2 and count 5 with time 90 show a countdown; with time 0 they
                        // show "2/5次"; with todayCount 5 they show tipsMsg.
                        if (entity.configDataEntity.todayCount < entity.configDataEntity.count) {
                            if (entity.configDataEntity.time > 0) {
                                binding.countdownText.setText("" + DateUtil.formatTime(entity.configDataEntity.time));
                                // Seconds become milliseconds with one tick per second: 90 gives
                                // 90000.
                                long millis =  (entity.configDataEntity.time * 1000);
                                timer = new CountDownTimer(millis, 1000) {
                                    @Override
                                    public void onTick(long time) {
                                        // Stores the remaining seconds back into the entity, so a
                                        // later bind starts from what is left; a tick at 45300 ms
                                        // stores 45.
                                        entity.configDataEntity.time = (int) (time / 1000);
                                        binding.countdownText.setText("" + DateUtil.formatTime(time / 1000));
                                    }

                                    @Override
                                    public void onFinish() {
                                        entity.configDataEntity.time = 0;
                                        // pos is fixed at bind time; the refresh binds again, and
                                        // with time now 0 the tally text is shown.
                                        MainDeskAdapter.this.notifyItemChanged(pos);
                                    }
                                }.start();
                                countDownTimers.put(binding.countdownText.hashCode(), timer);
                            } else {
                                binding.countdownText.setText(entity.configDataEntity.todayCount + "/" + entity.configDataEntity.count + "次");
                            }
                        } else {
                            binding.countdownText.setText(entity.configDataEntity.tipsMsg);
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
