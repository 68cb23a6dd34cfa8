/*
 * Shares content to a chosen channel, fetching the content and its image first when needed.
 * shareWithMode records the channel and link id, then follows a chain: fetchShareLink gets the
 * content from the server, loadBitmapAndShare decodes a cached image file or downloads and caches
 * one, and dispatchShare sends the result through the clipboard, a share manager or a poster.
 * Progress goes to the supplied ResultCallback: onFinish when a fetch or load begins, onFailure
 * with empty strings before sharing, and onSuccess carrying error or cancel text.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.jaltetix.comm_dealer.util.FileUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.entity.task.ShareContentEntity;
import com.belnelin.ttqw.http.request.invite.RGetShareLinkRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.invite.ShareLinkResult;
import com.belnelin.ttqw.listener.ResultCallback;
import com.belnelin.ttqw.listener.UriLoadCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.ImageShareManager;
import com.belnelin.ttqw.manager.SocialShareManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;

public class ShareHelper implements ActivityListener {
    private Activity activity;

    private ShareContentEntity shareContent;
    private ResultCallback statusListener;
    /**
     * Used only for the link request when sourceType is 1.
     */
    private int linkId;
    private int sourceType;

    /**
     * Channel code from the last share call; dispatchShare maps it to a share target.
     */
    private int shareChannel;
    /**
     * When set, the shareUrl of freshly fetched content is replaced by the configured xinranShare
     * value.
     */
    private boolean useXinranShare;

    private SocialShareManager socialShare;
    private ImageShareManager imageShare;

    public ShareHelper(Activity act, int type, ResultCallback listener) {
        activity = act;
        sourceType = type;
        statusListener = listener;

        imageShare = ImageShareManager.getInstance(activity);
        socialShare = new SocialShareManager(activity);

    }

    public void share(int channel, int id) {
        shareWithMode(channel, id, false);
    }

    /**
     * Each call overwrites the channel, id and mode, so an image load that is still pending shares
     * with the latest values.
     */
    public void shareWithMode(int channel, int id, boolean useXinran) {
        shareChannel = channel;
        linkId = id;
        useXinranShare = useXinran;

        // 检查数据
        if (null == shareContent) {
            // With no content, the link is fetched first. For any sourceType other than 1, nothing
            // follows the onFinish signal.
            fetchShareLink();
        } else if (null == shareContent.bitmap) {
            // 获取图片数据
            statusListener.onFinish();
            loadBitmapAndShare();
        } else {
            dispatchShare();
        }
    }

    public void setShareContent(ShareContentEntity content) {
        shareContent = content;
    }

    /**
     * Unknown channel codes share nothing, and channel 6 acts only on shareType 1 content.
     */
    private void dispatchShare() {
        statusListener.onFailure("", "");

        switch (shareChannel) {
            case 5:
                // Channel 5 needs only the URL; the bitmap is not used.
                ViewUtils.copyToClipboard(shareContent.shareUrl, activity);
                ToastUtils.show(activity, "分享链接已复制到剪贴板");
                break;
            case 3:
                // For shareType 1, the chat share receives the saved image file path instead of
                // the content object.
                if (shareContent.shareType == 1) {
                    socialShare.shareToChat(shareContent.getPath(activity));
                } else
                    socialShare.shareToChat(shareContent);
                break;
            case 4:
                socialShare.shareToFeed(shareContent);
                break;
            case 1:
                if (shareContent.shareType == 1)
                    imageShare.shareToChat(shareContent.bitmap);
                else
                    imageShare.shareToChat(shareContent, shareContent.bitmap);
                break;
            case 2:
                if (shareContent.shareType == 1)
                    imageShare.shareToFeed(shareContent.bitmap);
                else
                    imageShare.shareToFeed(shareContent, shareContent.bitmap);
                break;
            case 6:
                if (shareContent.shareType == 1) {
                    sharePoster();
                }
                break;
        }
    }

    @Override
    public void checkBitmap() {
        if (null != shareContent) {

            if (null == shareContent.bitmap) {

            }
        }
    }

    /**
     * 从本地或网络加载图片，并完成分享
     */
    private void loadBitmapAndShare() {
        // Reports err0 when there is no content or when neither image URL is set.
        if (null == shareContent || (TextUtils.isEmpty(shareContent.fileUrl) && TextUtils.isEmpty(shareContent.iconUrl))) {
            statusListener.onSuccess(activity.getString(R.string.err0));
            return;
        }

        boolean useCache = false;

        // A previously saved image at getPath is decoded first. If decoding throws or returns
        // null, the image is loaded from the network instead.
        if (FileUtil.exists(shareContent.getPath(activity))) {
            try {
                BitmapFactory.Options bmpOpt = new BitmapFactory.Options();
                bmpOpt.inJustDecodeBounds = false;
                bmpOpt.inPurgeable = true;
                shareContent.bitmap = BitmapFactory.decodeFile(shareContent.getPath(activity), bmpOpt);
                useCache = null != shareContent.bitmap;
            } catch (Exception e) {

            }
        }

        if (useCache) {
            dispatchShare();
        } else {
            // shareType 1 loads the full file image; other types load the icon.
            String urlString = shareContent.shareType == 1 ? shareContent.fileUrl : shareContent.iconUrl;

            ImageLoader.getInstance().loadBitmap(urlString, new UriLoadCallback<android.graphics.Bitmap>() {
                @Override
                public void onResult(Uri uri, Bitmap bitmap) {
                    // A late result is dropped if destroy has run or the content has been cleared.
                    if (null == shareContent || null == imageShare) return;
                    statusListener.onFailure("", "");

                    shareContent.bitmap = bitmap;
                    // Saving to the same path lets the next share decode the file instead of
                    // downloading it again.
                    FileUtil.saveBitmap(shareContent.bitmap, shareContent.getPath(activity));

                    dispatchShare();
                }

                @Override
                public void onError(Uri uri, Throwable throwable) {
                    statusListener.onSuccess("读取数据失败");
                }

                @Override
                public void onComplete(Uri uri) {
                    statusListener.onSuccess("已取消");
                }
            });
        }
    }

    private void fetchShareLink() {
        statusListener.onFinish();

        if (sourceType == 1) {
            RGetShareLinkRequest request = new RGetShareLinkRequest(linkId);
            RequestSender.send(request, new com.belnelin.ttqw.http.ResultCallback(activity, ShareLinkResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    // destroy clears imageShare, so responses that arrive afterwards are ignored.
                    if (null == imageShare) return;
                    ShareLinkResult ret = (ShareLinkResult) result;
                    if (null != ret && ret.isSuccess() && null != ret.data) {
                        shareContent = ret.data;

                        // The URL is overridden before the image loads, so the shared link follows
                        // the mode of the current call.
                        if (useXinranShare) {
                            shareContent.shareUrl = AppConfigManager.getInstance().getString("xinranShare");
                        }
                        loadBitmapAndShare();
                    } else
                        statusListener.onSuccess(activity.getResources().getString(R.string.err1));
                }

                @Override
                public void onError() {
                    statusListener.onSuccess(activity.getResources().getString(R.string.err0));
                }
            });
        }
    }

    private void sharePoster() {
        // Passes the title and subtitle, along with the image and its file path, to the config
        // manager's poster share.
        AppConfigManager.getInstance().shareImage(activity, shareContent.bitmap, shareContent.getPath(activity), shareContent.title, shareContent.subTitle);
    }

    /** Drops what the helper holds once its screen is gone. */
    public void destroy() {
        socialShare = null;
        imageShare = null;
        shareContent = null;
    }
}
