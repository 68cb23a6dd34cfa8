/*
 * Shows a list of sign-in days as rows, each with a "+reward" label, a day label and two edge
 * views that hide on the list's first and last rows. onCreateViewHolder picks one of two row
 * layouts by view type, and onBindViewHolder hands each holder the item at its position, leaving
 * other holder types to the base adapter. Both holders read items and activity from the enclosing
 * adapter, so the edge checks always use the current list size.
 */
package com.belnelin.ttqw.adapter.sign;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.sign.SignDayEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class SignDayOneAdapter extends BaseRcAdapter<SignDayEntity> {

    public SignDayOneAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 builds the first layout and 31 the second; any other type falls through to
        // the base adapter's holder.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_sign_day_one_success_one, parent, false);
            return new DataViewHolder(view);
        } else if (viewType == 31) {
            View view = inflater.inflate(R.layout.item_sign_day_one_success_two, parent, false);
            return new DataViewTwoHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routing is by holder class, so a holder built by the base adapter never reaches either
        // bindData here.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof DataViewTwoHolder) {
            ((DataViewTwoHolder) holder).bindData(items.get(position), position);
        }else {
            super.onBindViewHolder(holder, position);
        }
    }


    /**
     * Binds a day row from the first layout; the position passed in decides which edge views show.
     */
    public class DataViewHolder extends BaseVH {
        private SignDayEntity entity;

        private TextView prize, time;
        private View viewOne, viewTwo;

        public DataViewHolder(View view){
            super(view);
            prize = view.findViewById(R.id.tv_prize);
            time = view.findViewById(R.id.tv_time);
            viewOne = view.findViewById(R.id.view_one);
            viewTwo = view.findViewById(R.id.view_two);
        }

        @Override
        public void bindData(Object obj, int pos) {
            if (obj != null) {
                entity = (SignDayEntity) obj;

                prize.setText("+"+entity.reward);
                // The first row hides viewOne and the last row hides viewTwo. INVISIBLE rather
                // than GONE keeps their space, so every row keeps the same layout. A list of one
                // item hides both.
                if (pos == 0){
                    viewOne.setVisibility(View.INVISIBLE);
                }else {
                    viewOne.setVisibility(View.VISIBLE);
                }

                if (pos == items.size()-1){
                    viewTwo.setVisibility(View.INVISIBLE);
                }else {
                    viewTwo.setVisibility(View.VISIBLE);
                }

                // Color and text are set only when day is non-empty; the literal "今天" (today) gets
                // the 6170FF color and any other day gets the 838D9C color.
                if (StringUtil.isNotEmpty(entity.day)){
                    if (entity.day.equals("今天")){
                        time.setTextColor(activity.getResources().getColor(R.color.commen_6170FF));
                    }else {
                        time.setTextColor(activity.getResources().getColor(R.color.commen_838D9C));
                    }
                    time.setText(entity.day);
                }
            }
        }

        @Override
        public void onClick(View view) {}
    }


    /**
     * Binds the second layout the same way as DataViewHolder, and adds a selected state on the day
     * label.
     */
    public class DataViewTwoHolder extends BaseVH {
        private SignDayEntity entity;

        private TextView prize, time;
        private View viewOne, viewTwo;

        public DataViewTwoHolder(View view){
            super(view);
            prize = view.findViewById(R.id.tv_prize);
            time = view.findViewById(R.id.tv_time);
            viewOne = view.findViewById(R.id.view_one);
            viewTwo = view.findViewById(R.id.view_two);
        }

        @Override
        public void bindData(Object obj, int pos) {
            if (obj != null) {
                entity = (SignDayEntity) obj;

                prize.setText("+"+entity.reward);
                if (pos == 0){
                    viewOne.setVisibility(View.INVISIBLE);
                }else {
                    viewOne.setVisibility(View.VISIBLE);
                }

                if (pos == items.size()-1){
                    viewTwo.setVisibility(View.INVISIBLE);
                }else {
                    viewTwo.setVisibility(View.VISIBLE);
                }

                if (StringUtil.isNotEmpty(entity.day)){
                    if (entity.day.equals("今天")){
                        time.setTextColor(activity.getResources().getColor(R.color.commen_6170FF));
                    }else {
                        time.setTextColor(activity.getResources().getColor(R.color.commen_838D9C));
                    }
                    time.setText(entity.day);
                    // This runs after the color chosen above, so "明天" (tomorrow) ends up white and
                    // selected. Every other day clears selection, so a recycled holder drops it.
                    if (entity.day.equals("明天")){
                        time.setTextColor(activity.getResources().getColor(R.color.white));
                        time.setSelected(true);
                    }else {
                        time.setSelected(false);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {}
    }

}
