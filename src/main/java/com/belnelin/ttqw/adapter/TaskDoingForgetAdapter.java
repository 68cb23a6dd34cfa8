/*
 * Shows a single-choice list of reason rows, each with text and a selection mark taken from the
 * entity's isSelect flag. A handled tap clears isSelect on every item, sets it on the tapped row,
 * copies that row's reasonId into the adapter-wide selectedId, and redraws the list so the mark
 * moves. Callers read getSelectedId once the user has picked; it stays 0 until a tap is handled.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.databinding.ItemTaskDoingForgetBinding;
import com.belnelin.ttqw.entity.TaskDoingForgetEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskDoingForgetAdapter extends BaseRcAdapter<TaskDoingForgetEntity> {

    public TaskDoingForgetAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemTaskDoingForgetBinding binding = ItemTaskDoingForgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position),position);
        }
    }
    /**
     * Shared by all holders and written only by the click handler, so it always holds the reasonId
     * of the last handled tap.
     */
    public int selectedId;

    public int getSelectedId() {
        return selectedId;
    }

    public class DataViewHolder extends BaseVH {
        TaskDoingForgetEntity entity;
        int position;
        ItemTaskDoingForgetBinding binding;

        public DataViewHolder(ItemTaskDoingForgetBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            binding.container.setOnClickListener(this);
        }

        @Override
        public void bindData(Object data, int position) {
            // The position is kept for onClick. With null data the entity and views from an
            // earlier bind stay as they were.
            this.position=position;
            if (data != null) {
                entity = (TaskDoingForgetEntity) data;
                binding.descText.setText(entity.reasonMsg);
                binding.imgSelect.setSelected(entity.isSelect);
            }
        }

        @Override
        public void onClick(View v) {
            // Only a view whose id is v_root counts as a row tap.
            if (v.getId() == R.id.v_root) {
                selectedId = entity.reasonId;
                // Clearing every flag first keeps exactly one row marked. notifyDataSetChanged
                // rebinds all rows, so the old mark disappears as well.
                for (int i=0;i<items.size();i++){
                    items.get(i).isSelect=false;
                }
                items.get(position).isSelect=true;
                notifyDataSetChanged();
            }
        }
    }

}
