/*
 * Binds welfare configuration entries and adds a countdown or a usage counter for two aim values.
 * For "watch_video" entries with uses left and a positive time, bind starts a CountDownTimer. Each
 * tick writes the remaining seconds back into the entity, and on finish the timer zeroes time and
 * calls notifyItemChanged so the row rebinds into the count display. Timers are stored in a sparse
 * array keyed by the hash code of the holder's timeText view, so rebinding a holder first cancels
 * its earlier timer. cancelTimers stops every timer still held in the array.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.WelfareConfigItemBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class WelfareTimerAdapter extends BaseRecyclerAdapter<WelfareConfigEntity> {
    private final ItemClickCallback callback;
    /**
     * One entry per holder, keyed by the identity hash of that holder's timeText view, not by
     * adapter position.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    public WelfareTimerAdapter(Activity context, ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WelfareConfigItemBinding cb = WelfareConfigItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TimerHolder(cb);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WelfareConfigEntity entity = items.get(position);
        ((TimerHolder) holder).bind(entity, position);
    }

    /**
     * 取消所有倒计时
     */
    public void cancelTimers() {
        // Iterates over the array by index and stops each timer; the entries themselves stay in
        // the array.
        if (timers == null) return;
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            int key = timers.keyAt(i);
            CountDownTimer countDownTimer = timers.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    public class TimerHolder extends PagerViewHolder {
        int position;
        WelfareConfigEntity entity;
        WelfareConfigItemBinding binding;

        public TimerHolder(WelfareConfigItemBinding root) {
            super(root.getRoot());
            binding=root;
            binding.container.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {

        }

        private void onItemClick(View view) {
            if (entity != null && callback != null) {
                if(entity.configDataEntity!=null){
                    // The same clamped count as the label: count 3 and todayCount 3 give 0, so the
                    // tap becomes a toast.
                    int times= Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0);
                    if(times>0){
                        callback.itemOnClickCallback(entity,position);
                    }else{
                        ToastUtils.show(context,entity.configDataEntity.tipsMsg);
                    }
                }else{
                    // Entries without usage data are always forwarded.
                    callback.itemOnClickCallback(entity,position);
                }
            }
        }



        @Override
        public void bind(Object object, int pos) {
            if (object != null) {
                this.position = pos;
                entity = (WelfareConfigEntity) object;
                if (StringUtils.isNotEmpty(entity.logo)) {
                    ImageLoader.load(binding.image, Uri.parse(entity.logo));
                } else {
                    binding.image.setImageDrawable(null);
                }
                if (StringUtils.isNotEmpty(entity.title)) {
                    binding.titleText.setText(entity.title);
                } else {
                    binding.titleText.setText("");
                }



                // Hidden first; only the two aim branches below make it visible again.
                binding.timeLayout.setVisibility(View.GONE);
                // Cancelling this holder's earlier timer keeps an old countdown from writing into
                // a view that now shows another row.
                CountDownTimer countDownTimer = timers.get(binding.timeText.hashCode());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if ("watch_video".equals(entity.aim) && entity.configDataEntity != null) {
                   if(entity.configDataEntity != null){ //倒计时
                       binding.timeLayout.setVisibility(View.VISIBLE);
                       // The countdown or counter appears only while uses remain; otherwise the
                       // tips message is shown.
                       if(entity.configDataEntity.todayCount<entity.configDataEntity.count){
                           if (entity.configDataEntity.time > 0) {
                               binding.timeText.setText("" + DateUtil.formatTime(entity.configDataEntity.time));
                               // Seconds become milliseconds, so time 90 gives a 90000 ms timer
                               // ticking every 1000 ms.
                               long time = entity.configDataEntity.time * 1000;
                               // The final copy pins the callbacks to the entity this countdown
                               // started for, even if the holder's entity field changes later.
                               final WelfareConfigEntity rowEntity = entity;
                              countDownTimer = new CountDownTimer(time, 1000) {
                                   @Override
                                   public void onTick(long millisUntilFinished) {
                                       // Writing back lets a later rebind resume from the current
                                       // value: 30 s into a 90 s run, time becomes 60.
                                       rowEntity.configDataEntity.time = (int) (millisUntilFinished / 1000);
                                       binding.timeText.setText("" + DateUtil.formatTime(millisUntilFinished / 1000));
                                   }

                                   @Override
                                   public void onFinish() {
                                       rowEntity.configDataEntity.time = 0;
                                       // Uses the position captured at bind time; the rebind sees
                                       // time 0 and falls into the todayCount/count display.
                                       notifyItemChanged(pos);
                                   }
                               }.start();
                               // Stored under the same key that is looked up and cancelled on the
                               // next bind of this holder.
                               timers.put(binding.timeText.hashCode(), countDownTimer);
                           } else {
                               // For example, todayCount 2 and count 5 show "2/5" followed by a
                               // suffix.
                               binding.timeText.setText(entity.configDataEntity.todayCount + "/" + entity.configDataEntity.count + "次");
                           }
                       }else{
                           // Once todayCount reaches count, the tips message replaces the counter.
                           binding.timeText.setText( entity.configDataEntity.tipsMsg);
                       }
                    }
                }else if ("yuyin_hb_sdk".equals(entity.aim) && entity.configDataEntity != null) {
                    // This aim shows only the used/total counter, with no timer.
                    binding.timeLayout.setVisibility(View.VISIBLE);
                    if(entity.configDataEntity.todayCount<entity.configDataEntity.count){
                        binding.timeText.setText(entity.configDataEntity.todayCount +"/"+entity.configDataEntity.count+"次");
                    }else{
                        binding.timeText.setText( entity.configDataEntity.tipsMsg);
                    }
                }else{
                    // Any other aim keeps the time area hidden, as already set at the start of
                    // bind.
                    binding.timeLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
