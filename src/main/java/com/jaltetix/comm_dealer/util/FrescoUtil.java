package com.jaltetix.comm_dealer.util;

/**
 * Subclass of ImageLoader with no members, exposing its loaders under another name.
 */
public class FrescoUtil extends ImageLoader {
}
