// Stand-in for the Ping++ SDK, which is not served: it takes no payment. createPayment hands the
// activity back a payment result (pay_result, error_msg, extra_msg) that is unpaid unless payResult
// was changed.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1024;

    /** The pay_result handed back: "fail" (unpaid) by default; only tests set another value. */
    public static String payResult = "fail";

    /**
     * Like the SDK, answers later through the activity's onActivityResult, with
     * REQUEST_CODE_PAYMENT and RESULT_OK, once the main looper runs.
     */
    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent()
                .putExtra("pay_result", payResult)
                .putExtra("error_msg", "unpaid")
                .putExtra("extra_msg", "no payment service");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
