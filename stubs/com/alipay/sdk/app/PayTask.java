package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Small stand-in for the Alipay SDK's PayTask, written from the app's calls. No payment is ever
 * made: payV2 answers resultStatus "6001" (cancelled, unpaid). Only a test may set another answer,
 * for the next payV2 call, through setNextResult.
 */
public class PayTask {
    private static final String UNPAID = "6001";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Test-only: the resultStatus the next payV2 call answers (e.g. "9000"); later calls answer
     * "6001" again.
     */
    public static synchronized void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }

    private static synchronized String takeResult() {
        String status = nextResult != null ? nextResult : UNPAID;
        nextResult = null;
        return status;
    }

    /**
     * Blocking call, run off the main thread by the app; returns resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeResult();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "no payment made (stand-in)" : "");
        return result;
    }
}
