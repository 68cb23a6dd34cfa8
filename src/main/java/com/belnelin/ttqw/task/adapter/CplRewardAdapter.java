/*
 * Renders a list of reward steps. Each row shows a one-based position, an amount, a title that
 * starts with an icon, and one of several action indicators. For view type 0, onCreateViewHolder
 * inflates the row and caches its child views in a CplRewardHolder, so binding needs no lookups.
 * Any other view type is passed to the base adapter. onBindViewHolder fills the cached views from
 * the inherited dataList and rebinds the row click. onRewardClick then forwards the entity to the
 * callback, but only for rows whose status is 0.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.CplRewardClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;
import com.belnelin.ttqw.manager.AppConfigManager;

public class CplRewardAdapter extends BaseRecyclerAdapter<TaskCplRewardEntity> {
    /**
     * Scratch field that each bind overwrites with the title it builds. It is read only within the
     * same bind call, so it carries no state between rows.
     */
    private String text;
    /**
     * onRewardClick calls this without a null check, so it must be non-null whenever a row with
     * status 0 can be tapped.
     */
    private CplRewardClickCallback listener;

    public CplRewardAdapter(Activity context, CplRewardClickCallback cplRewardClickCallback) {
        super(context);
        this.listener = cplRewardClickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only view type 0 gets the reward row layout. The findViewById calls run once per holder
        // here rather than on every bind.
        if (i == 0) {
            View view = inflater.inflate(R.layout.item_task_reward_normal, viewGroup, false);
            CplRewardHolder rewardHolder = new CplRewardHolder(view);
            rewardHolder.rootView = view.findViewById(R.id.v_root);
            rewardHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            rewardHolder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            // The amount and the index are both switched to the DIN typeface through
            // AppConfigManager.
            AppConfigManager.getInstance().setDinTypeface(context, rewardHolder.tvMoney);
            rewardHolder.tvGet = (TextView) view.findViewById(R.id.tv_get);
            rewardHolder.tvGet1 = (TextView) view.findViewById(R.id.tv_get1);
            rewardHolder.tvIndex = (TextView) view.findViewById(R.id.tv_index);
            rewardHolder.tvTag = (TextView) view.findViewById(R.id.tv_tag);
            rewardHolder.viewTop = view.findViewById(R.id.view_top);
            rewardHolder.tvCard = (TextView) view.findViewById(R.id.tv_card);
            rewardHolder.layoutCard = (LinearLayout) view.findViewById(R.id.layout_card);
            rewardHolder.imgWx = (ImageView) view.findViewById(R.id.img_wx);
            AppConfigManager.getInstance().setDinTypeface(context, rewardHolder.tvIndex);
            return rewardHolder;
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    /**
     * The fields are filled by the adapter's onCreateViewHolder, not by this constructor. A holder
     * built any other way keeps null views and would fail in onBindViewHolder.
     */
    public class CplRewardHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvTitle;
        private TextView tvMoney;
        private TextView tvGet;
        private TextView tvGet1;
        private TextView tvIndex;
        private TextView tvTag;
        private View viewTop;
        private TextView tvCard;
        private LinearLayout layoutCard;
        private ImageView imgWx;

        public CplRewardHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CplRewardHolder) {
            CplRewardHolder rewardHolder = (CplRewardHolder) holder;
            final TaskCplRewardEntity entity = dataList.get(i);
            // Uses the entity's own pos field, not the adapter position, shifted to one-based, so
            // pos 0 shows "1".
            rewardHolder.tvIndex.setText((entity.pos+1) + "");

            rewardHolder.tvMoney.setText("+" + StringUtils.formatDecimal(entity.reward, 2));

            // A nonzero status shows viewTop and tvGet1 and hides the card views, tvGet and imgWx.
            // The status 0 branch below shows the claimable controls instead.
            if (entity.status != 0) {
                rewardHolder.viewTop.setVisibility(View.VISIBLE);
                rewardHolder.layoutCard.setVisibility(View.GONE);
                rewardHolder.tvCard.setVisibility(View.GONE);
                rewardHolder.tvGet.setVisibility(View.GONE);
                rewardHolder.tvGet1.setVisibility(View.VISIBLE);
                rewardHolder.imgWx.setVisibility(View.GONE);
            } else {
                // A positive cardMoney replaces the amount set above with reward plus cardMoney.
                // For example, reward 2 and cardMoney 1 are formatted from 3. The card label and
                // layout are shown only in this case.
                if (entity.cardMoney > 0) {
                    rewardHolder.tvCard.setText("奖励卡已+" + entity.cardMoney);
                    rewardHolder.tvMoney.setText("+" + StringUtils.formatDecimal(entity.reward+entity.cardMoney, 2));
                    rewardHolder.tvCard.setVisibility(View.VISIBLE);
                    rewardHolder.layoutCard.setVisibility(View.VISIBLE);
                } else {
                    rewardHolder.layoutCard.setVisibility(View.GONE);
                    rewardHolder.tvCard.setVisibility(View.GONE);
                }

                rewardHolder.tvGet1.setVisibility(View.GONE);
                // hasWX decides which of imgWx and tvGet is visible, so exactly one of them shows
                // on a status 0 row.
                if (entity.hasWX) {
                    rewardHolder.imgWx.setVisibility(View.VISIBLE);
                    rewardHolder.tvGet.setVisibility(View.GONE);
                } else {
                    rewardHolder.imgWx.setVisibility(View.GONE);
                    rewardHolder.tvGet.setVisibility(View.VISIBLE);
                }
            }

            // A one-character "a" is prepended, and that first character is replaced by a 36x16 dp
            // icon. stepType 2 picks one icon and any other value picks the other. An empty
            // describle clears the title.
            if (StringUtils.isNotEmpty(entity.describle)) {
                if (entity.stepType == 2) {
                    text = "a"+entity.describle;
                    rewardHolder.tvTitle.setText(StringUtils.replaceWithImage(context, new SpannableString(text), text.substring(0, 1), R.mipmap.ic_task_buzhou_tong_nor, ViewUtils.dip2px(context, 36), ViewUtils.dip2px(context, 16)));
                } else {
                    text = "a"+entity.describle;
                    rewardHolder.tvTitle.setText(StringUtils.replaceWithImage(context, new SpannableString(text), text.substring(0, 1), R.mipmap.ic_task_buzhou_jinpai_nor, ViewUtils.dip2px(context, 36), ViewUtils.dip2px(context, 16)));
                }
            } else {
                rewardHolder.tvTitle.setText("");
            }

            // The listener is replaced on every bind, so a recycled row always reports the entity
            // now at its position.
            rewardHolder.rootView.setOnClickListener(v -> onRewardClick(entity, v));
        } else {
            super.onBindViewHolder(holder, i);
        }
    }

    /**
     * Taps on rows whose status is not 0 are ignored. These are the same rows that show tvGet1
     * instead of the claim controls.
     */
    private void onRewardClick(TaskCplRewardEntity entity, View v) {
        if (entity.status == 0) {
            listener.onClick(entity);
        }
    }
}
