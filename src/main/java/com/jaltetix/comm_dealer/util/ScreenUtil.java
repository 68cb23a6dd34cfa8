/*
 * Gives ViewUtils' static screen and view helpers a second class name, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class ScreenUtil extends ViewUtils {
}
