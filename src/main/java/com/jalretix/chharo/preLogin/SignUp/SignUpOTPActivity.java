/*
 * Verifies the one-time code typed during sign-up by sending it to the server and showing the
 * outcome. An on-screen keypad reports digit, clear and delete presses through the listener
 * methods, and each press is passed to the OTP fragment in the layout. When that fragment reports
 * a complete code, onOtpEntered builds a request from this activity's intent extras plus the code
 * and runs it on an ApiTask. The task calls onResponse back on the same activity, so requestTask
 * must be set before any response arrives.
 */
package com.jalretix.chharo.preLogin.SignUp;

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
import unnamed.ConfirmDialog;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class SignUpOTPActivity extends AppCompatActivity implements ResponseListener, FragmentOTP.OnOtpEnteredListener, KeyboardFragment.KeyboardListener {

    //region bindViews
    @BindView(R.id.txvTitle)
    public TextView txvTitle;
    @BindView(R.id.txvMessage)
    public TextView txvMessage;
    //endregion

    //region gloablVariarbles
    public ApiTask requestTask;
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen and window setup run before setContentView so they apply before the layout is
        // inflated; ButterKnife.bind must follow setContentView, or the bound views would not
        // exist yet.
        AppDialogs.initScreen();
        AppDialogs.setupWindow(this);
        setContentView(R.layout.activity_sign_up_otp);
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);
        txvTitle.setText(R.string.signup_step3_subtitle);
        // The message view stays hidden on this screen; only the title is shown.
        txvMessage.setVisibility(View.GONE);
    }
    //endregion

    //region OTP Listener Implementations
    @Override
    public void onDigitSelected(int digit) {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.mFragmentOTP)).appendDigit(digit);
    }

    /**
     * Empties the code in the OTP fragment; onResponse also calls this so the user can type a
     * fresh code after a rejection.
     */
    @Override
    public void onClearSelected() {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.mFragmentOTP)).clearOtp();
    }

    @Override
    public void onDeleteSelected(View v) {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(R.id.mFragmentOTP)).deleteDigit();
    }

    @Override
    public void onOtpEntered(String enteredOtp) {
        // The request carries the progress text that the task shows while it runs.
        RequestParams params = MiscHelpers.newRequest().build(getResources().getString(R.string.enter_otp), StringDecryptor.decrypt(119871954911445691L), this);
        // Each putIntentExtra call copies one intent extra into params and returns a string that
        // the next call takes as its key argument, so these seven calls must stay in this order.
        String encrypted = MiscHelpers.putIntentExtra(119871890486936251L, getIntent(), params, StringDecryptor.decrypt(119871946321511099L), 119871860422165179L);
        encrypted = MiscHelpers.putIntentExtra(119871843242295995L, getIntent(), params, encrypted, 119871830357394107L);
        encrypted = MiscHelpers.putIntentExtra(119871813177524923L, getIntent(), params, encrypted, 119871795997655739L);
        encrypted = MiscHelpers.putIntentExtra(119871774522819259L, getIntent(), params, encrypted, 119871753047982779L);
        encrypted = MiscHelpers.putIntentExtra(119871697213407931L, getIntent(), params, encrypted, 119871641378833083L);
        encrypted = MiscHelpers.putIntentExtra(119871598429160123L, getIntent(), params, encrypted, 119871555479487163L);
        encrypted = MiscHelpers.putIntentExtra(119871499644912315L, getIntent(), params, encrypted, 119871443810337467L);
        // The key returned by the last putIntentExtra call gets a fixed value here.
        params.put(encrypted, StringDecryptor.decrypt(119871430925435579L));
        params.put(StringDecryptor.decrypt(119871422335500987L), enteredOtp);

        // Without a network no task is created, so requestTask keeps its earlier value and
        // onResponse does not run for this code.
        if (AppDialogs.isNetworkAvailable(this)) {
            requestTask = new ApiTask();
            requestTask.activity = this;
            // Registering this activity as listener is what routes the server reply to onResponse.
            requestTask.listener = this;
            requestTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showNetworkError(getResources().getString(R.string.no_internet), this);
        }
    }
    //endregion

    //region onResponse
    @Override
    public void onResponse(String string) {
        // Closes the progress dialog that the task opened; this relies on requestTask being the
        // task that delivered the reply.
        requestTask.progressDialog.dismiss();

        // A response that is empty, or that AppFonts.trimToEmpty reduces to empty, counts as a server
        // error.
        if (string.isEmpty() || AppFonts.trimToEmpty(string).length() == 0) {
            AppDialogs.showMessage(getResources().getString(R.string.json_servererror), this);
            return;
        }

        // One specific reply, matched case-insensitively, means a server error and is not parsed.
        if (string.equalsIgnoreCase(StringDecryptor.decrypt(119871405155631803L))) {
            AppDialogs.showMessage(getResources().getString(R.string.server_error), this);
            return;
        }

        try {
            ApiResponse response = new ApiResponse(string);
            JSONObject jsonObject = new JSONObject(response.getData());
            
            // All three branches read the same status field from the parsed data but compare it
            // with different values; if none of them match, nothing is shown.
            if (jsonObject.getString(StringDecryptor.decrypt(119871366500926139L)).equals(StringDecryptor.decrypt(119871336436155067L))) {
                AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119871323551253179L)), this);
            } else if (jsonObject.getString(StringDecryptor.decrypt(119871289191514811L)).equals(StringDecryptor.decrypt(119871259126743739L))) {
                onClearSelected();
                AppDialogs.showMessage(jsonObject.getString(StringDecryptor.decrypt(119871246241841851L)), this);
            } else if (jsonObject.getString(StringDecryptor.decrypt(119871211882103483L)).equals(StringDecryptor.decrypt(119871181817332411L))) {
                onClearSelected();
                String sError = jsonObject.getString(StringDecryptor.decrypt(119871168932430523L));
                // The dialog offers a login action and a cancel action, with the server's error
                // text as its message.
                ConfirmDialog confirmDialog = new ConfirmDialog(this, sError, getResources().getString(R.string.loginButton), getResources().getString(R.string.cancelPopup), AppFonts.bodyTypeface, AppDialogs.dismissText);
                confirmDialog.show();
            }
        } catch (Exception e) {
            // Fallback order: the wrapped error's message, then its description, then the generic
            // server error text.
            ErrorInfo errorInfo = MiscHelpers.wrapException(e, string);
            if (errorInfo.getMessage().length() != 0) {
                AppDialogs.showMessage(errorInfo.getMessage(), this);
            } else if (errorInfo.getDescription().length() != 0) {
                AppDialogs.showMessage(errorInfo.getDescription(), this);
            } else {
                AppDialogs.showMessage(getResources().getString(R.string.json_servererror), this);
            }
        }
    }
    //endregion
}
