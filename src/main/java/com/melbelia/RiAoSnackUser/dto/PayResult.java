package com.melbelia.RiAoSnackUser.dto;

import java.util.Map;

/**
 * 支付宝支付结果。Wraps the map returned by the Alipay SDK's PayTask.payV2: resultStatus "9000"
 * means paid, "8000" pending, "6001" cancelled; result and memo are kept as given.
 */
public class PayResult {

    /**
     * 结果状态码
     */
    private String resultStatus;
    /**
     * 结果内容
     */
    private String result;
    /**
     * 说明
     */
    private String memo;

    /**
     * Reads the keys resultStatus, result and memo; a null map or a missing key leaves the value
     * null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
