// Stand-in for the MSA OAID device-id SDK (com.bun.miitmdid): not served by Maven Central; gives an id made from ANDROID_ID, or a random one kept in SharedPreferences, through the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.supplier.IdSupplier;

import java.util.UUID;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(oaid)) {
            SharedPreferences prefs = context.getSharedPreferences("mdid_stand_in", Context.MODE_PRIVATE);
            oaid = prefs.getString("oaid", null);
            if (oaid == null) {
                oaid = UUID.randomUUID().toString();
                prefs.edit().putString("oaid", oaid).apply();
            }
        }
        String id = oaid;
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return id;
            }

            @Override
            public void shutDown() {
            }
        });
        return 0;
    }
}
