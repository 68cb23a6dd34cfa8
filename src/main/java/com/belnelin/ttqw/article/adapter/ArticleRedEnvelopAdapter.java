/*
 * Binds ArticleRedEnvelopEntity items to RecyclerView rows, one per round, choosing between an
 * open and a closed layout from each item's status and marking the row that matches the current
 * round. View type 0 gets the holder built here; other types are created and bound by
 * BaseRcAdapter. currLun is 1-based and compared with position + 1; setting it triggers no
 * refresh, so it takes effect on the next bind.
 */
package com.belnelin.ttqw.article.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.article.entity.ArticleRedEnvelopEntity;

public class ArticleRedEnvelopAdapter extends BaseRcAdapter<ArticleRedEnvelopEntity> {

    public ArticleRedEnvelopAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The default 0 matches no row, so no current-round icon shows until it is set.
     */
    private int currLun;

    public void setCurrLun(int currLun) {
        this.currLun = currLun;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder fields are filled here rather than in the holder's constructor, so any new view
        // in the item layout must be looked up in this block too.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_article_red_envelop, parent, false);
            ArticleViewHolder holder = new ArticleViewHolder(view);
            holder.openHbLayout = view.findViewById(R.id.ll_open_hb);
            holder.price = view.findViewById(R.id.tv_price);
            holder.closeHbLayout = view.findViewById(R.id.ll_close_hb);
            holder.mask = view.findViewById(R.id.tv_mask);
            holder.curLunIcon = view.findViewById(R.id.iv_cur_lun);
            holder.lunText = view.findViewById(R.id.tv_lun);
            holder.closePrice = view.findViewById(R.id.tv_close_price);

            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            ArticleRedEnvelopEntity entity = items.get(position);
            int status=entity.getStatus();
            // Status 1 shows the open layout with the reward; 0 and 2 show the closed layout
            // without a mask; -2 and -1 show the closed layout with the out-of-date or invalid
            // mask text. Any other status matches no case, so a recycled row keeps the visibility
            // and text of its previous binding.
            switch (status){
                case 1:
                    viewHolder.openHbLayout.setVisibility(View.VISIBLE);
                    viewHolder.closeHbLayout.setVisibility(View.GONE);
                    viewHolder.mask.setVisibility(View.GONE);
                    viewHolder.price.setText(""+entity.getReward());
                    break;
                case 2:
                case 0:
                    viewHolder.openHbLayout.setVisibility(View.GONE);
                    viewHolder.closeHbLayout.setVisibility(View.VISIBLE);
                    viewHolder.mask.setVisibility(View.GONE);
                    viewHolder.closePrice.setText(""+entity.getReward());
                    break;
                case -2:
                    viewHolder.openHbLayout.setVisibility(View.GONE);
                    viewHolder.closeHbLayout.setVisibility(View.VISIBLE);
                    viewHolder.mask.setVisibility(View.VISIBLE);
                    viewHolder.mask.setText(activity.getResources().getString(R.string.article_out_date));
                    viewHolder.closePrice.setText(""+entity.getReward());
                    break;
                case -1:
                    viewHolder.openHbLayout.setVisibility(View.GONE);
                    viewHolder.closeHbLayout.setVisibility(View.VISIBLE);
                    viewHolder.mask.setVisibility(View.VISIBLE);
                    viewHolder.mask.setText(activity.getResources().getString(R.string.article_invalid));
                    viewHolder.closePrice.setText(""+entity.getReward());
                    break;
            }

            // Positions are 0-based, so the first row is labelled round 1; with currLun 3 the icon
            // shows only on the row at position 2.
            viewHolder.lunText.setText(String.format(activity.getResources().getString(R.string.article_lun_progress),(position+1)+""));
            if (currLun==(position+1)){
                viewHolder.curLunIcon.setVisibility(View.VISIBLE);
            }else {
                viewHolder.curLunIcon.setVisibility(View.GONE);
            }

        } else {
            super.onBindViewHolder(holder, position);
        }
    }


    /**
     * The fields are private yet assigned from the enclosing adapter, which Java allows for nested
     * classes.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout openHbLayout;
        private TextView price;
        private LinearLayout closeHbLayout;
        private TextView mask;
        private ImageView curLunIcon;
        private TextView lunText;
        private TextView closePrice;

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }
    }


}
