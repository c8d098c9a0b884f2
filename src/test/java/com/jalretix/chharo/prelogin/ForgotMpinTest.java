/*
 * Walks the forgotten-MPIN flow: details and a picked birth date go on to the OTP screen, and an
 * entered OTP is sent to the WalletReplies server. The first step's reply is handed straight to
 * onResponse; later steps go over the server. Clearing requests before each OTP makes the count
 * cover only that submission.
 */
package com.jalretix.chharo.prelogin;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.preLogin.ForgotMPin.ForgotMPinOTPActivity;
import com.jalretix.chharo.preLogin.ForgotMPin.ForgotMpinActivity;
import com.jalretix.chharo.preLogin.ResetIMETOTPActivity;
import com.jalretix.chharo.payments.WalletReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiTask;

@RunWith(RobolectricTestRunner.class)
public class ForgotMpinTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    private ForgotMpinActivity forgotMpin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotMpinActivity.class)
                .putExtra(s(119787606048719547L), s(119882228473217723L));
        return Robolectric.buildActivity(ForgotMpinActivity.class, intent).setup().get();
    }

    @Test
    public void detailsAndOtpResetTheMpin() throws Exception {
        ForgotMpinActivity activity = forgotMpin();
        activity.edtMobileNumber.setText("17000001");
        activity.edtCid.setText("C100");
        activity.edtDob.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (1985, 0, 2) is 2 January 1985, which the screen writes as
        // 02-01-1985.
        picker.updateDate(1985, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02-01-1985", activity.pendingValue);

        // A task with a progress dialog is set so onResponse finds one as it would after a real
        // request; the reply's message is OTP sent.
        activity.requestTask = new ApiTask();
        activity.requestTask.progressDialog = new ProgressDialog(activity);
        activity.onResponse(ok(new JSONObject().put(s(119891514192511675L), s(119891484127740603L)).put(s(119891471242838715L), "OTP sent")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The picked date travels on to the OTP screen in an extra.
        assertEquals("02-01-1985", next.getStringExtra(s(119891368163623611L)));

        ForgotMPinOTPActivity otp = Robolectric.buildActivity(ForgotMPinOTPActivity.class, next).setup().get();
        WalletReplies.online(otp);
        // Queued before the OTP is entered, as the request runs as soon as it is started.
        server.reply(s(119891003091403451L), s(119890973026632379L), s(119890960141730491L), "MPIN sent");
        server.requests.clear();
        // onOtpEntered is called directly, as the OTP view would call it.
        otp.onOtpEntered("654321");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.requests.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingCidIsRefused() {
        ForgotMpinActivity activity = forgotMpin();
        activity.edtMobileNumber.setText("17000001");
        // Submitting with no CID or date shows the fill-all-details toast and leaves requestTask
        // null, so nothing was sent.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.fill_all_details), ShadowToast.getTextOfLatestToast());
        assertNull(activity.requestTask);
    }

    @Test
    public void deviceResetSendsTheOtp() throws Exception {
        ResetIMETOTPActivity activity = Robolectric.buildActivity(ResetIMETOTPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetIMETOTPActivity.class)).setup().get();
        WalletReplies.online(activity);
        server.reply(s(119875012928160443L), s(119874982863389371L), s(119874969978487483L), "Device reset");
        server.requests.clear();
        // The device reset goes through the same onOtpEntered entry as the MPIN reset, with its
        // own queued reply.
        activity.onOtpEntered("111222");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.requests.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
