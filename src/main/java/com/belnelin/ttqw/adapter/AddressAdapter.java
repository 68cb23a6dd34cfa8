/*
 * Lists AddressEntity rows with name, phone and address, and forwards taps to an AddressListener:
 * the default area reports onSelect and the delete text reports onDelete, each for that row's
 * entity. A row looks default when its entity's status is 1, which selects the default layout.
 * markDefault rewrites the status of every loaded item by id and rebinds the list so the selection
 * follows.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.my.AddressEntity;

public class AddressAdapter extends BaseRcAdapter<AddressEntity> {

    /**
     * Callbacks for row actions; the adapter only reports the taps and changes no data when they
     * happen.
     */
    public interface AddressListener {
        void onSelect(AddressEntity address);
        void onDelete(AddressEntity address);
    }

    /**
     * Called without a null check on every tap, so it must be non-null.
     */
    private AddressListener listener;

    public AddressAdapter(Activity activity, AddressListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_address, parent, false);
            DataViewHolder holder = new DataViewHolder(v);

            holder.rootView = v.findViewById(R.id.v_root);
            holder.nameText = v.findViewById(R.id.tv_name);
            holder.phoneText = v.findViewById(R.id.tv_phone);
            holder.addressText = v.findViewById(R.id.tv_addr);
            holder.defaultLayout = v.findViewById(R.id.ll_default);
            holder.deleteText = v.findViewById(R.id.tv_del);

            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            AddressEntity address = items.get(position);
            dataHolder.phoneText.setText(address.consigneePhone);
            dataHolder.nameText.setText(address.consigneeName);
            dataHolder.addressText.setText(address.consigneeAddress);

            // Selected state is set on every bind, so a recycled holder does not keep the previous
            // row's default look.
            dataHolder.defaultLayout.setSelected(address.status == 1);
            // Listeners are replaced on each bind and capture this row's entity, so a tap reports
            // the row currently shown.
            dataHolder.defaultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(address);
                }
            });
            dataHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(address);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void markDefault(AddressEntity address) {
        for (BaseEntity e : items) {
            AddressEntity a = (AddressEntity)e;
            // Matching by id rather than by reference lets a separate copy of the entity pick the
            // row; every other item is set to 0, so with unique ids exactly one ends up default.
            if (a.id == address.id) {
                a.status = 1;
            } else {
                a.status = 0;
            }
        }

        // The whole list is rebound because the old and new default rows can sit anywhere.
        notifyDataSetChanged();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private TextView nameText;
        private TextView phoneText;
        private TextView addressText;
        private LinearLayout defaultLayout;
        private TextView deleteText;

        public DataViewHolder(View v) {
            super(v);
        }
    }
}
