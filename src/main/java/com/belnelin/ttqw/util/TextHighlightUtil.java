/*
 * Builds a SpannableString with a colour span over the first match of a substring; callers reach
 * it through the Companion instance.
 */
package com.belnelin.ttqw.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of a part of a text.
 */
public class TextHighlightUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public SpannableString highlight(String text, String part, int color) {
            SpannableString s = new SpannableString(text == null ? "" : text);
            // A null or empty part, or no match, gives -1 and the text comes back uncoloured. For
            // text "余额100元" and part "100", start is 2 and the span covers 2 to 5.
            int start = part == null || part.isEmpty() ? -1 : s.toString().indexOf(part);
            if (start >= 0) {
                // EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at either
                // end of the span.
                s.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return s;
        }
    }
}
