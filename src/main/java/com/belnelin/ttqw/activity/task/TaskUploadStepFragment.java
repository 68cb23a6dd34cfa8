/*
 * Shows one step of a multi-step upload task: the step index, the step and the parent task come
 * from the fragment arguments, and the view is then rendered according to the step's showStatus.
 * initData binds the views and builds a BusinessController that also uses the host activity's tips
 * text. updateStepView depends on that controller, so it must run after initData. For step 0 in
 * the waiting-for-upload state, CountdownThread instances post a tick each second to timerHandler,
 * which redraws the remaining time from stepEntity.endSecond and stops every timer once the
 * deadline passes. receiveTask claims the task from the server, switches the step to status 1 and
 * redraws the view, which starts a new countdown.
 */
package com.belnelin.ttqw.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.business.BusinessController;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.MyProgressView;

import java.util.ArrayList;
import java.util.List;

public class TaskUploadStepFragment extends BaseFragment {

    /**
     * Message code that the countdown threads send and timerHandler checks; the message carries
     * stepEntity as its obj.
     */
    public static final int MSG_COUNTDOWN = 1;

    /**
     * The endSecond field of this entity is overwritten both in onViewCreated and in receiveTask;
     * it is the deadline that the handler counts against.
     */
    private TaskUploadStepEntity stepEntity;
    private TaskEntity taskEntity;

    /**
     * Position of this step. Only index 0 can claim the task or run a countdown, and steps above 0
     * hide the controller.
     */
    protected int stepIndex;
    public BusinessController stepController;

    private TextView tipsView;
    private TextView moneyView;
    public TextView timeText;
    private MyProgressView progressView;
    public TextView uploadButton;
    public TextView simpleButton;

    private List<CountdownThread> timerThreads;

    /**
     * Ticks once per second while its flag is running. The seconds counter is used only for the
     * log line; the time shown on screen comes from timerHandler, not from this counter.
     */
    private class CountdownThread extends Thread {
        private int seconds;
        private TimerFlag flag;

        public CountdownThread(TimerFlag flag) {
            this.flag = flag;
        }

