/*
 * Shows the proof items a task step requires and submits them for review. Setting a step entity
 * fetches that step's items, maps each required type to an adapter view type, and builds a
 * parallel review request with one detail per item in the same order. A picked image is written
 * both into the adapter row at selectedIndex and into the matching request detail. submit() checks
 * the text and screenshot rows, uploads each screenshot while counting pendingUploads down, and
 * posts the review request once none remain. The host hears about loading and submitting through
 * the two ResultCallback listeners, which must be set before any step entity.
 */
package com.belnelin.ttqw.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.task.adapter.TaskUploadAdapter3;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.entity.task.ReqShenheEntity;
import com.belnelin.ttqw.entity.task.ReqShenheItemEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadItemRequest;
import com.belnelin.ttqw.http.request.ad.RPostTaskShenheRequest;
import com.belnelin.ttqw.http.request.ad.UploadPhotoRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.FileUploadResult;
import com.belnelin.ttqw.http.result.task.TaskUploadItemResult;
import com.belnelin.ttqw.listener.ResultCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.ImageFileManager;
import com.belnelin.ttqw.manager.PhotoPickerManager;
import com.belnelin.ttqw.util.RequestSender;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskUploadItemsView extends LinearLayout implements ActivityListener {

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private TaskUploadAdapter3 adapter;
    /**
     * Starts as an empty entity so the field is non-null before a step is set; each setter
     * replaces it.
     */
    private TaskUploadStepEntity stepEntity = new TaskUploadStepEntity();

    /**
     * Review payload built by getData; it stays null until the first successful load, and submit
     * checks for that before doing anything.
     */
    private ReqShenheEntity shenheRequest;
    /**
     * Adapter row the next picked image belongs to; -1 means no pick has been started, and
     * handleImagePicked ignores results while it stays -1.
     */
    private int selectedIndex = -1;

    private ResultCallback uploadListener; //上传监听
    private ResultCallback loadListener; //加载监听
    private ItemsLoadedListener itemsListener; //加载完成监听

    /**
     * Set only by setAsoStepEntity; the value 1 makes getData hand the task to the adapter.
     */
    private int asoMode;
    private TaskEntity task;

    /**
     * Screenshots still uploading in the current submit; each successful upload lowers it, and the
     * review is posted once it reaches zero.
     */
    private int pendingUploads; //待上传数
    private int reserved = 0;

    /**
     * Adapter rows call this when the user taps to add an image; remembering pos lets
     * handleImagePicked route the result back to that row.
     */
    private TaskUploadAdapter3.OnPickImageListener itemListener = new TaskUploadAdapter3.OnPickImageListener() {
        @Override
        public void onPickImage(TaskUploadItemEntity taskUploadItemEntity, int pos) {
            selectedIndex = pos;
            PhotoPickerManager.getInstance().pickImage(activity);
        }
    };

    /**
     * Must be called before setStepEntity or setAsoStepEntity, because getData calls loadListener
     * at once without a null check; submit and the upload callbacks use uploadListener the same
     * way.
     */
    public void setFlowListener(ResultCallback uploadListener, ResultCallback loadListener) {
        this.uploadListener = uploadListener;
        this.loadListener = loadListener;
    }

    public void setStepEntity(TaskUploadStepEntity stepEntity) {
        // Passes a no-op listener so getData can call itemsListener without a null check.
        setStepEntity(stepEntity, items -> {
        });
    }

    public void setStepEntity(TaskEntity task, TaskUploadStepEntity stepEntity, ItemsLoadedListener listener) {
        setStepEntity(stepEntity, listener);
    }

    public void setStepEntity(TaskUploadStepEntity stepEntity, ItemsLoadedListener listener) {
        this.stepEntity = stepEntity;
        this.itemsListener = listener;
        getData();
    }
    public void setAsoStepEntity (TaskEntity task, ItemsLoadedListener listener, int rewardMode) {
        asoMode = rewardMode;
        this.task = task;
        // Always takes the first step of the task, so adSteps must hold at least one entry.
        this.stepEntity = task.adSteps.get(0);
        this.itemsListener = listener;
        getData();
    }

    public TaskUploadItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The view can only be inflated with an Activity context; any other context makes this
        // cast throw ClassCastException.
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.widget_task_upload_items, this);
        this.adapter = new TaskUploadAdapter3(activity, itemListener);
        recyclerView = (RecyclerView) findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // Signals that loading has started through onFinish. The outcome arrives later: onSuccess
        // carries an error text, onFailure carries the server message after a good load, and
        // onComplete calls onCancel.
        loadListener.onFinish();
        RequestSender.send(new RGetTaskUploadItemRequest(stepEntity.stepId, -1), new HttpCallback(context, TaskUploadItemResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskUploadItemResult res = (TaskUploadItemResult) result;
                // A missing, failed or empty result leaves shenheRequest untouched, so an earlier
                // request stays in place and a first load keeps submit blocked.
                if (res == null || !res.isSuccess() || res.data == null || res.data.size() <= 0) {
                    loadListener.onSuccess(getResources().getString(R.string.err0));
                    return;
                }
                // Rebuilt from scratch on each successful load so that details line up one-to-one
                // with the adapter rows; submit and handleImagePicked rely on that index match.
                shenheRequest = new ReqShenheEntity();
                shenheRequest.userId = YdApplication.getInstance().getUserEntity().userId;
                shenheRequest.adExDetails = new ArrayList();
                List<TaskUploadItemEntity> items = res.data;
                // only the first item of type 10 is marked as QR code
                boolean isQrFirst = true;
                // Maps requrieType to a view type: 1→101, 3→102, 4→103, 8→104, 9→105, 10→106. Any
                // other type, including the screenshot type 2 that submit checks, keeps the view
                // type it already had. Example: items of types 10, 1, 10 get 106, 101, 106, and
                // only the first is flagged as a QR code.
                for (TaskUploadItemEntity item : items) {
                    if (item.requrieType == 1) { //输入框
                        item.setViewType(101);
                    } else if (item.requrieType == 3) {
                        item.setViewType(102);
                    } else if (item.requrieType == 4) {
                        item.setViewType(103);
                    } else if (item.requrieType == 8) {
                        item.setViewType(104);
                    } else if (item.requrieType == 9) {
                        item.setViewType(105);
                    } else if (item.requrieType == 10) {
                        if (isQrFirst) {
                            item.isQRCode = true;
                            isQrFirst = false;
                        }
                        item.setViewType(106);
                    }
                    // Overwritten for every item, so the request ends up with the ad and step ids
                    // of the last item.
                    shenheRequest.adId = item.adId;
                    shenheRequest.stepId = item.stepId;
                    ReqShenheItemEntity detail = new ReqShenheItemEntity();
                    detail.demo = item.demo;
                    detail.requrieType = item.requrieType;
                    detail.stepDetailId = item.stepDetailId;
                    shenheRequest.adExDetails.add(detail);

                }
                LogUtil.debug("打印状态1111", stepEntity.showStatus + "");
                // In ASO mode the adapter also receives the task; in every mode it then receives
                // the step's showStatus.
                if (asoMode == 1) {
                    adapter.setTaskEntity(task);
                } else {
                    adapter.setShowStatus(stepEntity.showStatus); //用步骤状态去控制
                }
                adapter.setShowStatus(stepEntity.showStatus); //用步骤状态去控制
                adapter.setData(items);
                // Reports the server message for a good load, then hands the same item list to the
                // caller.
                loadListener.onFailure(res.msg, "");
                itemsListener.onItemsLoaded(items);
            }

            @Override
            public void onError() {
                loadListener.onSuccess(getResources().getString(R.string.err1));
            }

            @Override
            public void onComplete() {
                loadListener.onCancel();
            }
        });
    }

    //上传截图
    private void uploadPhoto(final ReqShenheItemEntity item) {
        // Built once per screenshot; the shared pendingUploads counter ties the parallel uploads
        // together.
        HttpCallback callback = new HttpCallback(context, FileUploadResult.class) {
            @Override
            public void onResult(BaseResult result) {
                FileUploadResult res = (FileUploadResult) result;
                if (res == null || !res.isSuccess() || res.data == null) {
                    uploadListener.onSuccess("上传失败");
                    return;
                }
                // Writes the server URL and id onto the same detail object that shenheRequest
                // holds, so the later JSON post carries them.
                item.local_img_url = res.data.fileUrl;
                item.fileId = res.data.fileId;
                // Only a successful upload lowers the count; a failed one keeps it above zero, so
                // that submit attempt posts no review.
                pendingUploads--;
            }

            @Override
            public void onError() {
                uploadListener.onSuccess("上传失败.");
            }

            @Override
            public void onComplete() {
                // Checked on every completion so that whichever upload finishes last posts the
                // review. Example: two screenshots start the count at 2; the first success brings
                // it to 1 and posts nothing, and the second brings it to 0 and posts.
                if (pendingUploads <= 0) {
                    postShenhe();
                }
            }
        };
        callback.setProgressListener((current, total) -> reportProgress(item, current, total));
        UploadPhotoRequest request = new UploadPhotoRequest(item.local_img_path, 1);
        RequestSender.send(request, callback);
    }

    private static void reportProgress(final ReqShenheItemEntity item, long current, long total) {
        // Computed in long before narrowing so large byte counts do not overflow; for example, 512
        // of 2048 bytes gives 25.
        int progress = (int) (current * 100L / total);
        LogUtil.debug("progress" + item.stepDetailId, "" + progress);
    }

    /**
     * Validates rows in adapter order, using the same index into adExDetails. An empty input row,
     * or a screenshot row without a local path, stops with a message through
     * uploadListener.onSuccess, and nothing is sent. Rows of other types pass unchecked.
     */
    public void submit() {
        if (shenheRequest == null) {
            ToastUtils.show(context, getResources().getString(R.string.wait));
            return;
        }
        List<ReqShenheItemEntity> listToUpload = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).requrieType == 1) { // 输入框
                String text = adapter.getInputText(i);
                if (TextUtils.isEmpty(text)) {
                    uploadListener.onSuccess("请填写" + StringUtils.format(adapter.getItem(i).tips));
                    return;
                } else {
                    // The text goes straight into the matching detail, so text stored by an
                    // earlier failed attempt is overwritten on the next one.
                    shenheRequest.adExDetails.get(i).content = text;
                }
            } else if (adapter.getItem(i).requrieType == 2) { //截图
                ReqShenheItemEntity item = shenheRequest.adExDetails.get(i);
                if (TextUtils.isEmpty(item.local_img_path)) {
                    uploadListener.onSuccess("请上传截图");
                    return;
                } else {
                    listToUpload.add(item);
                }
            }
        }
        // Reached only when every row passed; it signals that sending starts.
        uploadListener.onFinish();
        // Set before any upload starts, so no callback can see a stale count.
        pendingUploads = listToUpload.size();
        // With no screenshots the review is posted right away, and the loop below does nothing.
        if (pendingUploads == 0) {
            postShenhe();
        }
        for (ReqShenheItemEntity item : listToUpload) {
            uploadPhoto(item);
        }
    }

    private void postShenhe() {
        // Serializes the whole request with fastjson, including the text, URLs and file ids filled
        // in by submit and the uploads.
        String requestJson = JSONObject.toJSONString(shenheRequest);

        RequestSender.send(new RPostTaskShenheRequest(requestJson), new HttpCallback(context, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // Success is reported through onFailure with the tag "succ"; failure goes through
                // onSuccess with the server message, or a generic error string when the result is
                // null.
                if (result != null && result.isSuccess()) {
                    uploadListener.onFailure(result.msg, "succ"); //成功
                } else {
                    uploadListener.onSuccess(result != null ? result.msg : getResources().getString(R.string.err1)); //失败
                }
            }

            @Override
            public void onError() {
                // A network error shows only a toast and does not call uploadListener here.
                ToastUtils.show(context, getResources().getString(R.string.err1));
            }

            @Override
            public void onComplete() {
                uploadListener.onCancel();
            }
        });

    }

    /**
     * Notified after each processed pick with every local image path the adapter rows currently
     * hold.
     */
    public interface PhotoSelectFinishListener {
        void onPhotoSelectFinish(List<String> paths);
    }

    private PhotoSelectFinishListener photoSelectFinishListener;

    public void setPhotoSelectFinishListener(PhotoSelectFinishListener listener) {
        photoSelectFinishListener = listener;
    }

    /**
     * Opens the picture picker for the first item.
     */
    public void chooseImages() {
        // Sends the picked image to row 0.
        selectedIndex = 0;
        PhotoPickerManager.getInstance().pickImage(activity);
    }

    /**
     * Expects the picker result Intent and uses only the first selected Uri. Nothing happens when
     * no row is selected, the result is empty, or the Uri resolves to an empty path. The image is
     * processed asynchronously before it reaches the row.
     */
    public void handleImagePicked(Intent data, final StringCallback callback) {
        final List<Uri> resultList = Matisse.obtainResult(data);
        if (selectedIndex > -1 && resultList != null && resultList.size() > 0) {
            Uri uri = resultList.get(0);
            LogUtil.debug("path===uri.getPath", uri.getPath());
            String file = AppConfigManager.getInstance().getFilePathFromUri(activity, uri);
            if (StringUtils.isNotEmpty(file)) {
                ImageFileManager.getInstance().processImage(activity, file, new ImageFileManager.ImageFileCallback() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult(File file) {
                        LogUtil.debug("path===getAbsolutePath", file.getAbsolutePath());
                        LogUtil.debug("path===getPath", file.getPath());

                        // Updates the row on screen and redraws only that row.
                        adapter.getData().get(selectedIndex).local_img_path = file.getPath();
                        adapter.notifyItemChanged(selectedIndex);
                        // The size check covers picks made before the first successful load, when
                        // shenheRequest is null or shorter than the adapter list.
                        if (shenheRequest != null && shenheRequest.adExDetails.size() > selectedIndex) {
                            shenheRequest.adExDetails.get(selectedIndex).local_img_path = file.getPath();
                        }
                        if (callback != null) {
                            callback.onStringResult("成功");
                        }
                        if (photoSelectFinishListener != null) {
                            List<String> paths = new ArrayList<>();
                            // Collects paths from every row, not just the one just picked, so the
                            // listener always sees the full current set.
                            for (TaskUploadItemEntity item : adapter.getData()) {
                                if (StringUtils.isNotEmpty(item.local_img_path)) {
                                    paths.add(item.local_img_path);
                                }
                            }
                            photoSelectFinishListener.onPhotoSelectFinish(paths);
                        }
                    }

                });
            }
        }
    }

    /**
     * 获取图片地址
     */
    public String getImgStr() {
        if (adapter == null) {
            return "";
        }
        return adapter.getImgStr();
    }

    /**
     * Called after each successful load with the items just given to the adapter.
     */
    public interface ItemsLoadedListener {
        void onItemsLoaded(List<TaskUploadItemEntity> entityList);
    }

    /**
     * 设置adapterStatus
     */
    public void setAdapterStatus(TaskEntity taskEntity) {
        // The task is kept only in ASO mode, but the adapter receives it either way and every row
        // is redrawn.
        if (asoMode == 1) {
            this.task = taskEntity;
        }
        if (adapter != null) {
            adapter.setTaskEntity(taskEntity);
            adapter.notifyDataSetChanged();
        }
    }

}
