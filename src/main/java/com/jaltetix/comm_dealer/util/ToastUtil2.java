/*
 * Gives ToastUtils' static toast methods another class name, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class ToastUtil2 extends ToastUtils {
}
