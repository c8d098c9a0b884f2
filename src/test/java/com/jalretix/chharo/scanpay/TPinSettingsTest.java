/*
 * Checks the TPIN settings flows. Change-TPIN sends one request once its three fields are filled.
 * Forgot-TPIN sends the ID number and birth date, then after a confirm dialog sends the OTP and
 * shows the server's text. Each screen is built from the intent its settings row would send, and
 * online(...) is applied after setup.
 */
package com.jalretix.chharo.scanpay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.Settings.ChangeTPinActivity;
import com.jalretix.chharo.ui.Settings.ForgotTPinActivity;
import com.jalretix.chharo.ui.Settings.ForgotTpinOTPActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TPinSettingsTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    @Test
    public void changeTpinSendsTheRequestItsBindingBuilds() {
        // The intent SettingsActivity builds for its change-TPIN row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeTPinActivity.class)
                .putExtra(s(119789955395830459L), RuntimeEnvironment.getApplication().getString(2131755167));
        ChangeTPinActivity screen = Robolectric.buildActivity(ChangeTPinActivity.class, intent).setup().get();
        online(screen);
        screen.edtDefaultTpin.setText("1234");
        screen.edtNewTpin.setText("5678");
        screen.edtConfirmNewTpin.setText("5678");
        // The new and confirm values match, so the submit reaches the server once.
        click(screen.findViewById(R.id.btnSubmit));
        assertEquals(1, server.requests.size());
    }

    @Test
    public void forgotTpinSendsTheIdThenTheOtp() throws Exception {
        // The intent SettingsActivity builds for its forgot-TPIN row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotTPinActivity.class)
                .putExtra(s(119789955395830459L), RuntimeEnvironment.getApplication().getString(2131755291));
        ForgotTPinActivity forgot = Robolectric.buildActivity(ForgotTPinActivity.class, intent).setup().get();
        online(forgot);
        forgot.edtIdNumber.setText("11512000123");
        forgot.edtDob.setText("02-01-1985");
        // Set up before submit so that the first request gets an answer; the Yes button of the
        // dialog that follows leads to the OTP screen.
        server.reply(s(119811705110217403L), s(119811675045446331L), s(119811662160544443L), "OTP sent");
        click(forgot.findViewById(R.id.btnSubmit));
        assertEquals(1, server.requests.size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));

        Intent toOtp = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ForgotTpinOTPActivity.class.getName(), toOtp.getComponent().getClassName());
        // PostLoginBaseActivity reads the screen title under its own key.
        ForgotTpinOTPActivity otp = Robolectric.buildActivity(ForgotTpinOTPActivity.class,
                toOtp.putExtra(s(119789955395830459L), "Forgot TPIN")).setup().get();
        online(otp);
        // Answer for the OTP step, so two requests are counted in all after idling.
        server.reply(s(119811481771918011L), s(119811451707146939L), s(119811438822245051L), "TPIN sent");
        otp.onOtpEntered("654321");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.requests.size());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The Material dialog's message view holds the reply text, so the dialog shows the
        // server's words.
        assertEquals("TPIN sent", ((TextView) shown.findViewById(com.google.android.material.R.id.message)).getText().toString());
    }
}
