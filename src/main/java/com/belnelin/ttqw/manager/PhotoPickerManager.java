package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system picker for pictures; the result comes back to the activity as request 1001.
 */
public class PhotoPickerManager {
    public static final int REQUEST_CODE = 1001;
    private static final PhotoPickerManager INSTANCE = new PhotoPickerManager();

    public static PhotoPickerManager getInstance() {
        return INSTANCE;
    }

    public void openPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
    }

    public void pickImage(Activity activity) {
        openPicker(activity);
    }
}
