/*
 * Gives ToastUtils' static toast methods a second class name, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class ToastUtil extends ToastUtils {
}
