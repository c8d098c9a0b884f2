/*
 * Drives a settings screen: it shows or hides the fingerprint row depending on device support,
 * mirrors stored fingerprint and scan-pay flags in two switches, and opens PIN and limit screens
 * from four tappable labels. Turning fingerprint on opens a consent dialog, while turning it off
 * sets pendingAction and calls sendRequest, which builds parameters from pendingAction and runs an
 * ApiTask with this activity as listener. onResponse dismisses that task's progress dialog, saves
 * the fingerprint flag from the result, and may open a result dialog whose Yes button sets a new
 * pendingAction and calls sendRequest again, so one change can lead to a second request.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.jalretix.chharo.R;

import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Settings.ChangeMPinActivity;
import com.jalretix.chharo.ui.Settings.ChangeTPinActivity;
import com.jalretix.chharo.ui.Settings.ForgotTPinActivity;
import com.jalretix.chharo.ui.Settings.RequestEnhanceLimit;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ApiTask;
import unnamed.ApiResponse;
import unnamed.DialogCloseListener3;
import unnamed.FingerprintConfirmListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

/**
 * Settings screen with fingerprint unlock and transaction-security controls.
 */
public class SettingsActivity extends PostLoginBaseActivity implements ResponseListener {
    /**
     * Its checked state is loaded from SessionStore in onCreate before its listener is attached,
     * so that first load neither opens the consent dialog nor sends a request.
     */
    @BindView(2131231213)
    public SwitchCompat scFingerprint;
    @BindView(2131231214)
    public SwitchCompat scScanPay;
    @BindView(2131231379)
    public TextView txvEnableFingerprint;
    @BindView(2131231381)
    public TextView txvEnableVoiceCommand;
    @BindView(2131231380)
    public TextView txvEnableScanPay;
    @BindView(2131231418)
    public TextView txvOtherServices;
    @BindView(2131231388)
    public TextView txvForgotTpin;
    @BindView(2131231365)
    public TextView txvChangeMpin;
    @BindView(2131231366)
    public TextView txvChangeTpin;
    @BindView(2131231383)
    public TextView txv_enhance_limit;
    /**
     * rlFP and viewFP are hidden together in onCreate when the device is below API 23, has no
     * enrolled fingerprints, or the check throws.
     */
    @BindView(2131231194)
    public RelativeLayout rlFP;
    @BindView(2131231458)
    public View viewFP;
    /**
     * Chooses which request sendRequest builds and what onResponse stores as fingerprint
     * state, so it must be set before sendRequest is called.
     */
    public String pendingAction;
    /**
     * onResponse dismisses this task's progress dialog, so a response is only expected after
     * sendRequest has created a task.
     */
    public ApiTask requestTask;
    /**
     * When true, the next switch-off event of scFingerprint is consumed without a request and the
     * flag is reset to false.
     */
    public boolean ignoreToggle = false;

    /**
     * Builds the fingerprint consent dialog; what happens after a choice is decided by
     * FingerprintConfirmListener, which receives the checkbox and dialog, and by
     * DialogCloseListener3.
     */
    public static void showFingerprintDialog(final SettingsActivity settingsActivity) {
        final Dialog dialog = new Dialog(settingsActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The lookups below find their views only if this call has given the dialog its content.
        UiUtils.styleDialog(0, dialog.getWindow(), dialog, false, 2131427426);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.title);
        ImageView dialogClose = (ImageView) dialog.findViewById(2131231026);
        TextView dialogMessage = (TextView) dialog.findViewById(com.google.android.material.R.id.message);
        CheckBox chckConsent = (CheckBox) dialog.findViewById(2131230860);
        Button btnContinue = (Button) dialog.findViewById(2131230925);
        dialogTitle.setText(2131755284);
        dialogTitle.setTypeface(AppFonts.bodyTypeface);
        dialogMessage.setTypeface(AppFonts.bodyTypeface);
        chckConsent.setTypeface(AppFonts.bodyTypeface);
        btnContinue.setTypeface(AppFonts.bodyTypeface);
        btnContinue.setOnClickListener(new FingerprintConfirmListener(settingsActivity, chckConsent, dialog));
        dialogClose.setOnClickListener(new DialogCloseListener3(settingsActivity, dialog));
        dialog.show();
    }

