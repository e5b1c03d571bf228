// Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask), which no public
// registry serves. There is no Alipay here, so pay() answers the result string of a payment the
// user cancelled (resultStatus 6001, never 9000). Only a test may make it answer paid, through
// setPaidForTests; nothing in the app calls that.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paidForTests;

    /**
     * The activity is never used here; the real Alipay PayTask uses it to open the payment screen
     * and blocks until the user finishes.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: makes the following pay() calls answer a completed payment. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTests) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={Alipay is not available};result={}";
    }
}
