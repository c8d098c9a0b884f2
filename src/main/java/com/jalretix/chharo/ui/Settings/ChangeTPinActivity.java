/*
 * Lets a signed-in user change a second PIN through three fields: current, new and confirmation.
 * Focus moves forward once a field holds four characters. Validation and request building for this
 * screen run in the click handler of ChangeTPinActivity_ViewBinding, which stores the started task
 * in apiTask. onResponse dismisses that task's progress dialog and, from the status and JSON
 * payload, shows a notice, a settings dialog or a message box. No method in this class sends a
 * request.
 */
package com.jalretix.chharo.ui.Settings;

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
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class ChangeTPinActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(R.id.edtNewTpin)
    public NoMenuEditText edtNewTpin;


    @BindView(R.id.edtConfirmNewTpin)
    public NoMenuEditText edtConfirmNewTpin;

    @BindView(R.id.edtDefaultTpin)
    public NoMenuEditText edtDefaultTpin;


    /**
     * Written by the binding's click handler just before it builds the request. Nothing in this
     * class reads it.
     */
    public String pendingAction;
    /**
     * Assigned by the binding before execute. onResponse dereferences it first, so a response
     * without a stored task would throw.
     */
    public ApiTask apiTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.init();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427366);

        // The fields are null until this bind call fills them, so the watchers must be added after
        // it.
        ButterKnife.bind(this);

        // Move to the next field once four digits are entered
        edtDefaultTpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Focus moves only at exactly four characters. "1234" jumps to edtNewTpin, while three
            // or five characters leave focus unchanged.
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                int textlength = text.length();

                if (textlength == 4) {
                    edtNewTpin.requestFocus();
                }
            }
        });

        edtNewTpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Moves on to the confirmation field the same way. The confirmation field has no
            // watcher, so focus ends there.
            public void afterTextChanged(Editable editable) {

                String text = editable.toString();
                int textlength = text.length();

                if (textlength == 4) {
                    edtConfirmNewTpin.requestFocus();
                }


            }
        });
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before any branch, so the spinner closes whatever the response holds.
        apiTask.progressDialog.dismiss();
        // Empty responses, and those for which AppFonts.trimToEmpty returns an empty string, go
        // straight to the generic message.
        if (!response.isEmpty() && AppFonts.trimToEmpty(response).length() != 0) {
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(119813225528640187L))) {
                AppDialogs.showMessageBox(getResources().getString(2131755027), this);
            } else {
                ApiResponse apiResponse =
                        new ApiResponse(response);
                // One status value shows the data as a notice. Any other status parses the data as
                // JSON inside the try.
                String status = apiResponse.getStatus();
                try {
                    if (status.equals(StringDecryptor.decrypt(119813186873934523L))) {
                        if (apiResponse.getData().equals(StringDecryptor.decrypt(119813173989032635L))) {
                            AppDialogs.showNotice(getResources().getString(2131755029), this);
                        } else {
                            AppDialogs.showNotice(apiResponse.getData(), this);
                        }
                    } else {
                        // Bad JSON, or a key missing for getString, throws into the catch. When
                        // neither comparison matches, nothing is shown.
                        final JSONObject jObj = new JSONObject(apiResponse.getData());
                        if (jObj.getString(StringDecryptor.decrypt(119813169694065339L)).equals(StringDecryptor.decrypt(119813139629294267L))) {
                            // Uses AppDialogs.showSettingsDialog here, so unlike the MPin screen,
                            // this branch sends no follow-up request from this class.
                            AppDialogs.showSettingsDialog(jObj.getString(StringDecryptor.decrypt(119813126744392379L)), this);
                        } else if (jObj.getString(StringDecryptor.decrypt(119813092384654011L)).equals(StringDecryptor.decrypt(119813062319882939L))) {
                            AppDialogs.showMessageBox(jObj.getString(StringDecryptor.decrypt(119813049434981051L)), this);
                        }
                    }

                } catch (Exception ex) {
                    // Shows the wrapped message if non-empty, otherwise the description, otherwise
                    // a generic resource string.
                    ErrorInfo errorInfoBean = MiscHelpers.wrapException(ex, response);
                    if (errorInfoBean.getMessage().length() != 0) {
                        AppDialogs.showMessageBox(errorInfoBean.getMessage(), this);
                    } else if (errorInfoBean.getDescription().length() != 0) {
                        AppDialogs.showMessageBox(errorInfoBean.getDescription(), this);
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
