/*
 * Drives the sign-up path under Robolectric: the number screen, the details form, the OTP screen
 * and the terms page. signUp() builds the first screen ready to submit. formIntent() hands that
 * screen a server answer through onResponse and returns the intent it starts, and the form and OTP
 * tests open their screens from it. Answers are set up with the rule's reply(...) before a submit,
 * and its requests list is counted afterwards. Where a screen reads an extra under a different key
 * than its caller writes, the captured intent gets that extra again before the next screen is
 * built.
 */
package com.jalretix.chharo.prelogin;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.preLogin.SignUp.SignUpActivity;
import com.jalretix.chharo.preLogin.SignUp.SignUpFormActivity;
import com.jalretix.chharo.preLogin.SignUp.SignUpOTPActivity;
import com.jalretix.chharo.preLogin.SignUp.TermsAndConditionsActivity;
import com.jalretix.chharo.payments.WalletReplies;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiTask;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own rule and its request
     * count starts at zero.
     */
    @Rule
    public final WalletReplies server = new WalletReplies();

    /** SignUpActivity as LoginActivity opens it, with the number typed and the box ticked. */
    private SignUpActivity signUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)
                .putExtra(s(119787606048719547L), s(119879234881012411L))
                .putExtra(s(119879161866568379L), "TXN1");
        // setup() runs create, start and resume, so the views exist before the fields are filled.
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        // A typed number and a ticked box are the state a submit needs; emptyNumberIsRefused
        // clears the number again to reach the error path.
        activity.edtMobileNumber.setText("17000001");
        activity.cbTermsConditions.setChecked(true);
        return activity;
    }

    /** The intent SignUpActivity builds from the server's answer: one country to pick. */
    private Intent formIntent() throws Exception {
        SignUpActivity activity = signUp();
        // onResponse runs here without a prior submit, so the task and its progress dialog are put
        // in place by hand first.
        activity.apiTask = new ApiTask();
        activity.apiTask.progressDialog = new ProgressDialog(activity);
        // A single country entry, with a code, a separator and a name joined into one string, so
        // the form's drop-down later has exactly one row, whose code is IN.
        JSONObject otpDetails = new JSONObject().put(s(119874141049799355L), new JSONArray().put("IN" + s(119871963501380283L) + "India"));
        JSONObject records = new JSONObject().put(s(119874355798164155L), "1").put(s(119874269898818235L), "NEW")
                .put(s(119874183999472315L), otpDetails);
        // The answer goes straight to the screen, so no request is counted and the started
        // activity is read from the shadow.
        activity.onResponse(ok(new JSONObject().put(s(119874433107575483L), s(119874403042804411L)).put(s(119874390157902523L), records)));
        // The origin under the key the screen reads (see signUp()).
        return shadowOf(activity).getNextStartedActivity().putExtra(s(119787606048719547L), s(119874020790715067L));
    }

    @Test
    public void acceptedNumberOpensTheForm() throws Exception {
        Intent next = formIntent();
        assertEquals(SignUpFormActivity.class.getName(), next.getComponent().getClassName());
        SignUpFormActivity form = Robolectric.buildActivity(SignUpFormActivity.class, next).setup().get();
        // The form shows the number typed on the first screen, carried over through the intent.
        assertEquals("17000001", form.edtMobileNumber.getText().toString());
    }

    @Test
    public void emptyNumberIsRefused() {
        SignUpActivity activity = signUp();
        ArrayList<View> submits = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(submits, "Submit", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view shows the text Submit, so the click below hits the only submit button.
        assertEquals(1, submits.size());
        assertEquals(activity.getString(R.string.hint_mobile_number), activity.edtMobileNumber.getHint().toString());
        activity.edtMobileNumber.setText("");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.error_fill_all_fields), ShadowToast.getTextOfLatestToast());
        // The empty-field check fails before any request is made, so no task was ever created.
        assertNull(activity.apiTask);
    }

    @Test
    public void formTakesDateAndCountryAndOpensOtp() throws Exception {
        SignUpFormActivity form = Robolectric.buildActivity(SignUpFormActivity.class, formIntent()).setup().get();
        WalletReplies.online(form);
        form.edtDob.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 appears as 05 in the field, with the day
        // written first.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's callback write the picked date into the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("17-05-1990", form.edtDob.getText().toString());

        form.edtCountry.performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        // Row 0 is the single country given in formIntent(), so its code fills the field.
        WalletReplies.tapRow((RecyclerView) countries.findViewById(R.id.rcv_drop_down), 0);
        assertEquals("IN", form.edtCountry.getText().toString());

        form.edtName.setText("Asha");
        form.edtIdNumber.setText("ID42");
        // Set up before the click, so the request that the submit sends gets this answer.
        server.reply(s(119872624926343867L), s(119872594861572795L), s(119872581976670907L), new JSONObject().put(s(119872139595039419L), "REF9"));
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SignUpOTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha", next.getStringExtra(s(119872289918894779L)));
        // One request only: the answer in formIntent() never passed through the server.
        assertEquals(1, server.requests.size());

        SignUpOTPActivity otp = Robolectric.buildActivity(SignUpOTPActivity.class, next).setup().get();
        WalletReplies.online(otp);
        server.reply(s(119871366500926139L), s(119871336436155067L), s(119871323551253179L), "Welcome");
        // Cleared so the next count covers only the OTP request.
        server.requests.clear();
        otp.onOtpEntered("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.requests.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void termsLinkOpensThePage() {
        SignUpActivity activity = signUp();
        // Two seconds of main-looper time pass first, so whatever the screen posts at start has
        // run before the link is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.txvTermsConditions.performClick();
        // The URL to load is put under the origin key the terms screen reads, and its WebView must
        // load exactly that.
        Intent next = shadowOf(activity).getNextStartedActivity().putExtra(s(119787606048719547L), s(119874707985482427L));
        ActivityController<TermsAndConditionsActivity> terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, next);
        // Applied before setup(), so it is already in place when the screen is created and loads
        // the page.
        WalletReplies.online(terms.get());
        terms.setup();
        assertEquals(s(119874707985482427L), shadowOf(terms.get().mWebView).getLastLoadedUrl());
    }
}
