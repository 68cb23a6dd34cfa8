/*
 * Shows one task step's upload items in a vertical list where the user enters text or picks one
 * photo per row, then uploads the photos and posts an audit request. Items arrive either through
 * the list overload of setFlowListener or from the server in getData, which setStepEntity and
 * setAsoStepEntity start. Each item gets a view type from its requrieType and a matching
 * ReqShenheItemEntity at the same index in auditEntity.adExDetails. A row click stores
 * selectedIndex and opens the picker, and the host must pass the picker Intent to
 * handlePickResult. submitUploads checks the rows, uploads every picked image, and calls
 * submitAudit once all of them have succeeded.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.task.adapter.TaskUploadAdapter;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.UploadItemCallback;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.entity.task.ReqShenheEntity;
import com.belnelin.ttqw.entity.task.ReqShenheItemEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadItemRequest;
import com.belnelin.ttqw.http.request.ad.RPostTaskShenheRequest;
import com.belnelin.ttqw.http.request.ad.UploadPhotoRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.FileUploadResult;
import com.belnelin.ttqw.http.result.task.TaskUploadItemResult;
import com.belnelin.ttqw.listener.FlowListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.ImageFileManager;
import com.belnelin.ttqw.manager.PhotoPickerManager;
import com.belnelin.ttqw.util.RequestSender;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 任务上传多项条目widget
 */
public class TaskMoreItemsView extends LinearLayout implements ActivityListener {

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private TaskUploadAdapter adapter;
    /**
     * Request body for the audit; adExDetails runs parallel to the adapter rows by index, and it
     * stays null until items are set or loaded, which makes submitUploads stop early.
     */
    private ReqShenheEntity auditEntity;
    /**
     * flowListener hears the outcomes of photo uploads and submission, while loadingListener hears
     * the lifecycle of the getData fetch and must be set before that fetch starts.
     */
    private FlowListener flowListener,loadingListener;
    /**
     * Non-null placeholder until setStepEntity or setAsoStepEntity replaces it, so getData can
     * always read stepId.
     */
    private TaskUploadStepEntity stepEntity=new TaskUploadStepEntity();
    /**
     * Adapter row waiting for a picked photo; -1 means none, and handlePickResult then ignores the
     * result.
     */
    private int selectedIndex = -1;
    private int lastIndex = 0;
    private StepDataListener stepListener;
    private TaskEntity taskEntity;
    /**
     * A value of 1 sends taskEntity to the adapter in getData and makes setAdapterStatus keep the
     * task passed to it.
     */
    private int asoType;
    /**
     * Together with installed, gates row clicks in itemListener.
     */
    public String packageName;
    public boolean installed;

    public TaskMoreItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast requires the hosting context to be an Activity and throws ClassCastException
        // otherwise.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.widget_task_upload_items, this);

        adapter = new TaskUploadAdapter(activity, itemListener);
        recyclerView = findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    /**
     * Only this overload sets loadingListener, so it must run before setStepEntity or
     * setAsoStepEntity.
     */
    public void setFlowListener(FlowListener flowListener,FlowListener loadingListener) {
        this.flowListener = flowListener;
        this.loadingListener = loadingListener;

    }
    /**
     * 条目点击回调
     */
    private UploadItemCallback itemListener = new UploadItemCallback() {
        @Override
        public void onItemUploaded(TaskUploadItemEntity upload, int position) {
            // The installed flag is checked first and blocks picking whatever the current package
            // state is.
            if (installed){
                ToastUtils.show(activity, "\u5df2\u5b89\u88c5\u8fc7\uff0c\u4e0d\u7b26\u5408\u8bd5\u73a9\u6761\u4ef6");
                return;
            }
            // An empty packageName skips the install check, so picking is allowed.
            if (StringUtils.isNotEmpty(packageName) && !AppConfigManager.getInstance().isPackageInstalled(activity, packageName)){
                ToastUtils.show(activity, "\u8bf7\u5148\u4e0b\u8f7d\u5b89\u88c5\u54e6~");
                return;
            }
            // The position is kept so that handlePickResult, which runs after the picker returns,
            // knows which row gets the file.
            selectedIndex = position;
            PhotoPickerManager.getInstance().openPicker(activity);

        }
    };



