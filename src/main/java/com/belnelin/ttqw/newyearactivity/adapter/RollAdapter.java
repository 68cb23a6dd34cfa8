/*
 * Feeds winner entries to a VerticalBannerView. getView inflates one row from the roll item
 * layout, and setItem fills a row with the entry's avatar, nickname and comment.
 */
package com.belnelin.ttqw.newyearactivity.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.newyearactivity.entity.NewYearRollEntity;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * Scrolling line of recent winners on the New Year landing page: avatar, name and what was won.
 */
public class RollAdapter extends BaseBannerAdapter<NewYearRollEntity> {
    private final Activity activity;

    public RollAdapter(Activity activity, List<NewYearRollEntity> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // The row is inflated against the parent but not attached, so it takes the parent's layout
        // parameters and the banner adds it itself.
        return LayoutInflater.from(activity).inflate(R.layout.item_new_year_roll, parent, false);
    }

    @Override
    public void setItem(View view, NewYearRollEntity item) {
        ImageView faceImage = view.findViewById(R.id.img_face);
        TextView nameText = view.findViewById(R.id.tv_name);
        TextView commentText = view.findViewById(R.id.tv_comment);
        if (StringUtil.isNotEmpty(item.faceUrl)) {
            ImageLoader.load(faceImage, Uri.parse(item.faceUrl));
        } else {
            // Clearing the image means a row that was filled before never keeps an avatar from an
            // earlier entry.
            faceImage.setImageDrawable(null);
        }
        nameText.setText(item.nickName);
        commentText.setText(item.comment);
    }
}
