// Stand-in for the MSA OAID device-id SDK (com.bun.miitmdid): not served by Maven Central; gives an id made from ANDROID_ID, or a random one kept in SharedPreferences, through the listener.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
