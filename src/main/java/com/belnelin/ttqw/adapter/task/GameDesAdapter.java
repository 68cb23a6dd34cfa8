/*
 * Shows a task guide as a vertical run of steps, each with an optional title, HTML body text and a
 * strip of images. Position decides the decoration: the first row shows a top view, later rows
 * show a bottom view, and only the last row shows the record view. Images come from one
 * ';'-separated string and are rebuilt in the row's container on each bind. Tapping an image asks
 * JumpManager to show that image's URL.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.FrescoUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class GameDesAdapter extends BaseRcAdapter<TaskCplGonglueEntity> {

    public GameDesAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_cpl_game_des, parent, false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holds the row's views, looked up once in the constructor; bindData sets the visibility of
     * each decoration view on every bind.
     */
    public class DataViewHolder extends BaseVH {
        private TaskCplGonglueEntity entity;

        private View root, topView, bottomView, firstView, secondView, recordView;
        private TextView title, des;
        private LinearLayout imgs;

        public DataViewHolder(View view){
            super(view);
            root = view.findViewById(R.id.v_root);
            firstView = view.findViewById(R.id.view1);
            secondView = view.findViewById(R.id.view2);
            topView = view.findViewById(R.id.view_top);
            bottomView = view.findViewById(R.id.view_bottom);
            title = view.findViewById(R.id.tv_title);
            des = view.findViewById(R.id.tv_des);
            imgs = view.findViewById(R.id.ll_imgs);
            recordView = view.findViewById(R.id.view_jilu);
        }

        @Override
        public void bindData(Object obj, int pos) {
            if (obj != null) {
                entity = (TaskCplGonglueEntity) obj;

                // The first row shows the top view and hides the bottom one; every other row does
                // the reverse. With one item, that single row also shows the record view.
                if (pos == 0){
                    topView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                }else {
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.VISIBLE);
                }

                if (pos == items.size() - 1){
                    recordView.setVisibility(View.VISIBLE);
                }else {
                    recordView.setVisibility(View.GONE);
                }

                // A title longer than 4 characters uses secondView, and a shorter one uses
                // firstView, so a 5-character title picks secondView. With no title both views are
                // hidden and the title text is not set.
                if (StringUtil.isNotEmpty(entity.instructionTitle)){
                    if (entity.instructionTitle.length() > 4){
                        firstView.setVisibility(View.GONE);
                        secondView.setVisibility(View.VISIBLE);
                    }else {
                        firstView.setVisibility(View.VISIBLE);
                        secondView.setVisibility(View.GONE);
                    }
                    title.setText(entity.instructionTitle);
                }else {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                }

                // Empty content clears the previous text in des.
                if (StringUtil.isNotEmpty(entity.instructionContent)){
                    HtmlTextUtil.setHtml(activity, des, entity.instructionContent);
                }else {
                    des.setText("");
                }

                // removeAllViews runs first because recycled rows reuse the container; without it,
                // images from earlier binds would pile up.
                if (StringUtil.isNotEmpty(entity.instructionPic)){
                    imgs.setVisibility(View.VISIBLE);
                    imgs.removeAllViews();
                    // split drops trailing empty strings, so "a;b;" yields two images, just as
                    // "a;b" does.
                    final String[] pics = entity.instructionPic.split(";");
                    // Every image gets the screen width minus 60dp.
                    int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 60);
                    for (int i = 0; i < pics.length; i++){
                        View photo = LayoutInflater.from(activity).inflate(R.layout.item_task_gonglue_photo, null);
                        SimpleDraweeView img = photo.findViewById(R.id.img);
                        // The height keeps the given aspect ratio: with width 1000, picLength 600
                        // and picWidth 800, the height is 600*1000/800 = 750. Without both
                        // dimensions it falls back to half the width.
                        if (entity.picLength > 0 && entity.picWidth > 0){
                            ScreenUtil.setViewSize(activity, img, width, entity.picLength * width / entity.picWidth);
                        }else {
                            ScreenUtil.setViewSize(activity, img, width, width / 2);
                        }
                        FrescoUtil.loadImage(img, Uri.parse(pics[i]));
                        // Copied into a final local so each click listener opens the image at its
                        // own index.
                        final int index = i;
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpManager.getInstance().showImage(activity, pics[index]);
                            }
                        });
                        imgs.addView(photo);
                    }
                }else {
                    imgs.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {}
    }

}
