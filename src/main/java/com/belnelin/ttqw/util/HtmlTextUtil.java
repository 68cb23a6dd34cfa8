/*
 * Sets HTML-formatted text on a TextView and makes its links tappable; the Context argument is not
 * read.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML text (tips with colours and links) in a TextView.
 */
public class HtmlTextUtil {

    public static void setHtml(Context context, TextView view, String html) {
        if (view == null) {
            return;
        }
        // Html.fromHtml treats raw newlines as spaces, so each one becomes <br/> first; null html
        // clears the view.
        view.setText(html == null ? "" : Html.fromHtml(html.replace("\n", "<br/>")));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setHtmlText(Context context, TextView view, String html) {
        setHtml(context, view, html);
    }
}
