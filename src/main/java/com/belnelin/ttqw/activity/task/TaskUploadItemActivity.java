/*
 * Lets the user attach screenshots for one task step and submit them. The step entity and an
 * optional app key come from the launching intent; without a step, the screen closes at once.
 * TaskUploadItemsView loads items, handles picked images and uploads them, reporting back through
 * two FlowListeners. refreshListener ends pull-to-refresh. uploadListener drives the progress
 * dialog and, after a successful upload, fetches today's sign status and then today's cards before
 * showing the ticket dialog.
 */
package com.belnelin.ttqw.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.TicketDataCallback;
import com.belnelin.ttqw.activity.callback.ToggleCallback;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.listener.FlowListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.PhotoPickerManager;
import com.belnelin.ttqw.widget.TaskUploadItemsView;

import java.util.List;

/**
 * Description:上传截图<br>
 */
public class TaskUploadItemActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private TitleView titleView;//标题栏

    private TaskUploadStepEntity stepEntity;//任务详情
    private TaskUploadItemsView itemsView;//截图上传控件
    private TextView submitButton;//提交按钮
    private TextView openButton;
    private String stepKey;
    /**
     * Written by the ToggleCallback in the post-upload flow and read when the ticket dialog is
     * shown.
     */
    private boolean isBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepEntity = (TaskUploadStepEntity)getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        stepKey = getIntent().getStringExtra("com.belnelin.ttqw.key_data2");
        // Checked before setContentView, so a missing step never inflates the layout. The return
        // keeps the rest of onCreate from running.
        if(stepEntity == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_task_upload_item);
        // Must run before the openButton code below, because openButton is only looked up there.
        onInitExtra();

        // The open button is shown only when a non-empty key was passed; it launches that app
        // through AppConfigManager.
        if(StringUtils.isNotEmpty(stepKey)){
            openButton.setVisibility(View.VISIBLE);
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfigManager.getInstance().launchApp(activity, stepKey);
                }
            });
        }else{
            openButton.setVisibility(View.GONE);
        }

        onRefresh();
    }

    @Override
    protected void onInitExtra(){
        super.onInitExtra();

        openButton = findViewById(R.id.tv_open);

        //自定义标题栏
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("上传截图");
        titleView.setListener(new TitleView.TitleListener(){
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);//刷新颜色
        refreshLayout.setOnRefreshListener(this);

        itemsView = findViewById(R.id.v_task_items);
        // Upload events go to uploadListener, and item-loading events go to refreshListener.
        itemsView.setFlowListener(uploadListener, refreshListener);

        submitButton = findViewById(R.id.tv_go);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_go:
                itemsView.submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only one load is started here, and refreshListener.onFinish calls finishRefresh for it.
        pendingRequests = 1;
        itemsView.setStepEntity(stepEntity, new TaskUploadItemsView.ItemsLoadedListener() {
            @Override
            public void onItemsLoaded(List<TaskUploadItemEntity> items) {
                updateSubmitButton();
            }
        });
    }

    /**
     * 刷新提交按钮
     */
    private void updateSubmitButton()
    {
        int buttonStatus = stepEntity.showStatus;
        // The label is 提交 followed by itemsView.getImgStr(). The button is re-enabled each time
        // this runs.
        submitButton.setText("提交" + itemsView.getImgStr());
        submitButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if(resultCode == RESULT_OK && requestCode == PhotoPickerManager.REQUEST_CODE){
            // Only a successful pick updates the label; onEmpty leaves it unchanged.
            itemsView.handleImagePicked(data, new StringCallback() {

                @Override
                public void onStringResult(String result) {
                    updateSubmitButton();
                }

                @Override
                public void onEmpty() {

                }
            });
        }
    }

    private FlowListener uploadListener = new FlowListener() {
        @Override
        public void onStart() {
            showProgressDialog(appContext);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(appContext, msg);
            dismissProgressDialog();
        }

        @Override
        public void onSuccess(String msg, String tips) {
            // The submission broadcast is sent before the follow-up requests start.
            sendBroadcast(new Intent("com.belnelin.ttqw.action_upload_submit"));
            dismissProgressDialog();
            // onStart resets isBackground, onToggle stores the reported value, and onStop then
            // fetches the cards for this step and shows the ticket dialog with that flag.
            AppConfigManager.getInstance().fetchTodaySignStatus(activity, new ToggleCallback() {
                @Override
                public void onStart() {
                    isBackground = false;
                }

                @Override
                public void onToggle(boolean isBackground) {
                    // Qualified with the outer class because the parameter shadows the field.
                    TaskUploadItemActivity.this.isBackground = isBackground;
                }

                @Override
                public void onStop() {
                    AppConfigManager.getInstance().fetchTodayCards(activity, stepEntity.stepId, new TicketDataCallback() {
                        @Override
                        public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                            dismissProgressDialog();
                            // The card list and tomorrowEntity are passed to showTicketDialog
                            // together with the stored isBackground flag.
                            showTicketDialog(isBackground, list, tomorrowEntity);
                        }
                    });

                }
            });
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }

    };

    private FlowListener refreshListener = new FlowListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String msg) {
            // Load errors only show a toast; the refresh indicator is ended in onFinish.
            ToastUtils.show(appContext, msg);
        }

        @Override
        public void onSuccess(String msg, String tips) {
        }

        @Override
        public void onFinish() {
            finishRefresh();
        }
    };
}
