/*
 * Requests runtime permissions for a host activity and reports one outcome to a callback. request
 * stores the entities and asks only for the ones not yet granted, or reports success at once. The
 * activity then passes the system's answer to onRequestPermissionsResult, and a return from the
 * settings screen to onSettingsResult, which checks the stored list again. requestPermissions
 * builds a fresh manager for each call and installs it on a BaseActivity host. Other activities
 * only get a check of what is already granted.
 */
package com.belnelin.ttqw.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. Granted ones are skipped; if the user turns one down for good, a
 * prompt leads to the app's settings and the answer is checked again on return. The host
 * activity passes back request 16425 and settings result 16432 (BaseActivity does).
 */
public class PermissionManager {
    public static final int REQUEST_CODE = 16425;
    public static final int SETTINGS_CODE = 16432;
    /**
     * The shared instance has no activity and no callback, so only methods that use neither field,
     * such as hasPermissions and requestPermissions, work on it.
     */
    private static final PermissionManager INSTANCE = new PermissionManager(null, null);

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private final Activity activity;
    private final PermissionCallback callback;
    /**
     * Holds the entities of the latest request. missing, names and onSettingsResult all read this
     * list, so a new request changes what later answers are checked against.
     */
    private List<PermissionEntity> requested = new ArrayList<>();

    public PermissionManager(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    /**
     * Returns true only if every permission is granted; an empty array gives true.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private List<String> missing() {
        List<String> result = new ArrayList<>();
        for (PermissionEntity e : requested) {
            if (ContextCompat.checkSelfPermission(activity, e.permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(e.permission);
            }
        }
        return result;
    }

    public void request(List<PermissionEntity> entities) {
        // A null list counts as empty, which reports granted at once.
        requested = entities == null ? new ArrayList<>() : entities;
        List<String> missing = missing();
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        boolean forever = false;
        // The loop is bounded by both arrays, so arrays of different lengths cannot index past
        // either one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // A denied permission for which the system offers no rationale is taken as denied
                // for good. One such permission is enough to show the settings prompt.
                forever |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        // An interrupted request returns empty arrays. That is not counted as a grant, and since
        // nothing is marked denied for good, it ends in onDenied.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted();
        } else if (forever && !activity.isFinishing()) {
            // The dialog cannot be cancelled. Choosing settings leaves the callback waiting until
            // the activity calls onSettingsResult.
            new AlertDialog.Builder(activity).setMessage("需要" + names(denied) + "权限才能继续，请在设置中开启")
                    .setPositiveButton("去设置", (d, w) -> activity.startActivityForResult(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())), SETTINGS_CODE))
                    .setNegativeButton("取消", (d, w) -> callback.onDenied())
                    .setCancelable(false).show();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Joins the display names of the denied permissions in request order with the ideographic
     * enumeration comma, skipping entries that have no name. If no denied entry has a name, the
     * result is empty.
     */
    private String names(List<String> permissions) {
        StringBuilder sb = new StringBuilder();
        for (PermissionEntity e : requested) {
            if (permissions.contains(e.permission) && e.name != null && !e.name.isEmpty()) {
                sb.append(sb.length() > 0 ? "、" : "").append(e.name);
            }
        }
        return sb.toString();
    }

    /**
     * Checks every permission of the last request again, not only the denied ones, because any of
     * them may have changed in settings.
     */
    public void onSettingsResult() {
        if (missing().isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Asks for the permissions a task needs (phone state when none are named), through the host
     * screen's manager.
     */
    public void requestPermissions(Activity activity, String notice, PermissionListener listener, String... permissions) {
        List<PermissionEntity> list = new ArrayList<>();
        // When no permissions are named, phone state is used instead, both here and in the grant
        // check for hosts that are not a BaseActivity.
        for (String p : permissions.length == 0 ? new String[]{Manifest.permission.READ_PHONE_STATE} : permissions) {
            list.add(new PermissionEntity(notice, p));
        }
        PermissionCallback cb = new PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onGranted();
            }

            @Override
            public void onDenied() {
                listener.onDenied();
            }
        };
        // A BaseActivity host gets a new manager that replaces any earlier one, so the activity
        // routes the system's answer to it. Other activities cannot route the answer back, so
        // nothing is asked and only the current grant state is reported.
        if (activity instanceof BaseActivity) {
            BaseActivity host = (BaseActivity) activity;
            host.permissionManager = new PermissionManager(activity, cb);
            host.permissionManager.request(list);
        } else if (hasPermissions(activity, permissions.length == 0 ? new String[]{Manifest.permission.READ_PHONE_STATE} : permissions)) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }
}
