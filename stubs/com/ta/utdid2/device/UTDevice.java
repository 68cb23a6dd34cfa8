// Stand-in for the UTDID device-id SDK (com.ta.utdid2): not served by Maven Central; gives a random id made once and kept in SharedPreferences.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UTDevice {
    private UTDevice() {
    }

    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdid_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
