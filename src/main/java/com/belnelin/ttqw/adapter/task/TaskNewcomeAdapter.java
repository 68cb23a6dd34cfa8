/*
 * Shows the newcomer task list in a RecyclerView. onCreateViewHolder builds a DataViewHolder for
 * view type 0 and hands other types to BaseRcAdapter, and onBindViewHolder fills that holder from
 * the NewcomeTaskEntity at the position. The button's text and selected state come from the task's
 * taskId and status. A row tap first goes through TaskBusiness.checkLogin, and only when onIsLogin
 * fires does the adapter either open the task page through JumpManager or pass the task to the
 * NewcomeTaskCallback given to the constructor.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.entity.task.NewcomeTaskEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class TaskNewcomeAdapter extends BaseRcAdapter<NewcomeTaskEntity> {

    /**
     * Set once in the constructor and invoked directly from the click path, so it must not be null
     * when a status-2 row is tapped.
     */
    private NewcomeTaskCallback callback;

    public interface NewcomeTaskCallback {
        void onClaim(NewcomeTaskEntity taskEntity);
    }

    public TaskNewcomeAdapter(Activity activity, NewcomeTaskCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets the newcomer row layout; child views are looked up once here and
        // kept on the holder so binding does not search for them again.
        if(viewType == 0){
            View view = inflater.inflate(R.layout.item_task_newcome, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.iconView = view.findViewById(R.id.iv_face);
            viewHolder.textView = view.findViewById(R.id.tv_text);
            viewHolder.moneyView = view.findViewById(R.id.tv_money);
            viewHolder.buttonView = view.findViewById(R.id.tv_btn);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof DataViewHolder) {
            DataViewHolder viewHolder = (DataViewHolder) holder;
            final NewcomeTaskEntity task = items.get(position);
            viewHolder.textView.setText(task.title);
            // The reward is shown with a leading plus and two decimals via
            // StringUtil.formatDecimal.
            viewHolder.moneyView.setText("+"+StringUtil.formatDecimal(task.lingqianNum, 2) +"");
            ImageLoader.load(viewHolder.iconView, Uri.parse(task.icon));
            // taskId 4 has its own status mapping, in which status 0 is not handled; other tasks
            // map 0 to a selected button with btnContent, 1 to an unselected button and 2 to a
            // selected one.
            if (task.taskId == 4) {
                if (task.status == 1) {
                    viewHolder.buttonView.setText("");
                    viewHolder.buttonView.setSelected(false);
                } else if (task.status == 2) {
                    viewHolder.buttonView.setText(task.btnContent);
                    viewHolder.buttonView.setSelected(true);
                }
            } else {
                if (task.status == 0) {
                    viewHolder.buttonView.setText(task.btnContent);
                    viewHolder.buttonView.setSelected(true);
                } else if (task.status == 1) {
                    viewHolder.buttonView.setText("");
                    viewHolder.buttonView.setSelected(false);
                } else if (task.status == 2) {
                    viewHolder.buttonView.setText("");
                    viewHolder.buttonView.setSelected(true);
                }
            }
            final DataViewHolder dataHolder = viewHolder;
            dataHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position bound at bind time, as a string, is stored as the row's view
                    // tag and is also handed to checkLogin along with the callback.
                    final String tag = position + "";
                    dataHolder.rootView.setTag(tag);
                    TaskBusiness.checkLogin(activity, new TaskBusiness.LoginCallback() {
                        @Override
                        public void onIsLogin() {
                            // Task 4 always opens its task page and also claims when status is 2;
                            // other tasks claim instead of opening when status is 2 and otherwise
                            // open the page. Example: taskId 7 with status 0 opens the page with
                            // source "newcome_7".
                            if(task.taskId == 4){
                                JumpManager.getInstance().openNewcomeTask(activity, task, "newcome_" + task.taskId);
                                if (task.status == 2) {
                                    callback.onClaim(task);
                                }
                            }else {
                                if(task.status==2) {
                                    callback.onClaim(task);
                                }else{
                                    JumpManager.getInstance().openNewcomeTask(activity, task, "newcome_" + task.taskId);
                                }
                            }
                        }
                    }, tag);
                }
            });
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView iconView;
        private TextView textView;
        private TextView moneyView;
        private TextView buttonView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

}
