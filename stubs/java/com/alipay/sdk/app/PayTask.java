// Stand-in for the Alipay payment SDK (com.alipay.sdk.app): only the members this app calls.
// Billing cannot be had here: every payment comes back not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set only by tests, e.g. "9000" (paid); null, as it always is in the app, gives "4000"
     * (the order was not paid).
     */
    public static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Answers with the result map Alipay gives: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : "4000";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "订单支付失败");
        return result;
    }
}
