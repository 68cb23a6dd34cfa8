/*
 * Gives NetworkUtil's static connectivity checks a second class name, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class NetworkUtils extends NetworkUtil {
}
