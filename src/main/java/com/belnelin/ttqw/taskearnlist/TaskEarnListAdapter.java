/*
 * Binds WelfareConfigEntity rows for the task list, each showing a logo, title and subtitle. A tap
 * on a row's go text hands that entity's jumpData to JumpManager. onCreateViewHolder inflates one
 * item layout, and onBindViewHolder passes the item at a position to the holder. The holder keeps
 * the last bound entity so its click handler knows which row it stands for.
 */
package com.belnelin.ttqw.taskearnlist;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskEarnListBinding;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskEarnListAdapter extends BaseRcAdapter<WelfareConfigEntity> {
    /**
     * Protected, so only code in this package, such as TaskEarnListFragment, creates the adapter.
     */
    protected TaskEarnListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTaskEarnListBinding binding = ItemTaskEarnListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The type check lets any other holder pass through with only the superclass binding.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        }
    }

    public class DataViewHolder extends BaseVH {
        private ItemTaskEarnListBinding binding;
        /**
         * Set by bindData and read on click; it stays null until the first bind, so a click before
         * that does nothing.
         */
        private WelfareConfigEntity entity;

        @Override
        public void onClick(View v) {

        }

        public DataViewHolder(ItemTaskEarnListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the go text takes taps; the inherited onClick above is left empty.
            binding.goText.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            if (this.entity != null) {
                // The third argument is a fixed label passed to JumpManager alongside the entity's
                // jumpData.
                JumpManager.getInstance().jump(activity, this.entity.jumpData, "搜索赚");
            }
        }

        @Override
        public void bindData(Object item, int position) {
            // Empty logo, title or subtitle clear the view, so nothing from a previous row stays.
            if (item != null) {
                this.entity = (WelfareConfigEntity) item;
                //设置图标
                if (StringUtil.isNotEmpty(entity.logo)) {
                    ImageUtil.loadImage(binding.image, Uri.parse(entity.logo));
                } else {
                    binding.image.setImageDrawable(null);
                }
                //设置标题
                if (StringUtil.isNotEmpty(entity.title)) {
                    binding.titleText.setText(entity.title);
                } else {
                    binding.titleText.setText("");
                }
                //设置副标题
                if (StringUtil.isNotEmpty(entity.subTitle)) {
                    binding.subTitleText.setText(entity.subTitle);
                } else {
                    binding.subTitleText.setText("");
                }
            }
        }
    }
}