        @Override
        public void run() {
            while (flag.running) {
                try {
                    seconds++;
                    LogUtil.log("times_left_" + stepIndex, seconds + "");

                    Message message = new Message();
                    message.what = MSG_COUNTDOWN;
                    message.obj = stepEntity;

                    // Clearing any queued tick first keeps at most one MSG_COUNTDOWN waiting, even
                    // when several threads are running.
                    timerHandler.removeMessages(MSG_COUNTDOWN);
                    timerHandler.sendMessageDelayed(message, 1);

                    // Sets the one-second tick rate. An exception here is swallowed and the loop
                    // simply rechecks its flag.
                    this.sleep(1000);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Shared between one CountdownThread and stopAllTimers. Setting running to false ends that
     * thread the next time it checks the loop condition, after its current sleep.
     */
    private class TimerFlag {
        public boolean running = false;

        public TimerFlag(boolean running) {
            this.running = running;
        }
    }

    /**
     * Holds one flag per started thread, so stopAllTimers can reach every countdown this fragment
     * has started.
     */
    private List<TimerFlag> timerFlags;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * timeText is touched on that thread and not on the countdown threads.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNTDOWN) {
                TaskUploadStepEntity step = (TaskUploadStepEntity) msg.obj;
                // Remaining time is the deadline minus the current epoch second. For example,
                // endSecond 1000 at second 875 gives 125, which shows as 2 minutes plus 125 % 60 =
                // 5 seconds.
                long remainSeconds = step.endSecond - System.currentTimeMillis() / 1000;
                String text = "";

                // Zero or a negative value means the deadline has passed, so every timer is
                // stopped and the expiry message is shown in place of a time.
                if (remainSeconds <= 0) {
                    //倒计时结束
                    stopAllTimers();
                    text = "已经到达任务截止时间，请重新开始";
                } else {
                    if (remainSeconds >= 60) {
                        text += "剩余时间：" + remainSeconds / 60 + "分";
                    } else {
                        // Under a minute only seconds are shown, so 45 remaining prints just the
                        // seconds part.
                        text += "剩余时间：";
                    }
                    text += remainSeconds % 60 + "秒";
                }

                timeText.setText(text);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = (View) inflater.inflate(R.layout.fragment_task_upload_step, container, false);
        contentView = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry the index, the step and the task. With no step entity, the next
        // line throws.
        stepIndex = getArguments().getInt("com.belnelin.ttqw.key_index");
        stepEntity = (TaskUploadStepEntity) getArguments().getSerializable("com.belnelin.ttqw.key_data");
        // The deadline is the current second plus remainTime, so it is recomputed each time the
        // view is created.
        stepEntity.endSecond = (int) (System.currentTimeMillis() / 1000) + stepEntity.remainTime;
        taskEntity = (TaskEntity) getArguments().getSerializable("com.belnelin.ttqw.key_data2");

        timerThreads = new ArrayList<>();
        timerFlags = new ArrayList<>();

        // initData comes first because updateStepView uses the views and the stepController that
        // it creates.
        initData();
        updateStepView();
    }

    @Override
    public void onDestroyView() {
        // The controller is released and the countdowns flagged to stop before the base class
        // tears down the view.
        stepController.release();
        stopAllTimers();
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        super.initData();

        tipsView = contentView.findViewById(R.id.tv_tips);
        moneyView = contentView.findViewById(R.id.tv_money);
        timeText = contentView.findViewById(R.id.tv_status);
        uploadButton = contentView.findViewById(R.id.tv_upload);
        uploadButton.setOnClickListener(this);

        simpleButton = contentView.findViewById(R.id.tv_go_simple);
        simpleButton.setOnClickListener(this);

        visibleToUser = true;

        // The cast requires this fragment to be hosted by UploadManyStepDetailActivity; any other
        // host throws here.
        UploadManyStepDetailActivity activity = (UploadManyStepDetailActivity) this.activity;
        TextView secondText = activity.installTipsText;

        progressView = contentView.findViewById(R.id.tv_open);
        // The controller is given this step's index, the progress view and the activity's shared
        // tips text.
        stepController = new BusinessController(this.activity, stepIndex, progressView, secondText);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_upload:
                // Step 0 in status -2 or -1 claims the task, but only when a SIM card, an IMEI or
                // the stored account_SIM_OUT flag is present. Every other case opens the upload
                // screen with the full step entity.
                if (stepIndex == 0 && (stepEntity.showStatus == -2 || stepEntity.showStatus == -1)) {
                    if (YdApplication.getInstance().hasSimCard() || YdApplication.getInstance().hasImei(activity) || YdApplication.getInstance().getBoolean("account_SIM_OUT", false)) {
                        receiveTask();
                    } else {
                        ToastUtils.show(activity, "请插入SIM卡后再开始任务");
                    }
                } else {
                    //普通的上传流程
                    Intent intent = new Intent(activity, TaskUploadItemActivity.class);
                    intent.putExtra("com.belnelin.ttqw.key_data", stepEntity);
                    activity.startActivity(intent);
                }
                break;
            case R.id.tv_go_simple:
                // The simple upload screen receives only the stepId, not the whole entity.
                Intent uploadItemSimpleIntent = new Intent(activity, TaskUploadItemSimpleActivity.class);
                uploadItemSimpleIntent.putExtra("com.belnelin.ttqw.key_data", stepEntity.stepId);
                activity.startActivity(uploadItemSimpleIntent);
                break;
        }
    }

    /**
     * When the controller status is neither 1 nor 2, this restarts the controller if the progress
     * view is showing, and otherwise runs the upload button's click path as if the user had tapped
     * it.
     */
    public void checkUploadState() {
        if (stepController.getStatus() != 1 && stepController.getStatus() != 2) {
            if (progressView.getVisibility() == View.VISIBLE) {
                stepController.start();
            } else {
                uploadButton.performClick();
            }
        }
    }

    private void updateStepView() {
        // Returns early until both the entity and the bound views exist.
        if (stepEntity == null || tipsView == null) {
            return;
        }

        // Later steps that are still locked hide their description; step 0 always shows it.
        tipsView.setText("任务要求：" + ((stepEntity.showStatus == -2 && stepIndex > 0) ? "解锁后可见" : stepEntity.describle));
        moneyView.setText("奖励" + StringUtils.formatMoney(stepEntity.reward, 2) + "元");

        switch (stepEntity.showStatus) {
            case -2:
                // 未解锁
                timeText.setVisibility(View.GONE);
                stepController.setVisibility(View.GONE);

                // Only the first step can be started from the locked state; later steps wait until
                // they are unlocked.
                if (stepIndex == 0) {
                    uploadButton.setText("开始任务");
                    uploadButton.setEnabled(true);
                } else {
                    uploadButton.setText("任务未解锁");
                    uploadButton.setEnabled(false);
                }

                simpleButton.setVisibility(View.GONE);
                break;
            case -1:
                // 审核未通过，任务从头开始
                timeText.setVisibility(View.VISIBLE);
                timeText.setTextColor(getResources().getColor(R.color.reda));
                timeText.setText(stepEntity.tips);

                stepController.setVisibility(View.VISIBLE);
                uploadButton.setText("审核未通过,重新开始");
                uploadButton.setEnabled(true);
                simpleButton.setVisibility(View.GONE);

                break;
            case 0:
                // 审核中
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("任务将在24h内审核完成～");
                timeText.setTextColor(getResources().getColor(R.color.gray));

                stepController.setVisibility(View.VISIBLE);
                uploadButton.setText("任务审核中");
                uploadButton.setEnabled(false);
                simpleButton.setVisibility(View.GONE);

                break;
            case 1:
                // 待上传
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("剩余时间：");
                timeText.setTextColor(getResources().getColor(R.color.gray));

                //启动倒计时
                stopAllTimers();
                startCountdown();

                stepController.setVisibility(View.VISIBLE);
                uploadButton.setText("上传截图");
                uploadButton.setEnabled(true);
                simpleButton.setVisibility(View.VISIBLE);

                break;
            case 2:
            case 3:
                // 任务已完成
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("任务已经完成");
                timeText.setTextColor(getResources().getColor(R.color.gray));

                stepController.setVisibility(View.VISIBLE);
                uploadButton.setText("奖励已发放");
                uploadButton.setEnabled(false);
                simpleButton.setVisibility(View.GONE);

                break;
        }

        // This runs after the switch and overrides it: any step above 0, or a task whose aimType
        // is 3, always hides the controller.
        if (stepIndex > 0 || taskEntity.aimType == 3) {
            stepController.setVisibility(View.GONE);
        }

        // The controller receives the task and is refreshed on every render, whatever the status.
        stepController.setTaskEntity(taskEntity);
        stepController.refresh();
    }

    private void receiveTask() {
        showTaskDialog(activity);

        // On success the step is set to status 1, its deadline is reset from the server's
        // remainTime, and it is re-rendered; updateStepView then starts the countdown before the
        // controller starts. The loading dialog is closed in onFinish.
        RequestSender.send(new RReceiveUploadTaskRequest(taskEntity.adId), new ResultCallback(activity, ReceiveTaskResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                ReceiveTaskResult result = (ReceiveTaskResult) baseResult;
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show(activity, "领取成功啦，赶紧去赚钱吧～");

                        // 重置状态
                        stepEntity.showStatus = 1;

                        if (result.data != null) {
                            stepEntity.remainTime = result.data.remainTime;
                            // When the result carries no data, the deadline computed in
                            // onViewCreated is kept.
                            stepEntity.endSecond = (int) (System.currentTimeMillis() / 1000) + stepEntity.remainTime;
                        }

                        updateStepView();
                        stepController.start();
                    } else {
                        ToastUtils.show(activity, result.msg);
                    }
                } else {
                    ToastUtils.show(activity, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(activity, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissTaskDialog();
            }
        });
    }

    /**
     * Only step 0 gets a countdown thread. Other steps hide timeText, undoing the visibility set
     * in case 1.
     */
    private void startCountdown() {
        if (stepIndex == 0) {
            timeText.setVisibility(View.VISIBLE);
            TimerFlag timerFlag = new TimerFlag(true);
            timerFlags.add(timerFlag);

            CountdownThread timerThread = new CountdownThread(timerFlag);
            timerThreads.add(timerThread);

            timerThread.start();
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    /**
     * Only clears the flags, so each thread exits after its current one-second sleep. The null
     * check covers calls made before onViewCreated creates the list.
     */
    public void stopAllTimers() {
        if (timerFlags != null) {
            for (TimerFlag flag : timerFlags) {
                flag.running = false;
            }
        }
    }
}
