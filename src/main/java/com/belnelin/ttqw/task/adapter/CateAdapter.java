/*
 * Adapts a list of task categories for a RecyclerView, using two row kinds. Plain category rows
 * (view type 0) show a name and a selected state. A bounty-contest banner row (view type 20) reads
 * an image URL and a page URL packed into its typeName. onCreateViewHolder builds a holder for
 * each type and onBindViewHolder fills it from the inherited dataList, while other types go to the
 * base adapter. Selection is held in each entity's selected flag plus selectedPos. selectById
 * rewrites those flags and asks for the old and new rows to redraw, so the next bind picks up the
 * change.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskCateEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;

public class CateAdapter extends BaseRecyclerAdapter<TaskCateEntity> {

    private OnCateClickListener listener;
    /**
     * Index of the row last marked by selectById, or -1 before any selection; it is only used to
     * redraw that row when the selection moves.
     */
    private int selectedPos = -1;

    public CateAdapter(Activity context, OnCateClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 20 is the banner row; its holder keeps the clickable root and the image view.
        if (type == 20) {
            View view = inflater.inflate(R.layout.item_task_shangjingsai, parent, false);
            JingcaiViewHolder viewHolder = new JingcaiViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.re_jingcai);
            viewHolder.jingcaiImg = (SimpleDraweeView) view.findViewById(R.id.img_jingcaibang);
            return viewHolder;
        } else if (type == 0) {
            View view = inflater.inflate(R.layout.item_task_cate, parent, false);
            CateViewHolder viewHolder = new CateViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.nameText = (TextView) view.findViewById(R.id.tv_text);
            viewHolder.selIndicator = view.findViewById(R.id.v_sel);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CateViewHolder) {
            CateViewHolder viewHolder = (CateViewHolder) holder;
            final TaskCateEntity entity = dataList.get(position);
            viewHolder.nameText.setText(entity.typeName);
            // The selected flag drives both the root's state-based look and the fake-bold name, so
            // the two match after every bind.
            viewHolder.rootView.setSelected(entity.selected);
            AppConfigManager.getInstance().setFakeBold(viewHolder.nameText, entity.selected);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the category's typeId in its second argument rather than
                    // the adapter position, so a caller can pass it straight to selectById.
                    listener.onItemClick(view, entity.typeId);
                }
            });
        } else if (holder instanceof JingcaiViewHolder) {
            JingcaiViewHolder viewHolder = (JingcaiViewHolder) holder;
            final TaskCateEntity entity = dataList.get(position);
            // Here typeName is a '|'-separated record: field 0 is the banner image URL, and field
            // 3, read again at tap time, is the page that opens.
            String[] descS = entity.typeName.split("\\|");
            String imgurl = descS[0];
            ImageLoader.load(viewHolder.jingcaiImg, Uri.parse(imgurl));
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //赏金赛
                    MobclickAgent.onEvent(context, "sp_cpl_task_list_shaungjinsai");
                    LogUtil.log("cpl位置list赏金赛", "赏金赛");
                    String url = entity.typeName.split("\\|")[3];
                    JumpManager.getInstance().openAnswerWebPage(context, url, "");
                }
            });

        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * The previously selected row is redrawn first so its highlight goes away. Every entity whose
     * typeId differs from id is cleared; if several match, selectedPos ends on the last match.
     * Example: typeIds [5, 7, 9] with selectedPos 0 and selectById(9) redraws row 0, clears rows 0
     * and 1, sets row 2 and redraws it.
     */
    public void selectById(int id) {
        if (selectedPos > -1) {
            notifyItemChanged(selectedPos);
        }
        int changePos = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).typeId == id) {
                selectedPos = i;
                dataList.get(selectedPos).selected = true;
                changePos = i;
            } else {
                dataList.get(i).selected = false;
            }
        }
        notifyItemChanged(changePos);
    }

    public class JingcaiViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView jingcaiImg;

        public JingcaiViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class CateViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameText;
        private View selIndicator;

        public CateViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnCateClickListener {
        void onItemClick(View view, int position);
    }

}
