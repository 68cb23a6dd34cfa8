/*
 * Binds a list of task entities into a RecyclerView using four row layouts chosen by view type.
 * Type 0 is a regular task card, 44 is an embedded list of unfinished tasks, 33 is a label-only
 * row, and 53 is a header sized from the screen width; any other type goes to the base adapter.
 * onCreateViewHolder picks the holder class, and onBindViewHolder dispatches on that holder class,
 * so a new type needs a branch in both. Task cards have two click paths: the vRoot view opens the
 * task through JumpManager, while the row root reports the entity and position to the
 * ItemClickCallback given at construction.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskCplBinding;
import com.belnelin.ttqw.databinding.ItemTaskShangqiPlayBinding;
import com.belnelin.ttqw.entity.task.TaskCplTagEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.List;

public class TaskCplAdapter extends BaseRcAdapter<TaskEntity> {

    public TaskCplAdapter(Activity activity, ItemClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    /**
     * May be null; onItemClick checks it before calling, so a null callback makes row taps do
     * nothing.
     */
    private ItemClickCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the row
        // itself when it lays it out.
        if (viewType == 0) {

            ItemTaskCplBinding itemTaskCplBinding = ItemTaskCplBinding.bind(inflater.inflate(R.layout.item_task_cpl, parent, false));
            viewHolder = new DataViewHolder(itemTaskCplBinding);

        } else if (viewType == 44) {

            ItemTaskShangqiPlayBinding itemTaskShangqiPlayBinding = ItemTaskShangqiPlayBinding.bind(inflater.inflate(R.layout.item_task_shangqi_play, parent, false));
            viewHolder = new DataViewShangQiHolder(itemTaskShangqiPlayBinding);

        } else if (viewType == 33) {
            View view = inflater.inflate(R.layout.item_task_cpl_my, parent, false);
            viewHolder = new DataViewMyHolder(view);

        } else if (viewType == 53) {
            View view = inflater.inflate(R.layout.item_task_cpl_top, parent, false);
            viewHolder = new HeaderHolder(view);

        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, so holders made by the base adapter
        // fall through to super.
        if (holder instanceof DataViewHolder) {

            ((DataViewHolder) holder).bindData(items.get(position), position);

        } else if (holder instanceof DataViewShangQiHolder) {

            ((DataViewShangQiHolder) holder).bindData(items.get(position), position);

        } else if (holder instanceof DataViewMyHolder) {

            DataViewMyHolder dataViewMyHolder = (DataViewMyHolder) holder;
            TaskEntity entity = items.get(position);

            // A null entity leaves the label untouched, so a recycled row keeps whatever text and
            // visibility it last had.
            if (entity != null) {

                // A null or empty typeName hides the label entirely instead of showing a blank
                // line.
                if (TextUtils.isEmpty(entity.typeName)) {
                    dataViewMyHolder.typeNameView.setVisibility(View.GONE);
                } else {
                    dataViewMyHolder.typeNameView.setVisibility(View.VISIBLE);
                    dataViewMyHolder.typeNameView.setText(entity.typeName);
                }

            }

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Binds one task card. The entity field keeps the last bound item so the click handlers act on
     * the task currently shown in this recycled view.
     */
    public class DataViewHolder extends BaseVH {
        private ItemTaskCplBinding binding;
        private TaskEntity entity;

        public DataViewHolder(ItemTaskCplBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @Override
        public void bindData(Object itemModel, final int position) {
            // A null item returns before any view changes, leaving the previous content on screen.
            if (itemModel == null) {
                return;
            }

            entity = (TaskEntity) itemModel;
            // Builds the days-left text from remainDay; for example, 3 gives "剩余3天".
            binding.tvTian.setText("剩余" + entity.remainDay + "天");
            // An issueNO of 0 shows the bare title; any other value is appended with "期", so title
            // "A" with issueNO 5 reads "A5期".
            if (entity.issueNO == 0) {
                binding.tvTitle.setText(entity.title);

            } else {
                binding.tvTitle.setText(entity.title + entity.issueNO + "期");
            }
            binding.tvLeft.setText(entity.subTitle);

            binding.tvTotal.setVisibility(View.VISIBLE);
            binding.tvTotal.setText("+" + StringUtil.formatDecimal(entity.incomeAll, 2));

            ImageLoader.load(activity, entity.logo, binding.ivFace);

            // The vRoot view and the row root get separate listeners: this one opens the task, and
            // the one set further down reports to the callback.
            binding.vRoot.setOnClickListener(v -> onBuyClick(v));

            // Both branches set tvJixu and tvTotal explicitly so a recycled row never keeps the
            // previous item's choice; flagged items swap the income total for tvJixu.
            if (entity.istaskMyData) {
                binding.tvJixu.setVisibility(View.VISIBLE);
                binding.tvTotal.setVisibility(View.GONE);
            } else {
                binding.tvJixu.setVisibility(View.GONE);
                binding.tvTotal.setVisibility(View.VISIBLE);
                binding.tvTotal.setText("+" + StringUtil.formatDecimal(entity.incomeAll, 2));
            }

            // Uri.parse needs a non-null string, so logo must be set on every entity that reaches
            // this holder.
            ImageUtil.setImageUri(binding.ivFace, Uri.parse(entity.logo));

            // The position is captured at bind time, so the callback receives the index this row
            // had when it was last bound.
            binding.getRoot().setOnClickListener(v -> onItemClick(position, v));

            // Only the exact value 1 shows the status image; every other value hides it.
            if (entity.unDoingAd == 1) {
                binding.imgStatus.setVisibility(View.VISIBLE);
            } else {
                binding.imgStatus.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(entity.typeName)) {
                binding.tvTypeName.setVisibility(View.GONE);
            } else {
                binding.tvTypeName.setVisibility(View.VISIBLE);
                binding.tvTypeName.setText(entity.typeName);
            }
            // labelJson holds a JSON array of tag objects, each supplying a background color and a
            // text for one tag view.
            if (StringUtil.isNotEmpty(entity.labelJson)) {
                binding.llListTag.setVisibility(View.VISIBLE);
                try {
                    List<TaskCplTagEntity> list = JSON.parseArray(entity.labelJson, TaskCplTagEntity.class);
                    if (list != null && list.size() > 0) {
                        // Clears old tags before adding new ones so that rebinding a recycled row
                        // does not stack tags from an earlier item.
                        binding.llListTag.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            // Inflated with a null parent, so the tag layout's root layout params
                            // are dropped and the LinearLayout gives the view its default params.
                            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_task_cpl_tag, null);
                            TextView tv_tag = inflate.findViewById(R.id.tv_tag);

                            GradientDrawable drawable = new GradientDrawable();

                            drawable.setCornerRadius(5f);
                            // Color.parseColor throws IllegalArgumentException on an unparseable
                            // color; the catch below then hides the whole tag row, including tags
                            // already added.
                            drawable.setColor(Color.parseColor(list.get(i).color));

                            tv_tag.setBackgroundDrawable(drawable);
                            tv_tag.setText(list.get(i).content);
                            binding.llListTag.addView(inflate);
                        }
                    } else {
                        // A parsed but empty array hides the tag row just like a missing
                        // labelJson.
                        binding.llListTag.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    binding.llListTag.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            } else {
                binding.llListTag.setVisibility(View.GONE);
            }
        }

        /**
         * Uses the holder's entity field rather than a captured value, so it always opens the most
         * recently bound task.
         */
        private void onBuyClick(View view) {
            JumpManager.getInstance().openTask(activity, entity, "");
        }

        private void onItemClick(int position, View view) {
            if (callback != null) {
                callback.itemOnClickCallback(entity, position);
            }
        }

        /**
         * Left empty; taps are handled by the listeners set in bindData.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Shows a nested list of unfinished tasks. The inner adapter is created once per holder and
     * reused across binds.
     */
    public class DataViewShangQiHolder extends BaseVH {
        ItemTaskShangqiPlayBinding binding;
        TaskEntity entity;
        DoingRecyclerViewAdapter doingAdapter;

        public DataViewShangQiHolder(ItemTaskShangqiPlayBinding b) {
            super(b.getRootLayout());
            binding = b;
        }

        @Override
        public void bindData(Object itemModel, int position) {
            if (itemModel == null) {
                return;
            }

            entity = (TaskEntity) itemModel;

            // Lazily creates the inner adapter on the first bind; later binds only swap its items.
            if (doingAdapter == null) {
                doingAdapter = new DoingRecyclerViewAdapter(activity);
            }

            // Setting the same adapter again on each bind keeps the nested RecyclerView attached
            // to this holder's adapter before its items are replaced.
            binding.dataList.setAdapter(doingAdapter);
            doingAdapter.replaceItems(entity.taskNotDoneEntityList);

            binding.taskMoreLayout.setOnClickListener(v -> openPlay(v));

        }

        private void openPlay(View view) {
            JumpManager.getInstance().openPlayPage(activity);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * A label-only row; the type-name style is applied once when the holder is created, and
     * binding only sets text and visibility.
     */
    public class DataViewMyHolder extends RecyclerView.ViewHolder {
        private TextView typeNameView;

        public DataViewMyHolder(View itemView) {
            super(itemView);
            typeNameView = itemView.findViewById(R.id.tv_type_name);
            ConfigManager2.getInstance().applyTypeNameStyle(typeNameView);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public LinearLayout animLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
            LinearLayout topLayout = itemView.findViewById(R.id.re_top);
            animLayout = itemView.findViewById(R.id.ll_anim);

            // Header keeps an 846:168 aspect ratio across the available width
            int target_width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 98);
            // Integer division truncates; for example, a 1080 px screen at density 3 loses 294 px
            // for the 98 dp, leaving 786 px, which gives a height of 786 * 168 / 846 = 156.
            int target_height = target_width * 168 / 846;
            ScreenUtil.setViewSize(activity, topLayout, target_width, target_height);
            // animLayout gets exactly the same size as the top block, so the two areas match.
            ScreenUtil.setViewSize(activity, animLayout, target_width, target_height);

        }
    }
}
