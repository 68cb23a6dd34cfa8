/*
 * Shows TaskCpaDetailsEntity items as rows with a demo image and its tips text. Each bind sizes
 * the image from the screen width before loading the demo URI, so every image gets the same box
 * whatever its source size. View types other than 0 go to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.task;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskCpaDetailsEntity;

public class TaskCpaSecretAdapter extends BaseRcAdapter<TaskCpaDetailsEntity> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_cpa_secret, parent, false);
            DataViewHolder holder = new DataViewHolder(view);
            // The views are looked up once when the holder is made, so binding only sets size,
            // image and text.
            holder.tipsView = view.findViewById(R.id.tv_des);
            holder.imageView = view.findViewById(R.id.img);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder cpaHolder = (DataViewHolder) holder;
            final TaskCpaDetailsEntity entity = items.get(position);
            // Width is half of the screen width minus 75dp, and the height keeps a 135:240 shape.
            // On a 1080 px screen where 75dp is 225 px, that gives (1080-225)/2 = 427 px wide and
            // 427*240/135 = 759 px tall, because integer division drops fractions.
            int finalImgWidth = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 75)) / 2;
            ScreenUtil.setViewSize(activity, cpaHolder.imageView, finalImgWidth, finalImgWidth*240/135);
            ImageUtil.loadImage(cpaHolder.imageView, Uri.parse(entity.demo));
            cpaHolder.tipsView.setText(entity.tips);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Protected, so only this package and subclasses can create the adapter; it passes null to the
     * base constructor.
     */
    protected TaskCpaSecretAdapter() {
        super(null);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;
        private SimpleDraweeView imageView;

        public DataViewHolder(View v) {
            super(v);
        }

    }
}
