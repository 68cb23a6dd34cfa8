/*
 * Subclasses FileProvider without adding behaviour, giving the app a provider class of its own.
 */
package com.belnelin.ttqw.provider;

import androidx.core.content.FileProvider;

public class GdtProvider extends FileProvider {
    public GdtProvider() {
        super();
    }
}
