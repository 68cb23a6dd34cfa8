/*
 * Builds a WeChat image message from a bitmap and sends it through the inherited send, the feed
 * flag choosing the moments feed over a chat. Each getInstance call makes a new instance for the
 * given activity, and a null bitmap sends nothing.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belnelin.ttqw.entity.task.ShareContentEntity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares a picture to a WeChat chat or the moments feed, with the share's title when given.
 */
public class ImageShareManager extends SocialShareManager {

    private ImageShareManager(Activity activity) {
        super(activity);
    }

    public static ImageShareManager getInstance(Activity activity) {
        return new ImageShareManager(activity);
    }

    private void share(ShareContentEntity content, Bitmap bitmap, boolean feed) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = imageMessage(bitmap);
        // Without content, the title and description stay as imageMessage left them.
        if (content != null) {
            msg.title = content.title;
            msg.description = content.subTitle;
        }
        send(msg, feed);
    }

    public void shareToChat(Bitmap bitmap) {
        share(null, bitmap, false);
    }

    public void shareToChat(ShareContentEntity content, Bitmap bitmap) {
        share(content, bitmap, false);
    }

    public void shareToFeed(Bitmap bitmap) {
        share(null, bitmap, true);
    }

    public void shareToFeed(ShareContentEntity content, Bitmap bitmap) {
        share(content, bitmap, true);
    }
}
