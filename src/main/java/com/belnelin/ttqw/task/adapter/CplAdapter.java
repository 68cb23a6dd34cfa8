/*
 * Adapts a list of tasks into three row kinds: a sized header (type 53), a "my tasks" section row
 * that only shows a type name (type 33), and a full task card (type 0); other types go to the base
 * adapter. Card rows are bound from the inherited dataList. Each card shows a title with an
 * optional issue suffix, the remaining days, either the reward or a continue label, a logo, a
 * status badge, a type label and a row of colored tags parsed from JSON. Taps on a card pass
 * through dispatchItemClick to the ItemClickCallback with the entity and its bind-time position.
 */
package com.belnelin.ttqw.task.adapter;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskCplTagEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.AppConfigManager;

import java.util.List;

public class CplAdapter  extends BaseRecyclerAdapter<TaskEntity> {


    /**
     * May be null, in which case taps on cards are ignored.
     */
    private ItemClickCallback callback;

    public CplAdapter(Activity context, ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 53) {
            View view = inflater.inflate(R.layout.item_task_cpl_top, parent, false);
            return new TopViewHolder(view);

        }else if (type == 33) {
            View view = inflater.inflate(R.layout.item_task_cpl_my, parent, false);
            return new MyCplViewHolder(view);
        } else if (type == 0) {
            View view = inflater.inflate(R.layout.item_task_cpl, parent, false);
            CplViewHolder viewHolder = new CplViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.titleText = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.iconView = (SimpleDraweeView) view.findViewById(R.id.iv_face);
            viewHolder.remainDayText = (TextView) view.findViewById(R.id.tv_left);
            viewHolder.moneyText = (TextView) view.findViewById(R.id.tv_total);
            viewHolder.jixuText = (TextView) view.findViewById(R.id.tv_jixu);
            // The typeface on the money text and the bold on the type text are set once at
            // creation because they don't depend on the bound entity.
            AppConfigManager.getInstance().setDinTypeface(context, viewHolder.moneyText);
            viewHolder.typeText = (TextView) view.findViewById(R.id.tv_type_name);
            AppConfigManager.getInstance().setFakeBold(viewHolder.typeText);
            viewHolder.subTitleText = (TextView) view.findViewById(R.id.tv_tian);
            viewHolder.tagLayout = (LinearLayout) view.findViewById(R.id.ll_list_tag);
            viewHolder.statusText = (TextView) view.findViewById(R.id.img_status);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, type);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CplViewHolder) {
            CplViewHolder viewHolder = (CplViewHolder) holder;
            final TaskEntity entity = dataList.get(position);
            // Shows "剩余N天" (N days remaining) from remainDay, in the view held as subTitleText.
            viewHolder.subTitleText.setText("剩余" + entity.remainDay + "天");
            // issueNO 0 means no issue and shows the bare title; otherwise the number and "期" are
            // appended, e.g. title "Run" with issueNO 3 shows "Run3期".
            if (entity.issueNO == 0) {
                viewHolder.titleText.setText(entity.title);
            } else {
                viewHolder.titleText.setText(entity.title + entity.issueNO + "期");
            }

            // The entity's subTitle goes into the view held as remainDayText (R.id.tv_left).
            viewHolder.remainDayText.setText(entity.subTitle);
            // Tasks flagged istaskMyData show the continue label in place of the reward. Each
            // branch sets both views' visibility, so a recycled holder never shows both.
            if (entity.istaskMyData) {
                viewHolder.jixuText.setVisibility(View.VISIBLE);
                viewHolder.moneyText.setVisibility(View.GONE);
            } else {
                viewHolder.jixuText.setVisibility(View.GONE);
                viewHolder.moneyText.setVisibility(View.VISIBLE);
                // The reward total is formatted with 2 as the decimal count and a leading "+".
                viewHolder.moneyText.setText("+" + StringUtils.formatDecimal(entity.incomeAll, 2));
            }
            LogUtil.log("图片地址", entity.logo);
            ImageLoader.load(viewHolder.iconView, Uri.parse(entity.logo));
            // The lambda captures the position passed to this bind, and that is the value the
            // callback receives.
            viewHolder.rootView.setOnClickListener(view -> {
                dispatchItemClick(entity, position,view);
            });

            // Only unDoingAd == 1 shows the status badge; any other value hides it.
            if (entity.unDoingAd == 1) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusText.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(entity.typeName)) {
                viewHolder.typeText.setVisibility(View.GONE);
            } else {
                viewHolder.typeText.setVisibility(View.VISIBLE);
                viewHolder.typeText.setText(entity.typeName);
            }

            LogUtil.log("position", position + "");
            // Tags come from labelJson, a JSON array of TaskCplTagEntity. Any exception while
            // parsing or applying them, such as a color string that Color.parseColor rejects,
            // hides the whole tag row.
            if (StringUtils.isNotEmpty(entity.labelJson)) {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
                try {
                    List<TaskCplTagEntity> tagEntity = JSON.parseArray(entity.labelJson, TaskCplTagEntity.class);
                    if (tagEntity != null && tagEntity.size() > 0) {
                        // Clears the tags that this recycled holder showed for an earlier entity
                        // before adding the new ones.
                        viewHolder.tagLayout.removeAllViews();
                        for (int i = 0; i < tagEntity.size(); i++) {
                            // Each tag gets its own GradientDrawable with a 5px corner radius and
                            // the tag's color, so tags don't share background state.
                            View tagView = LayoutInflater.from(context).inflate(R.layout.item_task_cpl_tag, null);
                            TextView contentTv = (TextView) tagView.findViewById(R.id.tv_tag);
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setCornerRadius(5);
                            drawable.setColor(Color.parseColor(tagEntity.get(i).color));
                            contentTv.setBackgroundDrawable(drawable);
                            contentTv.setText(tagEntity.get(i).content);
                            viewHolder.tagLayout.addView(tagView);
                        }
                    } else {
                        viewHolder.tagLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    viewHolder.tagLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                viewHolder.tagLayout.setVisibility(View.GONE);
            }

        }  else if (holder instanceof MyCplViewHolder) {
            MyCplViewHolder viewHolder = (MyCplViewHolder) holder;
            TaskEntity entity = dataList.get(position);
            // A null entity leaves the row as it was last bound.
            if (entity != null) {
                if (TextUtils.isEmpty(entity.typeName)) {
                    viewHolder.typeNameText.setVisibility(View.GONE);
                } else {
                    viewHolder.typeNameText.setVisibility(View.VISIBLE);
                    viewHolder.typeNameText.setText(entity.typeName);
                }
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Forwards to the callback only when one was supplied, passing the entity and position.
     */
    private void dispatchItemClick(TaskEntity entity, int position, View view){
        if(callback != null){
            callback.itemOnClickCallback(entity, position);
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout animLayout;
        public TopViewHolder(View itemView) {
            super(itemView);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.re_top);
            animLayout = (LinearLayout) itemView.findViewById(R.id.ll_anim);
            // The header is the screen width less 98dp wide, with an 846:168 ratio under integer
            // division. For example, a 1080px screen at density 3 gives w = 1080 - 294 = 786 and h
            // = 786*168/846 = 156. The header and its animation layout get the same size.
            int w = ViewUtils.getScreenWidth(context) - ViewUtils.dip2px(context, 98);
            int h = w * 168 / 846;
            ViewUtils.setViewSize(context, layout, w, h);
            ViewUtils.setViewSize(context, animLayout, w, h);
        }
    }

    public class CplViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView subTitleText;
        private TextView remainDayText;
        private TextView moneyText;
        private TextView jixuText;
        private TextView typeText;
        private TextView statusText;
        private SimpleDraweeView iconView;
        private LinearLayout tagLayout;
        public CplViewHolder(View itemView) {
            super(itemView);


        }
    }

    public class MyCplViewHolder extends RecyclerView.ViewHolder {
        private TextView typeNameText;

        public MyCplViewHolder(View itemView) {
            super(itemView);
            typeNameText = (TextView) itemView.findViewById(R.id.tv_type_name);
            AppConfigManager.getInstance().setFakeBold(typeNameText);
        }
    }
}
