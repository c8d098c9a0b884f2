/*
 * Runs a two-step bank top-up form. The first submit sends only the account number; the reply
 * fills in the account holder's name and reveals the name and amount fields. The second submit
 * sends account number, amount and name, and a successful reply opens the OTP screen. The stage
 * string is shared between the click handler in the binding class and this activity: the handler
 * sets it, submitRequest uses it to pick which fields to send, and onResponse uses it to pick how
 * to read the reply.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class AddMoneyFromBankFormActivity extends PostLoginBaseActivity implements ResponseListener {
    //region bindViews
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.tilName)
    public TextInputLayout tilName;
    @BindView(R.id.edtName)
    public NoMenuEditText edtName;
    @BindView(R.id.tilAmount)
    public TextInputLayout tilAmount;
    @BindView(R.id.edtAmount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.edtAccountNumber)
    public NoMenuEditText edtAccountNumber;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    //endregion

    //region globalVariables
    public ApiTask requestTask;
    /**
     * Starting stage; the binding's click handler compares stage with its own value and reassigns
     * it before each call to submitRequest.
     */
    public String stage = StringDecryptor.decrypt(119870017881195195L);
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //region setup screen
        AppDialogs.noOp();
        // Fonts are loaded before the layout is inflated so the typefaces used below are
        // available.
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_add_money_from_bank_form);
        ButterKnife.bind(this);
        //endregion

        //region bindData and assign fonts
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        // A fixed suffix is appended to the session currency in the label.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119869936276816571L));
        txvBalance.setText(SessionStore.getBalance(this));
        //endregion

        AppDialogs.attachInputFilters(new NoMenuEditText[] {edtAmount}, this);
    }
    //endregion


    //region ServerRequests
    public void submitRequest() {
        RequestBuilder builder = MiscHelpers.newRequest();
        RequestParams params;

        // The stage value selects the request: one form sends only the account number, the other
        // sends account number, amount and name.
        if (stage.equals(StringDecryptor.decrypt(119869734413353659L))) {
            params = builder.build(getResources().getString(R.string.addMoneyRequesting), SessionStore.getSessionKey(this), this);
            // putLastText is the closing call of a chain, so here the account number is the only
            // field added.
            MiscHelpers.putLastText(edtAccountNumber, params, StringDecryptor.decrypt(119869652808975035L));
        } else {
            params = builder.build(getResources().getString(R.string.addMoneyServerCommunication), SessionStore.getSessionKey(this), this);
            // putText returns a key that the next call receives, so account number, amount and
            // name must be added in this order, with putLastText closing the chain.
            String encrypted = MiscHelpers.putText(edtAccountNumber, params, StringDecryptor.decrypt(119869592679432891L), 119869532549890747L);
            encrypted = MiscHelpers.putText(edtAmount, params, encrypted, 119869502485119675L);
            MiscHelpers.putLastText(edtName, params, encrypted);
        }

        // With no network no task is created, and onResponse will not run for this submit.
        if (AppDialogs.isNetworkConnected(this)) {
            requestTask = new ApiTask();
            requestTask.activity = this;
            requestTask.listener = this;
            requestTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(R.string.no_internet), this);
        }
    }

    @Override
    public void onResponse(String string) {
        // Closes the progress dialog that the task opened.
        requestTask.progressDialog.dismiss();

        // One specific reply, matched case-insensitively, means a server error and is not parsed
        // further.
        if (string.equalsIgnoreCase(StringDecryptor.decrypt(119869481010283195L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.server_error), this);
            return;
        }

        ApiResponse response = new ApiResponse(string);
        // The response code picks between a plain-text notice and JSON data.
        String code = response.getCode();

        try {
            if (code.equals(StringDecryptor.decrypt(119869442355577531L))) {
                // One specific data value is replaced with the localised text for no transactions
                // found; any other data is shown as it stands.
                if (response.getData().equals(StringDecryptor.decrypt(119869429470675643L))) {
                    AppDialogs.showNotice(getResources().getString(R.string.noTransactionsFound), this);
                } else {
                    AppDialogs.showNotice(response.getData(), this);
                }
            } else {
                JSONObject jsonObject = new JSONObject(response.getData());
                // A matching status value counts as success; what then happens depends on stage.
                if (jsonObject.getString(StringDecryptor.decrypt(119869425175708347L)).equals(StringDecryptor.decrypt(119869395110937275L))) {
                    if (stage.equals(StringDecryptor.decrypt(119869382226035387L))) {
                        // Read the name from the response
                        JSONObject benefDescription = jsonObject.getJSONObject(StringDecryptor.decrypt(119869300621656763L));
                        String sName = benefDescription.getString(StringDecryptor.decrypt(119869266261918395L));
                        
                        // Lock the account number and show the name and amount fields
                        stage = StringDecryptor.decrypt(119869210427343547L);
                        // Clearing both focus flags stops the user from editing the account number
                        // after it has been looked up.
                        edtAccountNumber.setFocusable(false);
                        edtAccountNumber.setFocusableInTouchMode(false);
                        edtName.setText(sName);
                        tilAmount.setHint(getString(R.string.select_amount_hint));
                        tilName.setVisibility(View.VISIBLE);
                        tilAmount.setVisibility(View.VISIBLE);
                    } else {
                        // Then go to OTP screen
                        Intent intent = new Intent(this, AddMoneyFromBankOTPActivity.class);
                        // Forwards one extra from this activity's intent to the OTP screen under a
                        // key chosen by StringDecryptor.decrypt.
                        intent.putExtra(StringDecryptor.decrypt(119869180362572475L), getIntent().getStringExtra(StringDecryptor.decrypt(119869111643095739L)));
                        startActivity(intent);
                    }
                } else {
                    // On failure the error text is read from a field chosen by the current stage.
                    if (stage.equals(StringDecryptor.decrypt(119869042923619003L))) {
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119868961319240379L)), this);
                    } else {
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119868926959502011L)), this);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or lookup failure shows the response data if there is any, or else the raw
            // reply.
            e.printStackTrace();
            if (response.getData() != null)
                AppDialogs.showMessageBox(response.getData(), this);
            else
                AppDialogs.showMessageBox(string, this);
        }
    }
    //endregion
}
