/*
 * Drives the upload-task list, which mixes three row kinds chosen by view type: 0 is a standard
 * task row, 15 an image row and 19 a header with four filter tabs. Any other type goes to
 * BaseRcAdapter. Task rows are bound from TaskEntity items, and both kinds forward taps, tagged
 * "task_upload_item_" plus the adId, to the UploadItemListener set through setItemListener.
 * Standard rows check the source type and remaining quota before forwarding, while image rows
 * forward directly. The header holder keeps its own tab selection and reports the chosen index, 0
 * to 3, to the TabSelectListener set through setTabListener.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.ConfigManager2;

public class TaskUploadAdapter extends BaseRcAdapter<TaskEntity> {

    /**
     * Optional; TopViewHolder checks it for null and skips the notification when none is set.
     */
    private TabSelectListener tabListener;
    /**
     * Used by both task-row kinds, but only the image-row path checks it for null.
     */
    private UploadItemListener itemListener;

    public TaskUploadAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once here and stored on the holder, and the total view of both
        // task-row kinds also gets its font from ConfigManager2.
        if(viewType == 0){
            View view = inflater.inflate(R.layout.item_task_uploadv2, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.titleView = view.findViewById(R.id.tv_title);

            viewHolder.iconView = view.findViewById(R.id.iv_face);
            viewHolder.newIconView = view.findViewById(R.id.iv_new);

            viewHolder.leftView = view.findViewById(R.id.tv_left);
            viewHolder.totalView = view.findViewById(R.id.tv_total);
            viewHolder.biView = view.findViewById(R.id.tv_bi);

            ConfigManager2.getInstance().applyFont(activity, viewHolder.totalView);
            return viewHolder;
        }else if(viewType == 15){
            View view = inflater.inflate(R.layout.item_task_upload_img, parent, false);
            DataViewImgHolder viewHolder = new DataViewImgHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.titleView = view.findViewById(R.id.tv_title);

            viewHolder.iconView = view.findViewById(R.id.iv_face);
            viewHolder.newIconView = view.findViewById(R.id.iv_new);

            viewHolder.totalView = view.findViewById(R.id.tv_total);

            ConfigManager2.getInstance().applyFont(activity, viewHolder.totalView);
            return viewHolder;
        }else if(viewType == 19){
            View view = inflater.inflate(R.layout.item_task_upload_top, parent, false);
            return new TopViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder matches neither task-row branch, so it falls through to
        // BaseRcAdapter's binding.
        if(holder instanceof DataViewHolder) {
            final DataViewHolder viewHolder = (DataViewHolder) holder;
            final TaskEntity entity = items.get(position);
            viewHolder.titleView.setText(entity.title);

            // Both a remainderNum of 0 and a sourceType of 1 replace the remaining-count text. The
            // sourceType check runs second, so it wins even when remainderNum is non-zero; in all
            // other cases getRemainNum supplies the count.
            if (entity.remainderNum == 0) {
                viewHolder.leftView.setText("");
            } else {
                viewHolder.leftView.setText("" + entity.getRemainNum() + "");
            }

            if (entity.sourceType == 1) {
                viewHolder.leftView.setText("");
            }

            LogUtil.debug("", position + "");
            // For adId -1 the income is multiplied by 10000 and truncated to int, and biView is
            // shown. Example: incomeAll 0.5 becomes 5000 before formatNumber. Other rows show
            // incomeAll with two decimals and hide biView.
            if(entity.adId == -1) {
                viewHolder.totalView.setText("+"+StringUtil.formatNumber((int)(entity.incomeAll * 10000)));
                viewHolder.biView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.biView.setVisibility(View.GONE);
                viewHolder.totalView.setText("+"+ StringUtil.formatDecimal(entity.incomeAll,2));
            }
            ImageLoader.load(viewHolder.iconView, Uri.parse(entity.logo));
            // newIconView is hidden when icon is empty and otherwise loaded and shown, so a
            // recycled holder does not keep an earlier row's badge.
            if (TextUtils.isEmpty(entity.icon)) {
                viewHolder.newIconView.setVisibility(View.GONE);
            }else {
                ImageLoader.load(viewHolder.newIconView, Uri.parse(entity.icon));
                viewHolder.newIconView.setVisibility(View.VISIBLE);
            }
            // Standard rows go through handleItemClick, which may refuse the tap; image rows below
            // go through dispatchItemClick, which never looks at the quota.
            viewHolder.rootView.setOnClickListener((v)->handleItemClick(entity,v));
        }else if(holder instanceof DataViewImgHolder){
            final DataViewImgHolder viewHolder = (DataViewImgHolder) holder;
            final TaskEntity entity = items.get(position);

            viewHolder.titleView.setText(entity.title);
            viewHolder.totalView.setText("+"+ StringUtil.formatDecimal(entity.incomeAll,2));

            ImageLoader.load(viewHolder.iconView, Uri.parse(entity.logo));
            if (TextUtils.isEmpty(entity.icon)) {
                viewHolder.newIconView.setVisibility(View.GONE);
            }else {
                ImageLoader.load(viewHolder.newIconView, Uri.parse(entity.icon));
                viewHolder.newIconView.setVisibility(View.VISIBLE);
            }
            viewHolder.rootView.setOnClickListener((v)->dispatchItemClick(entity,v));
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * sourceType 1 forwards regardless of quota. Otherwise, when canInAnyWay is 0 and remainderNum
     * is zero or below, only a toast is shown and the listener is not called; all other cases set
     * the tag on the tapped view and forward. itemListener must already be set, because this
     * method calls it directly. Example: sourceType 0, canInAnyWay 0 and remainderNum 0 give the
     * toast, while canInAnyWay 1 with remainderNum 0 forwards.
     */
    private void handleItemClick(TaskEntity entity, View v) {
        if (entity.sourceType == 1) {
            final String tag = "task_upload_item_" + entity.adId;
            v.setTag(tag);
            itemListener.onItemClick(entity, tag);
            return;
        } else if (entity.canInAnyWay ==0 && entity.remainderNum <= 0) {
            ToastUtil2.show(activity, "该任务已被抢光，下次记得早点来哦～");
        } else {
            final String tag = "task_upload_item_" + entity.adId;
            v.setTag(tag);
            itemListener.onItemClick(entity, tag);
        }
    }

    /**
     * Does nothing when no listener is set; the tag is written to the view only when the call will
     * actually be made.
     */
    private void dispatchItemClick(TaskEntity entity, View v) {
        if(itemListener!=null) {
            final String tag = "task_upload_item_" + entity.adId;
            v.setTag(tag);
            itemListener.onItemClick(entity, tag);
        }
    }

    /**
     * Can be set after the header holder exists, because the holder reads this field at click
     * time.
     */
    public void setTabListener(TabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setItemListener(UploadItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Holder for view type 0; its fields are filled in by onCreateViewHolder, not by the
     * constructor.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView leftView;
        private TextView totalView;
        private SimpleDraweeView iconView;
        private SimpleDraweeView newIconView;
        private TextView biView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 15; it has the same roles as DataViewHolder but no remaining-count or
     * biView fields.
     */
    public class DataViewImgHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView totalView;
        private SimpleDraweeView iconView;
        private SimpleDraweeView newIconView;

        public DataViewImgHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header with four tabs, each made of a layout, a text and an indicator, and exactly one text
     * and indicator pair is selected at a time. The constructor starts on the all tab without
     * notifying the listener. The selection lives only in these views, so a newly created header
     * shows index 0 whatever the listener last received.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        private RelativeLayout allTab;
        private RelativeLayout updateTab;
        private RelativeLayout mianTab;
        private RelativeLayout highTab;
        private TextView allText;
        private TextView updateText;
        private TextView mianText;
        private TextView highText;
        private View allIndicator;
        private View updateIndicator;
        private View mianIndicator;
        private View highIndicator;

        public TopViewHolder(View itemView) {
            super(itemView);
            allTab = itemView.findViewById(R.id.re_all);
            updateTab = itemView.findViewById(R.id.re_update);
            mianTab = itemView.findViewById(R.id.re_mian);
            highTab = itemView.findViewById(R.id.re_high);
            allText = itemView.findViewById(R.id.tv_all);
            updateText = itemView.findViewById(R.id.tv_update);
            mianText = itemView.findViewById(R.id.tv_mian);
            highText = itemView.findViewById(R.id.tv_high);
            allIndicator = itemView.findViewById(R.id.view_all);
            updateIndicator = itemView.findViewById(R.id.view_update);
            mianIndicator = itemView.findViewById(R.id.view_mian);
            highIndicator = itemView.findViewById(R.id.view_high);

            allTab.setOnClickListener(this);
            updateTab.setOnClickListener(this);
            mianTab.setOnClickListener(this);
            highTab.setOnClickListener(this);

            allText.setSelected(true);
            updateText.setSelected(false);
            mianText.setSelected(false);
            highText.setSelected(false);
            allIndicator.setSelected(true);
            updateIndicator.setSelected(false);
            mianIndicator.setSelected(false);
            highIndicator.setSelected(false);
        }

        @Override
        public void onClick(View v) {
            // Each case selects the tapped tab's text and indicator, deselects the other three,
            // and then reports index 0 for all, 1 for update, 2 for mian or 3 for high, with an
            // empty tag. Taps on any other view do nothing.
            switch (v.getId()) {
                case R.id.re_all:
                    allText.setSelected(true);
                    updateText.setSelected(false);
                    mianText.setSelected(false);
                    highText.setSelected(false);
                    allIndicator.setSelected(true);
                    updateIndicator.setSelected(false);
                    mianIndicator.setSelected(false);
                    highIndicator.setSelected(false);
                    if(tabListener!=null) tabListener.onTabSelected(0, "");
                    break;
                case R.id.re_update:
                    allText.setSelected(false);
                    updateText.setSelected(true);
                    mianText.setSelected(false);
                    highText.setSelected(false);
                    allIndicator.setSelected(false);
                    updateIndicator.setSelected(true);
                    mianIndicator.setSelected(false);
                    highIndicator.setSelected(false);
                    if(tabListener!=null) tabListener.onTabSelected(1, "");
                    break;
                case R.id.re_mian:
                    allText.setSelected(false);
                    updateText.setSelected(false);
                    mianText.setSelected(true);
                    highText.setSelected(false);
                    allIndicator.setSelected(false);
                    updateIndicator.setSelected(false);
                    mianIndicator.setSelected(true);
                    highIndicator.setSelected(false);
                    if(tabListener!=null) tabListener.onTabSelected(2, "");
                    break;
                case R.id.re_high:
                    allText.setSelected(false);
                    updateText.setSelected(false);
                    mianText.setSelected(false);
                    highText.setSelected(true);
                    allIndicator.setSelected(false);
                    updateIndicator.setSelected(false);
                    mianIndicator.setSelected(false);
                    highIndicator.setSelected(true);
                    if(tabListener!=null) tabListener.onTabSelected(3,  "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the header's tab index, 0 to 3, after the header has already updated its own
     * selection.
     */
    public interface TabSelectListener{

        void onTabSelected(int selectedIndex, String tag);
    }

    /**
     * Receives the task to open and the tag that was already set on the tapped row view.
     */
    public interface UploadItemListener{

        void onItemClick(TaskEntity entity, String tag);
    }

}
