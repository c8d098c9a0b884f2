/*
 * Binds AddMoneyFromBankFormActivity's views and validates the form before each submit. The submit
 * button checks the account number or the amount, depending on the activity's stage, then sets a
 * new stage and calls submitRequest, which reads that stage to decide what to send.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMoneyFromBankFormActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public AddMoneyFromBankFormActivity_ViewBinding(AddMoneyFromBankFormActivity target, View source) {
        super(target, source);

        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", NoMenuEditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", NoMenuEditText.class);
        target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
        target.tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        Button btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                AddMoneyFromBankFormActivity activity = target;
                // The stage decides which input is checked on this tap.
                if (activity.stage.equals(StringDecryptor.decrypt(119869927686881979L))) {
                    // The account number must be exactly 9 characters and must not parse to zero:
                    // "000000000" gives 0 and is rejected, while "012345678" gives 12345678 and is
                    // accepted. Nine digits always fit in an int.
                    if (MiscHelpers.textLength(activity.edtAccountNumber) == 9 && !Integer.valueOf(activity.edtAccountNumber.getText().toString()).equals(0)) {
                        AppDialogs.hideKeyboard(activity);
                        // The stage is set before submitRequest because submitRequest reads it to
                        // choose the request.
                        activity.stage = StringDecryptor.decrypt(119869846082503355L);
                        activity.submitRequest();
                    } else
                        Toast.makeText(activity, activity.getResources().getString(R.string.acc_no_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // Amount checks run in order: an empty field first, then the isPositiveNumber
                    // test.
                    if (MiscHelpers.textLength(activity.edtAmount) == 0) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.payToMobEnterValidAmount), Toast.LENGTH_SHORT).show();
                    } else if (!AppDialogs.isPositiveNumber(activity.edtAmount.getText().toString())) {
                        Toast.makeText(activity, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
                    } else {
                        AppDialogs.hideKeyboard(activity);
                        // As with the account step, the new stage must be set before submitRequest
                        // runs.
                        activity.stage = StringDecryptor.decrypt(119869764478124731L);
                        activity.submitRequest();
                    }
                }
            }
        });
    }
}
