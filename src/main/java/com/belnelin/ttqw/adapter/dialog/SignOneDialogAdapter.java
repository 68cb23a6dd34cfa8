/*
 * Supplies the rows of the sign-in dialog list, turning each SignOneEntity into one of two row
 * layouts chosen by view type. Type 0 gets item_sign_one_one with a DataViewHolder, and type 30
 * gets item_sign_one_two with a TaskCardHolder. Any other type goes to BaseRcAdapter, for both
 * creation and binding. So onCreateViewHolder and onBindViewHolder must agree on which holder
 * class each type produces, and both holders read their entity from the inherited items list by
 * adapter position.
 */
package com.belnelin.ttqw.adapter.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.sign.SignOneEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

/**
 * 签到弹框 adapter
 */
public class SignOneDialogAdapter extends BaseRcAdapter<SignOneEntity> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == 0) {
            View view = inflater.inflate(R.layout.item_sign_one_one, viewGroup, false);
            return new DataViewHolder(view);
        } else if (type == 30) {
            // Type 30 reuses the same entity class but a layout that has no title view.
            View view = inflater.inflate(R.layout.item_sign_one_two, viewGroup, false);
            return new TaskCardHolder(view);
        } else {
            return super.onCreateViewHolder(viewGroup, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder class rather than the view type, so it stays correct only
        // while each type above maps to exactly one holder class.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof TaskCardHolder) {
            ((TaskCardHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * The protected constructor limits creation to this package or a subclass, and null is what it
     * hands to the base constructor.
     */
    protected SignOneDialogAdapter() {
        super(null);
    }

    public class DataViewHolder extends BaseVH {
        private SignOneEntity entity;
        private TextView contentView, titleView, descView,desc2View;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            desc2View = itemView.findViewById(R.id.tv_desc2);
        }

        @Override
        public void bindData(Object item, int position) {
            // A null item leaves the row exactly as it is.
            if (item == null) return;
            entity = (SignOneEntity) item;
            // Each text view is written only when its field is non-empty, so an empty field keeps
            // whatever text the view already holds.
            if (StringUtil.isNotEmpty(entity.content)) {
                contentView.setText(entity.content);
            }

            if (StringUtil.isNotEmpty(entity.title)) {
                titleView.setText(entity.title);
            }

            if (StringUtil.isNotEmpty(entity.desc)) {
                descView.setText(entity.desc);
            }

            // desc2 is the only line that changes visibility: it is shown with its text when
            // non-empty and set GONE otherwise, so the row collapses when there is no second
            // description.
            if (StringUtil.isNotEmpty(entity.desc2)) {
                desc2View.setVisibility(View.VISIBLE);
                desc2View.setText(entity.desc2);
            }else {
                desc2View.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Task-card row: it binds the same entity but has no title, and desc2 is never hidden, only
     * filled when non-empty.
     */
    public class TaskCardHolder extends BaseVH {
        private SignOneEntity entity;

        private TextView contentView, descView, desc2View;

        public TaskCardHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.tv_content);
            descView = itemView.findViewById(R.id.tv_desc);
            desc2View = itemView.findViewById(R.id.tv_desc2);
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) return;
            entity = (SignOneEntity) data;
            if (StringUtil.isNotEmpty(entity.content)) {
                contentView.setText(entity.content);
            }
            if (StringUtil.isNotEmpty(entity.desc)) {
                descView.setText(entity.desc);
            }
            if (StringUtil.isNotEmpty(entity.desc2)) {
                desc2View.setText(entity.desc2);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
