/*
 * Share data whose getPath builds a cache file path. The path is taken from the file url when
 * shareType is 1 and from the icon url otherwise.
 */
package com.belnelin.ttqw.entity.task;

import android.app.Activity;
import android.graphics.Bitmap;
import com.belnelin.ttqw.entity.BaseEntity;

public class ShareContentEntity extends BaseEntity {
    public int shareType;
    public String title;
    public String subTitle;
    public String shareUrl;
    public String fileUrl;
    public String iconUrl;
    /**
     * Marked transient, so the Bitmap is left out when the entity is serialized.
     */
    public transient Bitmap bitmap;

    public String getPath(Activity activity) {
        String url = shareType == 1 ? fileUrl : iconUrl;
        // The file name uses the url's hashCode, or 0 when the url is null, giving share_0.png;
        // equal urls map to one file.
        return activity.getCacheDir() + "/share_" + (url == null ? 0 : url.hashCode()) + ".png";
    }
}
