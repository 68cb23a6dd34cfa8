/*
 * Shows a row of EveryDayHongBaoHengEntity items whose status decides between a claimed and an
 * unclaimed layout, with a live countdown for items in status -1. Each countdown is a
 * CountDownTimer stored in timers under the hash code of its row's tvAction view, so rebinding a
 * recycled row first cancels the timer it was running. When a countdown ends, the entity is
 * switched to status 0, the row is redrawn and the listener is called with position -1. Timers are
 * cancelled when the activity passed to the constructor is destroyed.
 */
package com.belnelin.ttqw.everydayhongbao.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemEverydayChaihongbaoBinding;
import com.belnelin.ttqw.everydayhongbao.listener.EveryDayHongBaoItemListener;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoHengEntity;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.List;

public class EveryDayHongBaoHongBaoAdapter extends BaseRcAdapter<EveryDayHongBaoHengEntity> {

    /**
     * Running countdowns keyed by tvAction.hashCode(); since views are recycled, one key stands
     * for one row view, not one list position.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();
    private EveryDayHongBaoItemListener listener;
    /**
     * Keeps the caller's list itself as items rather than a copy.
     */
    public EveryDayHongBaoHongBaoAdapter(Activity activity, List<EveryDayHongBaoHengEntity> datsList, EveryDayHongBaoItemListener listener) {
        super(activity);
        items = datsList;
        this.listener = listener;
        // Both constructors register the destroy hook, so timers started through either adapter
        // are cancelled.
        cancelTimersOnDestroy(activity);
    }
    public EveryDayHongBaoHongBaoAdapter(Activity activity, EveryDayHongBaoItemListener listener) {
        super(activity);
        this.listener = listener;
        cancelTimersOnDestroy(activity);
    }

    /**
     * Registers application-wide lifecycle callbacks that react only to the destruction of this
     * activity; a null activity skips registration, so timers then run until they finish.
     */
    private void cancelTimersOnDestroy(final Activity activity) {
        if (activity == null) return;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                // Callbacks fire for every activity in the app, so destruction of any other
                // activity is ignored.
                if (a != activity) return;
                // Stops each countdown so no further tick or finish touches the rows once the
                // screen is gone, then drops them.
                for (int i = 0; i < timers.size(); i++) timers.valueAt(i).cancel();
                timers.clear();
                // Unregisters itself so the application no longer holds the callback, and through
                // it this adapter, after the activity ends.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataViewHolder(ItemEverydayChaihongbaoBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder)holder).bindData(items.get(position),position);
    }

    public class DataViewHolder extends BaseVH {
        private EveryDayHongBaoHengEntity entity;
        private int position;
        private ItemEverydayChaihongbaoBinding binding;

        public DataViewHolder(@NonNull ItemEverydayChaihongbaoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps report the entity and position of the latest bind; before any bind they are
            // ignored.
            binding.clickLayout.setOnClickListener(v->handleClick(v));
        }

        private void handleClick(View v) {
            if(listener!=null&&entity!=null)listener.onItemClick(entity,position);
        }

        @Override
        public void bindData(Object data, int position) {
            if(data!=null){
                this.position = position;
                entity = (EveryDayHongBaoHengEntity) data;
                // The left line is hidden on the first item and the right one on the last. With 3
                // items, position 0 hides the left, 2 hides the right and 1 shows both; a single
                // item hides both.
                if(position==0){
                    binding.lineLeft.setVisibility(View.INVISIBLE);
                }else{
                    binding.lineLeft.setVisibility(View.VISIBLE);
                }
                if(position==items.size()-1){
                    binding.lineRight.setVisibility(View.INVISIBLE);
                }else{
                    binding.lineRight.setVisibility(View.VISIBLE);
                }
                // Both money texts show the same upMoney, prefixed with a plus sign and formatted
                // through StringUtil.formatMoney with 2; the status below decides which one is
                // visible.
                binding.tvReceivedMoney.setText(String.format("+%s", StringUtil.formatMoney(entity.upMoney,2)));
                binding.tvUnreceivedMoney.setText(String.format("+%s",StringUtil.formatMoney(entity.upMoney,2)));
                // Cancels any countdown this row view was running for the item it showed before,
                // so two timers never write to the same tvAction.
                CountDownTimer timerOld = timers.get(binding.tvAction.hashCode());
                if (timerOld != null) timerOld.cancel();
                // The tip is hidden by default and turned back on only for statuses 1, 0 and -1.
                binding.tvTip.setVisibility(View.GONE);
                if(entity.status==2){//已领
                    binding.layoutReceived.setVisibility(View.VISIBLE);
                    binding.layoutUnreceived.setVisibility(View.GONE);
                }else{
                    binding.layoutUnreceived.setVisibility(View.VISIBLE);
                    binding.layoutReceived.setVisibility(View.GONE);
                    if(entity.status==1||entity.status==0){//可领
                        binding.tvAction.setText("立即领取");
                        binding.tvTip.setVisibility(View.VISIBLE);
                    }else if(entity.status==-1){//计时
                        binding.tvTip.setVisibility(View.VISIBLE);
                        // Counts down only when at least a full second remains. For example, 65000
                        // ms starts a timer whose ticks show 65, 64 and so on seconds through
                        // DateUtil.formatDuration, while 800 ms goes straight to the ready state.
                        if(entity.remainderMilSec/1000>0){
                            CountDownTimer timer = new CountDownTimer(entity.remainderMilSec,1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    binding.tvAction.setText(String.format("%s后可领", DateUtil.formatDuration(millisUntilFinished/1000)));
                                }
                                @Override
                                public void onFinish() {
                                    // Marks the entity ready so the redraw below binds it as
                                    // status 0.
                                    entity.status=0;
                                    try{
                                        // The redraw is posted 50 ms later instead of being called
                                        // inside the timer callback; position is the one captured
                                        // when this timer was bound.
                                        new Handler().postDelayed(new Runnable(){
                                            public void run() {
                                                notifyItemChanged(position);
                                            }
                                        }, 50);

                                    }catch (Exception e){
                                        EventTracker.record(activity,"每日红包adapter"+e.toString());
                                        e.printStackTrace();
                                    }
                                    // Position -1 tells the listener that a countdown ended; taps
                                    // always pass the bound position instead.
                                    if(listener!=null)listener.onItemClick(entity,-1);

                                }
                            }.start();
                            // Stored under the row view's key so the next bind or the activity's
                            // destruction can cancel it.
                            timers.put(binding.tvAction.hashCode(),timer);
                        }else {
                            // Less than one second left counts as finished: the item becomes
                            // status 0 and is redrawn, without a listener call.
                            entity.status=0;
                            try{
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        notifyItemChanged(position);
                                    }
                                }, 50);

                            }catch (Exception e){
                                EventTracker.record(activity,"每日红包adapter111"+e.toString());
                                e.printStackTrace();
                            }
                        }
                    }else if(entity.status==-2){
                        binding.tvTip.setVisibility(View.GONE);

                    }
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
