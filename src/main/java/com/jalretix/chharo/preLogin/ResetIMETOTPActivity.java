/*
 * Activity where the user types a one-time code on an on-screen keyboard and submits it.
 * KeyboardFragment callbacks pass each digit, delete and clear to the FragmentOTP found by id.
 * When that fragment reports a complete entry, onOtpEntered builds a request from the stored
 * session, adds the code, and runs an ApiTask with this activity as its listener. onResponse
 * dismisses that task's progress dialog and turns the reply into a notice, a message box or an
 * error message. On one reply path it also clears the entered digits so a fresh code can be typed.
 */
package com.jalretix.chharo.preLogin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.Utils.FragmentOTP;
import com.jalretix.chharo.Utils.KeyboardFragment;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class ResetIMETOTPActivity
extends AppCompatActivity
implements ResponseListener,
FragmentOTP.OnOtpEnteredListener,
KeyboardFragment.KeyboardListener {
    @BindView(2131231022)
    public ImageView imvBack;
    /**
     * A new task is created for each submission; onResponse reads its progress dialog, so
     * responses must come from a task started here.
     */
    public ApiTask requestTask;
    @BindView(2131231390)
    public TextView txvMessage;
    @BindView(2131231441)
    public TextView txvTitle;

    /**
     * The back key is ignored, and with imvBack set to GONE in onCreate the screen shows no back
     * control either.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The fragment is looked up on every call. If it is absent from the layout the lookup yields
     * null and the method call throws.
     */
    @Override
    public void onClearSelected() {
        ((FragmentOTP) this.getSupportFragmentManager().findFragmentById(2131230995)).clearOtp();
    }

    @Override
    public void onDeleteSelected(View view) {
        ((FragmentOTP) this.getSupportFragmentManager().findFragmentById(2131230995)).deleteDigit();
    }

    @Override
    public void onDigitSelected(int n) {
        ((FragmentOTP) this.getSupportFragmentManager().findFragmentById(2131230995)).appendDigit(n);
    }

    @Override
    public void onOtpEntered(String string2) {
        // Builds the base request parameters from a resource string and the stored session; the
        // OTP is added next under its own key.
        HashMap hashMap = MiscHelpers.newRequest().build(this.getResources().getString(2131755071), SessionStore.getSession(this), this);
        hashMap.put(StringDecryptor.decrypt(119875081647637179L), string2);
        // With no network, no task is created and an info dialog is shown, so requestTask keeps
        // its previous value.
        if (AppDialogs.isNetworkConnected(this)) {
            this.requestTask = new ApiTask();
            this.requestTask.activity = this;
            this.requestTask.listener = this;
            // The whole parameter map is encoded into the single string the task receives.
            this.requestTask.execute(new String[]{RequestParams.encode(hashMap)});
            return;
        }
        AppDialogs.showInfoDialog(this.getResources().getString(2131755310), this);
    }

    @Override
    public void onResponse(String result) {
        // The dialog is dismissed first, so every branch below, including the error path, removes
        // the progress dialog.
        this.requestTask.progressDialog.dismiss();
        if (!result.isEmpty() && AppFonts.trimToEmpty(result).length() != 0) {
            if (result.equalsIgnoreCase(StringDecryptor.decrypt(119875064467767995L))) {
                AppDialogs.showMessageBox(this.getResources().getString(2131755027), this);
            } else {
                try {
                    ApiResponse apiResponse = new ApiResponse(result);
                    String body = apiResponse.getData();
                    // Here the code field, not the status, is compared; a match shows the raw data
                    // as a notice.
                    if (apiResponse.getCode().equals(StringDecryptor.decrypt(119875025813062331L))) {
                        AppDialogs.showNotice(body, this);
                    } else {
                        // Otherwise the data is read as a JSON object, and any parse failure goes
                        // to the catch below.
                        JSONObject json = new JSONObject(apiResponse.getData());
                        // The same key is read twice. The first match shows a notice, and the
                        // second clears the entered digits before showing its message. Any other
                        // value shows nothing.
                        if (json.getString(StringDecryptor.decrypt(119875012928160443L)).equals(StringDecryptor.decrypt(119874982863389371L))) {
                            AppDialogs.showNotice(json.getString(StringDecryptor.decrypt(119874969978487483L)), this);
                        } else if (json.getString(StringDecryptor.decrypt(119874935618749115L)).equals(StringDecryptor.decrypt(119874905553978043L))) {
                            ((FragmentOTP) this.getSupportFragmentManager().findFragmentById(2131230995)).clearOtp();
                            AppDialogs.showMessageBox(json.getString(StringDecryptor.decrypt(119874892669076155L)), this);
                        }
                    }
                } catch (Exception e) {
                    // Parse or missing-key failures: the wrapped message is preferred, then the
                    // description, then the generic string.
                    ErrorInfo error = MiscHelpers.wrapException(e, result);
                    if (error.getMessage().length() != 0) {
                        AppDialogs.showMessageBox(error.getMessage(), this);
                    } else if (error.getDescription().length() != 0) {
                        AppDialogs.showMessageBox(error.getDescription(), this);
                    } else {
                        AppDialogs.showMessageBox(this.getResources().getString(2131755223), this);
                    }
                    return;
                }
            }
            return;
        }
        // Reached only for empty or blank results.
        AppDialogs.showMessageBox(this.getResources().getString(2131755223), this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        this.setContentView(2131427382);
        ButterKnife.bind(this);
        this.txvTitle.setTypeface(AppFonts.titleTypeface);
        this.txvMessage.setTypeface(AppFonts.bodyTypeface);
        this.txvTitle.setText(2131755437);
        // 8 is View.GONE, so the message text and back image are removed from the layout, not just
        // made invisible.
        this.txvMessage.setVisibility(8);
        this.imvBack.setVisibility(8);
    }
}
