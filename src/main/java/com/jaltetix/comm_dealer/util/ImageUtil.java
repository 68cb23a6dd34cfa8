/*
 * Gives ImageLoader's members a second class name, ImageUtil, adding nothing.
 */
package com.jaltetix.comm_dealer.util;

public class ImageUtil extends ImageLoader {
}
