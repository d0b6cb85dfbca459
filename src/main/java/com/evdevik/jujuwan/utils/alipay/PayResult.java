/*
 * Holds the three known fields of a payment result map. Any other key is ignored, and a null map
 * leaves all three fields null.
 */
package com.evdevik.jujuwan.utils.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay payment: status code, result text and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // TextUtils.equals accepts nulls, so a null key just matches nothing.
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        // The output has the form resultStatus={9000};memo={...};result={...}, and a missing field
        // prints as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
