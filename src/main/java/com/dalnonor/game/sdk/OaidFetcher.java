/*
 * Obtains the device OAID through MdidSdkHelper and reports it once to a caller's Consumer as an
 * OaidResult. requestOaid wraps the consumer so that only the first of its possible reports gets
 * through: either the listener's success result, the listener's null-supplier result, or the
 * failure built when InitSdk returns a nonzero code. getOaid just forwards to it.
 */
package com.dalnonor.game.sdk;

import android.content.Context;

import androidx.core.util.Consumer;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OAID获取
 */
public class OaidFetcher {

    private static void requestOaid(Context context, Consumer<OaidResult> consumer) {
        // Created per call of requestOaid, so each request gets its own once-only gate.
        AtomicBoolean called = new AtomicBoolean();

        Consumer<OaidResult> callback = new Consumer<OaidResult>() {
            @Override
            public void accept(OaidResult result) {
                if (!called.get()) {
                    called.set(true);
                    // 只要accept被调用过一次，就不再调用
                    consumer.accept(result);
                }
            }
        };

        int code = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupported, IdSupplier idSupplier) {
                if (idSupplier == null) {
                    callback.accept(new OaidResult().setSuccess(false).setErrorMessage("IdSupplier为null"));
                    return;
                }

                try {
                    String oaid = idSupplier.getOAID();
                    callback.accept(new OaidResult().setSuccess(true).setOaid(oaid));
                } finally {
                    // Runs in finally so the supplier is shut down even if getOAID or the consumer
                    // throws.
                    idSupplier.shutDown();
                }
            }
        });


        // code == 0 才是调用成功
        if (code != 0) {
            // A nonzero code is reported after any listener call made during InitSdk; if the
            // listener already reported, this failure is dropped by the gate.
            callback.accept(new OaidResult().setSuccess(false).setErrorMessage("获取OAID失败：" + code));
        }
    }

    public static void getOaid(Context context, Consumer<OaidResult> consumer) {
        requestOaid(context, consumer);
    }

    public static class OaidResult {
        private boolean success;
        private String oaid;

        public OaidResult setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public OaidResult setErrorMessage(String errorMessage) {
            return this;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getOaid() {
            return oaid;
        }

        public OaidResult setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }
    }
}
