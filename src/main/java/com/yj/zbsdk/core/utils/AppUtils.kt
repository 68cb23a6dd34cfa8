/*
 * Starts system screens for other apps from the application context; start adds
 * FLAG_ACTIVITY_NEW_TASK because no activity hosts them.
 */
package com.yj.zbsdk.core.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/** Installs, opens and removes other apps. */
object AppUtils {
    @JvmStatic
    fun hasAppInstalled(packageName: String): Boolean = try {
        // getPackageInfo throws when the package is unknown, and this turns that into false.
        Utils.getAppContext().packageManager.getPackageInfo(packageName, 0) != null
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun install(file: File) {
        val context = Utils.getAppContext()
        // The authority must match a FileProvider declared as the package name plus .fileprovider,
        // or getUriForFile throws; the read grant lets the installer open the file.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        start(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    @JvmStatic
    fun openApp(packageName: String) {
        // Nothing happens when the package has no launch screen.
        Utils.getAppContext().packageManager.getLaunchIntentForPackage(packageName)?.let { start(it) }
    }

    @JvmStatic
    fun uninstallApk(packageName: String) = start(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))

    /** Opens the system page where the user lets apps see usage (which app-store tasks need). */
    @JvmStatic
    fun startSettingActivity(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        } catch (e: Exception) {
            // Falls back to the main settings page when the usage-access page can't be opened.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun start(intent: Intent) = Utils.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