    @Override
    public void onResponse(String str) {
        // The progress dialog is dismissed first so it closes on every path below, including the
        // catch.
        this.requestTask.progressDialog.dismiss();
        // A response equal to one fixed value is handled before any parsing: a string-resource
        // message is shown and nothing is stored.
        if (str.equalsIgnoreCase(StringDecryptor.decrypt(119849427807978171L))) {
            AppDialogs.showMessageBox(getResources().getString(2131755027), this);
            return;
        }
        ApiResponse aPIResponse = new ApiResponse(str);
        str = aPIResponse.getStatus();
        try {
            JSONObject jSONObject;
            // For this status the data is shown as a notice and the stored fingerprint flag is
            // left alone; if the data equals another fixed value, a string resource is shown
            // instead.
            if (str.equals(StringDecryptor.decrypt(119849389153272507L))) {
                if (aPIResponse.getData().equals(StringDecryptor.decrypt(119849376268370619L))) {
                    AppDialogs.showNotice(getResources().getString(2131755029), this);
                    return;
                } else {
                    AppDialogs.showNotice(aPIResponse.getData(), this);
                    return;
                }
            }
            // Any other status parses the data as JSON; invalid JSON or a missing key throws into
            // the catch below.
            jSONObject = new JSONObject(aPIResponse.getData());
            // On a match, the flag becomes true only when pendingAction is the one action checked
            // next and false for any other, and another field's text goes to the result dialog.
            if (jSONObject.getString(StringDecryptor.decrypt(119849371973403323L)).equals(StringDecryptor.decrypt(119849341908632251L))) {
                if (this.pendingAction.equals(StringDecryptor.decrypt(119849329023730363L))) {
                    SessionStore.saveFingerprintState(this, true);
                } else {
                    SessionStore.saveFingerprintState(this, false);
                }
                showResultDialog(jSONObject.getString(StringDecryptor.decrypt(119849290369024699L)));
                return;
            }
            // Any other value stores false, so a rejected request leaves fingerprint recorded as
            // off.
            SessionStore.saveFingerprintState(this, false);
            AppDialogs.showNotice(jSONObject.getString(StringDecryptor.decrypt(119849256009286331L)), this);
        } catch (Exception e) {
            e.printStackTrace();
            // The data is shown when present, otherwise the error message.
            if (aPIResponse.getData() != null) {
                AppDialogs.showMessageBox(aPIResponse.getData(), this);
            } else {
                AppDialogs.showMessageBox(aPIResponse.getErrorMessage(), this);
            }
        }
    }

