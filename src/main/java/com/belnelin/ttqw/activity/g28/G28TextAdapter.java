/*
 * RecyclerView adapter that shows plain strings in padded TextViews. It also holds the shared
 * formatter that turns a round into one line for the list and trend screens.
 */
package com.belnelin.ttqw.activity.g28;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.http.result.g28.G28ListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text per row, for the round list, the statistics and the trend.
 */
class G28TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> rows = new ArrayList<>();

    static String describe(G28ListResult.Round round) {
        String text = "第" + round.issue + "期 " + round.time + "  ";
        // A negative result means the round is not drawn yet, so no category is added.
        if (round.result < 0) {
            return text + "等待开奖";
        }
        // 14 and above is 大, anything lower is 小; an odd result is 单, an even one 双. Example:
        // result 15 gives "nums=15 大单", and result 8 gives "nums=8 小双".
        return text + round.nums + "=" + round.result + " " + (round.result >= 14 ? "大" : "小")
                + (round.result % 2 == 1 ? "单" : "双");
    }

    /**
     * Copies the given rows, so later changes to newRows do not affect the list.
     */
    void setRows(List<String> newRows) {
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(30, 20, 30, 20);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
