/*
 * Renders a task's submission steps as a RecyclerView list, giving each TaskUploadItemEntity one
 * of six row layouts chosen by view type and filling it through the matching holder's bindData.
 * replaceItems must run before any text row binds, because it sizes editTexts with one null slot
 * per item; text rows then register their EditText at their adapter position so getInputText can
 * read what was typed. The mode set through setUploadMode decides whether screenshot rows show the
 * user's earlier picture, hand the tap to the TaskClickListener, or only show a placeholder.
 * Demo-image taps open one shared gallery built by previewImages.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.listener.TaskClickListener;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskUploadItemGongzhongBinding;
import com.belnelin.ttqw.databinding.ItemTaskUploadItemImgBinding;
import com.belnelin.ttqw.databinding.ItemTaskUploadItemRqcodeBinding;
import com.belnelin.ttqw.databinding.ItemTaskUploadItemSimplepicBinding;
import com.belnelin.ttqw.databinding.ItemTaskUploadItemTxtBinding;
import com.belnelin.ttqw.databinding.ItemTaskUploadItemUrlBinding;
import com.belnelin.ttqw.entity.ImgEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//任务上传实体适配器
public class TaskUploadItemAdapter extends BaseRcAdapter<TaskUploadItemEntity> {

    /**
     * Stays 0 until setUploadMode is called, and only ImgViewHolder.bindData reads it, so a new
     * mode shows only on rows bound after the change.
     */
    private int uploadMode;  //0、-1 展示已提交截图 1 提交截图 -2 预领取任务只能看

    /**
     * Set the first time any screenshot row binds; nothing in this class resets it, not even
     * replaceItems.
     */
    private int firstImgPosition = -1;

    /**
     * Indexed by adapter position and holding null where no EditText is attached; it is null
     * itself until replaceItems runs, so getInputText or a text-row bind before then throws a
     * NullPointerException.
     */
    private List<EditText> editTexts;  //记录要输入文本的esitText，用于取值判断输入是否合法
    private final TaskClickListener clickListener;

    /**
     * Public and shared by every QR row: each finished QR load overwrites it, so it holds
     * whichever load completed last; the scan button does not read it.
     */
    public Bitmap qrBitmap;

    private final int itemWidth;

    public TaskUploadItemAdapter(Activity activity, TaskClickListener listener) {
        super(activity);
        // Half of the screen width after taking 80 off, e.g. a 1080-wide screen gives (1080 - 80)
        // / 2 = 500; the three demo-image holders use it as the demo width.
        itemWidth = (ScreenUtil.getScreenWidth(activity) - 80) / 2;
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known view type gets its own layout and binding-backed holder; any other type, such
        // as 105, falls back to BaseRcAdapter's holder.
        if (viewType == 0) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_item_img, parent, false);
            return new ImgViewHolder(ItemTaskUploadItemImgBinding.bind(itemView));
        } else if (viewType == 101) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_item_txt, parent, false);
            return new TxtViewHolder(ItemTaskUploadItemTxtBinding.bind(itemView));
        } else if (viewType == 102) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_item_gongzhong, parent, false);
            return new GongzhongViewHolder(ItemTaskUploadItemGongzhongBinding.bind(itemView));
        } else if (viewType == 103) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_item_simplepic, parent, false);
            return new SimpleImgViewHolder(ItemTaskUploadItemSimplepicBinding.bind(itemView));
        } else if (viewType == 104) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_item_url, parent, false);
            return new UrlViewHolder(ItemTaskUploadItemUrlBinding.bind(itemView));
        } else if (viewType == 106) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_item_rqcode, parent, false);
            return new RQCodeImgViewHolder(ItemTaskUploadItemRqcodeBinding.bind(itemView));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for every holder first; then the first matching holder class binds
        // the item at this position.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ImgViewHolder) {
            ((ImgViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof SimpleImgViewHolder) {
            ((SimpleImgViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof TxtViewHolder) {
            ((TxtViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof GongzhongViewHolder) {
            ((GongzhongViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof UrlViewHolder) {
            ((UrlViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof RQCodeImgViewHolder) {
            ((RQCodeImgViewHolder) holder).bindData(items.get(position), position);
        }
    }

    public String getInputText(int position) {
        TaskUploadItemEntity item = (TaskUploadItemEntity) getItem(position);
        // Returns text only for requrieType 1 rows whose EditText is registered; a row whose
        // EditText was recycled to another position has a null slot and gives null, as does any
        // other type. The text is trimmed, so spaces alone give an empty string.
        return item.requrieType == 1 && editTexts.size() > position && editTexts.get(position) != null ? editTexts.get(position).getText().toString().trim() : null;
    }

    public String getImgProgressText() {
        int doneNum = 0;
        int totalImgNum = 0;
        // Counts only requrieType 2 items, and treats a non-empty local_img_path as done without
        // checking the file; e.g. three image items with one path set give "(1/3)".
        for (int i = 0; i < getItemCount(); i++) {
            TaskUploadItemEntity item = getItem(i);
            if (item.requrieType == 2) {
                totalImgNum++;
                if (!TextUtils.isEmpty(item.local_img_path)) {
                    doneNum++;
                }
            }
        }
        return "(" + doneNum + "/" + totalImgNum + ")";
    }

    /**
     * Row that shows friendlyTips as copyable text together with the part of tips before the first
     * "|".
     */
    public class GongzhongViewHolder extends BaseVH {

        ItemTaskUploadItemGongzhongBinding binding;
        TaskUploadItemEntity entity;

        public GongzhongViewHolder(ItemTaskUploadItemGongzhongBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof TaskUploadItemEntity) {
                entity = (TaskUploadItemEntity) item;

                binding.tvTaskStep.setText("" + (position + 1));

                binding.tvCopy.setText(entity.friendlyTips);
                binding.tvCopy.setOnClickListener(
                        view -> onCopyClick(view)
                );

                // Cleared first so that a recycled row whose new tips are empty does not keep the
                // earlier row's text.
                binding.tvTips.setText("");
                if (!TextUtils.isEmpty(entity.tips)) {
                    String[] contents = entity.tips.split("\\|");
                    // Needed because split drops trailing empty strings, so tips of only "|" give
                    // an empty array; "a|b" shows "a".
                    if (contents.length > 0) {
                        HtmlTextUtil.setHtmlText(activity, binding.tvTips, contents[0]);
                    }
                }

            }
        }

        private void onCopyClick(View view) {
            ScreenUtil.copyToClipboard(entity.friendlyTips, activity);
            ToastUtil2.show(activity, "已复制到剪贴板");
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Row with an EditText for a typed answer, kept in editTexts so the typed value can be read
     * back by position.
     */
    public class TxtViewHolder extends BaseVH {

        ItemTaskUploadItemTxtBinding binding;
        TaskUploadItemEntity entity;

        public TxtViewHolder(ItemTaskUploadItemTxtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof TaskUploadItemEntity) {
                entity = (TaskUploadItemEntity) item;

                //任务要求
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, entity.tips);
                
                binding.tvTaskStep.setText("" + (position + 1));
                binding.etText.setHint(entity.friendlyTips);

                // An EditText recycled from another position frees its old slot and is emptied, so
                // text typed at one row does not appear at another. Example: an EditText
                // registered at 2 and rebound to 7 sets slot 2 to null, clears its text and takes
                // slot 7; rebinding at the same position keeps the text. The set throws
                // IndexOutOfBoundsException if position is beyond the size given by replaceItems.
                int oldPosition = editTexts.indexOf(binding.etText);
                if (oldPosition != position) {
                    if (oldPosition >= 0) {
                        editTexts.set(oldPosition, null);
                    }
                    binding.etText.setText("");
                }
                editTexts.set(position, binding.etText);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Row that shows only the requirement text and a tappable demo image.
     */
    public class SimpleImgViewHolder extends BaseVH {
        ItemTaskUploadItemSimplepicBinding binding;
        TaskUploadItemEntity entity;

        public SimpleImgViewHolder(ItemTaskUploadItemSimplepicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof TaskUploadItemEntity) {
                entity = (TaskUploadItemEntity) item;

                //任务要求
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, entity.tips);

                binding.tvTaskStep.setText("" + (position + 1));

                // Height keeps the demo's aspect ratio, with integer division: a 500 item width
                // and a 1080 x 1920 demo (demoWidth 1080, demoLength 1920) give 500 * 1920 / 1080
                // = 888. With demoWidth 0 the division is skipped and the view keeps its earlier
                // size.
                if (entity.demoWidth > 0) {
                    //演示图片
                    int imgHeight = (itemWidth * entity.demoLength) / entity.demoWidth;
                    ScreenUtil.setViewSize(activity, binding.ivDemo, itemWidth, imgHeight);
                }
                ImageLoader.loadRoundBorder(activity, entity.demo, binding.ivDemo, 10.0F,
                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);
                binding.ivDemo.setOnClickListener(
                        view -> onPreviewClick(view)
                );

            }
        }

        /**
         * Opens the shared gallery of demo images, positioned at this row's entity.
         */
        private void onPreviewClick(View view) {
            previewImages(entity);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Screenshot row: a demo image beside a frame (rlImg) that shows the user's picture or an
     * upload placeholder, depending on uploadMode.
     */
    public class ImgViewHolder extends BaseVH {

        ItemTaskUploadItemImgBinding binding;
        TaskUploadItemEntity entity;

        public ImgViewHolder(ItemTaskUploadItemImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof TaskUploadItemEntity) {
                entity = (TaskUploadItemEntity) item;

                if (firstImgPosition < 0) {
                    firstImgPosition = position;
                }

                //任务要求
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, entity.tips);

                // Both the demo and the picture frame get the same scaled size, so the two images
                // line up.
                if (entity.demoWidth > 0) {//演示图片
                    int imgHeight = (itemWidth * entity.demoLength) / entity.demoWidth;
                    ScreenUtil.setViewSize(activity, binding.ivDemo, itemWidth, imgHeight);
                    ScreenUtil.setViewSize(activity, binding.rlImg, itemWidth, imgHeight);
                }
                ImageLoader.loadRoundBorder(activity, entity.demo, binding.ivDemo, 10.0F,
                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);

                binding.tvTaskStep.setText("" + (position + 1));

                binding.ivDemo.setOnClickListener(
                        view -> onPreviewDemoClick(view)
                );

                // Inert default listener; the mode branches below replace it, so in mode 0 or -1
                // without a userPicFileUrl, or in any mode other than 0, -1, 1 and -2, tapping the
                // frame does nothing.
                binding.rlImg.setOnClickListener(
                        UploadModeOnClick -> onEmptyClick(UploadModeOnClick)
                );

                // Both views are hidden before the branches so a recycled row starts blank; a mode
                // outside the four handled leaves them hidden.
                binding.ivImg.setVisibility(View.GONE);
                binding.llPls.setVisibility(View.GONE);

                // In mode 0 or -1 the picture view is always shown, but it is loaded and made
                // tappable for preview only when userPicFileUrl is set.
                if (uploadMode == 0 || uploadMode == -1) {//完成分项任务模式–原先展示用户截图
                    binding.ivImg.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(entity.userPicFileUrl)) {
                        ImageLoader.loadRoundBorder(activity, entity.userPicFileUrl, binding.ivImg, 10.0F,
                                activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);
                        binding.rlImg.setOnClickListener(
                                view -> onPreviewUserPicClick(view)
                        );
                    }
                } else {
                    // Mode 1: the tap goes to the TaskClickListener with this entity and the
                    // bind-time position. The picked image is shown only if local_img_path is set
                    // and the file still exists; an empty path or a missing file both show the
                    // upload prompt.
                    if (uploadMode == 1) {//完成分项任务模式–提交用户截图
                        //如果外部设置了local_img_path的值
                        binding.rlImg.setOnClickListener(
                                view -> onItemClick(position, view)
                        );
                        boolean b = StringUtil.isNotEmpty(entity.local_img_path);
                        if (b) {
                            LogUtil.log("截图任务逻辑===", entity.local_img_path);
                            File f = new File(entity.local_img_path);
                            if (f.exists()) {
                                binding.llPls.setVisibility(View.GONE);
                                binding.ivImg.setVisibility(View.VISIBLE);

                                ImageLoader.loadFileRoundBorder(activity, f, binding.ivImg, 10.0F,
                                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);
                            } else {
                                binding.tvDes.setText("点击上传截图");
                                binding.ivImg.setVisibility(View.GONE);
                                binding.llPls.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.tvDes.setText("点击上传截图");
                            binding.ivImg.setVisibility(View.GONE);
                            binding.llPls.setVisibility(View.VISIBLE);
                        }
                    } else if (uploadMode == -2) {//预领取任务只能看
                        //未领取状态不显示图片，显示占位图
                        binding.llPls.setVisibility(View.VISIBLE);
                        // Mode -2 shows the upload placeholder but answers a tap only with a toast
                        // asking to claim the task first.
                        binding.ivImg.setVisibility(View.GONE);
                        binding.tvDes.setText("点击上传截图");
                        binding.rlImg.setOnClickListener(view -> onUnclaimedClick(view));
                    }
                }
            }
        }

        private static void onEmptyClick(View view) {
        }

        private void onPreviewDemoClick(View view) {
            JumpManager.getInstance().previewImage(activity, entity.demo);
        }

        private void onPreviewUserPicClick(View view) {
            JumpManager.getInstance().previewImage(activity, entity.userPicFileUrl);
        }

        /**
         * The position is the one captured when the row was bound.
         */
        private void onItemClick(int position, View view) {
            clickListener.onClick(entity, position);
        }


        @Override
        public void onClick(View v) {

        }

        private static void onUnclaimedClick(View view) {
            ToastUtil2.showMessage("请先领取任务");
        }
    }

    /**
     * Row showing a URL text (friendlyTips) and the part of tips before the first "|"; its tips
     * listener does nothing.
     */
    public class UrlViewHolder extends BaseVH {

        ItemTaskUploadItemUrlBinding binding;
        TaskUploadItemEntity entity;

        public UrlViewHolder(ItemTaskUploadItemUrlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof TaskUploadItemEntity) {
                entity = (TaskUploadItemEntity) item;

                binding.tvTaskStep.setText("" + (position + 1));

                //url显示文本
                binding.tvUrl.setText(entity.friendlyTips);
                binding.tvTips.setOnClickListener(
                        view -> onTipsClick(view)
                );

                // Cleared first and split as in GongzhongViewHolder, so empty tips leave no stale
                // text and "a|b" shows "a".
                binding.tvTips.setText("");
                if (!TextUtils.isEmpty(entity.tips)) {
                    String[] contents = entity.tips.split("\\|");
                    if (contents.length > 0) {
                        HtmlTextUtil.setHtmlText(activity, binding.tvTips, contents[0]);
                    }
                }

            }
        }

        private static void onTipsClick(View view) {
        }


        @Override
        public void onClick(View v) {
        }
    }

    public class RQCodeImgViewHolder extends BaseVH {

        ItemTaskUploadItemRqcodeBinding binding;
        TaskUploadItemEntity entity;
        Bitmap holderQrBitmap;

        public RQCodeImgViewHolder(ItemTaskUploadItemRqcodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Configured once per holder at creation, not on each bind.
            ConfigManager2.getInstance().setupQrCodeView(this.binding.tvQrcode);
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof TaskUploadItemEntity) {
                entity = (TaskUploadItemEntity) item;


                //任务要求
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, entity.tips);

                binding.tvTaskStep.setText("" + (position + 1));

                if (entity.demoWidth > 0) {
                    //演示图片
                    int imgHeight = (itemWidth * entity.demoLength) / entity.demoWidth;
                    ScreenUtil.setViewSize(activity, binding.ivDemo, itemWidth, imgHeight);
                }

                // qrBitmap belongs to the adapter and holds whichever load finished last, so the
                // scan reads holderQrBitmap, which only this row's own load sets.
                holderQrBitmap = null;
                // Only QR entities load a Bitmap; this second load, apart from the displayed image
                // below, is needed because decodeQrCode takes a Bitmap.
                if (entity.isQRCode) {
                    // Captured so the callback can tell whether this holder has since been rebound
                    // to another entity.
                    final TaskUploadItemEntity boundEntity = entity;
                    ImageLoader.loadBitmap(activity, entity.demo, new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setQrBitmap(resource, transition);
                        }//end method

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }//end method

                        private void setQrBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                            qrBitmap = resource;
                            // A load that finishes after the holder was recycled still updates the
                            // shared qrBitmap but leaves holderQrBitmap null, so a scan never
                            // decodes another row's image.
                            if (boundEntity == entity) {
                                holderQrBitmap = resource;
                            }
                        }
                    });
                }

                ImageLoader.loadRoundBorder(activity, entity.demo, binding.ivDemo, 10.0F,
                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);

                binding.ivDemo.setOnClickListener(
                        view -> onPreviewClick(view)
                );

                binding.tvQrcode.setOnClickListener(
                        view -> onScanClick(view)
                );

            }
        }

        private void onPreviewClick(View view) {
            previewImages(entity);
        }

        /**
         * Decodes the row's own bitmap and opens the result; when the entity is not a QR code, the
         * load has not finished or failed, or decoding gives an empty result, it shows a toast and
         * opens the demo gallery instead.
         */
        private void onScanClick(View view) {
            String result = null;
            if (entity.isQRCode && holderQrBitmap != null) {
                result = ConfigManager2.getInstance().decodeQrCode(holderQrBitmap);
                LogUtil.log("打印二维码扫描", result);
                if (StringUtil.isNotEmpty(result)) {
                    JumpManager.getInstance().openScanResult(activity, result);
                } else {
                    ToastUtil2.show(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                    previewImages(entity);
                }
            } else {
                ToastUtil2.show(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                previewImages(entity);
            }

        }

        @Override
        public void onClick(View v) {

        }
    }

    /*
        预览任务要求图片
     */
    private void previewImages(TaskUploadItemEntity currentImageEntity) {
        // Collects in list order the demos of every requrieType 4 or 10 item; currentIndex is the
        // place in that filtered list of the item with the same stepDetailId. Example: types [1,
        // 4, 2, 10] with the type-10 item current give two images and index 1. With no match it
        // opens at 0; with no such items nothing opens.
        List<ImgEntity> images = new ArrayList<>();
        int imgIndex = 0;
        int currentIndex = 0;
        for (TaskUploadItemEntity entity : getItems()) {
            if (entity.requrieType == 4 || entity.requrieType == 10) {
                images.add(new ImgEntity(entity.demo, entity.demoWidth, entity.demoLength));
                if (entity.stepDetailId == currentImageEntity.stepDetailId) {
                    currentIndex = imgIndex;
                }
                imgIndex++;
            }
        }//endfor

        if (imgIndex > 0) {
            JumpManager.getInstance().previewImages(activity, images, currentIndex);
        }
    }

    @Override
    public void replaceItems(List<TaskUploadItemEntity> values) {
        // Rebuilt before super.replaceItems so that binds triggered by the new items find one slot
        // each. EditTexts from the old list are forgotten, so when one is rebound indexOf returns
        // -1 and its text is cleared.
        editTexts = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            editTexts.add(i, null);
        }
        super.replaceItems(values);
    }

    /**
     * Takes effect only on rows bound afterwards; the caller has to trigger a rebind for visible
     * rows.
     */
    public void setUploadMode(int uploadModeStatus) {
        this.uploadMode = uploadModeStatus;
    }
}
