package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small stand-in for the Alipay SDK's PayTask, written from the app's calls. No payment is ever
 * made: payV2 answers resultStatus "6001" (cancelled, unpaid). Only a test may set another answer,
 * for the next payV2 call, through setNextResult. A paid answer ("9000") also sends the merchant
 * server the payment notice for the order, as the payment service does: trade_status
 * TRADE_SUCCESS and the order's out_trade_no, to the notify_url in the order string.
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
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "no payment made (stand-in)" : "");
        return result;
    }

    /**
     * Alipay's own servers send this notice, signed and with many more fields. In this stub the
     * device posts it itself, unsigned, with only trade_status and out_trade_no.
     */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            if (order.get("notify_url") == null) {
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + order.get("out_trade_no"))
                        .getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException | IllegalArgumentException e) {
            // the notice is the merchant server's to miss; the payment itself stands
        }
    }
}
