package com.dalnonor.game.sdk;

public class SdkSettings {
    /**
     * Whether the MSA OAID library is initialised at start when no OAID getter is configured.
     */
    public static boolean oaidEnabled = OaidSupport.isAvailable;
}
