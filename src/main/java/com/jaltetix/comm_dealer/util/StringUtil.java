/*
 * Null-tolerant string helpers: emptiness, phone and email checks, null-to-empty and trimming,
 * HTML conversion, decimal and grouped-number formatting, and spans that underline text or draw an
 * image in place of characters. Text-producing helpers such as normalize, unescape and the span
 * builders pass input through nonNull, so null acts as an empty string. Many public methods are
 * further names forwarding to nonNull, normalize, unescape, formatHtml, formatDecimal,
 * formatNumber, buildImageSpan or insertImageSpan.
 */
package com.jaltetix.comm_dealer.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Exactly 11 digits with a leading 1; spaces, dashes or a country prefix make it fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Requires at least one dot after the domain's first label, so a@b fails and a.b+c@d-e.f
     * passes.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isValid(String s) {
        // Whitespace-only text counts as not valid: trim removes every character up to the space
        // code, so a tab and a space trim to length 0.
        return isNotEmpty(s) && s.trim().length() > 0;
    }

    public static boolean isPhoneNumber(String s) {
        // Null never matches, and matches() requires the whole string to fit the pattern.
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return nonNull(s);
    }

    public static String safeString(String s) {
        return nonNull(s);
    }

    public static String format(String s) {
        return nonNull(s);
    }

    public static String normalize(String s) {
        // Null becomes the empty string before trimming.
        return nonNull(s).trim();
    }

    public static String getValue(String s) {
        return normalize(s);
    }

    public static String trimText(String s) {
        return normalize(s);
    }

    public static String toSafeString(String s) {
        return normalize(s);
    }

    public static String decodeContent(String s) {
        return normalize(s);
    }

    public static String toUrl(String s) {
        return normalize(s);
    }

    public static String unescape(String s) {
        // The text is parsed as HTML, so entities are decoded and tags dropped: "a &amp; <b>b</b>"
        // gives "a & b".
        return Html.fromHtml(nonNull(s)).toString();
    }

    public static String formatText(String s) {
        return unescape(s);
    }

    public static String formatHtml(String s) {
        // Only line feeds become <br/>; other characters, including < and &, pass through
        // unescaped.
        return nonNull(s).replace("\n", "<br/>");
    }

    public static String toRichText(String s) {
        return formatHtml(s);
    }

    public static String formatDecimal(float value, int scale) {
        // Float.toString gives the float's printed digits before rounding half up: 2.345f gives
        // 2.35 at scale 2, and 3f gives 3.00.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNumber(float value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatFloat(float value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatMoney(float value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatAmount(float value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatPrice(float value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatNumber(float value) {
        // Rounds to two places, then strips trailing zeros: 2.5f gives 2.5, 3f gives 3, and 10f
        // gives 10, because toPlainString writes 1E+1 back as 10.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(float value) {
        return formatNumber(value);
    }

    public static String formatMoney(String value) {
        // parseFloat accepts surrounding whitespace but throws for null or non-numeric text. A
        // float keeps about seven significant digits, so "12345678.91" comes out as 12345679.
        return formatMoney(Float.parseFloat(value));
    }

    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    public static String formatInteger(int value) {
        return String.valueOf(value);
    }

    public static String formatCount(long value) {
        return String.valueOf(value);
    }

    public static String formatNumber(String digits) {
        try {
            // Groups thousands with commas in US style, so 1234567 gives 1,234,567 and -1234 gives
            // -1,234. Any failure, such as decimals, overflow or null, is caught, and the input
            // comes back untrimmed, with null as an empty string.
            return String.format(Locale.US, "%,d", Long.parseLong(digits.trim()));
        } catch (RuntimeException e) {
            return nonNull(digits);
        }
    }

    public static String formatAmount(String digits) {
        return formatNumber(digits);
    }

    public static void setBold(TextView view, boolean bold) {
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static SpannableString underline(String text) {
        SpannableString s = new SpannableString(nonNull(text));
        // The underline covers the whole text.
        s.setSpan(new UnderlineSpan(), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString buildImageSpan(Context context, String text, int start, int end, int resId, int width, int height) {
        SpannableString s = new SpannableString(nonNull(text));
        // The image replaces the characters from start up to end. When start is not before end, or
        // end passes the text's length, the text comes back without an image. For "x price" with
        // start 0 and end 1, the x is drawn as the drawable.
        if (start < end && end <= s.length()) {
            s.setSpan(new ImageSpan(drawable(context, resId, width, height)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString withImage(Context context, String text, int start, int end, int resId, int width, int height) {
        return buildImageSpan(context, text, start, end, resId, width, height);
    }

    public static SpannableString insertImageSpan(Context context, SpannableString text, String target, int resId, int width, int height) {
        // Only the first occurrence of target gets the image; a null, empty or missing target
        // leaves the text unchanged. The given SpannableString is changed in place and returned.
        int start = isEmpty(target) ? -1 : text.toString().indexOf(target);
        if (start >= 0) {
            text.setSpan(new ImageSpan(drawable(context, resId, width, height)), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static SpannableString replaceWithImage(Context context, SpannableString text, String target, int resId, int width, int height) {
        return insertImageSpan(context, text, target, resId, width, height);
    }

    private static Drawable drawable(Context context, int resId, int width, int height) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        // ImageSpan sizes itself from the drawable's bounds, so the bounds must be set. A width or
        // height of zero or less falls back to the drawable's own size.
        d.setBounds(0, 0, width > 0 ? width : d.getIntrinsicWidth(), height > 0 ? height : d.getIntrinsicHeight());
        return d;
    }
}
