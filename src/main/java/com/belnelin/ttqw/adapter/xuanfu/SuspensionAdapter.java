/*
 * Adapter that shows SuspensionEntity items as numbered cards with a title and an optional image.
 * Each card's image has a fixed width of 104dp and a height scaled to the entity's own size,
 * falling back to a 4:3 portrait ratio, and the image is hidden when there is no URL. Only view
 * type 0 is built here; the rest is left to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.xuanfu;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.xuanfu.SuspensionEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class SuspensionAdapter extends BaseRcAdapter<SuspensionEntity> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_xuanfu_item, parent,
                    false);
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

    protected SuspensionAdapter() {
        super(null);
    }

    public class DataViewHolder extends BaseVH {


        private TextView numText, titleText;
        private SimpleDraweeView imageView;
        private SuspensionEntity entity;

        public DataViewHolder(View itemView) {
            super(itemView);

            numText = itemView.findViewById(R.id.tv_num);
            titleText = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
        }

        @Override
        public void bindData(Object obj, int position) {
            if (obj != null) {
                // Numbering is 1-based from the adapter position, so the first card reads "1".
                numText.setText((position + 1) + "");

                entity = (SuspensionEntity) obj;

                if (StringUtil.isNotEmpty(entity.title)) {
                    titleText.setText(StringUtil.formatText(entity.title));
                } else {
                    // An empty title is set to "" explicitly so a recycled card does not keep the
                    // previous title.
                    titleText.setText("");
                }
                if (StringUtil.isNotEmpty(entity.imgUrl)) {
                    int width = ScreenUtil.dp2px(activity, 104);
                    // Height keeps the entity's aspect ratio, multiplying before dividing so
                    // integer division loses less; both sizes must be positive to avoid dividing
                    // by zero. For a width of 312 px and an entity 600 wide by 800 high, the
                    // height is 800*312/600 = 416.
                    if (entity.height>0&& entity.width>0){
                        ScreenUtil.setViewSize(activity, imageView, width, (entity.height*width)/entity.width);
                    }else {
                        // Without sizes the image is 4:3 tall: 312 px wide gives 312*4/3 = 416 px
                        // high.
                        ScreenUtil.setViewSize(activity, imageView, width, (width*4)/3);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    ImageUtil.loadImage(imageView, Uri.parse(entity.imgUrl));
                }else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {
        }
    }
}
