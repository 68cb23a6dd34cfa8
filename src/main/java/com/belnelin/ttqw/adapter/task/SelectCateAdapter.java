/*
 * Shows task categories as a selectable list, with the selection held in each entity's selected
 * flag. A tap on any row walks the whole list, marks entries with the tapped typeId and clears the
 * rest. It then refreshes the old and new rows and reports the typeId to a
 * TaskCateAdapter.CateClickListener. selectedPos remembers the last selected index between taps.
 */
package com.belnelin.ttqw.adapter.task;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.FrescoUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskCateEntity;

public class SelectCateAdapter extends BaseRcAdapter<TaskCateEntity> {

    /**
     * Passes null as the activity to the base adapter.
     */
    protected SelectCateAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_select_cate, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.itemLayout = view.findViewById(R.id.ll_item);
            viewHolder.text = view.findViewById(R.id.tv_text);
            viewHolder.icon = view.findViewById(R.id.iv_img);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            final DataViewHolder viewHolder = (DataViewHolder) holder;
            final TaskCateEntity entity = items.get(position);
            viewHolder.text.setText(entity.typeName);
            // The selected flag drives the row's selected state, so a refreshed row shows the
            // result of the last tap.
            viewHolder.itemLayout.setSelected(entity.selected);

            FrescoUtil.loadImage(viewHolder.icon, Uri.parse(entity.icon));

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectPos = -1;
                    // selectedPos starts at 0 as an int field default, so the first tap also
                    // refreshes row 0.
                    if (selectedPos > -1) {
                        //reset original selection
                        notifyItemChanged(selectedPos);
                    }
                    // Matching is by typeId, not by position: every entry that shares the tapped
                    // typeId is marked, and selectedPos and selectPos end at the last such index.
                    // The tapped entity comes from items, so at least one entry matches while the
                    // list is unchanged.
                    for (int i = 0; i < items.size(); i++){
                        if (items.get(i).typeId == entity.typeId){
                            selectedPos = i;
                            items.get(i).selected = true;
                            selectPos = i;
                        }else {
                            items.get(i).selected = false;
                        }
                    }
                    //notify changed to make this item changed
                    notifyItemChanged(selectPos);
                    //notify the listener
                    if (listener != null) {
                        listener.onCateClick(v, entity.typeId);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private int selectedPos;
    /**
     * Checked against null before each use.
     */
    private TaskCateAdapter.CateClickListener listener;

    public class DataViewHolder extends RecyclerView.ViewHolder{

        private View itemLayout;
        private TextView text;
        private SimpleDraweeView icon;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

}
