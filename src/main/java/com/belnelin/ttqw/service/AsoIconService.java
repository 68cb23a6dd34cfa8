/*
 * Draws a task's logo as a draggable icon in an overlay window while a client is bound. onCreate
 * prepares the WindowManager and one shared LayoutParams. onBind reads the TaskEntity from the
 * intent and calls showFloatingIcon, which inflates the icon, loads the logo and adds the view.
 * DragTouchListener moves the icon by changing that same LayoutParams, and onDestroy removes the
 * view through hideFloatingIcon. isShowing keeps the view from being added twice or removed when
 * it is absent.
 */
package com.belnelin.ttqw.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.entity.task.TaskEntity;

/**
 * 悬浮服务
 */
public class AsoIconService extends Service implements ActivityListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    public View iconView;
    public boolean isShowing;
    /**
     * Static, so other classes can tell whether an instance is alive; set in onCreate and cleared
     * in onDestroy.
     */
    public static boolean isRunning;
    /**
     * Returned from every onBind so a bound client can reach this instance through getService.
     */
    private LocalBinder binder = new LocalBinder();
    public class LocalBinder extends Binder {

        public AsoIconService getService() {

            return AsoIconService.this;
        }
    }
    public Context context;
    private SimpleDraweeView iconImage;
    public TaskEntity taskEntity;
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null){
            // The task comes only from the binding intent; without one, or with an empty logo,
            // showFloatingIcon draws nothing.
            taskEntity = (TaskEntity) intent.getSerializableExtra("com.belnelin.ttqw.key_data");
            showFloatingIcon();
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        isRunning = true;
        windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        layoutParams = new WindowManager.LayoutParams();
        // Picks the overlay type by API level: TYPE_APPLICATION_OVERLAY above N_MR1,
        // TYPE_SYSTEM_ALERT at exactly N_MR1, TYPE_TOAST from KitKat to N, and TYPE_SYSTEM_ALERT
        // before KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // 浮动窗口按钮
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The overlay takes no key focus, and touches outside the icon go to the windows behind
        // it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }
    public void showFloatingIcon() {
        if (taskEntity != null && StringUtils.isNotEmpty(taskEntity.logo)){
            // isShowing is set before addView, so a repeated bind does not add a second icon.
            if(!isShowing){
                LogUtil.info("调用了悬浮显示了666","666");
                isShowing = true;
                iconView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.service_aso_icon, null);
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Under LEFT|TOP gravity these are offsets from the top-left corner, reset to
                // 20,20 on every show even if an earlier drag moved the icon.
                layoutParams.x = 20;
                layoutParams.y = 20;
                iconImage = iconView.findViewById(R.id.img_icon);
                Uri uri = Uri.parse(taskEntity.logo);
                ImageLoader.load(iconImage, uri);
                windowManager.addView(iconView, layoutParams);
                iconView.setOnTouchListener(new DragTouchListener());

            }else {
                LogUtil.info("调用了正在显示弹框","7777");
            }
        }


    }

    /**
     * Removes the icon only if it was added and still shows; an exception from removeView is
     * printed and swallowed, and isShowing then stays true.
     */
    public void hideFloatingIcon() {
        try {
            LogUtil.info("调用了关闭悬浮调用了","open");
            if (windowManager != null && iconView != null && isShowing) {
                windowManager.removeView(iconView);
                LogUtil.info("调用了关闭悬浮","open");
                isShowing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the overlay by the finger's travel since the previous event, using screen-absolute raw
     * coordinates, so the window's own movement does not skew the deltas.
     */
    private class DragTouchListener implements View.OnTouchListener {

        private int lastRawX;
        private int lastRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int rawX;
            int rawY;
            int dX;
            int dY;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();

                    // Down at (100, 200) followed by a move to (130, 190) gives dX 30 and dY -10,
                    // taking x from 20 to 50 and y from 20 to 10.
                    dX = rawX - lastRawX;
                    dY = rawY - lastRawY;

                    // Storing the new point makes each move add only its own step, not the whole
                    // travel since ACTION_DOWN.
                    lastRawX = rawX;
                    lastRawY = rawY;

                    layoutParams.x += dX;
                    layoutParams.y += dY;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }

            return false;
        }
    }

    /**
     * This only adds a log line to Context.unbindService; the service-side unbind hook is onUnbind
     * below.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtil.info("关闭了服务","unbindService");
    }


    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.info("关闭了服务","onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Removes the overlay before the instance goes away; isShowing is then forced to false
        // even if the removal failed.
        hideFloatingIcon();
        isShowing = false;
        if (windowManager != null && iconView != null) {
        }
        LogUtil.info("关闭了服务","onDestroy");
    }
}
