/*
 * Turns a local image file or a share-content entity into a WeChat media message and sends it
 * through the WeChat SDK to a chat or to the moments timeline. send creates the API object with
 * the configured app id on every call. It shows a toast and stops when WeChat is not installed,
 * and otherwise returns whether the request was handed over. Image shares get a thumbnail 120
 * pixels wide; link shares get a square 120-pixel thumbnail only when the entity has a bitmap.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belnelin.ttqw.entity.task.ShareContentEntity;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link (title, text, icon) or a picture file to a WeChat chat or the moments feed.
 */
public class SocialShareManager {
    protected final Activity activity;

    public SocialShareManager(Activity activity) {
        this.activity = activity;
    }

    protected boolean send(WXMediaMessage message, boolean feed) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfigManager.getInstance().getWxShareAppId(), true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(activity, "请先安装微信");
            return false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based transaction string tells this request apart from earlier ones.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = feed ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    protected static WXMediaMessage imageMessage(Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio at 120 pixels wide and never goes below one pixel high: a
        // 1080×1920 picture gives a 120×213 thumbnail.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, Math.max(1, 120 * bitmap.getHeight() / bitmap.getWidth()), true));
        return msg;
    }

    private WXMediaMessage linkMessage(ShareContentEntity content) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = content.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = content.title;
        msg.description = content.subTitle;
        if (content.bitmap != null) {
            // The link thumbnail is squeezed to 120×120 whatever the shape of the picture.
            msg.setThumbImage(Bitmap.createScaledBitmap(content.bitmap, 120, 120, true));
        }
        return msg;
    }

    public void shareToChat(String imagePath) {
        // decodeFile returns null for a missing or unreadable file, which ends in a toast instead
        // of a share.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            ToastUtils.show(activity, "图片读取失败");
            return;
        }
        send(imageMessage(bitmap), false);
    }

    public void shareToChat(ShareContentEntity content) {
        send(linkMessage(content), false);
    }

    public void shareToFeed(ShareContentEntity content) {
        send(linkMessage(content), true);
    }
}
