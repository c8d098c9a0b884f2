/*
 * Completes a bank top-up once the user has entered an OTP and a TPIN. The submit handler in the
 * binding class builds the request and starts an ApiTask with this activity as its listener.
 * onResponse reads the reply: on success it opens the result screen, passing on an extra from the
 * incoming intent and a value from the reply, and on failure it shows the server's message.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class AddMoneyFromBankOTPActivity extends PostLoginBaseActivity implements ResponseListener {
    //region bindViews
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.edtOtp)
    public NoMenuEditText edtOtp;
    @BindView(R.id.edtTpin)
    public NoMenuEditText edtTpin;
    @BindView(R.id.cbSaveBankDetails)
    public AppCompatCheckBox cbSaveBankDetails;
    //endregion

    //region globalVariables
    public ApiTask requestTask;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_add_money_from_bank_otp);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        cbSaveBankDetails.setTypeface(AppFonts.bodyTypeface);
        // The balance line joins the session currency, a fixed separator and the session balance.
        txvBalance.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119868892599763643L) + SessionStore.getBalance(this));
    }


    //region ServerRequests
    @Override
    public void onResponse(String paramString) {
        // Closes the progress dialog that the task started by the submit handler opened.
        requestTask.progressDialog.dismiss();
        // One specific reply, matched case-insensitively, means a server error and is not parsed.
        if (paramString.equalsIgnoreCase(StringDecryptor.decrypt(119868725096039099L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.server_error), this);
            return;
        }
        ApiResponse response = new ApiResponse(paramString);
        // The response code picks between a plain-text notice and JSON data.
        String str = response.getCode();
        try {
            if (str.equals(StringDecryptor.decrypt(119868686441333435L))) {
                // One specific data value is replaced with the localised text for no transactions
                // found.
                if (response.getData().equals(StringDecryptor.decrypt(119868673556431547L))) {
                    AppDialogs.showNotice(getResources().getString(R.string.noTransactionsFound), this);
                } else {
                    AppDialogs.showNotice(response.getData(), this);
                }
            } else {
                JSONObject jSONObject = new JSONObject(response.getData());
                // A matching status value counts as success and leads to the result screen.
                if (jSONObject.getString(StringDecryptor.decrypt(119868669261464251L)).equals(StringDecryptor.decrypt(119868639196693179L))) {
                    Intent intent = new Intent(this, ResultScreenActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119868626311791291L), getIntent().getStringExtra(StringDecryptor.decrypt(119868557592314555L)));
                    // The result screen receives one value read from the reply, in addition to the
                    // extra forwarded from this activity's intent.
                    intent.putExtra(StringDecryptor.decrypt(119868488872837819L), jSONObject.getString(StringDecryptor.decrypt(119868467398001339L)));
                    startActivity(intent);                    
                } else {
                    AppDialogs.showMessageBox(jSONObject.getString(StringDecryptor.decrypt(119868433038262971L)), this);
                }
            }
        } catch (Exception exception) {
            // On any failure the response data is shown if there is any, or else the raw reply.
            exception.printStackTrace();
            if (response.getData() != null) {
                AppDialogs.showMessageBox(response.getData(), this);
            } else {
                AppDialogs.showMessageBox(paramString, this);
            }
        }
    }
    //endregion
}
