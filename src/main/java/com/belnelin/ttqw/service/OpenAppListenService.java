/*
 * Polls about once a second on a background thread to check whether the bound task's app or its
 * market app is installed, and broadcasts a stop or a start action to match. onCreate starts the
 * loop, onBind supplies the TaskEntity it checks, and onDestroy ends the loop and clears the task.
 * Until a client binds with a task, each pass only sleeps.
 */
package com.belnelin.ttqw.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * 监听服务
 */

public class OpenAppListenService extends Service implements ActivityListener {
    /**
     * Static flag that is set in onCreate and cleared in onDestroy, so other classes can read it.
     */
    public static boolean isRunning;
    private LocalBinder binder = new LocalBinder();
    public class LocalBinder extends Binder {}
    public Context context;
    /**
     * Runtime class name, used as the log tag for each loop pass.
     */
    private String className = getClass().getName();
    /**
     * Belongs to this service instance and is read by its polling thread. onCreate sets it true and onDestroy false, which
     * ends the loop after its current pass.
     */
    private volatile boolean keepListening = true;
    public TaskEntity taskEntity;
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null){
            // Replaces the task the polling thread checks, which its next pass picks up.
            taskEntity = (TaskEntity) intent.getSerializableExtra("com.belnelin.ttqw.key_data");
        }
        return binder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        isRunning = true;
        keepListening = true;
        startListening();
    }
    private void startListening() {
        new Thread() {
            public void run() {
                super.run();
                while (keepListening) {
                    synchronized (OpenAppListenService.class) {
                        // Reading the field once keeps a whole pass on one task, even if onDestroy
                        // sets the field to null mid-pass.
                        TaskEntity task = taskEntity;
                        if (task != null) {
                            // The app check wins, so when both packages are installed only the
                            // stop action goes out; the broadcast repeats on every pass while the
                            // package stays installed.
                            if (AppConfigManager.getInstance().isPackageInstalled(context,task.packageId)){
                                sendBroadcast(new Intent("action_to_aso_stop_service"));
                                LogUtil.info("service","安装了应用");
                            }else if (AppConfigManager.getInstance().isPackageInstalled(context,task.marketPackageId)){
                                sendBroadcast(new Intent("action_to_aso_star_service"));
                                LogUtil.info("service","安装了应用市场");
                            }
                        }
                        // The sleep runs while the class lock is held, so other code synchronising
                        // on OpenAppListenService.class can wait up to a second.
                        SystemClock.sleep(1000);
                    }
                    LogUtil.debug(className,"服务在循环");
                }
            }
        }.start();
    }
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtil.info("关闭了服务open","unbindService");
    }
    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.info("关闭了服务open","onUnbind");
        return super.onUnbind(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        keepListening = false;
        isRunning = false;
        taskEntity = null;
        LogUtil.info("关闭了服务open","onDestroy");
    }
}
