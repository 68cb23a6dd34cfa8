/*
 * Asks the server for the customer-service link and opens it through JumpManager, or shows a "try
 * later" toast when no usable link comes back.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;

import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.KeFuUrlRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.KeFuUrlResult;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;

/**
 * Opens customer service: the service link the server gives.
 */
public class CustomerServiceManager {
    private static final CustomerServiceManager INSTANCE = new CustomerServiceManager();

    public static CustomerServiceManager getInstance() {
        return INSTANCE;
    }

    public void openCustomerService(Activity activity) {
        // The HttpCallback is built with KeFuUrlResult.class, so the reply can be cast back to
        // that type in onResult.
        RequestSender.send(new KeFuUrlRequest(), new HttpCallback(activity, KeFuUrlResult.class) {
            @Override
            public void onResult(BaseResult result) {
                KeFuUrlResult r = (KeFuUrlResult) result;
                // All four checks must pass. A null reply, a failed one, missing data or an empty
                // contactQQ_new each lead to the same toast.
                if (r != null && r.success && r.data != null && StringUtil.isNotEmpty(r.data.contactQQ_new)) {
                    JumpManager.getInstance().openUrl(activity, StringUtil.normalize(r.data.contactQQ_new));
                } else {
                    ToastUtils.show(activity, "客服暂不可用，请稍后再试");
                }
            }
        });
    }
}