    public interface PhotoSelectFinishListener {
        void onPhotoSelectFinish(List<String> paths);
    }

    /**
     * Both listeners get the same path list from notifyPhotos.
     */
    private PhotoSelectFinishListener photoSelectFinishListener;
    private PhotoSelectFinishListener flowFinishListener;

    public void setPhotoSelectFinishListener(PhotoSelectFinishListener listener) {
        photoSelectFinishListener = listener;
    }

    /**
     * The step's items of a task; onFinish hears the picked pictures like the photo listener.
     */
    public void setFlowListener(TaskEntity task, TaskUploadStepEntity step, FlowListener listener, PhotoSelectFinishListener onFinish) {
        flowFinishListener = onFinish;
        // Install state is read once here from task.packageId and does not change later if the app
        // is installed afterwards.
        setFlowListener(listener, step.taskUploadItemEntities, task.adId,
                AppConfigManager.getInstance().isPackageInstalled(activity, task.packageId), task.packageId);
    }

    /**
     * Collects the non-empty local image paths of the adapter rows in row order and gives the same
     * list to each listener that is set; rows without a photo are skipped.
     */
    private void notifyPhotos() {
        List<String> paths = new ArrayList<>();
        for (TaskUploadItemEntity item : adapter.getDataList()) {
            if (StringUtils.isNotEmpty(item.local_img_path)) {
                paths.add(item.local_img_path);
            }
        }
        for (PhotoSelectFinishListener l : new PhotoSelectFinishListener[]{photoSelectFinishListener, flowFinishListener}) {
            if (l != null) {
                l.onPhotoSelectFinish(paths);
            }
        }
    }

    /**
     * Builds a new auditEntity on every call, so any content or paths from an earlier list are
     * dropped.
     */
    public void setFlowListener(FlowListener flowListener,
                                List<TaskUploadItemEntity> dataList, int adId,boolean installed,String packageName) {
    this.packageName=packageName;
        this.installed=installed;
        this.flowListener = flowListener;
        auditEntity = new ReqShenheEntity();
        auditEntity.userId = YdApplication.getInstance().getUserEntity().userId;
        auditEntity.adExDetails = new ArrayList<>();


        // Only the first item with requrieType 10 gets isQRCode; later ones just get view type
        // 106.
        boolean isQRCode=false;

        for (TaskUploadItemEntity upload : dataList) {
            // For example, requrieType 3 becomes view type 102, while types outside the chain,
            // such as 2, keep their current view type. Every item still gets an audit detail so
            // the indexes stay aligned.
            if (upload.requrieType == 1) {
                upload.setViewType(101);
            } else if (upload.requrieType == 3) {
                upload.setViewType(102);
            } else if (upload.requrieType == 4) {
                upload.setViewType(103);
            } else if (upload.requrieType == 8) {
                upload.setViewType(104);
            } else if (upload.requrieType == 9) {
                upload.setViewType(105);
            } else if (upload.requrieType == 10) {
                // 只有第一个二维码条目标记为二维码
                if (!isQRCode){
                    upload.isQRCode=true;
                    isQRCode=true;
                }

                upload.setViewType(106);
            }
            // These are overwritten on each pass, so the last item's adId and stepId end up in the
            // request.
            auditEntity.adId = upload.adId;
            auditEntity.stepId = upload.stepId;
            ReqShenheItemEntity item = new ReqShenheItemEntity();
            item.demo = upload.demo;
            item.requrieType = upload.requrieType;
            item.stepDetailId = upload.stepDetailId;
            auditEntity.adExDetails.add(item);
        }

        adapter.configure(true,adId);
        adapter.setDataList(dataList);
    }


