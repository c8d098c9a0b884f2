package com.worldline.in.ipg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Worldline IPG payment gateway screen, which is not served. It charges nothing:
 * started for a result, it answers at once that the payment was not made (RESULT_CANCELED).
 * Only a test's own call to approveNext makes the next payment count as paid; the answer then
 * carries the extras it was started with plus the reply fields the test gave.
 */
public class PaymentStandard extends Activity {
    private static Bundle approvedReply;

    /** Makes the next gateway screen answer RESULT_OK with these reply fields. For tests only. */
    public static void approveNext(Bundle reply) {
        approvedReply = reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle reply = approvedReply;
        approvedReply = null;
        if (reply == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            if (getIntent().getExtras() != null) {
                result.putExtras(getIntent().getExtras());
            }
            result.putExtras(reply);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
