/*
 * Binds the form views of TransactionHistoryAddMoneyFormActivity and attaches the submit handler
 * that checks the amount and sends the direct add-money request. The handler writes the request
 * task into the activity and makes the activity its listener, so the reply is handled by the
 * activity's onResponse. Every lookup fails with an exception naming the field if its id is
 * missing from the layout.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionHistoryAddMoneyFormActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public TransactionHistoryAddMoneyFormActivity_ViewBinding(final TransactionHistoryAddMoneyFormActivity target, View source) {
        super(target, source);

        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_Balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_Balance, "field 'txvBalance'", TextView.class);
        target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_accountNumber, "field 'edtAccountNumber'", NoMenuEditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", NoMenuEditText.class);
        TextInputLayout layout = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_transactionAmount, "field 'edtAmount'", NoMenuEditText.class);
        TextInputLayout layout1 = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'tilAmount'", TextInputLayout.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
        // which keeps a double tap from sending the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                TransactionHistoryAddMoneyFormActivity _target = target;
                // Checks run in order: an amount that trims to nothing shows the empty-amount
                // toast; "0" passes that check but fails the positive-number check and shows the
                // zero-amount toast; only an amount that passes both is sent.
                if(MiscHelpers.getTrimmedLength(_target.edtAmount) == 0){
                    Toast.makeText(_target, _target.getResources().getString(R.string.input_error_amount_empty), Toast.LENGTH_SHORT).show();
                }else if(!AppDialogs.isPositiveNumber(_target.edtAmount.getText().toString())){
                    Toast.makeText(_target, R.string.input_error_amount_zero, Toast.LENGTH_SHORT).show();
                }else {
                    // The keyboard is hidden before the request so that it does not stay over the
                    // progress dialog.
                    AppDialogs.hideKeyboard(_target);
                    RequestParams parameters = new RequestParams();

                    // The request starts from the qikDirectAddMoney service name and the session
                    // key.
                    parameters = new RequestBuilder().build(_target.getResources().getString(R.string.qikDirectAddMoney), SessionStore.getSessionKey(_target), _target);
                    // putTextAndGetKey calls are chained: the string returned by the first is
                    // passed as the key argument of the second, and the string returned by the
                    // second becomes the key under which the name text is put.
                    String bankAccount = MiscHelpers.putTextAndGetKey(_target.edtAccountNumber, parameters, StringDecryptor.decrypt(119861350637191867L), 119861290507649723L);
                    parameters.put(MiscHelpers.putTextAndGetKey(_target.edtAmount, parameters, bankAccount, 119861260442878651L), _target.edtName.getText().toString());
                    // When offline no task is created and only a dialog is shown.
                    if (AppDialogs.isNetworkConnected(_target)) {
                        _target.requestTask = new ApiTask();
                        _target.requestTask.activity = _target;
                        _target.requestTask.listener = _target;
                        // The reply is delivered to the activity's onResponse, which dismisses
                        // this task's progress dialog.
                        _target.requestTask.execute(RequestParams.encode(parameters));
                    }else{
                        AppDialogs.showInfoDialog(_target.getResources().getString(R.string.connection_lost), _target);
                    }
                }
            }
        });
    }
}
