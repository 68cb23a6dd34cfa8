// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNtExpressObject {
    private final TextView view;
    private final VfSlot slot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExpressNtInteractionListener listener;

    TTNtExpressObject(Context context, VfSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
    }

    public void setExpressInteractionListener(ExpressNtInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Renders nothing fetched, unlike the real SDK: it posts onRenderSuccess with a plain "AD"
     * text view sized from the slot, and it never calls onRenderFail or onClicked.
     */
    public void render() {
        main.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        main.post(() -> {
            if (listener != null) listener.onShow(view, 0);
        });
    }

    public interface ExpressNtInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }
}
