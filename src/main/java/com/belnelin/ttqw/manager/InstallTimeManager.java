package com.belnelin.ttqw.manager;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * When an app was installed, and how long it has been used since (needs usage access).
 */
public class InstallTimeManager {

    /**
     * First install time in millis, 0 when the app is not installed.
     */
    public static long getInstallTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Seconds the app was in front since it was installed.
     */
    public static long getUsageTime(Context context, String packageName) {
        long installed = getInstallTime(context, packageName);
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (installed == 0 || usm == null) {
            return 0;
        }
        long total = 0;
        List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, installed, System.currentTimeMillis());
        if (stats != null) {
            for (UsageStats s : stats) {
                if (packageName.equals(s.getPackageName())) {
                    total += s.getTotalTimeInForeground();
                }
            }
        }
        return total / 1000;
    }
}
