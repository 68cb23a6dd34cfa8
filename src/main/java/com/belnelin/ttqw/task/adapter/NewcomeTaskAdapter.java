/*
 * Renders newcomer tasks as rows with an icon, a title, a cash reward and a status button, and
 * sends each tap through a login check. onCreateViewHolder builds a NewcomeViewHolder for view
 * type 0 and looks up its views once; onBindViewHolder fills them from the entity at the position.
 * Once the user is logged in, a tap either opens the task through JumpManager or hands the entity
 * to the OnNewcomeTaskListener given to the constructor. Which path a tap takes depends on the
 * entity's taskId and status.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.task.NewcomeTaskEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class NewcomeTaskAdapter extends BaseRecyclerAdapter<NewcomeTaskEntity> {

    /**
     * Receives the entities whose tap should claim the reward, which is status 2; it is set only
     * by the constructor.
     */
    private OnNewcomeTaskListener listener;
    public NewcomeTaskAdapter(Activity activity, OnNewcomeTaskListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is built here; every other type comes from BaseRecyclerAdapter, and so
        // does its binding.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_newcome, parent, false);
            NewcomeViewHolder viewHolder = new NewcomeViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.faceView = view.findViewById(R.id.iv_face);
            viewHolder.titleView = view.findViewById(R.id.tv_text);
            viewHolder.moneyView = view.findViewById(R.id.tv_money);
            viewHolder.buttonView = view.findViewById(R.id.tv_btn);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewcomeViewHolder) {
            NewcomeViewHolder viewHolder = (NewcomeViewHolder) holder;
            NewcomeTaskEntity entity = dataList.get(position);
            viewHolder.titleView.setText(entity.title);
            // The reward is prefixed with "+", passed to formatDecimal with 2 as its second
            // argument, and followed by a fixed unit suffix.
            viewHolder.moneyView.setText("+" + StringUtils.formatDecimal(entity.lingqianNum, 2) + "元");
            ImageLoader.loadImage(viewHolder.faceView, Uri.parse(entity.icon));
            // For taskId 4, any status other than 1 or 2 leaves the button's text and selected
            // state as the reused view last had them.
            if (entity.taskId == 4) {
                // task 4 has its own button states
                if (entity.status == 1) {
                    viewHolder.buttonView.setText("已完成");
                    viewHolder.buttonView.setSelected(false);
                } else if (entity.status == 2) {
                    viewHolder.buttonView.setText(entity.btnContent);
                    viewHolder.buttonView.setSelected(true);
                }
            } else {
                // Selected marks the states that invite an action, 0 and 2; completed status 1 is
                // the only unselected state for these tasks.
                if (entity.status == 0) {
                    viewHolder.buttonView.setText(entity.btnContent);
                    viewHolder.buttonView.setSelected(true);
                } else if (entity.status == 1) {
                    // 已完成
                    viewHolder.buttonView.setText("已完成");
                    viewHolder.buttonView.setSelected(false);
                } else if (entity.status == 2) {
                    // 领取
                    viewHolder.buttonView.setText("立即领取");
                    viewHolder.buttonView.setSelected(true);
                }
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag comes from the position captured at bind time, is stored on the row,
                    // and is passed to checkLogin together with the callback.
                    String tag = "newcome" + position;
                    viewHolder.rootView.setTag(tag);
                    AppRequests.checkLogin(activity, new AppRequests.LoginCallback() {
                        @Override
                        public void onIsLogin() {
                            if (entity.taskId == 4) {
                                // task 4 always opens, and also notifies the listener once claimable
                                JumpManager.getInstance().openTaskWithLogin(activity, entity, "newcome_" + entity.taskId);
                                if (entity.status == 2) {
                                    listener.onTaskClick(entity);
                                }
                            } else {
                                // A tap takes one path only here. Status 2 goes to the listener,
                                // and any other status opens the task; for example, taskId 7 with
                                // status 0 opens with the source "newcome_7".
                                if (entity.status == 2) {
                                    listener.onTaskClick(entity);
                                } else {
                                    JumpManager.getInstance().openTaskWithLogin(activity, entity, "newcome_" + entity.taskId);
                                }
                            }
                        }
                    }, tag);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Caches the row's views, found once in onCreateViewHolder, so that binding does not search
     * the layout again.
     */
    public class NewcomeViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SimpleDraweeView faceView;
        private TextView titleView;
        private TextView moneyView;
        private TextView buttonView;

        public NewcomeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the tapped row's entity when its reward is claimable.
     */
    public interface OnNewcomeTaskListener {
        void onTaskClick(NewcomeTaskEntity entity);
    }
}
