/*
 * Subclass of ViewUtils with no members, exposing its helpers under another name.
 */
package com.jaltetix.comm_dealer.tools;

import com.jaltetix.comm_dealer.util.ViewUtils;

public class StatusBarUtils extends ViewUtils {
}
