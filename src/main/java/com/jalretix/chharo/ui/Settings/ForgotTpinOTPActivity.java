/*
 * Runs the OTP step of a T-PIN reset. Digit, clear and delete events from KeyboardFragment are
 * passed on to the FragmentOTP embedded in the layout. When that fragment reports an entered OTP,
 * onOtpEntered sends it with the session token through an ApiTask whose listener is this activity.
 * onResponse closes the task's progress dialog, then shows an alert, an info dialog, a confirm
 * dialog or a custom message dialog depending on the reply. The message dialog's button starts a
 * second ApiTask through the same requestTask field, so onResponse handles both replies.
 */
package com.jalretix.chharo.ui.Settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.jalretix.chharo.R;

import com.jalretix.chharo.Utils.FragmentOTP;
import com.jalretix.chharo.Utils.KeyboardFragment;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import java.util.HashMap;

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
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class ForgotTpinOTPActivity extends PostLoginBaseActivity implements ResponseListener, FragmentOTP.OnOtpEnteredListener, KeyboardFragment.KeyboardListener {
    /**
     * Holds the most recently started ApiTask so that onResponse can close that task's progress
     * dialog. It is assigned before each execute call.
     */
    public ApiTask requestTask;
    @BindView(2131231390)
    public TextView txvMessage;

    /**
     * Tests run in this order: an empty reply, a reply equal to a fixed marker string, an
     * ApiResponse whose status matches a fixed value, and finally a JSON payload whose status
     * field selects one of three branches. Parse failures go to the catch block.
     */
    @Override
    public void onResponse(String response) {
        // The dismiss runs before any branch, so the progress dialog closes on every reply path,
        // including the early returns.
        this.requestTask.progressDialog.dismiss();
        // The second test also treats a reply as empty when trimToEmpty reduces it to zero length,
        // for example a reply of only spaces.
        if (response.isEmpty() || AppFonts.trimToEmpty(response).length() == 0) {
            AppDialogs.showAlert(getResources().getString(2131755223), this);
            return;
        }
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119811533311525563L))) {
            AppDialogs.showAlert(getResources().getString(2131755027), this);
            return;
        }
        try {
            ApiResponse apiResponse = new ApiResponse(response);
            String c = apiResponse.getData();
            // When the status matches, the raw data string is shown as an info dialog and is not
            // parsed as JSON.
            if (apiResponse.getStatus().equals(StringDecryptor.decrypt(119811494656819899L))) {
                AppDialogs.showInfoDialog(c, this);
                return;
            }
            // The data is parsed again, this time as JSON. If the data is not JSON, this throws
            // and control goes to the catch below.
            JSONObject jSONObject = new JSONObject(apiResponse.getData());
            // getString throws if the key is absent, so a payload that lacks the status key also
            // goes to the catch. If none of the three values match, no dialog is shown.
            if (jSONObject.getString(StringDecryptor.decrypt(119811481771918011L)).equals(StringDecryptor.decrypt(119811451707146939L))) {
                showMessageDialog(this, jSONObject.getString(StringDecryptor.decrypt(119811438822245051L)));
            } else if (jSONObject.getString(StringDecryptor.decrypt(119811404462506683L)).equals(StringDecryptor.decrypt(119811374397735611L))) {
                // Clears the OTP fragment before the alert, so a retry starts from empty input.
                onClearSelected();
                AppDialogs.showAlert(jSONObject.getString(StringDecryptor.decrypt(119811361512833723L)), this);
            } else if (jSONObject.getString(StringDecryptor.decrypt(119811327153095355L)).equals(StringDecryptor.decrypt(119811297088324283L))) {
                onClearSelected();
                String string = jSONObject.getString(StringDecryptor.decrypt(119811284203422395L));
                // The confirm dialog gets the reply's message and two string resources as button
                // labels, and is shown without any follow-up request.
                new ConfirmDialog(this, string, getResources().getString(2131755035), getResources().getString(2131755016), AppFonts.bodyTypeface, AppDialogs.dismissText).show();
            }
        } catch (Exception e) {
            // The error is turned into text by falling back in order: the parsed message if
            // non-empty, then the description, then a generic string resource.
            ErrorInfo C = MiscHelpers.parseError(e, response);
            if (C.getMessage().length() != 0) {
                AppDialogs.showAlert(C.getMessage(), this);
            } else if (C.getDescription().length() != 0) {
                AppDialogs.showAlert(C.getDescription(), this);
            } else {
                AppDialogs.showAlert(getResources().getString(2131755223), this);
            }
        }
    }

    /**
     * Each keyboard callback looks up the fragment by the same layout id on every call instead of
     * keeping a reference.
     */
    @Override
    public void onDigitSelected(int i) {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(2131230995)).appendDigit(i);
    }

    @Override
    public void onClearSelected() {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(2131230995)).clearOtp();
    }

    @Override
    public void onDeleteSelected(View view) {
        ((FragmentOTP) getSupportFragmentManager().findFragmentById(2131230995)).deleteDigit();
    }

    @Override
    public void onOtpEntered(String str) {
        // Builds the base request from a string resource and the stored session token, then adds
        // the OTP under a fixed key.
        HashMap<String, String> D = MiscHelpers.newRequest().build(getResources().getString(2131755066), SessionStore.getSessionToken(this), this);
        D.put(StringDecryptor.decrypt(119811550491394747L), str);
        // Without a network connection, no task is created, requestTask keeps its previous value,
        // and only a connection error is shown.
        if (AppDialogs.isNetworkAvailable(this)) {
            ApiTask apiTask = new ApiTask();
            this.requestTask = apiTask;
            apiTask.listener = this;
            apiTask.activity = this;
            apiTask.execute(RequestParams.encode(D));
            return;
        }
        AppDialogs.showConnectionError(getResources().getString(2131755310), this);
    }

    /**
     * The back key is ignored. The screen is left through the back image, which the view binding
     * wires to finish().
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Builds a custom dialog with no title bar (feature 1 is Window.FEATURE_NO_TITLE) from a
     * layout, fills in the message, and applies the title typeface to all four views.
     */
    public void showMessageDialog(Context context, String str) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        MiscHelpers.setupDialog(0, dialog.getWindow(), dialog, false, 2131427428);
        TextView textView = (TextView) dialog.findViewById(R.id.title);
        TextView textView2 = (TextView) dialog.findViewById(com.google.android.material.R.id.message);
        Button button = (Button) dialog.findViewById(2131230925);
        // This second button only gets a typeface here; no click listener is attached to it in
        // this method.
        Button button2 = (Button) dialog.findViewById(2131230853);
        textView2.setText(str);
        textView.setTypeface(AppFonts.titleTypeface);
        textView2.setTypeface(AppFonts.titleTypeface);
        button.setTypeface(AppFonts.titleTypeface);
        button2.setTypeface(AppFonts.titleTypeface);
        // Closes the dialog first, then sends a request built from a different string resource.
        // Its reply also arrives in onResponse because this activity is set as the listener.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ForgotTpinOTPActivity forgotTpinOTPActivity = ForgotTpinOTPActivity.this;
                RequestParams D = MiscHelpers.newRequest().build(forgotTpinOTPActivity.getResources().getString(2131755014), SessionStore.getSessionToken(forgotTpinOTPActivity), forgotTpinOTPActivity);
                if (AppDialogs.isNetworkAvailable(forgotTpinOTPActivity)) {
                    ApiTask apiTask = new ApiTask();
                    forgotTpinOTPActivity.requestTask = apiTask;
                    apiTask.listener = forgotTpinOTPActivity;
                    apiTask.activity = forgotTpinOTPActivity;
                    apiTask.execute(RequestParams.encode(D));
                    return;
                }
                AppDialogs.showConnectionError(forgotTpinOTPActivity.getResources().getString(2131755310), forgotTpinOTPActivity);
            }
        });
        dialog.show();
    }

    /**
     * ButterKnife.bind must run before txvMessage is used, since the field is only filled by the
     * binding. The message view starts hidden, and nothing in this class shows it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.prepareScreen();
        AppDialogs.setupScreen(this);
        setContentView(2131427378);
        ButterKnife.bind(this);
        this.txvMessage.setTypeface(AppFonts.titleTypeface);
        this.txvMessage.setVisibility(View.GONE);
    }
}
