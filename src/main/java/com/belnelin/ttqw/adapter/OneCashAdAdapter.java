/*
 * Lists tasks in rows showing a title, a scrolling subtitle, a logo and the total income to two
 * decimal places. View type 0 uses this adapter's layout, and other types go to the base adapter.
 * Tapping a row builds a name from the task's ad id, tags the clicked view with that name, and
 * asks JumpManager to open the task using the base adapter's activity.
 */
package com.belnelin.ttqw.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.MarqueeTextView;

public class OneCashAdAdapter extends BaseRcAdapter<TaskEntity> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Only view type 0 inflates this layout, and its five views are looked up once.
            View inflate = inflater.inflate(R.layout.item_onecash_ad, parent, false);
            holder = new DataViewHolder(inflate);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.rootView = inflate.findViewById(R.id.v_root);
            dataViewHolder.titleText = inflate.findViewById(R.id.tv_title);
            dataViewHolder.tipsText = inflate.findViewById(R.id.tv_tips);
            dataViewHolder.moneyText = inflate.findViewById(R.id.tv_money);
            dataViewHolder.image = inflate.findViewById(R.id.iv_img);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final TaskEntity entity = items.get(position);
            dataViewHolder.titleText.setText(entity.title);
            dataViewHolder.tipsText.setText(entity.subTitle);
            // incomeAll is formatted with two decimal places before display, not shown as stored.
            dataViewHolder.moneyText.setText(StringUtil.formatDecimal(entity.incomeAll, 2));
            ImageUtil.loadImage(dataViewHolder.image, Uri.parse(entity.logo));
            // The entity is captured per bind, so a recycled row's new listener points at its new
            // task.
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, adId 57 gives "task_onecash_item_57"; the same string is set as
                    // the view's tag and passed as the name for the jump.
                    String name = "task_onecash_item_" + entity.adId;
                    v.setTag(name);
                    JumpManager.getInstance().jumpToTask(activity, entity, name);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Hands the base adapter a null activity and is reachable only from this package or a
     * subclass.
     */
    protected OneCashAdAdapter() {
        super(null);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        /**
         * The subtitle uses MarqueeTextView, which the holder declares in place of a plain
         * TextView.
         */
        private MarqueeTextView tipsText;
        private SimpleDraweeView image;
        private TextView moneyText;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
