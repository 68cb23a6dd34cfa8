/*
 * Base for dialogs that use the transparent dialog theme and build their content from a subclass
 * layout. Each constructor stores its own mix of payload fields and then calls init. Init sets the
 * content view, window gravity and wrap-content size, measures the screen width, and finally calls
 * the subclass setupViews, so subclasses read these public fields while binding views. A handler
 * dismisses the dialog when it receives message 2001, and onStop drops any such message still
 * queued.
 */
package com.belnelin.ttqw.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.AdVideoEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.sign.CommenSignEntity;
import com.belnelin.ttqw.entity.task.AnswerDialogEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.listener.ActivityListener;

import java.util.List;

public abstract class BaseDialog extends Dialog implements View.OnClickListener, ActivityListener {
    public float ratio;
    public float offsetX;
    public float offsetY;
    /**
     * Set only by the constructors that take flay, which copy flay here; the window itself is
     * always placed with the gravity constructor argument, not this field.
     */
    public int gravity;
    public float amount;
    public int screenWidth;
    public View rootView;
    public Activity activity;
    public ImageView imageView;
    public boolean canClose;
    public TaskEntity taskEntity;
    public List<TicketEntity> ticketList;
    public CardTomorrowEntity tomorrowCard;
    public List<AnswerDialogEntity> answerList;
    public boolean autoClose;
    public int index;
    public int pageSize = 10;
    public String text;
    /**
     * Both callback and eRCallback are set to the same object in init, so either name reaches the
     * caller's callback.
     */
    public EmptyRetryCallback callback;
    public EmptyRetryCallback eRCallback;
    public float rewardPrize;
    public float taskPrize;
    public int actionType;
    public int cardCount;
    public int cardType;
    public List<TaskUploadStepEntity> uploadSteps;
    public CommenSignEntity signEntity;
    public AdVideoEntity adVideo;

