/*
 * Adapter for a list of TaskEntity rows that builds one of four row kinds from the view type:
 * types 0 and 16 both make a DataViewHolder over different layouts, 17 makes the expand/collapse
 * row, 18 makes the header row, and every other type is left to BaseRcAdapter. Each holder reads
 * the shared items list by position, and the header and toggle rows also look at the list size.
 * The expanded flag is shared by all holders: setExpanded sets it from outside, and the toggle row
 * flips it and reports the new value through the listener. Data rows show a task by its status and
 * pass taps on to JumpManager or the listener depending on aimType.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.TodayTaskListener;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.MyProgressView;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class ToadayTaskAdapter extends BaseRcAdapter<TaskEntity> {

    /**
     * Receives task taps and expand changes; it may be null, and each use checks for that first,
     * so an unset listener turns those taps into no-ops.
     */
    private TodayTaskListener listener;
    /**
     * Decides whether the toggle row offers to collapse or to expand; it starts collapsed.
     */
    private boolean expanded=false;
    public ToadayTaskAdapter(Activity act) {
        super(act);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_today_task, parent,
                    false);
            return new DataViewHolder(view);
        } else if(viewType==17){
            View view = inflater.inflate(R.layout.item_today_more, parent,
                    false);
            return new MoreHolder(view);
        } else if(viewType==16){
            View view = inflater.inflate(R.layout.item_today_des, parent,
                    false);
            return new DataViewHolder(view);
        } else if(viewType==18){
            View view = inflater.inflate(R.layout.today_task_top, parent,
                    false);
            return new TopViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type, so types 0 and 16 bind the same
        // way; any holder not built here goes to the base class.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        }  else if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void setListener(TodayTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes the flag; rows already on screen keep their old label until they are bound
     * again.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Row for one task: bindData fills the views and keeps the task and position, and onClick uses
     * them to decide what a tap does.
     */
    public class DataViewHolder extends BaseVH {

        /**
         * Kept from the last bind so a tap can tell the listener which row it came from.
         */
        private int position;

        private LinearLayout rootLayout;
        private SimpleDraweeView faceImage;
        private TextView desText, titleText, priceText, rightPriceText;
        private MyProgressView progressView;
        private LinearLayout prizeLayout;
        private ImageView rightImage;

        private TaskEntity task;

        public DataViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.v_root);
            rootLayout.setOnClickListener(this);

            faceImage = itemView.findViewById(R.id.img_face);

            desText = itemView.findViewById(R.id.tv_des);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
            rightPriceText = itemView.findViewById(R.id.tv_right_price);

            prizeLayout = itemView.findViewById(R.id.ll_prize);

            progressView = itemView.findViewById(R.id.progressView);
            rightImage = itemView.findViewById(R.id.img_right);
        }

        @Override
        public void bindData(Object obj, int position) {

            if (obj != null) {
                this.position = position;
                task = (TaskEntity) obj;

                if (StringUtil.isNotEmpty(task.logo)) {
                    ImageUtil.loadImage(faceImage, Uri.parse(task.logo));
                }

                if (StringUtil.isNotEmpty(task.title)) {
                    titleText.setText(task.title);
                }
                if (StringUtil.isNotEmpty(task.subTitle)) {
                    desText.setText(task.subTitle);
                }
                // The button label depends on dataType 1 or 2; any other value leaves the text as
                // a previous bind set it.
                if (task.dataType== 1){
                    progressView.setText("前往");
                }else if (task.dataType == 2){
                    progressView.setText("打开");
                }
                // Reward text is built with StringUtil.formatNumber using 2 as its digits
                // argument; for status -1 this text is overwritten below, so this line must stay
                // before the status branch.
                rightPriceText.setText("+" + StringUtil.formatNumber(task.incomeAll, 2) + "元");

                // Status picks the layout: 1 shows the prize row with the right-side image and
                // hides the button, 0 hides the prize row and shows the button, -1 shows the prize
                // row without the image and hides the button; any other status leaves the views as
                // a previous bind set them.
                if (task.status==1) {
                    prizeLayout.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);

                    priceText.setText("不要卸载，明天再来拿奖励～");
                }else if (task.status==0) {
                    prizeLayout.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    priceText.setText("奖励+" + StringUtil.formatNumber(task.incomeAll, 2) + "元");
                }else if (task.status==-1){
                    prizeLayout.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.GONE);
                    rightPriceText.setText("已失败");
                    progressView.setVisibility(View.GONE);

                    priceText.setText("奖励+" + StringUtil.formatNumber(task.incomeAll, 2) + "元");
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.v_root:

                    if (task != null) {
                        // Only status 1 and 0 lead anywhere: 1 shows a toast, 0 routes by aimType,
                        // and -1 or any other status does nothing.
                        if (task.status==1){
                            ToastUtil2.show(activity,"此任务已经完成了");
                        }else if (task.status==0) {
                            // aimType 1, 6 and 7 open the task through JumpManager without
                            // involving the listener.
                            if (task.aimType == 7 || task.aimType == 6 || task.aimType == 1) {
                                JumpManager.getInstance().jumpToTask(activity,task,"");
                            } else if (task.aimType == 5 || task.aimType == 9 || task.aimType == 11) {
                                if (listener != null) {
                                    LogUtil.log("广告数据", task.adId + "+" + task.title);
                                    listener.onTaskClick(task, progressView, position);
                                }
                            } else if (task.aimType == 10 || task.aimType == 13|| task.aimType == 12) {
                                // aimType 10, 12 and 13 go to the listener only if packageId is
                                // set and ConfigManager2 reports that package installed; otherwise
                                // JumpManager opens the task instead. Any aimType not listed in
                                // these branches makes the tap do nothing.
                                if (StringUtil.isNotEmpty(task.packageId) && ConfigManager2.getInstance().isAppInstalled(activity, task.packageId)) {
                                    if (listener != null) {
                                        LogUtil.log("广告数据", task.adId + "+" + task.title);
                                        listener.onTaskClick(task, progressView, position);
                                    }
                                } else {
                                    JumpManager.getInstance().jumpToTask(activity,task,"");
                                }
                            }
                        }else if (task.status==-1){

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Row that toggles the shared expanded flag; it reads no task data of its own.
     */
    public class MoreHolder extends BaseVH{

        private View rootView;
        private LinearLayout moreLayout;
        private TextView moreText;
        private ImageView moreImage;

        public MoreHolder(View view) {
            super(view);
            rootView=view.findViewById(R.id.v_root);
            moreLayout=view.findViewById(R.id.ll_more);
            moreText=view.findViewById(R.id.tv_more);
            moreImage=view.findViewById(R.id.img_more);

            // Only the inner ll_more layout takes taps, not the whole row.
            moreLayout.setOnClickListener(this);
        }

        @Override
        public void bindData(Object obj, int position) {
            if (items.size()>=5) {//条目达到5条时才显示“查看更多”
                rootView.setVisibility(View.VISIBLE);
                // The label and moreImage's selected state both mirror expanded, so they change
                // together on each bind.
                if (expanded){
                    moreText.setText("收起");
                    moreImage.setSelected(true);
                }else {
                    moreText.setText("查看更多");
                    moreImage.setSelected(false);
                }
            }else {
                rootView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_more:
                    // Flips the shared flag and tells the listener the new value; this class
                    // neither rebinds nor resizes the list, so the visible change depends on the
                    // listener.
                    if (expanded){
                        expanded=false;
                        if (listener!=null){
                            listener.onExpandChanged(false);
                        }
                    }else {
                        expanded=true;
                        if (listener!=null){
                            listener.onExpandChanged(true);
                        }
                    }
                    break;
            }
        }
    }




    /**
     * Header row showing the task's title, subtitle and a count of tasks finished today.
     */
    public class TopViewHolder extends  BaseVH{

        private TextView sequenceText;
        private TextView desText,tipsText,rightNumText;
        private LinearLayout finishLayout;

        private TaskEntity task;

        public TopViewHolder(View itemView) {
            super(itemView);

            sequenceText=itemView.findViewById(R.id.tv_sequence);
            desText=itemView.findViewById(R.id.tv_top_des);
            tipsText=itemView.findViewById(R.id.tv_top_tips);
            rightNumText=itemView.findViewById(R.id.tv_num_right);
            finishLayout=itemView.findViewById(R.id.ll_jiang_finish);
            // The text style is applied once at creation and carries over to every later bind of
            // this holder.
            ConfigManager2.getInstance().applyTextStyle(activity, rightNumText);
        }

        @Override
        public void bindData(Object obj, int position) {
            if (obj != null) {
                task = (TaskEntity) obj;

                // The sequence number is fixed at "1" whatever the position.
                sequenceText.setText("1");
                if (StringUtil.isNotEmpty(task.title)) {
                    desText.setText(task.title);
                }
                // INVISIBLE rather than GONE keeps the tips view's space, so the header layout
                // does not shift when a subtitle is missing.
                if (StringUtil.isNotEmpty(task.subTitle)) {
                    tipsText.setVisibility(View.VISIBLE);
                    tipsText.setText("（" + task.subTitle + "）");
                }else {
                    tipsText.setVisibility(View.INVISIBLE);
                }

                // When isTodayStatus is true the finish layout replaces the counter.
                if (task.isTodayStatus){
                    finishLayout.setVisibility(View.VISIBLE);
                    rightNumText.setVisibility(View.GONE);
                }else {
                    finishLayout.setVisibility(View.GONE);
                    rightNumText.setVisibility(View.VISIBLE);

                    // The denominator comes from the first item's taskType: for type 1 it is 3
                    // once the list has 5 or more items and otherwise the item count minus one;
                    // any other taskType uses 1. For example todayFinishNum 2 with 4 items gives
                    // "2/3", with 3 items "2/2", and with 7 items "2/3".
                    if (items.get(0).taskType==1){
                        if (items.size()>=5) {
                            rightNumText.setText(task.todayFinishNum + "/" + 3);
                        }else {
                            rightNumText.setText(task.todayFinishNum + "/" + (items.size()-1));
                        }
                    }else {
                        rightNumText.setText(task.todayFinishNum + "/" + 1);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_more:
                    if (expanded){
                        expanded=false;
                    }else {
                        expanded=true;
                    }
                    break;
            }
        }
    }
}
