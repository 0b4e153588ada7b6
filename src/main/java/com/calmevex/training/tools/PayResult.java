package com.calmevex.training.tools;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map PayTask.payV2 returns: resultStatus ("9000"
 * paid, "6001" cancelled, ...), result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * rawResult must not be null. Any key it lacks leaves that getter returning null, so compare
     * the status with a literal first.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
