/*
 * Shows a form filled in with account number and name taken from the launching intent, together
 * with the session balance and currency, and leaves the amount for the user to type. The submit
 * handler in its view binding sends the request on requestTask with this activity as listener.
 * onResponse dismisses that task's dialog and then shows an error notice, or on a matching status
 * opens AddMoneyFromBankOTPActivity, passing one value from the launching intent.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class TransactionHistoryAddMoneyFormActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.txv_Balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_Balance)
    public TextView txvBalance;
    @BindView(R.id.edt_accountNumber)
    public NoMenuEditText edtAccountNumber;
    @BindView(R.id.edt_name)
    public NoMenuEditText edtName;
    @BindView(R.id.edt_transactionAmount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    /**
     * Assigned by the submit handler in the view binding; onResponse dismisses its dialog, so it
     * must be set before any reply arrives.
     */
    public ApiTask requestTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_transaction_histroy_add_money_form);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setText(SessionStore.getCurrencyCode(this) + StringDecryptor.decrypt(119861470896276155L));
        txvBalance.setText(SessionStore.getBalance(this));
        edtAccountNumber.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119861462306341563L)));
        edtName.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119861402176799419L)));
        // Input filters are attached to the amount field only; the two fields filled from the
        // intent get none.
        AppDialogs.attachInputFilters(new NoMenuEditText[]{edtAmount}, this);
    }

    @Override
    public void onResponse(String responseString) {
        requestTask.progressDialog.dismiss();
        // One fixed reply string, compared without regard to case, is shown as a server error.
        if (responseString.equalsIgnoreCase(StringDecryptor.decrypt(119861238968042171L))){
            AppDialogs.showMessageBox(getResources().getString(R.string.server_error), this);
        }else {
            // Built outside the try, so a failure while constructing ApiResponse is not caught by
            // the handler below.
            ApiResponse response = new ApiResponse(responseString);
            String status = response.getStatus();
            try {
                // A status matching a fixed value is the error path: one particular data value is
                // shown as the invalid bank account text, and any other data is shown as it is.
                if (status.equals(StringDecryptor.decrypt(119861200313336507L))) {
                    if(response.getData().equals(StringDecryptor.decrypt(119861187428434619L))){
                        AppDialogs.showNotice(getResources().getString(R.string.error_invalid_bank_account), this);
                    }else {
                        AppDialogs.showNotice(response.getData(), this);
                    }
                }else {
                    // Otherwise the data has to parse as a JSON object; a parse error or a missing
                    // field goes to the catch block.
                    JSONObject responseObject = new JSONObject (response.getData());
                    String responseStatus = responseObject.getString (StringDecryptor.decrypt(119861183133467323L));
                    if (responseStatus.equals (StringDecryptor.decrypt(119861153068696251L))) {
                        Intent intent = new Intent (this, AddMoneyFromBankOTPActivity.class);
                        intent.putExtra (StringDecryptor.decrypt(119861140183794363L),
                                getIntent().getStringExtra (StringDecryptor.decrypt(119861071464317627L)));
                        startActivity (intent);
                    } else {
                        AppDialogs.showMessageBox (responseObject.getString (StringDecryptor.decrypt(119861002744840891L)), this);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // On an exception the raw data is shown if present, and the response's error
                // message otherwise.
                if(response.getData() != null) {
                    AppDialogs.showMessageBox(response.getData(), this);
                }else {
                    AppDialogs.showMessageBox(response.getErrorMessage(), this);
                }
            }
        }
    }
}
