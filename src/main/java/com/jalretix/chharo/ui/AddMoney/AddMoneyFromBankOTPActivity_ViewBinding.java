/*
 * Binds AddMoneyFromBankOTPActivity's views and handles its submit button. The handler checks the
 * OTP and TPIN fields, builds the request with the OTP, the TPIN and a flag from the save-details
 * checkbox, and starts an ApiTask whose reply goes to the activity's onResponse.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMoneyFromBankOTPActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public AddMoneyFromBankOTPActivity_ViewBinding(AddMoneyFromBankOTPActivity target, View source) {
        super(target, source);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", NoMenuEditText.class);
        target.edtTpin = Utils.findRequiredViewAsType(source, R.id.edtTpin, "field 'edtTpin'", NoMenuEditText.class);
        target.cbSaveBankDetails = Utils.findRequiredViewAsType(source, R.id.cbSaveBankDetails, "field 'cbSaveBankDetails'", AppCompatCheckBox.class);
        
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                AddMoneyFromBankOTPActivity activity = target;
                // The keyboard is hidden before any check, so it closes even when the input is
                // rejected.
                AppDialogs.hideKeyboard(activity);
                // If either field is empty, the shared enter-valid-amount message is shown.
                if (MiscHelpers.isEmpty(activity.edtOtp) || MiscHelpers.isEmpty(activity.edtTpin)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.payToMobEnterValidAmount), Toast.LENGTH_SHORT).show();
                } else {
                    // Only a 6-character OTP goes on to the TPIN check; any other length falls
                    // through to the verification toast below.
                    if (MiscHelpers.textLength(activity.edtOtp) == 6) {
                        // The TPIN is trimmed first and must pass isFourLong; otherwise the
                        // handler stops here.
                        if (!AppDialogs.isFourLong(activity.edtTpin.getText().toString().trim())) {
                            Toast.makeText(activity, R.string.invalid_tpin, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        RequestParams params = MiscHelpers.newRequest().build(activity.getResources().getString(R.string.addMoneyServerRequest), SessionStore.getSessionKey(activity), activity);
                        // A fixed key and value pair is added before the user's fields.
                        params.put(StringDecryptor.decrypt(119868884009829051L), StringDecryptor.decrypt(119868832470221499L));
                        
                        // putText returns the key that putLastText receives, so the OTP must be
                        // added before the TPIN.
                        String encrypted = MiscHelpers.putText(activity.edtOtp, params, StringDecryptor.decrypt(119868823880286907L), 119868806700417723L);
                        MiscHelpers.putLastText(activity.edtTpin, params, encrypted);
                        
                        // The same key is sent in both cases; only its value depends on whether
                        // the save-bank-details box is checked.
                        if (activity.cbSaveBankDetails.isChecked())
                            params.put(StringDecryptor.decrypt(119868785225581243L), StringDecryptor.decrypt(119868763750744763L));
                        else
                            params.put(StringDecryptor.decrypt(119868755160810171L), StringDecryptor.decrypt(119868733685973691L));
                            
                        if (AppDialogs.isNetworkConnected(activity)) {
                            activity.requestTask = new ApiTask();
                            activity.requestTask.activity = activity;
                            activity.requestTask.listener = activity;
                            // The listener set above routes the reply to the activity's
                            // onResponse.
                            activity.requestTask.execute(new String[] { RequestParams.encode(params) });
                        } else {
                            AppDialogs.showInfoDialog(activity.getResources().getString(R.string.no_internet), activity);
                        }
                        // Returning here means the OTP-length toast below runs only when the OTP
                        // is not 6 characters long.
                        return;
                    }
                    Toast.makeText(activity, R.string.msg_on_enter_otp_verification, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