    public void setStepEntity(TaskUploadStepEntity stepEntity,StepDataListener stepListener) {
        this.stepEntity = stepEntity;
        this.stepListener=stepListener;
        getData();
    }

    public void setAsoStepEntity(TaskEntity stepEntity,StepDataListener stepListener,int asoType) {
        this.asoType=asoType;
        this.taskEntity = stepEntity;
        // Takes the first step of the task, so adSteps must not be empty.
        this.stepEntity = taskEntity.adSteps.get(0);
        this.stepListener=stepListener;
        getData();
    }



    /**
     * 获取数据
     */
    private void getData(){
        // onFinish marks the start of loading here; onCancel in onComplete ends it.
        loadingListener.onFinish();
        RequestSender.send(
                new RGetTaskUploadItemRequest(stepEntity.stepId, -1),
                new ResultCallback(context, TaskUploadItemResult.class) {
                    @Override
                    public void onResult(BaseResult result) {
                        TaskUploadItemResult item = (TaskUploadItemResult) result;
                        // An empty data list counts as a failure and reaches the err0 branch,
                        // leaving auditEntity as it was.
                        if (item != null && item.isSuccess() && item.data != null && item.data.size() > 0) {
                            auditEntity = new ReqShenheEntity();
                            auditEntity.userId = YdApplication.getInstance().getUserEntity().userId;
                            auditEntity.adExDetails = new ArrayList<>();
                            boolean isQRCode=false;

                            // Same type mapping and audit rebuild as the list overload of
                            // setFlowListener.
                            List<TaskUploadItemEntity> dataList=item.data;
                            for (TaskUploadItemEntity upload : dataList) {
                                if (upload.requrieType == 1) {
                                    upload.setViewType(101);
                                } else if (upload.requrieType == 3) {
                                    upload.setViewType(102);
                                } else if (upload.requrieType == 4) {
                                    upload.setViewType(103);
                                } else if (upload.requrieType == 8) {
                                    upload.setViewType(104);
                                } else if (upload.requrieType == 9) {
                                    upload.setViewType(105);
                                } else if (upload.requrieType == 10) {
                                    if (!isQRCode){
                                        upload.isQRCode=true;
                                        isQRCode=true;
                                    }
                                    upload.setViewType(106);
                                }
                                auditEntity.adId = upload.adId;
                                auditEntity.stepId = upload.stepId;
                                ReqShenheItemEntity detail = new ReqShenheItemEntity();
                                detail.demo = upload.demo;
                                detail.requrieType = upload.requrieType;
                                detail.stepDetailId = upload.stepDetailId;
                                auditEntity.adExDetails.add(detail);
                            }

                            LogUtil.log("\u6253\u5370\u72b6\u60011111",""+stepEntity.showStatus);

                            // In aso mode the adapter gets the whole task; otherwise it gets only
                            // the step's showStatus.
                            if (asoType==1){
                                adapter.setTaskEntity(taskEntity);
                            }else {
                                adapter.setShowStatus(stepEntity.showStatus);
                            }
                            adapter.setDataList(dataList);

                            // A successful load is reported through onFailure with the server
                            // message and an empty second argument. stepListener must be non-null
                            // here.
                            loadingListener.onFailure(item.msg,"");
                            stepListener.onDataLoaded(dataList);
                        } else {
                            // Failures go through onSuccess with a string resource, err0 for bad
                            // data and err1 for a request error.
                            loadingListener.onSuccess(getResources().getString(R.string.err0));
                        }
                    }

                    @Override
                    public void onError() {
                        loadingListener.onSuccess(getResources().getString(R.string.err1));
                    }

                    @Override
                    public void onComplete() {
                        loadingListener.onCancel();
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadImage(ReqShenheItemEntity item) {

        // Every upload shares the pendingUploads and activeUploads counters through this callback.
        ResultCallback callback = new ResultCallback(context,FileUploadResult.class) {
            @Override
            public void onResult(BaseResult result) {
                FileUploadResult rPostFileUploadResult = (FileUploadResult) result;
                if (rPostFileUploadResult != null && rPostFileUploadResult.isSuccess() && rPostFileUploadResult.data != null) {
                    // item is the element of auditEntity.adExDetails itself, so the URL and file
                    // id are sent later by submitAudit.
                    item.local_img_url = rPostFileUploadResult.data.fileUrl;
                    item.fileId = rPostFileUploadResult.data.fileId;
                    // Only a successful upload lowers pendingUploads, so one failure keeps
                    // submitAudit from ever running for this round.
                    pendingUploads--;
                } else {
                    if (rPostFileUploadResult != null) {
                        flowListener.onSuccess(rPostFileUploadResult.msg);
                    } else {
                        flowListener.onSuccess("\u4e0a\u4f20\u5931\u8d25");
                    }
                }
            }

            @Override
            public void onError() {
                flowListener.onSuccess("\u4e0a\u4f20\u5931\u8d25.");
            }

            @Override
            public void onComplete() {//任务全部完成，提交审核
                // Trace with 3 images that all succeed: pending drops 3→2→1→0 as results arrive,
                // and the third completion calls submitAudit. If the middle one fails, pending
                // ends at 1 and activeUploads reaches 0 on the third completion, which calls
                // onCancel instead.
                if (pendingUploads <= 0) {
                    submitAudit();
                } else {
                    activeUploads--;
                    if (activeUploads <= 0) {
                        flowListener.onCancel();
                    }
                }
            }

        };

        // 同时通知进度
        callback.setProgressListener((x, y) -> TaskMoreItemsView.reportUploadProgress(item, x, y));

        // Uploads the local file with type argument 1; progress goes to reportUploadProgress.
        RequestSender.send(new UploadPhotoRequest(item.local_img_path,1), callback);
    }

    private static void reportUploadProgress(ReqShenheItemEntity item, long x, long y) {
        // Percent of bytes sent, worked in long arithmetic before the cast; 512 of 2048 gives 25.
        int progress = (int) (x * 100L / y);
        LogUtil.log("progress" + item.stepDetailId, progress + "");
    }

    /**
     * Images not yet uploaded successfully.
     */
    private int pendingUploads;
    /**
     * Uploads still running; lowered only while pendingUploads is above zero.
     */
    private int activeUploads;


    /**
     * 任务提交
     */
    public void submitUploads() {
        if (auditEntity == null) {
            ToastUtils.show(context, getResources().getString(R.string.wait));
            return;
        }
        List<ReqShenheItemEntity> imgList = new ArrayList<>();
        String desc;
        // Uses the same index i for adapter rows and adExDetails, which relies on both lists being
        // built in the same order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Text rows must be non-empty; the text is stored as the detail's content, and an
            // empty row stops submission with a prompt built from the row's tips.
            if (adapter.getItem(i).requrieType == 1) {
                desc = adapter.getInputText(i);
                if (TextUtils.isEmpty(desc)) {
                    flowListener.onSuccess("\u8bf7\u586b\u5199"+ StringUtils.nullToEmpty(adapter.getItem(i).tips));
                    return;
                }
                auditEntity.adExDetails.get(i).content = desc;
            } else if (adapter.getItem(i).requrieType == 2) {
                ReqShenheItemEntity result = auditEntity.adExDetails.get(i);
                if (TextUtils.isEmpty(result.local_img_path)) {
                    flowListener.onSuccess("\u8bf7\u4e0a\u4f20\u622a\u56fe");
                    return;
                }
                imgList.add(result);
            }
        }

        // Marks the start of submission; onCancel in an upload or audit callback ends it.
        flowListener.onFinish();

        // 开始上传图片
        pendingUploads = imgList.size();
        activeUploads = imgList.size();
        // 没有图片时直接提交审核
        if (imgList.isEmpty()) {
            // With no image rows, the audit is posted right away.
            submitAudit();
            return;
        }
        for (ReqShenheItemEntity item : imgList) {
            uploadImage(item);
        }
    }

    /**
     * 任务提交
     */
    private void submitAudit() {
        // 任务提交
        RequestSender.send(
                new RPostTaskShenheRequest(JSONObject.toJSONString(auditEntity)),
                new ResultCallback(context, BaseResult.class) {

                    @Override
                    public void onResult(BaseResult result) {
                        if (result != null && result.isSuccess()) {
                            // Success is reported through onFailure with the marker "succ"; a
                            // failure goes through onSuccess with the server message or err0.
                            flowListener.onFailure(result.msg,"succ");
                        } else {
                            flowListener.onSuccess(result != null ? result.msg : getResources().getString(R.string.err0));
                        }
                    }

                    @Override
                    public void onError() {
                        // A request error only shows a toast; onComplete still calls onCancel.
                        ToastUtils.show(context, getResources().getString(R.string.err1));
                    }

                    @Override
                    public void onComplete() {
                        flowListener.onCancel();
                    }

                }
        );
    }

    /**
     * 图片
     */
    public void handlePickResult(Intent data,StringCallback listener) {
        // Only the first chosen Uri is used.
        List<Uri> mSelected = Matisse.obtainResult(data);
        if (selectedIndex > -1 && mSelected != null && mSelected.size() > 0) {
            Uri uri = mSelected.get(0);
            LogUtil.log("path===uri.getPath", uri.getPath());
            // The Uri is turned into a file path; an empty path ends handling without any
            // callback.
            String path = AppConfigManager.getInstance().getFilePathFromUri(activity, uri);
            if (StringUtils.isNotEmpty(path)) {
                // The file is prepared asynchronously; onFailure does nothing, so the row keeps
                // its old image.
                ImageFileManager.getInstance().getFileFromPath(activity, path, new ImageFileManager.ImageFileCallback() {
                    @Override
                    public void onFailure() {

                    }
                    @Override
                    public void onFileReady(File file) {
                        LogUtil.log("path===getAbsolutePath", file.getAbsolutePath());
                        LogUtil.log("path===getPath", file.getPath());
                        // selectedIndex is read when the file is ready, not when the picker
                        // returned.
                        adapter.getDataList().get(selectedIndex).local_img_path = file.getPath();
                        adapter.notifyItemChanged(selectedIndex);
                        // The size check skips the audit copy when adExDetails is shorter than the
                        // adapter list, for example after setData cleared the rows.
                        if (auditEntity != null && auditEntity.adExDetails.size() > selectedIndex) {
                            auditEntity.adExDetails.get(selectedIndex).local_img_path = file.getPath();
                        }

                        if (listener!=null){
                            listener.onStringResult("\u6210\u529f");
                        }
                        // Tells the listeners only after both copies of the path are updated.
                        notifyPhotos();

                    }
                });
            }
        }
    }

    public String getImgStr() {
        if (adapter==null){
            return "";
        }
        return adapter.getImgStr();
    }

    /**
     * Clears the adapter rows and the installed flag; auditEntity and the listeners stay as they
     * were.
     */
    public void setData(){
        installed=false;
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
    }


    /**
     * The task is always pushed to the adapter, but it is stored only in aso mode 1, where getData
     * passes it to the adapter again.
     */
    public void setAdapterStatus(TaskEntity taskEntity){
        if (asoType==1){
            this.taskEntity=taskEntity;
        }

        if (adapter!=null){
            adapter.setTaskEntity(taskEntity);
            adapter.notifyDataSetChanged();
        }
    }

    public interface StepDataListener{
        public void onDataLoaded(List<TaskUploadItemEntity> list);
    }

}
