/*
 * Adds no members of its own; everything it offers comes from ViewUtils.
 */
package com.jaltetix.comm_dealer.util;

public class DisplayUtil extends ViewUtils {
}
