/*
 * Shows TaskCateEntity items as a list of category rows with at most one tracked selection, plus a
 * second row kind for view type 20. Type 0 rows show typeName and draw their selected state from
 * the entity's selected flag. Tapping a type 0 row only reports its typeId to the
 * CateClickListener passed to the constructor. The selection moves through selectType, which
 * rewrites every item's flag and refreshes the old and new rows. Type 20 rows read typeName as
 * bar-separated fields: they load an image from the first field and open a link from the fourth on
 * tap.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskCateEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;

public class TaskCateAdapter extends BaseRcAdapter<TaskCateEntity> {

    public interface CateClickListener {
        public void onCateClick(View view, int id);
    }

    private CateClickListener listener;
    /**
     * Index of the row last matched by selectType, -1 until then; a later call whose typeId
     * matches nothing leaves it unchanged.
     */
    private int selectedPosition = -1;

    public TaskCateAdapter(Activity activity, CateClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Child views are found once at creation and stored on the holder, so binding only
            // sets values.
            View view = inflater.inflate(R.layout.item_task_cate, parent, false);
            DataViewHolder holder = new DataViewHolder(view);
            holder.rootView = view.findViewById(R.id.v_root);
            holder.textView = view.findViewById(R.id.tv_text);
            holder.selectView = view.findViewById(R.id.v_sel);
            return holder;
        }else if (viewType == 20){
            View view = inflater.inflate(R.layout.item_task_shangjingsai, parent, false);
            DataShangjinsaiHolder holder = new DataShangjinsaiHolder(view);
            holder.rankContainer = view.findViewById(R.id.re_jingcai);
            holder.rankImage = view.findViewById(R.id.img_jingcaibang);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder cateHolder = (DataViewHolder) holder;
            final TaskCateEntity entity = items.get(position);
            cateHolder.textView.setText(entity.typeName);
            // Both the row's selected state and its text style follow entity.selected, so
            // rebinding a row is enough to redraw its selection.
            cateHolder.rootView.setSelected(entity.selected);
            ConfigManager2.getInstance().setSelectedTextStyle(cateHolder.textView, entity.selected);
            cateHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not change selection on a tap; the flags change only
                    // through selectType.
                    listener.onCateClick(view, entity.typeId);
                }
            });
        }else if(holder instanceof  DataShangjinsaiHolder){
            DataShangjinsaiHolder myHolder = (DataShangjinsaiHolder) holder;
            final TaskCateEntity myEntity = items.get(position);
            // String.split takes a regex, so the bar is escaped. The click handler reads index 3,
            // so typeName needs at least four fields or the tap throws
            // ArrayIndexOutOfBoundsException.
            String[] split = myEntity.typeName.split("\\|");
            ImageUtil.loadImage(myHolder.rankImage, Uri.parse(split[0]));
            myHolder.rankContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records an analytics event and a log line before following the link.
                    MobclickAgent.onEvent(activity,"sp_cpl_task_list_shaungjinsai");
                    LogUtil.log("cpl位置list赏金赛","赏金赛");
                    JumpManager.getInstance().jumpToUrl(activity,myEntity.typeName.split("\\|")[3],"");//[3]：跳转链接
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Marks the item with typeId as selected and clears all the others. For example, with
     * selectedPosition 2 and the match at 4, row 2 is notified, the flags are rewritten,
     * selectedPosition becomes 4, and row 4 is notified.
     */
    public void selectType(int typeId) {
        // The old row is notified before its flag is cleared. This still redraws it as unselected,
        // because RecyclerView rebinds on the next layout pass, after the loop below has run.
        if (selectedPosition > -1) {
            notifyItemChanged(selectedPosition);
        }
        int position = -1;
        // If several items share the typeId, all of them are flagged selected, but only the last
        // one is remembered and refreshed.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).typeId == typeId) {
                selectedPosition = i;
                position = i;
                items.get(i).selected = true;
            } else {
                items.get(i).selected = false;
            }
        }
        // With no match, every flag is cleared and only the previously selected row is refreshed.
        if (position > -1) {
            notifyItemChanged(position);
        }

    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView textView;
        private View selectView;

        public DataViewHolder(View v) {
            super(v);
        }
    }

    public class DataShangjinsaiHolder extends RecyclerView.ViewHolder{

        private View rankContainer;
        private SimpleDraweeView rankImage;

        public DataShangjinsaiHolder(View v) {
            super(v);
        }
    }
}
