/*
 * Shows TaskNotDoneEntity rows in a RecyclerView. Data rows are built from the
 * ItemTaskNotDoneBinding view binding, and every other view type is left to BaseRcAdapter. Each
 * holder keeps the entity it last bound, and a tap on the row container passes that entity's
 * jumpData to JumpManager along with the adapter's activity.
 */
package com.belnelin.ttqw.activity.tasknotdone;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoadUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskNotDoneBinding;
import com.belnelin.ttqw.entity.TaskNotDoneEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskNotDoneAdapter extends BaseRcAdapter<TaskNotDoneEntity> {

    public TaskNotDoneAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the data row; footers and other types fall through to the base adapter.
        if (viewType == 0) {
            ItemTaskNotDoneBinding b = ItemTaskNotDoneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TaskNotDoneAdapter.DataViewHolder(b);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data holders are bound here; holders of other types are not passed on to the base
        // bind.
        if(holder instanceof DataViewHolder) {
            ((DataViewHolder)holder).bindData(items.get(position),position);
        }
    }

    public class DataViewHolder extends BaseVH {
        ItemTaskNotDoneBinding binding;

        /**
         * Row bound most recently; it stays null until the first bindData call, and the click
         * handler reads it at tap time.
         */
        TaskNotDoneEntity entity;

        DataViewHolder(ItemTaskNotDoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is set once per holder and reads entity when tapped, so after recycling
            // it follows whichever row was bound last.
            binding.container.setOnClickListener(view -> onContainerClick(view));
        }

        private void onContainerClick(View view) {
            if (entity != null) {
                JumpManager.getInstance().jump(TaskNotDoneAdapter.this.activity, entity.jumpData, "");
            }
        }

        @Override
        public void bindData(Object object, int position) {
            // A null item returns early and leaves the previous row's views and entity in place.
            if (object == null) {
                return;
            }
            entity = (TaskNotDoneEntity) object;
            // An empty title or logo clears the view, so nothing shown for an earlier row is left.
            if (StringUtil.isNotEmpty(entity.title))
                binding.adTitleText.setText(entity.title);
            else
                binding.adTitleText.setText("");
            if (StringUtil.isNotEmpty(entity.logo))
                ImageLoadUtil.loadImage(binding.adLogo, Uri.parse(entity.logo));
            else
                binding.adLogo.setImageDrawable(null);
            // Concatenating with an empty string turns each value into text before it reaches
            // setText.
            binding.prizeText.setText("" + entity.oldRewardSum);
            binding.dayText.setText("" + entity.remainDay);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
