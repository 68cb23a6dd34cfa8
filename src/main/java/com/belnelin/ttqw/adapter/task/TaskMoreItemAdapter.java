/*
 * Renders the rows of one task step's upload list in a RecyclerView, choosing a row layout and
 * holder from the view type and handing unknown types back to the base adapter. Each holder shows
 * the row's tips, a 1-based step number and, for image rows, a demo image scaled to half the
 * screen width. Screenshot rows pick their upload, retry, preview or no-op tap behaviour from the
 * step status and the task's showStatus, so setTaskEntity and setStepEntity must be called before
 * those rows bind. Text rows register their EditText in a position-indexed list that replaceItems
 * rebuilds, and getInputText reads typed answers back from it.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskMoreItemAdapter extends BaseRcAdapter<TaskUploadItemEntity> {

    /**
     * Receives the row entity and adapter position when a screenshot row is tapped to upload or
     * re-upload.
     */
    private final TaskClickListener clickListener;
    private final int imgWidth;

    /**
     * Holds the most recent QR bitmap loaded by any QR row, not just the row that is on screen.
     */
    public Bitmap qrBitmap;
    private TaskEntity taskEntity;
    private TaskUploadStepEntity stepEntity;

    /**
     * One slot per item, indexed by adapter position; a slot holds the EditText currently bound at
     * that position or null. It only exists after replaceItems has run, so text rows and
     * getInputText depend on that call coming first.
     */
    private List<EditText> editTexts;

    public TaskMoreItemAdapter(Activity activity, TaskClickListener clickListener) {
        super(activity);
        this.clickListener = clickListener;
        // Half of the screen width less 80 pixels, so two images fit side by side; for example a
        // 1080 pixel screen gives (1080 - 80) / 2 = 500.
        imgWidth = (ScreenUtil.getScreenWidth(activity) - 80) / 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 0, 101, 102, 103, 104 and 106 each map to a layout and matching holder; any
        // other value gets whatever the base adapter creates.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_upload_item_img, parent, false);
            return new ImgViewHolder(ItemTaskUploadItemImgBinding.bind(view));
        }
        else if (viewType == 101) {
            View view = inflater.inflate(R.layout.item_task_upload_item_txt, parent, false);
            return new TxtViewHolder(ItemTaskUploadItemTxtBinding.bind(view));
        }
        else if (viewType == 102) {
            View view = inflater.inflate(R.layout.item_task_upload_item_gongzhong, parent, false);
            return new GongzhongViewHolder(ItemTaskUploadItemGongzhongBinding.bind(view));
        }
        else if (viewType == 103) {
            View view = inflater.inflate(R.layout.item_task_upload_item_simplepic, parent, false);
            return new SimpleImgViewHolder(ItemTaskUploadItemSimplepicBinding.bind(view));
        }
        else if (viewType == 104) {
            View view = inflater.inflate(R.layout.item_task_upload_item_url, parent, false);
            return new UrlViewHolder(ItemTaskUploadItemUrlBinding.bind(view));
        }
        else if (viewType == 106) {
            View view = inflater.inflate(R.layout.item_task_upload_item_rqcode, parent, false);
            return new RQCodeImgViewHolder(ItemTaskUploadItemRqcodeBinding.bind(view));
        }
        else{
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type, so a holder created by the base
        // adapter falls through to the base binding.
        if (holder instanceof ImgViewHolder) {
            ((ImgViewHolder) holder).bindData(items.get(position), position);
        }
        else if (holder instanceof SimpleImgViewHolder) {
            ((SimpleImgViewHolder) holder).bindData(items.get(position), position);
        }
        else if (holder instanceof TxtViewHolder) {
            ((TxtViewHolder) holder).bindData(items.get(position), position);
        }
        else if (holder instanceof GongzhongViewHolder) {
            ((GongzhongViewHolder) holder).bindData(items.get(position), position);
        }
        else if (holder instanceof UrlViewHolder) {
            ((UrlViewHolder) holder).bindData(items.get(position), position);
        }
        else if (holder instanceof RQCodeImgViewHolder) {
            ((RQCodeImgViewHolder) holder).bindData(items.get(position), position);
        }
        else{
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Returns the trimmed text of the EditText registered at this position, but only for items
     * with requrieType 1; otherwise, or if no EditText is registered there yet, it returns null.
     */
    public String getInputText(int position) {
        if (getItem(position).requrieType == 1 && editTexts.size() > position && editTexts.get(position) != null) {
            return editTexts.get(position).getText().toString().trim();
        }
        return null;
    }

    /**
     * Counts items with requrieType 2 as targets and those with a non-empty local_img_path as
     * done; for example three such items, two with a local path, give "2/3".
     */
    public String getProgressText() {
        int target = 0;
        int pId = 0;
        for (int i = 0; i < getItemCount(); i++) {
            TaskUploadItemEntity entity = getItem(i);
            if (entity.requrieType == 2) {
                target += 1;
                if (!TextUtils.isEmpty(entity.local_img_path)) {
                    pId += 1;
                }
            }
        }
        return pId + "/" + target;
    }

    /**
     * Opens a gallery of the demo images of all items with requrieType 4 or 10, starting at the
     * one whose stepDetailId matches the tapped entity.
     */
    private void previewDemoImages(TaskUploadItemEntity entity) {
        List<ImgEntity> imgs = new ArrayList<>();
        int position = 0;
        int index = 0;
        for (TaskUploadItemEntity item : getItems()) {
            if (item.requrieType == 4 || item.requrieType == 10) {
                imgs.add(new ImgEntity(item.demo, item.demoWidth, item.demoLength));
                // position is an index into the filtered image list, not the adapter position; if
                // no image item matches, the gallery opens at 0, and if several match, the last
                // one wins.
                if (item.stepDetailId == entity.stepDetailId) {
                    position = index;
                }
                index++;
            }
        }
        // With no demo images collected, no preview is opened.
        if (index > 0) {
            JumpManager.getInstance().showImagePreview(activity, imgs, position);
        }
    }

    @Override
    public void replaceItems(List<TaskUploadItemEntity> data) {
        // The slot list is rebuilt to the new data's size before the items are replaced, so every
        // position a text row can bind at has a slot to set.
        editTexts = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            editTexts.add(i, null);
        }
        super.replaceItems(data);
    }

    private int firstImgPosition = -1;
    /**
     * Screenshot-upload row: shows the demo image beside a slot that either invites an upload,
     * shows the locally chosen file, or shows the already uploaded picture, depending on step and
     * task status.
     */
    public class ImgViewHolder extends BaseVH {

        ItemTaskUploadItemImgBinding binding;
        TaskUploadItemEntity entity;

        public ImgViewHolder(ItemTaskUploadItemImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object entity, int position) {
            if (entity instanceof TaskUploadItemEntity) {
                this.entity = (TaskUploadItemEntity) entity;
                if (firstImgPosition < 0) {
                    firstImgPosition = position;
                }
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, this.entity.tips);

                // The height keeps the demo's aspect ratio at imgWidth, using integer division;
                // for example imgWidth 500 with a 400 by 800 demo gives 500 * 800 / 400 = 1000. A
                // demoWidth of 0 skips resizing and avoids dividing by zero.
                if (this.entity.demoWidth > 0) {
                    int height = imgWidth * this.entity.demoLength / this.entity.demoWidth;
                    ScreenUtil.setViewSize(activity, binding.ivDemo, imgWidth, height);
                    ScreenUtil.setViewSize(activity, binding.rlImg, imgWidth, height);
                }
                ImageLoader.loadRoundImage(activity, this.entity.demo, binding.ivDemo, 10,
                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);

                binding.tvTaskStep.setText(position + 1 + "");

                binding.ivDemo.setOnClickListener(view -> previewDemo(view));

                // A no-op listener first replaces any listener left from a recycled row; the
                // status branches below install the real one where a tap should do something.
                binding.rlImg.setOnClickListener(view -> doNothing(view));

                // Both the picture and the placeholder start hidden because each branch shows a
                // different one; if no status branch matches, both stay hidden.
                binding.ivImg.setVisibility(View.GONE);
                binding.llPls.setVisibility(View.GONE);


                LogUtil.log("打印步骤状态TaskMoreItemAdapter,status==", stepEntity.status + "");
                LogUtil.log("打印步骤状态TaskMoreItemAdapter,showStatus==", taskEntity.showStatus + "");

                // stepEntity and taskEntity are read here, so both setters must have been called
                // before any screenshot row binds.
                if (stepEntity.status == -2) {
                    // With showStatus 0 a tap starts an upload; the chosen local file is shown
                    // only if the path is set and the file still exists on disk, otherwise the
                    // upload placeholder appears.
                    if (taskEntity.showStatus == 0) {
                        // 按钮上传截图
                        binding.rlImg.setOnClickListener(view -> onUploadClick(position, view));
                        if (StringUtil.isNotEmpty(this.entity.local_img_path)) {
                            LogUtil.log("截图任务逻辑===", this.entity.local_img_path);
                            File file = new File(this.entity.local_img_path);
                            if (file.exists()) {
                                binding.llPls.setVisibility(View.GONE);
                                binding.ivImg.setVisibility(View.VISIBLE);
                                ImageLoader.loadRoundImage(activity, file,
                                        binding.ivImg, 10,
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
                    } else {
                        // 显示上传的图片
                        binding.llPls.setVisibility(View.GONE);
                        binding.ivImg.setVisibility(View.VISIBLE);
                        // Without an uploaded picture URL the image view is shown but nothing is
                        // loaded, and the tap stays a no-op.
                        if (StringUtil.isNotEmpty(this.entity.userPicFileUrl)) {
                            ImageLoader.loadRoundImage(activity, this.entity.userPicFileUrl, binding.ivImg, 10,
                                    activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);

                            binding.rlImg.setOnClickListener(view -> previewUserPic(view));
                        }
                    }
                } else if (stepEntity.status == 4) {
                    // 显示上传的图片
                    binding.llPls.setVisibility(View.GONE);
                    binding.ivImg.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(this.entity.userPicFileUrl)) {
                        ImageLoader.loadRoundImage(activity, this.entity.userPicFileUrl, binding.ivImg, 10,
                                activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);

                        binding.rlImg.setOnClickListener(view -> previewUserPicAlt(view));
                    }
                } else if (stepEntity.status == 3) {
                    // Step status 3 lets a row with showStatus 0 upload again through the same
                    // listener call; showStatus -3 or -2 shows the placeholder but only answers a
                    // tap with a toast.
                    if (taskEntity.showStatus == 0) {
                        //按钮重新上传截图
                        binding.rlImg.setOnClickListener(v -> onRetryClick(position, v));
                        if (StringUtil.isNotEmpty(this.entity.local_img_path)) {
                            LogUtil.log("截图任务逻辑===", this.entity.local_img_path);
                            File file = new File(this.entity.local_img_path);
                            if (file.exists()) {
                                binding.llPls.setVisibility(View.GONE);
                                binding.ivImg.setVisibility(View.VISIBLE);
                                ImageLoader.loadRoundImage(activity, file,
                                        binding.ivImg, 10,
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
                    } else if (taskEntity.showStatus == -3 || taskEntity.showStatus == -2) {
                        binding.tvDes.setText("点击上传截图");
                        binding.ivImg.setVisibility(View.GONE);
                        binding.llPls.setVisibility(View.VISIBLE);
                        binding.rlImg.setOnClickListener(v -> showClaimTaskTip(v));
                    } else if (taskEntity.status == -2 || taskEntity.status == 4) {
                        //显示上传的图片
                        binding.llPls.setVisibility(View.GONE);
                        binding.ivImg.setVisibility(View.VISIBLE);
                        if (StringUtil.isNotEmpty(this.entity.userPicFileUrl)) {
                            ImageLoader.loadRoundImage(activity, this.entity.userPicFileUrl, binding.ivImg, 10,
                                    activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);
                            binding.rlImg.setOnClickListener(v -> previewUploadedPic(v));
                        }
                    }
                }
            }
        }

        private void previewDemo(View v) {
            JumpManager.getInstance().showSingleImage(activity, entity.demo);
        }

        private void onUploadClick(int position, View v) {
            clickListener.onClick(entity, position);
        }

        private void previewUserPic(View v) {
            JumpManager.getInstance().showSingleImage(activity, entity.userPicFileUrl);
        }

        private void previewUserPicAlt(View v) {
            JumpManager.getInstance().showSingleImage(activity, entity.userPicFileUrl);
        }

        private void onRetryClick(int position, View v) {
            clickListener.onClick(entity, position);
        }

        private static void showClaimTaskTip(View v) {
            ToastUtil2.showToast("请先领取任务");
        }

        private void previewUploadedPic(View v) {
            JumpManager.getInstance().showSingleImage(activity, entity.userPicFileUrl);
        }

        private static void doNothing(View v) {

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * QR-code row: shows a demo image and a button that tries to decode a QR code from that image
     * and act on its text.
     */
    public class RQCodeImgViewHolder extends BaseVH {

        ItemTaskUploadItemRqcodeBinding binding;
        TaskUploadItemEntity entity;
        private Bitmap rowQrBitmap;

        public RQCodeImgViewHolder(ItemTaskUploadItemRqcodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set up once when the holder is created rather than on every bind.
            ConfigManager2.getInstance().initView(this.binding.tvQrcode);
        }

        @Override
        public void bindData(Object entity, int position) {
            if (entity instanceof TaskUploadItemEntity) {
                this.entity = (TaskUploadItemEntity) entity;
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, this.entity.tips);

                binding.tvTaskStep.setText(position + 1 + "");

                if (this.entity.demoWidth > 0) {
                    int height = imgWidth * this.entity.demoLength / this.entity.demoWidth;
                    ScreenUtil.setViewSize(activity, binding.ivDemo, imgWidth, height);
                }
                // 二维码
                rowQrBitmap = null;
                // The load is asynchronous; capturing the entity lets the callback check whether
                // the holder still shows the same row when the bitmap arrives, and keep it only
                // then.
                final TaskUploadItemEntity loadingEntity = this.entity;
                if (this.entity.isQRCode) {
                    ImageLoader.loadBitmap(activity, this.entity.demo, new CustomTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            onBitmapLoaded((Bitmap) resource, transition);
                        }

                        public void onBitmapLoaded(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            qrBitmap = resource;
                            if (RQCodeImgViewHolder.this.entity == loadingEntity) {
                                rowQrBitmap = resource;
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }

                ImageLoader.loadRoundImage(activity, this.entity.demo, binding.ivDemo, 10,
                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);

                binding.ivDemo.setOnClickListener(v -> onImageClick(v));

                binding.tvQrcode.setOnClickListener(v -> onScanClick(v));
            }
        }

        private void onImageClick(View v) {
            previewDemoImages(entity);
        }

        /**
         * Decoding needs the row to be marked as a QR code and its bitmap to have finished
         * loading; a failed decode, an unmarked row or a load still pending all show the same
         * toast and open the demo gallery instead.
         */
        private void onScanClick(View v) {
            if (this.entity.isQRCode && rowQrBitmap != null) {
                String txt = ConfigManager2.getInstance().decodeQrCode(rowQrBitmap);
                LogUtil.log("打印二维码扫描", txt);
                if (StringUtil.isNotEmpty(txt)) {
                    JumpManager.getInstance().handleQrResult(activity, txt);
                } else {
                    ToastUtil2.showToast(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                    previewDemoImages(entity);
                }
            } else {
                ToastUtil2.showToast(activity, "自动识别失败，请点击右上角保存再按题目要求完成～");
                previewDemoImages(entity);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Plain demo-image row: tips, step number and a scaled demo that opens the shared demo gallery
     * when tapped.
     */
    public class SimpleImgViewHolder extends BaseVH {

        ItemTaskUploadItemSimplepicBinding binding;
        TaskUploadItemEntity entity;

        public SimpleImgViewHolder(ItemTaskUploadItemSimplepicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object entity, int position) {
            if (entity instanceof TaskUploadItemEntity) {
                this.entity = (TaskUploadItemEntity) entity;
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, this.entity.tips);

                binding.tvTaskStep.setText(position + 1 + "");
                if (this.entity.demoWidth > 0) {
                    int height = imgWidth * this.entity.demoLength / this.entity.demoWidth;
                    ScreenUtil.setViewSize(activity, binding.ivDemo, imgWidth, height);
                }
                ImageLoader.loadRoundImage(activity, this.entity.demo, binding.ivDemo, 10,
                        activity.getResources().getColor(R.color.commen_e3e3e3), 0.5f);
                binding.ivDemo.setOnClickListener(v -> onImageClick(v));
            }
        }

        private void onImageClick(View v) {
            previewDemoImages(entity);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Link row: the tappable text holds the first segment of tips, and tapping opens that text as
     * a web address.
     */
    public class UrlViewHolder extends BaseVH {

        ItemTaskUploadItemUrlBinding binding;
        TaskUploadItemEntity entity;

        public UrlViewHolder(ItemTaskUploadItemUrlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object entity, int position) {
            if (entity instanceof TaskUploadItemEntity) {
                this.entity = (TaskUploadItemEntity) entity;
                binding.tvTaskStep.setText(position + 1 + "");
                binding.tvUrl.setText(this.entity.friendlyTips);
                // The listener reads the text back from the view at tap time, so whatever text is
                // shown is the address that opens.
                binding.tvTips.setOnClickListener(v -> openUrl(v));
                // Cleared first so an empty tips value leaves the link blank and the tap does
                // nothing, instead of keeping the previous row's link.
                binding.tvTips.setText("");

                if (!TextUtils.isEmpty(this.entity.tips)) {
                    // Split on a literal pipe, escaped because the pattern is a regex; "a|b" gives
                    // "a", while "|" alone gives an empty array, which the length check guards.
                    String[] tips = this.entity.tips.split("\\|");
                    if (tips.length > 0) {
                        HtmlTextUtil.setHtmlText(activity, binding.tvTips, tips[0]);
                    }
                }
            }
        }

        private void openUrl(View v) {
            String url = binding.tvTips.getText().toString();
            if (StringUtil.isNotEmpty(url)) {
                JumpManager.getInstance().openWebUrl(activity, url);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Copy row: shows friendlyTips on a button that copies it to the clipboard and confirms with a
     * toast, plus the first pipe-separated segment of tips as the label.
     */
    public class GongzhongViewHolder extends BaseVH {

        ItemTaskUploadItemGongzhongBinding binding;
        TaskUploadItemEntity entity;

        public GongzhongViewHolder(ItemTaskUploadItemGongzhongBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object entity, int position) {
            if (entity instanceof TaskUploadItemEntity) {
                this.entity = (TaskUploadItemEntity) entity;
                binding.tvTaskStep.setText(position + 1 + "");
                binding.tvCopy.setText(this.entity.friendlyTips);
                binding.tvCopy.setOnClickListener(v -> copyTipsToClipboard(v));

                if (!TextUtils.isEmpty(this.entity.tips)) {
                    String[] tips = this.entity.tips.split("\\|");
                    if (tips.length > 0) {
                        HtmlTextUtil.setHtmlText(activity, binding.tvTips, tips[0]);
                    }
                }
            }
        }

        private void copyTipsToClipboard(View v) {
            ScreenUtil.copyToClipboard(this.entity.friendlyTips, activity);
            ToastUtil2.showToast(activity, "已复制到剪贴板");
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Text-answer row whose EditText is registered in editTexts so the typed answer can be read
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
        public void bindData(Object entity, int position) {
            if (entity instanceof TaskUploadItemEntity) {
                this.entity = (TaskUploadItemEntity) entity;
                HtmlTextUtil.setHtmlText(activity, binding.tvTips, this.entity.tips);

                binding.tvTaskStep.setText(position + 1 + "");

                binding.etText.setHint(this.entity.friendlyTips);

                // Finds where this EditText was last registered, or -1 on its first bind.
                int oldPosition = editTexts.indexOf(binding.etText);
                // A holder moved to a new position releases its old slot and clears its text so an
                // answer typed for another row does not carry over; for example a holder bound at
                // 2 and rebound at 5 leaves slot 2 null and slot 5 holding it. Rebinding at the
                // same position keeps the typed text.
                if (oldPosition != position) {
                    if (oldPosition >= 0) {
                        editTexts.set(oldPosition, null);
                    }
                    binding.etText.setText("");
                }
                // Needs position to be below the slot count, which holds for data passed through
                // replaceItems.
                editTexts.set(position, binding.etText);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Task whose showStatus and status decide how screenshot rows behave; set it before those rows
     * bind.
     */
    public void setTaskEntity(TaskEntity entity) {
        taskEntity = entity;
    }

    /**
     * Step whose status picks the screenshot row's main branch; set it before those rows bind.
     */
    public void setStepEntity(TaskUploadStepEntity entity) {
        this.stepEntity = entity;
    }
}