    public final void showResultDialog(String str) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiUtils.styleDialog(0, dialog.getWindow(), dialog, false, 2131427428);
        TextView text = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(com.google.android.material.R.id.message);
        Button btnYes = dialog.findViewById(2131230925);
        Button btnNo = dialog.findViewById(2131230853);
        message.setText(str);
        text.setTypeface(AppFonts.bodyTypeface);
        btnYes.setTypeface(AppFonts.bodyTypeface);
        btnNo.setTypeface(AppFonts.bodyTypeface);
        btnNo.setVisibility(View.GONE);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // sendRequest reads pendingAction to choose the request, so it must be set before
                // the call.
                pendingAction = StringDecryptor.decrypt(119850145067516603L);
                sendRequest();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Two pendingAction values build one request from a string resource, the user id and the
     * stored token, plus one of two fixed key/value pairs; a third builds another request with no
     * token. Any other value leaves the empty RequestParams created first, and that is what gets
     * encoded.
     */
    public void sendRequest() {
        HashMap requestParams = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();
        if (this.pendingAction.equals(StringDecryptor.decrypt(119849784290263739L)) || this.pendingAction.equals(StringDecryptor.decrypt(119849745635558075L))) {
            requestParams = requestBuilder.build(getResources().getString(2131755063), SessionStore.getUserId(this), this);
            requestParams.put(StringDecryptor.decrypt(119849711275819707L), SessionStore.getToken(this));
            if (this.pendingAction.equals(StringDecryptor.decrypt(119849651146277563L))) {
                requestParams.put(StringDecryptor.decrypt(119849612491571899L), StringDecryptor.decrypt(119849543772095163L));
            } else {
                requestParams.put(StringDecryptor.decrypt(119849535182160571L), StringDecryptor.decrypt(119849466462683835L));
            }
        } else if (this.pendingAction.equals(StringDecryptor.decrypt(119849457872749243L))) {
            requestParams = requestBuilder.build(getResources().getString(2131755014), SessionStore.getUserId(this), this);
        }
        // Offline, no task is created, so no progress dialog appears and onResponse is not
        // called.
        if (AppDialogs.isNetworkConnected(this)) {
            // Each send creates a fresh task and overwrites requestTask, the one whose dialog
            // onResponse dismisses.
            this.requestTask = new ApiTask();
            this.requestTask.activity = this;
            this.requestTask.listener = this;
            this.requestTask.execute(RequestParams.encode(requestParams));
            return;
        }
        AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427398);
        // Binding must follow setContentView, since ButterKnife finds the fields in the content
        // view.
        ButterKnife.bind(this);
        this.txvEnableFingerprint.setTypeface(AppFonts.bodyTypeface);
        this.txvEnableVoiceCommand.setTypeface(AppFonts.bodyTypeface);
        this.txvEnableScanPay.setTypeface(AppFonts.bodyTypeface);
        this.txvForgotTpin.setTypeface(AppFonts.bodyTypeface);
        this.txvOtherServices.setTypeface(AppFonts.bodyTypeface);
        this.txvChangeMpin.setTypeface(AppFonts.bodyTypeface);
        this.txvChangeTpin.setTypeface(AppFonts.bodyTypeface);
        this.txv_enhance_limit.setTypeface(AppFonts.bodyTypeface);
        this.scFingerprint.setChecked(SessionStore.isFingerprintEnabled(this));
        this.scScanPay.setChecked(SessionStore.isScanPayEnabled(this));
        // The label text is chosen once here from the stored flag; nothing in this class changes
        // it later.
        if (!SessionStore.isFingerprintEnabled(this)) {
            this.txvEnableFingerprint.setText(getString(2131755233));
        } else {
            this.txvEnableFingerprint.setText(getString(2131755224));
        }
        this.scFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (z) {
                    SettingsActivity.showFingerprintDialog(SettingsActivity.this);
                } else if (!ignoreToggle) {
                    pendingAction = StringDecryptor.decrypt(119850218081960635L);
                    sendRequest();
                } else {
                    ignoreToggle = false;
                }
            }
        });
        this.scScanPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Scan-pay is stored locally at once and confirmed with a message, with no network
                // request.
                if (z) {
                    SessionStore.saveScanPayState(SettingsActivity.this, true);
                    AppDialogs.showMessageBox(getString(2131755419), SettingsActivity.this);
                } else {
                    SessionStore.saveScanPayState(SettingsActivity.this, false);
                    AppDialogs.showMessageBox(getString(2131755418), SettingsActivity.this);
                }
            }
        });
        boolean z = false;
        try {
            // The SDK check short-circuits, so FingerprintManager, added in API 23, is never
            // touched on older devices; a null service or any other exception leaves the row
            // hidden.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !((FingerprintManager) getSystemService(StringDecryptor.decrypt(119849221649547963L))).hasEnrolledFingerprints()) {
                z = false;
            } else {
                z = true;
            }
        } catch (Exception e) {
            z = false;
        }
        if (!z) {
            this.rlFP.setVisibility(View.GONE);
            this.viewFP.setVisibility(View.GONE);
            return;
        }
        this.rlFP.setVisibility(View.VISIBLE);
        this.viewFP.setVisibility(View.VISIBLE);
    }

    /**
     * Every case opens a screen with the same extra key; its value comes from a string resource,
     * except the enhance-limit case, which uses a StringDecryptor value. Other ids do nothing.
     */
    @OnClick({2131231365, 2131231366, 2131231388, 2131231383})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131231365:
                Intent intent = new Intent(this, ChangeMPinActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755166));
                startActivity(intent);
                return;
            case 2131231366:
                intent = new Intent(this, ChangeTPinActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755167));
                startActivity(intent);
                return;
            case 2131231383:
                intent = new Intent(this, RequestEnhanceLimit.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119849840124838587L));
                startActivity(intent);
                return;
            case 2131231388:
                intent = new Intent(this, ForgotTPinActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755291));
                startActivity(intent);
                return;
        }
    }

}
