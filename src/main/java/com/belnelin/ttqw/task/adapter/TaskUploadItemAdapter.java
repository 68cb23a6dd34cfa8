/*
 * Binds each screenshot-step item to a row of text and two images, using a single row layout for
 * every position. The sample image comes from the item's demo URL. For the user's image, a local
 * file path wins over the server URL.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;

import java.io.File;

/**
 * Read-only list of a task's screenshot steps: the step text, the sample picture and the
 * screenshot the user sent (the local file if there is one, else the server copy).
 */
public class TaskUploadItemAdapter extends BaseRcAdapter<TaskUploadItemEntity> {

    public TaskUploadItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same layout, so a single view type suffices.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.item_task_upload_item_simple, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        TaskUploadItemEntity item = items.get(position);
        h.tipsText.setText(item.tips);
        // Holders are recycled, so an item without a sample image must clear the view; otherwise
        // the previous row's picture would remain.
        if (!TextUtils.isEmpty(item.demo)) {
            ImageLoader.load(h.demoImage, Uri.parse(item.demo));
        } else {
            h.demoImage.setImageDrawable(null);
        }
        // A local file path wins: an item with both a path and a server URL shows the file. With
        // neither, the view is cleared for the same recycling reason as above.
        if (!TextUtils.isEmpty(item.local_img_path)) {
            ImageLoader.load(h.userImage, Uri.fromFile(new File(item.local_img_path)));
        } else if (!TextUtils.isEmpty(item.userPicFileUrl)) {
            ImageLoader.load(h.userImage, Uri.parse(item.userPicFileUrl));
        } else {
            h.userImage.setImageDrawable(null);
        }
    }

    /**
     * Looks up the three views once per holder, so binding does not search the layout again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tipsText;
        final ImageView demoImage;
        final ImageView userImage;

        ItemHolder(View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips);
            demoImage = itemView.findViewById(R.id.iv_demo);
            userImage = itemView.findViewById(R.id.iv_img);
        }
    }
}
