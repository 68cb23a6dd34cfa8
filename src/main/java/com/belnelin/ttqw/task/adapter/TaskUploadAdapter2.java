/*
 * Builds the task upload list from four row kinds: standard upload tasks (type 0), image upload
 * tasks (15), a filter bar (19) and third-party ad rows (42). Any other type goes to
 * BaseRecyclerAdapter. Each kind has its own holder, whose views are found at creation and filled
 * at bind from the TaskEntity at the position. Taps on task rows go to the OnTaskItemClickListener
 * with a tag built from adId, after a stock check for standard rows. The filter bar keeps its own
 * tab selection and reports choices to the OnFilterListener. Both listeners are set through
 * setters after construction and are read only when a tap happens.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tz.sdk.core.ui.ADContainer;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.AppConfigManager;

public class TaskUploadAdapter2 extends BaseRecyclerAdapter<TaskEntity> {

    /**
     * Read when a filter tab is tapped; if it is null, a tap only moves the tab highlight.
     */
    private OnFilterListener filterListener;


    /**
     * Receives taps from both task row kinds; notifyTaskClick skips the call when it is null.
     */
    private OnTaskItemClickListener itemClickListener;

    public TaskUploadAdapter2(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_uploadv2, parent, false);
            UploadViewHolder luckViewHolder = new UploadViewHolder(view);
            luckViewHolder.rootView = view.findViewById(R.id.v_root);
            luckViewHolder.titleView = view.findViewById(R.id.tv_title);
            luckViewHolder.faceView = view.findViewById(R.id.iv_face);
            luckViewHolder.newIconView = view.findViewById(R.id.iv_new);
            luckViewHolder.leftView = view.findViewById(R.id.tv_left);
            luckViewHolder.totalView = view.findViewById(R.id.tv_total);
            luckViewHolder.biView = view.findViewById(R.id.tv_bi);
            // The DIN typeface is applied once at creation, so binding never has to set it again.
            AppConfigManager.getInstance().setDinTypeface(activity, luckViewHolder.totalView);
            return luckViewHolder;
        } else if (viewType == 15) {
            View view = inflater.inflate(R.layout.item_task_upload_img, parent, false);
            ImageUploadViewHolder imageUploadViewHolder = new ImageUploadViewHolder(view);
            imageUploadViewHolder.rootView = view.findViewById(R.id.v_root);
            imageUploadViewHolder.titleView = view.findViewById(R.id.tv_title);
            imageUploadViewHolder.faceView = view.findViewById(R.id.iv_face);
            imageUploadViewHolder.newIconView = view.findViewById(R.id.iv_new);
            imageUploadViewHolder.totalView = view.findViewById(R.id.tv_total);
            AppConfigManager.getInstance().setDinTypeface(activity, imageUploadViewHolder.totalView);
            return imageUploadViewHolder;
        } else if (viewType == 19) {
            //  筛选栏
            View view = inflater.inflate(R.layout.item_task_upload_top, parent, false);
            // FilterViewHolder finds its own views and sets its initial selection in its
            // constructor.
            return new FilterViewHolder(view);
        } else if (viewType == 42) {
            //  第三方广告 CoralAd
            View view = inflater.inflate(R.layout.item_task_shanhu, parent, false);
            AdViewHolder luckViewHolder = new AdViewHolder(view);
            luckViewHolder.titleView = view.findViewById(R.id.tv_title);
            luckViewHolder.faceView = view.findViewById(R.id.iv_face);
            luckViewHolder.totalView = view.findViewById(R.id.tv_total);
            luckViewHolder.adContainer = view.findViewById(R.id.ad_container);
            luckViewHolder.leftView = view.findViewById(R.id.tv_left);
            AppConfigManager.getInstance().setDinTypeface(activity, luckViewHolder.totalView);
            // Marking the holder non-recyclable keeps RecyclerView from reusing this ad row and
            // its ADContainer for another position.
            luckViewHolder.setIsRecyclable(false);
            // The creation time is stored on the container and read back only by the debug log at
            // bind, where it identifies which container instance is being bound.
            luckViewHolder.adContainer.setTag(System.currentTimeMillis());
            return luckViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UploadViewHolder) {
            UploadViewHolder viewHolder = (UploadViewHolder) holder;
            TaskEntity entity = dataList.get(position);
            viewHolder.titleView.setText(entity.title);
            // A remainderNum of exactly 0 shows the restocking label, and any other value shows
            // getRemainNum(). The sourceType check that follows overwrites this with a fixed 99+
            // label, so it must stay after this block.
            if (entity.remainderNum == 0) {
                viewHolder.leftView.setText("份数补充中");
            } else {
                viewHolder.leftView.setText("剩余" + entity.getRemainNum() + "份");
            }
            if (entity.sourceType == 1) {
                viewHolder.leftView.setText("剩余99+份");
            }

            LogUtil.debug("aaaaaa----", "" + position);

            // Rows with adId -1 show the income scaled by 10000 as a whole number, with biView
            // visible; for example, incomeAll 0.5 is passed to formatNumber as 5000. The int cast
            // drops any fraction left after scaling. Other rows show incomeAll with 2 decimals and
            // hide biView.
            if (entity.adId == -1) {
                viewHolder.totalView.setText("+" + StringUtils.formatNumber((int) (entity.incomeAll * 10000)));
                viewHolder.biView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.biView.setVisibility(View.GONE);
                viewHolder.totalView.setText("+" + StringUtils.formatDecimal(entity.incomeAll, 2));
            }
            ImageLoader.loadImage(viewHolder.faceView, Uri.parse(entity.logo));

            // An empty icon hides the badge; otherwise the badge is loaded and shown, so a reused
            // row never keeps a stale badge.
            if (TextUtils.isEmpty(entity.icon)) {
                viewHolder.newIconView.setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(viewHolder.newIconView, Uri.parse(entity.icon));
                viewHolder.newIconView.setVisibility(View.VISIBLE);
            }

            // Standard rows go through handleItemClick's stock check, while image rows below
            // forward directly through notifyTaskClick.
            viewHolder.rootView.setOnClickListener(v -> handleItemClick(entity, v));

        } else if (holder instanceof ImageUploadViewHolder) {
            ImageUploadViewHolder viewHolder = (ImageUploadViewHolder) holder;
            TaskEntity entity = dataList.get(position);
            viewHolder.titleView.setText(entity.title);

            viewHolder.totalView.setText("+" + StringUtils.formatDecimal(entity.incomeAll, 2));
            ImageLoader.loadImage(viewHolder.faceView, Uri.parse(entity.logo));

            if (TextUtils.isEmpty(entity.icon)) {
                viewHolder.newIconView.setVisibility(View.GONE);
            }else {
                ImageLoader.loadImage(viewHolder.newIconView, Uri.parse(entity.icon));
                viewHolder.newIconView.setVisibility(View.VISIBLE);
            }

            // Image upload rows have no remaining-count view and no stock check, so every tap is
            // forwarded whenever a listener is set.
            viewHolder.rootView.setOnClickListener(v -> {
                notifyTaskClick(entity, v);
            });
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            TaskEntity entity = dataList.get(position);
            // Without coralAD the row is left unbound. An empty title, description or icon clears
            // that view.
            if (entity.coralAD != null) {
                if (StringUtils.isNotEmpty(entity.coralAD.getTitle())) {
                    viewHolder.titleView.setText(entity.coralAD.getTitle());
                } else {
                    viewHolder.titleView.setText("");
                }
                if (StringUtils.isNotEmpty(entity.coralAD.getDescription())) {
                    viewHolder.leftView.setText(entity.coralAD.getDescription());
                } else {
                    viewHolder.leftView.setText("");
                }
                // Uses the same 10000 scaling and int truncation as the adId -1 upload rows.
                viewHolder.totalView.setText(String.format("+%s", StringUtils.formatNumber((int) (entity.incomeAll * 10000))));
                if (StringUtils.isNotEmpty(entity.coralAD.getIcon())) {
                    ImageLoader.loadImage(viewHolder.faceView, Uri.parse(entity.coralAD.getIcon()));
                } else {
                    viewHolder.faceView.setImageURI((Uri) null);
                }
                LogUtil.debug("aaaaaaaaa", "=====" + viewHolder.adContainer.getTag());
                viewHolder.adContainer.setAdModel(entity.coralAD);
            }
        } else {
            // The filter bar falls through to here as well, since it has no branch of its own
            // above.
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Rows with sourceType 1 are always forwarded. Other rows are blocked, with a toast, only when
     * canInAnyWay is 0 and remainderNum is 0 or below. For example, canInAnyWay 0 with
     * remainderNum 0 shows the toast, while canInAnyWay 1 with remainderNum 0 is forwarded. The
     * tag set on the tapped view is the one passed on; adId 12 gives "task_upload_item_12".
     */
    private void handleItemClick(TaskEntity entity, View view) {
        if (entity.sourceType == 1) {
            String tag = "task_upload_item_" + entity.adId;
            view.setTag(tag);
            itemClickListener.onTaskClick(entity, tag);
        } else {
            if (entity.canInAnyWay == 0 && entity.remainderNum <= 0) {
                ToastUtils.show(activity, "该任务已被抢光，下次记得早点来哦～");
            } else {
                String tag = "task_upload_item_" + entity.adId;
                view.setTag(tag);
                itemClickListener.onTaskClick(entity, tag);
            }
        }
    }

    /**
     * Forwards without any stock check, using the same adId-based tag, and does nothing while no
     * listener is set.
     */
    private void notifyTaskClick(TaskEntity entity, View view) {
        if (itemClickListener != null) {
            String tag = "task_upload_item_" + entity.adId;
            view.setTag(tag);
            itemClickListener.onTaskClick(entity, tag);
        }
    }

    /**
     * Can be set or replaced at any time, because the filter bar reads it only when a tab is
     * tapped.
     */
    public void setFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Should be set before rows can be tapped; both click paths read this field at tap time.
     */
    public void setItemClickListener(OnTaskItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SimpleDraweeView faceView;
        private SimpleDraweeView newIconView;
        private TextView titleView;
        private TextView totalView;
        private TextView leftView;
        private TextView biView;

        public UploadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ImageUploadViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SimpleDraweeView faceView;
        private SimpleDraweeView newIconView;
        private TextView titleView;
        private TextView totalView;

        public ImageUploadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The tab selection lives only in this holder's views. The constructor selects the first tab,
     * so every newly created bar starts there. Each tab's text and indicator always share the same
     * selected flag.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout allLayout;
        private RelativeLayout updateLayout;
        private RelativeLayout mianLayout;
        private RelativeLayout highLayout;
        private TextView allText;
        private TextView updateText;
        private TextView mianText;
        private TextView highText;
        private View allIndicator;
        private View updateIndicator;
        private View mianIndicator;
        private View highIndicator;

        public FilterViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.re_all);
            updateLayout = itemView.findViewById(R.id.re_update);
            mianLayout = itemView.findViewById(R.id.re_mian);
            highLayout = itemView.findViewById(R.id.re_high);
            allText = itemView.findViewById(R.id.tv_all);
            updateText = itemView.findViewById(R.id.tv_update);
            mianText = itemView.findViewById(R.id.tv_mian);
            highText = itemView.findViewById(R.id.tv_high);
            allIndicator = itemView.findViewById(R.id.view_all);
            updateIndicator = itemView.findViewById(R.id.view_update);
            mianIndicator = itemView.findViewById(R.id.view_mian);
            highIndicator = itemView.findViewById(R.id.view_high);
            allLayout.setOnClickListener(this);
            updateLayout.setOnClickListener(this);
            mianLayout.setOnClickListener(this);
            highLayout.setOnClickListener(this);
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
            // Each case selects exactly one tab and its indicator and clears the other three. It
            // then reports the index 0, 1, 2 or 3, following the tab order all, update, mian,
            // high, together with that tab's fixed label.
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
                    if (filterListener != null) {
                        filterListener.onFilterSelected(0, "全部");
                    }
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
                    if (filterListener != null) {
                        filterListener.onFilterSelected(1, "上新");
                    }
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
                    if (filterListener != null) {
                        filterListener.onFilterSelected(2, "免审");
                    }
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
                    if (filterListener != null) {
                        filterListener.onFilterSelected(3, "高额");
                    }
                    break;
            }
        }
    }


    /**
     * position is the tab index from 0 to 3, and filterKey is that tab's display label.
     */
    public interface OnFilterListener {
        void onFilterSelected(int position, String filterKey);
    }

    /**
     * tag is the same string that was just set on the tapped view.
     */
    public interface OnTaskItemClickListener {
        void onTaskClick(TaskEntity entity, String tag);
    }

    /**
     * Holds the ad row's views; the ad content itself is handed to adContainer when the row is
     * bound.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView faceView;
        private TextView titleView;
        private TextView totalView;
        private TextView leftView;
        private ADContainer adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

}
