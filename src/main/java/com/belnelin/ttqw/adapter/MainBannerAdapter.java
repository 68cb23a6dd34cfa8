/*
 * Shows banner images at full screen width, with each row's height taken from the banner's own
 * width and height so its aspect ratio is kept. Tapping a banner reports a "main.banner" stat and
 * then jumps through JumpManager.jumpWithLogin with the banner itself. When jumpData is set, the
 * reported aim comes from parsing that JSON into JumpDataEntity instead of from the banner. No
 * branch here calls super.onBindViewHolder, so holders of other types are left unbound.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class MainBannerAdapter extends BaseRecyclerAdapter<MainBannerEntity> {

    public MainBannerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_main_banner, parent, false);
            MainBannerHolder holder = new MainBannerHolder(itemView);
            holder.layout = itemView.findViewById(R.id.layout);
            holder.imageView = itemView.findViewById(R.id.iv_img);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainBannerHolder) {
            MainBannerHolder bannerHolder = (MainBannerHolder) holder;
            final MainBannerEntity banner = list.get(position);
            // Null entries are skipped, leaving the row as it was last bound.
            if (banner != null) {
                // Requiring a positive width avoids dividing by zero; if width is 0 the layout
                // keeps its size from XML. For example, a 1080 px screen and a 750x300 banner give
                // a height of 1080*300/750 = 432, and integer division drops any remainder.
                if (banner.width > 0) {
                    // keep the banner's aspect ratio at full screen width
                    ViewUtils.setViewSize(activity, bannerHolder.layout, ViewUtils.getScreenWidth(activity), (ViewUtils.getScreenWidth(activity) * banner.height) / banner.width);
                }
                // Uri.parse throws on a null string, so imgSrc must be set.
                ImageLoader.loadImage(bannerHolder.imageView, Uri.parse(banner.imgSrc));
                bannerHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banner != null && StringUtils.isNotEmpty(banner.jumpData)) {
                            JumpDataEntity jumpDataEntity;
                            try {
                                // A parse failure, or any exception from the report or the jump,
                                // is caught and only logged, so in that case the tap neither
                                // reports nor navigates.
                                jumpDataEntity = JSON.parseObject(banner.jumpData, JumpDataEntity.class);
                                AppRequests.reportStat(activity, "main.banner", 2, jumpDataEntity.aim);
                                // The jump gets the banner itself; the parsed entity is used only
                                // for the stat.
                                JumpManager.getInstance().jumpWithLogin(activity, banner, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without jumpData, the stat uses the banner's own aim.
                            AppRequests.reportStat(activity,"main.banner", 2, banner.aim);
                            JumpManager.getInstance().jumpWithLogin(activity, banner, "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Caches the container that gets resized and the image view the banner loads into.
     */
    public class MainBannerHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;
        private LinearLayout layout;

        public MainBannerHolder(View itemView) {
            super(itemView);
        }
    }
}
