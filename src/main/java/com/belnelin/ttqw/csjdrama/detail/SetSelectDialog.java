/*
 * Builds a full-width dialog pinned to the bottom, with a horizontal list of ranges above a
 * five-column grid of episodes. selectRange marks one range and rebuilds that range's episode
 * items, clamped to drama.total. The dialog opens on range (currentIndex - 1) / 30, which matches
 * the list only when ranges hold thirty episodes each, in order.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPDrama;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.csjdrama.entity.DramaSetDataEntity;
import com.belnelin.ttqw.csjdrama.entity.DramaSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode picker: ranges of episodes on top, the episodes of the chosen range below (those after
 * freeSet locked). It opens on the range of the episode playing; a tapped episode goes to the
 * listener and closes the dialog.
 */
public class SetSelectDialog extends Dialog {
    private final List<DramaSetEntity> ranges;
    /**
     * Episodes numbered above this are built locked.
     */
    private final int freeSet;
    private final DPDrama drama;
    private final CSJApiDramaDetailSelectDialogSetAdapter rangeAdapter;
    private final CSJApiDramaDetailSelectDialogDataAdapter episodeAdapter;

    public SetSelectDialog(Activity activity, List<DramaSetEntity> ranges, int freeSet, int currentIndex, DPDrama drama,
                           DialogCallback dismissCallback, OnSetSelectListener listener) {
        super(activity, R.style.Theme_TransparentDialog);
        this.ranges = ranges;
        this.freeSet = freeSet;
        this.drama = drama;
        setContentView(R.layout.dialog_csj_api_drama_detail_select);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText(drama.title);
        ((TextView) findViewById(R.id.tv_total)).setText("全" + drama.total + "集");

        // Tapping a range rebuilds the grid through selectRange with that range's position.
        rangeAdapter = new CSJApiDramaDetailSelectDialogSetAdapter(activity, (obj, position) -> selectRange(position));
        RecyclerView rangeList = findViewById(R.id.rv_set);
        rangeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rangeList.setAdapter(rangeAdapter);
        rangeAdapter.replaceItems(ranges);

        // An episode tap closes the dialog, then passes the tapped item to the listener, which
        // must not be null.
        episodeAdapter = new CSJApiDramaDetailSelectDialogDataAdapter(activity, (obj, position) -> {
            dismiss();
            listener.onSelect(obj);
        });
        RecyclerView episodeList = findViewById(R.id.rv_data);
        episodeList.setLayoutManager(new GridLayoutManager(activity, 5));
        episodeList.setAdapter(episodeAdapter);

        // Only a cancel, such as back or a tap outside, reaches dismissCallback. Closing through
        // an episode tap calls dismiss, which does not fire the cancel listener.
        if (dismissCallback != null) {
            setOnCancelListener(d -> dismissCallback.onCancel());
        }
        // currentIndex 1 or 30 opens range 0 and 31 opens range 1. An index of 0 gives 0 by Java's
        // truncating division, and lower values are held at 0 by max.
        selectRange(Math.max(0, (currentIndex - 1) / 30));
    }

    private void selectRange(int position) {
        // A position past the end leaves the current selection as it is, so an empty list of
        // ranges shows no episodes.
        if (position >= ranges.size()) {
            return;
        }
        for (int i = 0; i < ranges.size(); i++) {
            // The flags are set on the caller's own range objects, so the selection stays on them
            // after the dialog closes.
            ranges.get(i).isSelect = i == position;
        }
        rangeAdapter.notifyDataSetChanged();
        DramaSetEntity range = ranges.get(position);
        List<DramaSetDataEntity> episodes = new ArrayList<>();
        // The range end is clamped to the total; range 31 to 60 of a 45-episode drama lists 31 to
        // 45, and a start above the total lists none.
        for (int num = range.startSet; num <= Math.min(range.endSet, drama.total); num++) {
            DramaSetDataEntity episode = new DramaSetDataEntity();
            episode.num = num;
            // With freeSet 10, episode 10 is open and 11 onward are locked.
            episode.isLock = num > freeSet;
            episode.coverImage = drama.coverImage;
            episodes.add(episode);
        }
        episodeAdapter.replaceItems(episodes);
    }

    public interface OnSetSelectListener {
        void onSelect(Object episode);
    }
}
