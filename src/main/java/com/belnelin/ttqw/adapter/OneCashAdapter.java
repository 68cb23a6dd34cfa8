/*
 * Draws a row of one-cash steps joined by connector lines. Each step shows a dot, a status text
 * and an image. A done step (status 1) shows its money and its url image, and any other step shows
 * a locked image and a fixed prompt. The line on each side is hidden at the ends of the list and
 * colored red or gray from the status of this step and the one before. What a tap does depends on
 * the mode given at construction.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.task.OneCashActivity;
import com.belnelin.ttqw.entity.task.OneCashItemEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class OneCashAdapter extends BaseRcAdapter<OneCashItemEntity> {
    /**
     * Mode 0 makes a tap on an unfinished step open a dialog on the host activity; any other value
     * jumps to the task list and closes the activity.
     */
    private int mode;

    public OneCashAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View inflate = inflater.inflate(R.layout.item_onecash, parent, false);
            holder = new DataViewHolder(inflate);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.rootView = inflate.findViewById(R.id.v_root);
            dataViewHolder.leftLine = inflate.findViewById(R.id.v_line_left);
            dataViewHolder.rightLine = inflate.findViewById(R.id.v_line_right);
            dataViewHolder.statusText = inflate.findViewById(R.id.tv_status);
            dataViewHolder.dotIcon = inflate.findViewById(R.id.iv_dot);
            dataViewHolder.image = inflate.findViewById(R.id.iv_img);
            dataViewHolder.moneyText = inflate.findViewById(R.id.tv_money);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final OneCashItemEntity entity = items.get(position);

            // The dot's selected state, and so its selected drawable, is true only for status 1.
            dataViewHolder.dotIcon.setSelected(entity.status == 1);
            dataViewHolder.statusText.setText(entity.status == 1 ? entity.money : "点击完成");
            if (entity.status != 1) {
                // A local mipmap resource is turned into a Uri so ImageUtil can load it the same
                // way as a remote image.
                ImageUtil.loadImage(dataViewHolder.image, ScreenUtil.resourceToUri(activity, R.mipmap.sign_locked));
            } else {
                ImageUtil.loadImage(dataViewHolder.image, Uri.parse(entity.url));
            }

            int colorRed = Color.parseColor("#fc3c35");
            int colorGray = Color.parseColor("#e2e2e2");
            // The first row has no left line and the last row has no right line; with three items,
            // position 0 hides its left line, position 2 hides its right line, and position 1
            // shows both.
            dataViewHolder.leftLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            dataViewHolder.rightLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // the left line is red when this step or the previous one is done
            dataViewHolder.leftLine.setBackgroundColor(entity.status == 1 ? colorRed : (position > 0 && ((OneCashItemEntity) getItem(position - 1)).status == 1 ? colorRed : colorGray));
            // The right line is red only when this step is done. With statuses 1, 0, 0, position 0
            // has a red right line, position 1 has a red left line and a gray right line, and
            // position 2 is gray on both sides.
            dataViewHolder.rightLine.setBackgroundColor(entity.status == 1 ? colorRed : colorGray);
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In mode 0 the activity must be a OneCashActivity, because the tap casts it
                    // to call showHongbaoDialog.
                    if (mode == 0) {
                        // The tap is ignored when the application's "is_cpl" value is 1 or the
                        // step is already done.
                        if (YdApplication.getInstance().getInt("is_cpl", 0) == 1 || entity.status == 1)
                            return;
                        ((OneCashActivity) activity).showHongbaoDialog(activity, "一元提现页面", 0, -1);
                    } else {
                        JumpManager.getInstance().jumpToTasks(activity);
                        // The activity finishes right after the jump, so going back does not
                        // return to this screen.
                        activity.finish();
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View leftLine;
        private View rightLine;
        private TextView statusText;
        private TextView moneyText;
        private ImageView dotIcon;
        private SimpleDraweeView image;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
