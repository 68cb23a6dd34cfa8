/*
 * Keeps one package receiver and the context it registered with. registerReceiver listens for apps
 * added or removed and calls onRefresh when the stored context is a SwipeRefreshLayout refresh
 * listener; other contexts get nothing. Most other methods only store the context or forward to
 * refresh, which runs an ImeiFetcher and may save the id under android_imei.
 */
package com.belnelin.ttqw.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.ImeiFetcher;
import com.belnelin.ttqw.YdApplication;

/**
 * For a task page: reloads the page when an app is installed or removed, and reads the device id
 * again once the phone-state permission is granted (refresh).
 */
public class InstallReceiverManager {
    private Context context;
    private BroadcastReceiver receiver;

    public void registerReceiver(Context context) {
        this.context = context;
        // A second call only swaps the stored context; the receiver is registered once.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Reads the field when the broadcast comes, so the latest stored context is the
                // one refreshed.
                if (InstallReceiverManager.this.context instanceof SwipeRefreshLayout.OnRefreshListener) {
                    ((SwipeRefreshLayout.OnRefreshListener) InstallReceiverManager.this.context).onRefresh();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI; without this scheme the filter would match none
        // of them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setActivity(Context context) {
        init(context);
    }

    public void start(Context context) {
        init(context);
    }

    public void attach(Context context) {
        registerReceiver(context);
    }

    public void startCheck(Context context) {
        init(context);
    }

    public void initManagers() {
    }

    /**
     * Reads the device id again and stores it; then runs next, if given.
     */
    public void refresh(Context context, boolean save, Runnable next) {
        new ImeiFetcher(id -> {
            // Saved only when asked and the id is non-empty; next runs after the fetcher's answer
            // either way.
            if (save && id != null && !id.isEmpty()) {
                YdApplication.getInstance().commitString("android_imei", id);
            }
            if (next != null) {
                next.run();
            }
        }).fetch(context);
    }

    public void update(Context context, boolean save, Runnable next) {
        refresh(context, save, next);
    }

    public void checkNow(Context context, boolean save, Runnable next) {
        refresh(context, save, next);
    }

    public void checkInstalled(Context context, boolean save, Runnable next) {
        refresh(context, save, next);
    }

    public void check(Context context, boolean save, Runnable next) {
        refresh(context, save, next);
    }

    public void unregister() {
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
        }
        // Cleared so a later registerReceiver registers anew.
        receiver = null;
    }

    public void release() {
        unregister();
    }
}
