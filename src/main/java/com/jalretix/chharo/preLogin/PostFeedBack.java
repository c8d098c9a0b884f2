/*
 * Activity that shows a feedback form (name, mobile number, mail and feedback text) and displays
 * the server's reply. onCreate inflates the layout, binds the views through ButterKnife, applies
 * the shared body typeface from AppFonts, and gives the next and back image clicks to
 * FeedbackSubmitListener and FeedbackBackListener, passing them this activity. onResponse first
 * dismisses loader's progress dialog, so loader must hold a task with its dialog before any
 * response arrives. Each reply is then handled in one of three ways: it matches a fixed marker, it
 * carries a matching status, or it is a JSON body whose fields choose the dialog.
 */
package com.jalretix.chharo.preLogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ConfirmDialog;
import unnamed.ErrorInfo;
import unnamed.FeedbackBackListener;
import unnamed.FeedbackSubmitListener;
import unnamed.LoadingTask;
import unnamed.MiscHelpers;
import unnamed.ResponseCallback;
import unnamed.StringDecryptor;

public class PostFeedBack
extends AppCompatActivity
implements ResponseCallback {
    /**
     * Holds this same instance and is set in onCreate.
     */
    public PostFeedBack activity;
    @BindView(2131230960)
    public EditText edt_mail;
    @BindView(2131230961)
    public EditText edt_mobile_number;
    @BindView(2131230978)
    public EditText etFeedBack;
    @BindView(2131231022)
    public ImageView imvBack;
    /**
     * Not assigned in this class; onResponse dereferences it, so whatever starts the request must
     * set it first.
     */
    public LoadingTask loader;
    @BindView(2131231138)
    public EditText name;
    @BindView(2131231141)
    public ImageView next;
    /**
     * Last parsed response, overwritten by every reply that is not the marker string.
     */
    public ApiResponse response;
    @BindView(2131231441)
    public TextView txvTitle;

    /**
     * Empty override, so the hardware back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResponse(String result) {
        this.loader.progressDialog.dismiss();
        // Empty results, and results that AppFonts.trimToEmpty reduces to nothing, fall through to
        // the generic message at the end.
        if (!result.isEmpty() && AppFonts.trimToEmpty(result).length() != 0) {
            // A reply equal to this decrypted constant gets a fixed resource message and is not
            // parsed.
            if (result.equalsIgnoreCase(StringDecryptor.decrypt(119875339345674939L))) {
                AppDialogs.showMessageBox(this.getResources().getString(2131755027), this);
            } else {
                try {
                    // The reply is parsed and kept in the field; when its status matches, its data
                    // goes straight to showCustomDialog.
                    if ((this.response = new ApiResponse(result)).getStatus().equalsIgnoreCase(StringDecryptor.decrypt(119875300690969275L))) {
                        AppDialogs.showCustomDialog(this, this.response.getData());
                    } else {
                        // Otherwise the data is read as a JSON object. The same key is read twice
                        // to choose between a confirm dialog and a message box, and any other
                        // value shows nothing.
                        ApiResponse apiResponse = new ApiResponse(result);
                        JSONObject json = new JSONObject(apiResponse.getData());
                        if (json.getString(StringDecryptor.decrypt(119875274921165499L)).equals(StringDecryptor.decrypt(119875244856394427L))) {
                            ConfirmDialog.show(this, json.getString(StringDecryptor.decrypt(119875231971492539L)).toString(),
                                    StringDecryptor.decrypt(119875197611754171L));
                        } else if (json.getString(StringDecryptor.decrypt(119875158957048507L)).equals(StringDecryptor.decrypt(119875128892277435L))) {
                            AppDialogs.showMessageBox(json.getString(StringDecryptor.decrypt(119875116007375547L)), this);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or missing-key failure ends here: the wrapped error's message is
                    // preferred, then its description, then the generic resource string.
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
            // Both the marker branch and the parsed branches return here, so only empty or blank
            // results reach the final message.
            return;
        }
        AppDialogs.showMessageBox(this.getResources().getString(2131755223), this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        this.setContentView(2131427385);
        // Binding must come before the typeface calls below, which read the bound fields.
        ButterKnife.bind(this);
        this.activity = this;
        this.txvTitle.setText(StringDecryptor.decrypt(119875536914170555L));
        this.txvTitle.setTypeface(AppFonts.bodyTypeface);
        this.name.setTypeface(AppFonts.bodyTypeface);
        this.edt_mobile_number.setTypeface(AppFonts.bodyTypeface);
        this.edt_mail.setTypeface(AppFonts.bodyTypeface);
        this.etFeedBack.setTypeface(AppFonts.bodyTypeface);
        this.etFeedBack.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
                // 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes the Done action, while
                // other actions keep their default handling.
                return n == 6;
            }
        });
        this.next.setOnClickListener(new FeedbackSubmitListener(this));
        this.imvBack.setOnClickListener(new FeedbackBackListener(this));
    }
}
