/*
 * Adapts a list of game guide steps into rows laid out as a vertical timeline. Type 0 rows use
 * GonglueViewHolder, and other types go to the base adapter. onBindViewHolder hands each entity
 * and its position to the holder's bind. bind sets the connector lines from the position, the end
 * marker from the list size and the title mark from the title length. It also renders the content
 * as rich text and builds one tappable image per picture URL. Because the holder reads the
 * adapter's dataList, bind must run against the list the adapter currently shows.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RichTextHelper;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class GonglueAdapter extends BaseRecyclerAdapter<TaskCplGonglueEntity> {

    public GonglueAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 0) {
            View view = inflater.inflate(R.layout.item_task_cpl_game_des, parent, false);
            return new GonglueViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GonglueViewHolder) {
            ((GonglueViewHolder) holder).bind(dataList.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Extends PagerViewHolder and overrides its bind(Object, int) and onClick; the last bound
     * entity is kept in entity.
     */
    public class GonglueViewHolder extends PagerViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView descView;
        private LinearLayout imgsLayout;
        private TaskCplGonglueEntity entity;
        private View shortTitleMark;
        private View longTitleMark;
        private View recordView;
        private View topLine, bottomLine;

        public GonglueViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.v_root);
            shortTitleMark = itemView.findViewById(R.id.view1);
            longTitleMark = itemView.findViewById(R.id.view2);
            topLine = itemView.findViewById(R.id.view_top);
            bottomLine = itemView.findViewById(R.id.view_bottom);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_des);
            imgsLayout = (LinearLayout) itemView.findViewById(R.id.ll_imgs);
            recordView = itemView.findViewById(R.id.view_jilu);

        }

        @Override
        public void bind(Object data, int position) {
            // A null entry leaves the holder showing whatever it was last bound to.
            if (data != null) {
                entity = (TaskCplGonglueEntity) data;
                // The first row shows the top line and hides the bottom one, and every later row
                // does the reverse. A single-item list therefore shows the top line and also the
                // end marker.
                if (position == 0) {
                    topLine.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.GONE);
                } else {
                    topLine.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.VISIBLE);
                }

                // Only the last row shows the record view, which marks the end of the timeline.
                if (position == dataList.size() - 1) {
                    recordView.setVisibility(View.VISIBLE);
                } else {
                    recordView.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(entity.instructionTitle)) {
                    // Titles of more than 4 characters switch to the long mark. An empty title
                    // hides both marks and clears the text, so a recycled row doesn't keep an old
                    // title.
                    if (entity.instructionTitle.length() > 4) {
                        //标题超过四个字不显示标题下面的小符号
                        shortTitleMark.setVisibility(View.GONE);
                        longTitleMark.setVisibility(View.VISIBLE);
                    } else {
                        shortTitleMark.setVisibility(View.VISIBLE);
                        longTitleMark.setVisibility(View.GONE);
                    }
                    titleView.setText(entity.instructionTitle);
                } else {
                    shortTitleMark.setVisibility(View.GONE);
                    longTitleMark.setVisibility(View.GONE);
                    titleView.setText("");
                }

                // Content goes through RichTextHelper; empty content clears the text for the same
                // recycling reason.
                if (StringUtils.isNotEmpty(entity.instructionContent)) {
                    RichTextHelper.setRichText(context, descView, entity.instructionContent);
                } else {
                    descView.setText("");
                }

                if (StringUtils.isNotEmpty(entity.instructionPic)) {
                    imgsLayout.setVisibility(View.VISIBLE);
                    // Pictures are rebuilt on every bind, so the image views left from a recycled
                    // holder are removed first.
                    imgsLayout.removeAllViews();
                    // instructionPic is a ';'-separated list of image URLs, and each URL gets one
                    // image view.
                    final String[] pics = entity.instructionPic.split(";");

                    // Every image is as wide as the screen minus 60dp.
                    int imgWidth = ViewUtils.getScreenWidth(context) - ViewUtils.dip2px(context, 60);
                    for (int i = 0; i < pics.length; i++) {
                        View picView = LayoutInflater.from(context).inflate(R.layout.item_task_gonglue_photo, null);
                        SimpleDraweeView imageView = (SimpleDraweeView) picView.findViewById(R.id.img);
                        // Height follows picLength/picWidth when both are positive, and is half
                        // the width otherwise. For example, width 900 with picLength 600 and
                        // picWidth 1200 gives 900*600/1200 = 450. Multiplying before dividing
                        // keeps integer precision.
                        if (entity.picLength > 0 && entity.picWidth > 0) {
                            int imgHeight = imgWidth * entity.picLength / entity.picWidth;
                            ViewUtils.setViewSize(context, imageView, imgWidth, imgHeight);
                        } else {
                            ViewUtils.setViewSize(context, imageView, imgWidth, imgWidth / 2);
                        }
                        ImageLoader.load(imageView, Uri.parse(pics[i]));
                        // Copies i into a final local so that each listener opens its own URL.
                        final int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JumpManager.getInstance().openAnswerPhotoPage(context, pics[index]);
                            }
                        });
                        imgsLayout.addView(picView);
                    }
                } else {
                    imgsLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {

        }
    }
}
