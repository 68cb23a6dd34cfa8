/*
 * Gives StringUtil's static helpers a second class name, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class StringUtils extends StringUtil {
}
