// Stand-in for the Alipay SDK's PayTask (the real SDK is not served by any registry here): a billing service that
// never takes money. payV2 always answers unpaid: resultStatus "6001", memo "用户取消", result "". No loading screen
// is shown. Only a test's own call to answerForTest can give another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> sTestAnswer;

    public PayTask(Activity activity) {
    }

    /** Returns a fresh map with the unpaid answer (or the one set by answerForTest). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> testAnswer = sTestAnswer;
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "用户取消");
        answer.put("result", "");
        return answer;
    }

    /**
     * For tests only: every later payV2 returns a copy of answer; null restores the unpaid answer.
     * A test that sets an answer must reset it with null when it ends.
     */
    public static void answerForTest(Map<String, String> answer) {
        sTestAnswer = answer == null ? null : new HashMap<>(answer);
    }
}
