/*
 * Renders a content string as rich text into a TextView and routes link taps to in-app navigation.
 * setHtml and setRichText both delegate to bindRichText. Its click handler parses each tapped URL
 * as a JSON JumpEntity and asks JumpManager to jump with login. bindRichTextAction instead sends
 * every tap to the FAQ page. Both binders do nothing unless content is non-empty and the view is
 * non-null, and both cast the view to TextView and the context to Activity, so callers must pass
 * those types.
 */
package com.belnelin.ttqw.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichTextHelper {
    public static void setHtml(Context context, View view, String content) {
        bindRichText(context, view, content);
    }

    public static void setRichText(Context context, View view, String content) {
        bindRichText(context, view, content);
    }

    public static void bindRichText(final Context context, View view, String content) {
        if (StringUtils.isNotEmpty(content) && view != null) {
            // The view is switched to a software layer before the rich text is drawn into it.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            RichText.from( StringUtils.toRichText(content)).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    try {
                        // the link carries a JSON-encoded jump target
                        JumpEntity entity = JSON.parseObject(url, JumpEntity.class);
                        // A null parse result skips navigation, while malformed JSON throws and is
                        // caught and printed below, so a bad link never crashes the click.
                        if(entity != null){
                            JumpManager.getInstance().jumpWithLogin((Activity) context,entity,"");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Returning true reports the click as handled by this listener, whether or not
                    // a jump happened.
                    return true;
                }
            }).into((TextView) view);
        }
    }



    public static void bindRichTextAction(final Context context, View view, String content) {
        if (StringUtils.isNotEmpty(content) && view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            RichText.from( StringUtils.toRichText(content)).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // The tapped URL is ignored here, so every link in the content leads to the
                    // same FAQ page.
                    JumpManager.getInstance().openFaqPage((Activity) context);
                    return true;
                }
            }).into((TextView) view);
        }
    }
}
