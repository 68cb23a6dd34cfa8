/*
 * Shows a single-choice list of options as name rows whose selected state comes from each entry's
 * isSelect flag. View type 0 uses DataViewHolder, which binds itself and handles its own clicks,
 * and other types go to the base adapter. A tap reports the option's code to SexSelectListener,
 * marks only entries with that code as selected, and then rebinds the list so every row shows the
 * new state.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.SexEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class SexAdapter extends BaseRcAdapter<SexEntity> {
    /**
     * Public and settable after construction; while it is null, taps change nothing, not even the
     * selection.
     */
    public SexSelectListener selectListener;

    public interface SexSelectListener {
        public void onSexSelected(int sexCode);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View inflate = inflater.inflate(R.layout.item_sex_sele, parent, false);
            holder = new SexAdapter.DataViewHolder(inflate);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SexAdapter.DataViewHolder) {
            SexAdapter.DataViewHolder viewHolder = (SexAdapter.DataViewHolder) holder;
            // Binding is delegated to the holder, which keeps the entity it shows for use when it
            // is clicked.
            viewHolder.bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Hands the base adapter a null activity and leaves selectListener null.
     */
    protected SexAdapter() {
        super(null);
    }

    public SexAdapter(Activity activity, SexSelectListener selectListener) {
        super(activity);
        this.selectListener = selectListener;
    }

    public class DataViewHolder extends BaseVH {
        private TextView nameText;
        /**
         * The entity last bound into this holder, and not necessarily the selected one; a click
         * uses its code.
         */
        private SexEntity selectedEntity;

        public DataViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            // The holder itself is the click listener, so onClick below handles taps on the name.
            nameText.setOnClickListener(this);
        }

        @Override
        public void bindData(Object data, int position) {
            // A null entry returns early and leaves the text and state from whatever row this
            // holder showed before.
            if (data == null) return;
            selectedEntity = (SexEntity) data;
            nameText.setText(selectedEntity.desc);

            if (selectedEntity.isSelect) {
                nameText.setSelected(true);
            } else {
                nameText.setSelected(false);
            }
            LogUtil.log("打印状态==", selectedEntity.isSelect + "");
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_name) {
                // The null check comes before any change, so without a listener the selection
                // flags stay as they are.
                if (selectListener == null) return;
                selectListener.onSexSelected(selectedEntity.code);
                // keep only the clicked entry selected
                for (SexEntity game : items) {
                    // Entries are matched by code, so with codes 1 and 2, tapping 2 sets them to
                    // false and true; entries that share a code are all selected.
                    if (game.code == selectedEntity.code) {
                        game.isSelect = true;
                    } else {
                        game.isSelect = false;
                    }
                }
                // Every row is rebound so each holder picks up its changed isSelect flag.
                notifyDataSetChanged();
            }
        }
    }
}