    /**
     * Every constructor passes the theme to super, assigns its extra fields, and calls init last,
     * because init runs setupViews, which reads those fields.
     */
    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback) {
        super(activity, R.style.Theme_TransparentDialog);
        LogUtil.log("ddddddddd", "调用了1");
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, int cardCount) {
        super(activity, R.style.Theme_TransparentDialog);
        this.cardCount = cardCount;
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, String text) {
        super(activity, R.style.Theme_TransparentDialog);
        this.text = text;
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, int index, AdVideoEntity adVideo) {
        super(activity, R.style.Theme_TransparentDialog);
        this.index = index;
        this.adVideo = adVideo;
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, CommenSignEntity signEntity) {
        super(activity, R.style.Theme_TransparentDialog);
        this.signEntity = signEntity;
        init(activity, gravity, callback);
    }

    /**
     * Each of the last three arguments fills two fields: offsetX also becomes rewardPrize, offsetY
     * becomes taskPrize, and flay becomes both gravity and actionType. For example, (…, 5f, 2f, 1)
     * gives rewardPrize 5, taskPrize 2 and actionType 1.
     */
    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, float offsetX, float offsetY, int flay) {
        super(activity, R.style.Theme_TransparentDialog);
        this.offsetX = offsetX;
        this.gravity = flay;
        this.offsetY = offsetY;
        this.rewardPrize = offsetX;
        this.taskPrize = offsetY;
        this.actionType = flay;
        init(activity, gravity, callback);

    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, CommenSignEntity signEntity, boolean autoClose) {
        super(activity, R.style.Theme_TransparentDialog);
        this.signEntity = signEntity;
        this.autoClose = autoClose;
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, boolean canClose, TaskEntity taskEntity, List<TicketEntity> ticketList,
                      CardTomorrowEntity tomorrowCard, boolean autoClose, float amount,
                      float ratio, int flay) {
        super(activity, R.style.Theme_TransparentDialog);
        this.canClose = canClose;
        this.taskEntity = taskEntity;
        this.ticketList = ticketList;
        this.answerList = answerList;
        this.tomorrowCard = tomorrowCard;
        this.autoClose = autoClose;
        this.cardType = cardType;
        this.amount = amount;
        this.ratio = ratio;
        this.gravity = flay;
        init(activity, gravity, callback);
    }


    /**
     * This constructor leaves the gravity field at 0, while the window gravity still comes from
     * the argument passed to init.
     */
    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, boolean canClose, TaskEntity taskEntity, List<TicketEntity> ticketList, CardTomorrowEntity tomorrowCard, boolean autoClose, int cardType, float amount, float ratio) {
        super(activity, R.style.Theme_TransparentDialog);
        this.canClose = canClose;
        this.taskEntity = taskEntity;
        this.ticketList = ticketList;
        this.tomorrowCard = tomorrowCard;
        this.autoClose = autoClose;
        this.cardType = cardType;
        this.amount = amount;
        this.ratio = ratio;
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, boolean canClose, TaskEntity taskEntity, List<TicketEntity> ticketList, CardTomorrowEntity tomorrowCard, boolean autoClose, List<AnswerDialogEntity> answerList,
                      int cardType, float amount, float ratio, int flay) {
        super(activity, R.style.Theme_TransparentDialog);
        this.canClose = canClose;
        this.taskEntity = taskEntity;
        this.ticketList = ticketList;
        this.answerList = answerList;
        this.tomorrowCard = tomorrowCard;
        this.autoClose = autoClose;
        this.cardType = cardType;
        this.amount = amount;
        this.ratio = ratio;
        this.gravity = flay;
        init(activity, gravity, callback);
    }

    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, boolean canClose, TaskEntity taskEntity, List<TicketEntity> ticketList, CardTomorrowEntity tomorrowCard, boolean autoClose,
                      List<TaskUploadStepEntity> uploadSteps, int cardType, float amount,
                      float ratio) {
        super(activity, R.style.Theme_TransparentDialog);
        this.canClose = canClose;
        this.taskEntity = taskEntity;
        this.ticketList = ticketList;
        this.uploadSteps = uploadSteps;
        this.tomorrowCard = tomorrowCard;
        this.autoClose = autoClose;
        this.cardType = cardType;
        this.amount = amount;
        this.ratio = ratio;
        init(activity, gravity, callback);
    }

    /**
     * No task is passed here, so taskEntity stays null for dialogs built this way.
     */
    public BaseDialog(Activity activity, int gravity, EmptyRetryCallback callback, boolean canClose, List<TicketEntity> ticketList, CardTomorrowEntity tomorrowCard, boolean autoClose,
                      List<TaskUploadStepEntity> uploadSteps, int flay) {
        super(activity, R.style.Theme_TransparentDialog);
        this.canClose = canClose;
        this.ticketList = ticketList;
        this.uploadSteps = uploadSteps;
        this.tomorrowCard = tomorrowCard;
        this.autoClose = autoClose;
        this.gravity = flay;
        init(activity, gravity, callback);
    }

    /**
     * Field initializers run after super() and before any constructor body, so this handler
     * already exists when init calls setupViews. The no-argument Handler constructor binds it to
     * the looper of the thread that builds the dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 2001 is the only code handled; sending it, for example with a delay, closes the
                // dialog, and any other code is ignored.
                case 2001:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * setContentView must run before setupViews so that the layout's views can be found.
     * setupViews runs inside the base constructor, so subclass field initializers and subclass
     * constructor bodies have not run yet; only fields assigned before init, and those set here,
     * are ready.
     */
    private void init(Activity activity, int gravity, EmptyRetryCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.eRCallback = callback;
        setContentView(getLayoutId());
        getWindow().setGravity(gravity);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Measured before setupViews so subclasses can size views from it.
        screenWidth = ViewUtils.getScreenWidth(this.activity);
        setupViews();
    }

    /**
     * Layout resource that init passes to setContentView; it is read during construction.
     */
    public abstract int getLayoutId();

    /**
     * Called once, from init, after the content view and window size are set.
     */
    public abstract void setupViews();

    @Override
    protected void onStop() {
        super.onStop();
        // Removing queued 2001 messages stops a dismiss scheduled earlier from arriving after the
        // dialog has stopped.
        handler.removeMessages(2001);
        handler.removeCallbacks(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
}
