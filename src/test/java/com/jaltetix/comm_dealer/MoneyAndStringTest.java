/*
 * Checks MoneyUtil's decimal sums and rounding, StringUtil's number formatting and input checks,
 * and SignUtil's digest against fixed expected strings.
 */
package com.jaltetix.comm_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.SignUtil;
import com.jaltetix.comm_dealer.util.StringUtil;

import org.junit.Test;

import java.math.BigDecimal;

public class MoneyAndStringTest {

    @Test
    public void sumsMoneyWithoutFloatDrift() {
        // A delta of 0 demands an exact float match.
        assertEquals(0.3f, MoneyUtil.sum(0.1f, 0.2f), 0f);
        // 1.5 + 0.2 + 0.3 prints as 2 with no trailing zeros, while formatWithScale pads the same
        // kind of sum to two places.
        assertEquals("2", MoneyUtil.sumToString(1.5f, 0.2f, 0.3f));
        assertEquals("0.2", MoneyUtil.sumToString(0.2f));
        assertEquals("2.00", MoneyUtil.formatWithScale(MoneyUtil.toDecimal("1.50").add(MoneyUtil.toDecimal(0.5f)), 2));
        assertEquals("1234.57", MoneyUtil.round(new BigDecimal("1234.567"), 2).toPlainString());
        assertEquals("3.5", MoneyUtil.format(1, 1.2f, 2.3f));
    }

    @Test
    public void formatsAmounts() {
        assertEquals("0.50", StringUtil.formatDecimal(0.3f + 0.2f, 2));
        // 0.125 is exact in binary, so getting 0.13 rather than 0.12 shows that halves round up,
        // not to even.
        assertEquals("0.13", StringUtil.formatDecimal(0.125f, 2));
        assertEquals("3.0", StringUtil.formatFloat(3f, 1));
        assertEquals("5000", StringUtil.formatNumber((int) (0.5f * 10000)));
        // The float overload drops the trailing zero of 12.50, and the String overload below
        // groups thousands with commas.
        assertEquals("12.5", StringUtil.formatNumber(12.50f));
        assertEquals("1,234,567", StringUtil.formatNumber("1234567"));
        // Text that is not a number comes back unchanged.
        assertEquals("abc", StringUtil.formatAmount("abc"));
    }

    @Test
    public void checksStrings() {
        assertTrue(StringUtil.isNotEmpty("a"));
        assertFalse(StringUtil.isNotEmpty(""));
        assertFalse(StringUtil.isNotEmpty(null));
        // An 11-digit number starting with 1 passes, and a 10-digit one starting with 2 fails.
        assertTrue(StringUtil.isPhoneNumber("13800138000"));
        assertFalse(StringUtil.isPhoneNumber("2380013800"));
        assertTrue(StringUtil.isEmail("a.b@mail.example.com"));
        // An address whose domain has no dot is rejected.
        assertFalse(StringUtil.isEmail("a@b"));
        // The surrounding spaces and newline are trimmed, inner characters stay, and null gives an
        // empty string.
        assertEquals("a|b", StringUtil.normalize(" a|b \n"));
        assertEquals("", StringUtil.normalize(null));
    }

    @Test
    public void signsWithLowercaseMd5() {
        // The expected value is the lowercase hex MD5 digest of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtil.sign("abc"));
    }
}
