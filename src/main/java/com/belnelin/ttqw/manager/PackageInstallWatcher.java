/*
 * Registers a broadcast receiver for package-added broadcasts and passes the installed package's
 * name to the listener. start and stop work as a pair: start does nothing while a receiver is
 * registered, and stop unregisters the receiver and clears it so that start can register again.
 */
package com.belnelin.ttqw.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells which package was just installed, while started.
 */
public class PackageInstallWatcher {
    public interface Listener {
        void onInstalled(String packageName);
    }

    private final Context context;
    private final Listener listener;
    private BroadcastReceiver receiver;

    public PackageInstallWatcher(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getData() != null) {
                    // The data URI has the form package:name, so its scheme-specific part is the
                    // bare package name.
                    listener.onInstalled(intent.getData().getSchemeSpecificPart());
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a data URI, so the filter only matches them once the
        // package scheme is added.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
