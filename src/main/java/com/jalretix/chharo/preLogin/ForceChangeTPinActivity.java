/*
 * Lets the user set a new TPIN without entering the current one. ButterKnife binds the two PIN
 * fields, and the first field hands focus to the second after four characters. submitRequest
 * builds a request from both fields and runs it on an ApiTask, whose reply comes back to
 * onResponse. onResponse closes the task's progress dialog, then picks what to show: a fixed reply
 * text, a notice chosen by status, or a JSON object whose fields choose a settings dialog or a
 * message box.
 */
package com.jalretix.chharo.preLogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Opened by LoginActivity when the server requires a new TPIN before going further. Unlike
 * ChangeTPinActivity it asks only for the new TPIN and its confirmation. The submit button, wired
 * in ForceChangeTPinActivity_ViewBinding, checks both and calls submitRequest.
 */
public class ForceChangeTPinActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(2131230965)
    public NoMenuEditText edtNewTpin;
    @BindView(2131230951)
    public NoMenuEditText edtConfirmNewTpin;

    /**
     * Set by the binding's submit handler just before submitRequest, which reads it.
     */
    public String requestAction;
    /**
     * Kept so onResponse can dismiss the task's progress dialog.
     */
    public ApiTask apiTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_force_change_tpin);
        // Binding must follow setContentView so the views exist; before it both fields are null
        // and the listener below would throw a NullPointerException.
        ButterKnife.bind(this);

        // Move to the confirmation once four digits are entered
        edtNewTpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exact length of 4 moves focus, so typing a fifth character or deleting
                // back to four moves it again.
                if (editable.length() == 4) {
                    edtConfirmNewTpin.requestFocus();
                }
            }
        });
    }

    /**
     * Sends the TPIN change request that ChangeTPinActivity_ViewBinding sends, with the new TPIN
     * and its confirmation under the same keys and no current TPIN.
     */
    public void submitRequest() {
        // Starts empty; when requestAction does not match, this empty params is what gets encoded
        // and sent.
        RequestParams params = new RequestParams();
        if (requestAction.equals(StringDecryptor.decrypt(119892437610480315L))) {
            params = new RequestBuilder().build(getResources().getString(2131755057), SessionStore.getSessionId(this), this);
            // The key this helper returns is the one the confirmation text is stored under on the
            // next line, so the two calls must stay in this order.
            String last = MiscHelpers.putTextAndGetKey(edtNewTpin, params, StringDecryptor.decrypt(119813341492757179L), 119813307133018811L);
            MiscHelpers.putTextValue(edtConfirmNewTpin, params, last);
        }
        // Without a network no task is created and apiTask keeps its earlier value; only the info
        // dialog is shown.
        if (AppDialogs.isNetworkConnected(this)) {
            apiTask = new ApiTask();
            // The task reports to this screen as listener, which is why onResponse can read
            // apiTask.progressDialog.
            apiTask.activity = this;
            apiTask.listener = this;
            apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
        }
    }

    /**
     * Handles the reply as ChangeTPinActivity does.
     */
    @Override
    public void onResponse(String response) {
        // Dismissed first, on every path, using the task kept by submitRequest.
        apiTask.progressDialog.dismiss();
        // A reply holding only white space trims to length zero and falls through to the generic
        // message below.
        if (!response.isEmpty() && AppFonts.trimToEmpty(response).length() != 0) {
            // This fixed text is checked before the reply is parsed as an envelope.
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(119813225528640187L))) {
                AppDialogs.showMessageBox(getResources().getString(2131755027), this);
            } else {
                // For a plain-text reply ApiResponse has no fields, so getStatus returns "" and
                // getData returns the whole text.
                ApiResponse apiResponse = new ApiResponse(response);
                try {
                    if (apiResponse.getStatus().equals(StringDecryptor.decrypt(119813186873934523L))) {
                        // getData is null for a JSON reply without a data entry; equals then
                        // throws and the catch below handles it.
                        if (apiResponse.getData().equals(StringDecryptor.decrypt(119813173989032635L))) {
                            AppDialogs.showNotice(getResources().getString(2131755029), this);
                        } else {
                            AppDialogs.showNotice(apiResponse.getData(), this);
                        }
                    } else {
                        // Data that is not a JSON object throws a JSONException, which the catch
                        // also takes.
                        JSONObject jObj = new JSONObject(apiResponse.getData());
                        if (jObj.getString(StringDecryptor.decrypt(119813169694065339L)).equals(StringDecryptor.decrypt(119813139629294267L))) {
                            AppDialogs.showSettingsDialog(jObj.getString(StringDecryptor.decrypt(119813126744392379L)), this);
                        } else if (jObj.getString(StringDecryptor.decrypt(119813092384654011L)).equals(StringDecryptor.decrypt(119813062319882939L))) {
                            AppDialogs.showMessageBox(jObj.getString(StringDecryptor.decrypt(119813049434981051L)), this);
                        }
                    }
                } catch (Exception ex) {
                    // Prefers the wrapped message, then the description, then the stock string
                    // when both are empty.
                    ErrorInfo errorInfo = MiscHelpers.wrapException(ex, response);
                    if (errorInfo.getMessage().length() != 0) {
                        AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                    } else if (errorInfo.getDescription().length() != 0) {
                        AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                    } else {
                        AppDialogs.showMessageBox(getResources().getString(2131755223), this);
                    }
                }
            }
        } else {
            AppDialogs.showMessageBox(getResources().getString(2131755223), this);
        }
    }
}
