/*
 * Lets a signed-in user replace a PIN by entering the current value, a new value and a
 * confirmation. Focus moves to the next field once a field holds four characters. The click
 * handler in ChangeMPinActivity_ViewBinding validates the input, sets pendingAction and calls
 * submitRequest. submitRequest builds request parameters for that action and starts an ApiTask
 * that reports back to onResponse, which dismisses the task's progress dialog and then shows a
 * notice, a message box or the dialog from showErrorDialog. That dialog's button sets
 * pendingAction again and calls submitRequest, so both steps share one request path.
 */
package com.jalretix.chharo.ui.Settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class ChangeMPinActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.edtDefaultMpin)
    public NoMenuEditText edtDefaultMpin;

    @BindView(R.id.edtNewMpin)
    public NoMenuEditText edtNewMpin;

    @BindView(R.id.edtConfirmNewMpin)
    public NoMenuEditText edtConfirmNewMpin;


    /**
     * Chooses which parameters submitRequest builds. It must be set before submitRequest runs,
     * because a null value makes the equals call there throw a NullPointerException.
     */
    public String pendingAction;
    /**
     * The request currently in flight. submitRequest assigns it before execute, and onResponse
     * reads its progressDialog, so it must be set before any response arrives.
     */
    public ApiTask apiTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.init();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427365);

        // Fills the three PIN fields through the generated binding. The fields are null until this
        // call, so the watchers below can only be attached after it.
        ButterKnife.bind(this);

        // Move to the next field once four digits are entered
        edtDefaultMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Focus moves only when the length is exactly four. Typing "1234" jumps to edtNewMpin,
            // while deleting back to "123" or typing a fifth character leaves focus where it is.
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                int textlength = text.length();

                if (textlength == 4) {
                    edtNewMpin.requestFocus();
                }
            }
        });

        edtNewMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Hands focus on to the confirmation field in the same way. The confirmation field has
            // no watcher of its own, so focus stays there.
            public void afterTextChanged(Editable editable) {

                String text = editable.toString();
                int textlength = text.length();

                if (textlength == 4) {
                    edtConfirmNewMpin.requestFocus();
                }


            }
        });
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is dismissed before any branch, so it closes on every path,
        // including empty input and caught exceptions.
        apiTask.progressDialog.dismiss();
        // A response that is empty, or for which AppFonts.trimToEmpty returns an empty string,
        // skips all parsing and gets the generic resource message at the end.
        if (!response.isEmpty() && AppFonts.trimToEmpty(response).length() != 0) {
            // A response equal to this constant, ignoring case, gets a fixed resource message and
            // is never parsed.
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(119813728039813819L))) {
                AppDialogs.showMessageBox(getResources().getString(2131755027), this);
            } else {
                ApiResponse apiResponse =
                        new ApiResponse(response);
                // One status value shows the data as a notice, or a resource text when the data
                // equals a set constant. Any other status parses the data as JSON.
                String status = apiResponse.getStatus();
                try {
                    if (status.equals(StringDecryptor.decrypt(119813689385108155L))) {
                        if (apiResponse.getData().equals(StringDecryptor.decrypt(119813676500206267L))) {
                            AppDialogs.showNotice(getResources().getString(2131755029), this);
                        } else {
                            AppDialogs.showNotice(apiResponse.getData(), this);
                        }
                    } else {
                        // Parsing happens inside the try, so malformed JSON, or a missing key in
                        // getString, lands in the catch. If neither key comparison matches,
                        // nothing is shown.
                        final JSONObject jObj = new JSONObject(apiResponse.getData());
                        if (jObj.getString(StringDecryptor.decrypt(119813672205238971L)).equals(StringDecryptor.decrypt(119813642140467899L))) {
                            // This branch opens showErrorDialog, whose button resubmits, rather
                            // than a plain message box.
                            showErrorDialog(jObj.getString(StringDecryptor.decrypt(119813629255566011L)));
                        } else if (jObj.getString(StringDecryptor.decrypt(119813594895827643L)).equals(StringDecryptor.decrypt(119813564831056571L))) {
                            AppDialogs.showMessageBox(jObj.getString(StringDecryptor.decrypt(119813551946154683L)), this);
                        }
                    }

                } catch (Exception ex) {
                    // Shows the first non-empty text among the wrapped message, the description
                    // and a generic resource string.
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

    /**
     * Builds a single-button dialog that shows the given message. Its only visible button
     * dismisses the dialog, sets pendingAction and calls submitRequest again.
     */
    public final void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(Gravity.NO_GRAVITY, dialog.getWindow(), dialog, false, 2131427428);
        TextView titleTextView = dialog.findViewById(R.id.title);
        TextView messageTextView = dialog.findViewById(com.google.android.material.R.id.message);
        Button agreeButton = dialog.findViewById(2131230925);
        Button disagreeButton = dialog.findViewById(R.id.cancel);

        messageTextView.setText(message);
        titleTextView.setTypeface(AppFonts.bodyTypeface);
        agreeButton.setTypeface(AppFonts.bodyTypeface);
        disagreeButton.setTypeface(AppFonts.bodyTypeface);
        // Set to GONE, so the cancel listener below is attached but cannot be reached while the
        // view stays hidden.
        disagreeButton.setVisibility(View.GONE);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // pendingAction must be assigned first, because submitRequest reads it on its
                // first line.
                pendingAction = StringDecryptor.decrypt(119814204781183675L);

                submitRequest();
            }
        });

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Starts from empty RequestParams. If pendingAction matches neither constant, those empty
     * params are still encoded and sent when the device is online.
     */
    public void submitRequest() {
        RequestParams params = new RequestParams();
        RequestBuilder builder = new RequestBuilder();
        if (pendingAction.equals(StringDecryptor.decrypt(119813929903276731L))) {
            params = builder.build(getResources().getString(2131755064), SessionStore.getSessionId(this),
                    this);
            // Each putTextAndGetKey call receives the current value of last, and its return
            // replaces it. The calls must therefore stay in the order default, new, confirm so
            // that putTextValue gets the value returned by the second call.
            String last = StringDecryptor.decrypt(119813882658636475L);
            last = MiscHelpers.putTextAndGetKey(edtDefaultMpin, params, last, 119813835413996219L);
            last = MiscHelpers.putTextAndGetKey(edtNewMpin, params, last, 119813805349225147L);
            MiscHelpers.putTextValue(edtConfirmNewMpin, params, last);
        } else if (pendingAction.equals(StringDecryptor.decrypt(119813758104584891L))) {
            params = builder.build(getResources().getString(2131755014), SessionStore.getSessionId(this),
                    this);
        }

        // When offline, no task is created: apiTask keeps its previous value and only an info
        // dialog is shown.
        if (AppDialogs.isNetworkConnected(this)) {
            // apiTask is stored before execute so that onResponse can dismiss this task's progress
            // dialog. The activity serves as both the task's activity and its listener.
            apiTask = new ApiTask();
            apiTask.activity = this;
            apiTask.listener = this;
            apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
        }
    }

}
