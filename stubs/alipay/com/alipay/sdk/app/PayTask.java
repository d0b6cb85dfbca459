// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask): nothing is paid. A payment answers that the
// user cancelled it (resultStatus 6001) unless a test's own call set another answer with setPayAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_CANCELLED = "6001";
    private static volatile String answerStatus = STATUS_CANCELLED;
    private static volatile String answerResult = "";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the resultStatus and result the next payments answer with; null restores "cancelled". */
    public static void setPayAnswer(String resultStatus, String result) {
        answerStatus = resultStatus == null ? STATUS_CANCELLED : resultStatus;
        answerResult = result == null ? "" : result;
    }

    /** Pays the signed order; blocks as the real one does and answers with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Returns at once and never reads orderInfo, unlike the Alipay SDK's payV2, which blocks
        // its thread while the payment runs.
        Map<String, String> map = new HashMap<>();
        String status = answerStatus;
        map.put("resultStatus", status);
        map.put("result", STATUS_CANCELLED.equals(status) ? "" : answerResult);
        map.put("memo", STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return map;
    }
}
