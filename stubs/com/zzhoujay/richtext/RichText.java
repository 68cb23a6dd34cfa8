// Stand-in for the RichText HTML view library (com.zzhoujay.richtext): not served by Maven Central; shows HTML with Android's Html parser and hands link clicks to the listener; fetches no images.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {
    private final String source;
    private OnUrlClickListener urlClickListener;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * Empty in this stub, unlike the library, which sets up its image cache directory here.
     */
    public static void initCacheDir(Context context) {
    }

    public static void recycle() {
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    public void into(TextView view) {
        // Parsed with no image getter, so no image is ever fetched, unlike the library, which
        // loads them.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source == null ? "" : source));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (urlClickListener == null || !urlClickListener.urlClicked(span.getURL())) {
                        span.onClick(widget);
                    }
                }
            }, start, end, 0);
        }
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
