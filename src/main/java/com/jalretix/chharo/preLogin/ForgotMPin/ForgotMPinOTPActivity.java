/*
 * Second step of MPIN recovery: collects an OTP and sends it for verification. onCreate shows a
 * message passed as an intent extra. Key presses come from a KeyboardFragment through its listener
 * callbacks and are forwarded to the FragmentOTP in R.id.fragment; when that fragment reports a
 * complete OTP, onOtpEntered builds a request from the OTP plus three values copied from the
 * launching intent and runs an ApiTask. The task hands its result to onResponse, which reads a
 * status field and either shows a notice or clears the OTP and shows the server's message.
 */
package com.jalretix.chharo.preLogin.ForgotMPin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.FragmentOTP;
import com.jalretix.chharo.Utils.KeyboardFragment;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class ForgotMPinOTPActivity extends AppCompatActivity implements ResponseListener, FragmentOTP.OnOtpEnteredListener, KeyboardFragment.KeyboardListener {
    /**
     * Assigned in onOtpEntered; onResponse reads its progressDialog, so a response is only handled
     * after a request was started here.
     */
    public ApiTask requestTask;
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.txv_message)
    public TextView txvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_forgot_mpin_otp);
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);

        txvTitle.setText(R.string.forgot_mpin);
        // The text is supplied by the launching screen under a key obtained from StringDecryptor.
        txvMessage.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119891273674343099L)));
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before any branch, so it closes on success, on server errors and
        // on parse failures alike.
        this.requestTask.progressDialog.dismiss();
        // Empty or blank responses get the generic message; a response equal, ignoring case, to a
        // fixed marker string gets api_error instead.
        if (response.isEmpty() || AppFonts.trimToEmpty(response).length() == 0) {
            AppDialogs.showMessageBox(getResources().getString(R.string.something_went_wrong), this);
        } else if (response.equalsIgnoreCase(StringDecryptor.decrypt(119891041746109115L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.api_error), this);
        } else {
            try {
                ApiResponse res = new ApiResponse(response);
                JSONObject data = new JSONObject(res.getData());
                // The status field is read once per branch; a status matching neither value
                // produces no visible result.
                if (data.getString(StringDecryptor.decrypt(119891003091403451L)).equals(StringDecryptor.decrypt(119890973026632379L))) {
                    AppDialogs.showNotice(data.getString(StringDecryptor.decrypt(119890960141730491L)), this);
                } else if (data.getString(StringDecryptor.decrypt(119890925781992123L)).equals(StringDecryptor.decrypt(119890895717221051L))) {
                    FragmentOTP fragmentOTP = (FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.fragment);
                    // Clearing lets the user type a new OTP at once after a rejection instead of
                    // deleting digits one by one.
                    fragmentOTP.clearOtp();
                    AppDialogs.showMessageBox(data.getString(StringDecryptor.decrypt(119890882832319163L)), this);
                }
            } catch (Exception e) {
                // Error text precedence is the wrapped message, then its description, then the
                // generic string, so some text is always shown.
                ErrorInfo errorInfo = MiscHelpers.wrapException(e, response);
                if (errorInfo.getMessage().length() != 0) {
                    AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                } else {
                    AppDialogs.showMessageBox(getResources().getString(R.string.something_went_wrong), this);
                }
            }
        }
    }

    /**
     * Each keypad callback looks the fragment up again instead of caching it, so it always acts on
     * the fragment currently attached.
     */
    @Override
    public void onDigitSelected(int digit) {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.fragment)).appendDigit(digit);
    }

    @Override
    public void onClearSelected() {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.fragment)).clearOtp();
    }

    @Override
    public void onDeleteSelected(View view) {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.fragment)).deleteDigit();
    }

    @Override
    public void onOtpEntered(String otp) {
        // The endpoint name comes from the verifyForgotMpin string resource.
        RequestParams requestParams = MiscHelpers.newRequest().build(getResources().getString(R.string.verifyForgotMpin), StringDecryptor.decrypt(119891252199506619L), this);
        // Each helper call stores an intent extra under the given key and returns the next key
        String key = StringDecryptor.decrypt(119891243609572027L);
        String nextKey = MiscHelpers.copyStringExtra(119891187774997179L, getIntent(), requestParams, key, 119891157710226107L);
        requestParams.put(MiscHelpers.copyStringExtra(119891110465585851L, getIntent(), requestParams, nextKey, 119891093285716667L),
                getIntent().getStringExtra(StringDecryptor.decrypt(119891076105847483L)));
        // The OTP goes in last, after the three values taken from the intent.
        requestParams.put(StringDecryptor.decrypt(119891058925978299L), otp);
        // Offline, no task is created or run, so onResponse is not called and an info dialog
        // explains why.
        if (AppDialogs.isNetworkConnected(this)) {
            this.requestTask = new ApiTask();
            this.requestTask.listener = this;
            this.requestTask.activity = this;
            this.requestTask.execute(new String[]{RequestParams.encode(requestParams)});
            return;
        }
        AppDialogs.showInfoDialog(getResources().getString(R.string.no_network), this);
    }
}
