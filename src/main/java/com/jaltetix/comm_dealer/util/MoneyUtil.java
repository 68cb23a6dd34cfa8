/*
 * Adds, rounds and formats money amounts with BigDecimal arithmetic. Float inputs become decimals
 * through their printed form and are summed by the private total. The result either turns back
 * into a float or goes through one of two format paths: format with a scale rounds half up to a
 * fixed number of places, and format without one strips trailing zeros. Many public methods are
 * further names that only forward to these.
 */
package com.jaltetix.comm_dealer.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    /**
     * Going through Float.toString keeps the float's shortest printed form, so 0.1f becomes 0.1
     * rather than the exact binary value 0.100000001490116119384765625.
     */
    public static BigDecimal toBigDecimal(float value) {
        return new BigDecimal(Float.toString(value));
    }

    public static BigDecimal toDecimal(float value) {
        return toBigDecimal(value);
    }

    public static BigDecimal toDecimal(String value) {
        // Surrounding whitespace is trimmed first; null or non-numeric text still throws, from
        // trim or from the BigDecimal constructor.
        return new BigDecimal(value.trim());
    }

    /**
     * Null entries are skipped, and an empty argument list yields zero.
     */
    public static BigDecimal sum(BigDecimal... values) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal v : values) {
            if (v != null) total = total.add(v);
        }
        return total;
    }

    public static BigDecimal addDecimals(BigDecimal... values) {
        return sum(values);
    }

    private static BigDecimal total(float... values) {
        BigDecimal total = BigDecimal.ZERO;
        // Each float is converted before adding, so 0.1f plus 0.2f totals exactly 0.3 instead of
        // carrying float error.
        for (float v : values) total = total.add(toBigDecimal(v));
        return total;
    }

    public static float sum(float... values) {
        // floatValue turns the exact decimal total back into the nearest float, so the result can
        // again differ slightly from the decimal sum.
        return total(values).floatValue();
    }

    public static float add(float... values) {
        return sum(values);
    }

    public static float addFloats(float... values) {
        return sum(values);
    }

    public static BigDecimal round(BigDecimal value, int scale) {
        // HALF_UP rounds ties away from zero: 2.345 at scale 2 gives 2.35, and -2.345 gives -2.35.
        // A larger scale pads zeros.
        return value.setScale(scale, RoundingMode.HALF_UP);
    }

    public static String format(BigDecimal value, int scale) {
        // toPlainString never uses exponent notation, so for a scale of zero or more the string
        // has exactly that many decimal places.
        return round(value, scale).toPlainString();
    }

    public static String formatMoney(BigDecimal value, int scale) {
        return format(value, scale);
    }

    public static String formatScaled(BigDecimal value, int scale) {
        return format(value, scale);
    }

    public static String formatWithScale(BigDecimal value, int scale) {
        return format(value, scale);
    }

    public static String toScaledString(BigDecimal value, int scale) {
        return format(value, scale);
    }

    public static String toPlainString(BigDecimal value, int scale) {
        return format(value, scale);
    }

    public static String format(int scale, float... values) {
        // Only the exact total is rounded, not each value, so the scale is applied once.
        return format(total(values), scale);
    }

    public static String format(BigDecimal value) {
        // stripTrailingZeros can leave a negative scale, such as 1E+2 for 100.00, and
        // toPlainString writes that back as 100; 1.50 becomes 1.5.
        return value.stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(BigDecimal value) {
        return format(value);
    }

    public static String format(float... values) {
        return format(total(values));
    }

    public static String sumToString(float... values) {
        return format(values);
    }

    public static String formatMoney(float... values) {
        return format(values);
    }

    public static String formatValues(float... values) {
        return format(values);
    }

    public static String formatSum(float... values) {
        return format(values);
    }

    public static String formatTotal(float... values) {
        return format(values);
    }
}
