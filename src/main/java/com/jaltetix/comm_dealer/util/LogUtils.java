/*
 * Gives LogUtil's static logging methods a second class name, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class LogUtils extends LogUtil {
}
