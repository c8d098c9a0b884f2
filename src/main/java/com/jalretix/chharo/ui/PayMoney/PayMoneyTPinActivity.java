/*
 * Collects a transaction PIN to finish a payment whose details arrive as extras on the launching
 * Intent. onCreate binds the views, shows the session balance and currency, and reads requestType
 * from the Intent. The keypad callbacks (onDigitSelected, onDeleteSelected and onClearSelected)
 * edit the FragmentTPIN hosted at R.id.fragment_t_pin. When that fragment reports a full PIN
 * through onPinEntered, the PIN and the forwarded extras go into one of two request kinds, which
 * an ApiTask sends. The reply comes back to onResponse, which either opens ResultScreenActivity
 * with the new balance or clears the PIN and shows an error. onCreate must run first, because
 * onPinEntered calls equals on requestType.
 */
package com.jalretix.chharo.ui.PayMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.FragmentTPIN;
import com.jalretix.chharo.Utils.KeyboardFragment;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.ConfirmDialog;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Serves as listener for three things: the network reply (ResponseListener), a completed PIN
 * (TpinListener) and keypad presses (KeyboardListener).
 */
public class PayMoneyTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener, FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener {
    @BindView(R.id.txv_message)
    public TextView txvMessage;
    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;

    /**
     * Kept in a field so onResponse can dismiss the progress dialog of the task that sent the
     * request; each send that passes the network check replaces it.
     */
    public ApiTask paymentTask;
    /**
     * Set once in onCreate from an Intent extra; it picks which of the two request bodies
     * onPinEntered builds.
     */
    public String requestType;

    /*
    * When pin is entered, call this method to initiate the transaction
    * */
    @Override
    public void onPinEntered(String pin) {

        // If requestType matches neither constant below, this empty params object is the one that
        // gets encoded and sent.
        RequestParams payMoneyParams = new RequestParams();
        RequestBuilder builder = new RequestBuilder();

        // Builds the request named by R.string.request_msisdn_pay_money with the session token,
        // copies three Intent extras under their request keys, and adds the PIN last.
        if(requestType.equals(StringDecryptor.decrypt(119831633758470843L))){
            payMoneyParams = builder.build(getResources().getString(R.string.request_msisdn_pay_money), SessionStore.getToken(PayMoneyTPinActivity.this), PayMoneyTPinActivity.this);
            payMoneyParams.put(StringDecryptor.decrypt(119829052483125947L), getIntent().getStringExtra(StringDecryptor.decrypt(119831569333961403L)));
            payMoneyParams.put(StringDecryptor.decrypt(119828975173714619L), getIntent().getStringExtra(StringDecryptor.decrypt(119831513499386555L)));
            payMoneyParams.put(StringDecryptor.decrypt(119828915044172475L), getIntent().getStringExtra(StringDecryptor.decrypt(119831483434615483L)));
            payMoneyParams.put(StringDecryptor.decrypt(119828846324695739L), pin);
        }else if(requestType.equals(StringDecryptor.decrypt(119832016010560187L))){
            payMoneyParams = builder.build(getResources().getString(R.string.request_qr_pay_money), SessionStore.getToken(PayMoneyTPinActivity.this), PayMoneyTPinActivity.this);
            payMoneyParams.put(StringDecryptor.decrypt(119828760425349819L), getIntent().getStringExtra(StringDecryptor.decrypt(119831947291083451L)));
            payMoneyParams.put(StringDecryptor.decrypt(119828661641102011L), getIntent().getStringExtra(StringDecryptor.decrypt(119831921521279675L)));
            payMoneyParams.put(StringDecryptor.decrypt(119828601511559867L), getIntent().getStringExtra(StringDecryptor.decrypt(119831891456508603L)));
            payMoneyParams.put(StringDecryptor.decrypt(119828532792083131L), pin);
        }

        // Without a network no ApiTask is created, so paymentTask keeps whatever value it had
        // before.
        if (AppDialogs.isNetworkAvailable(this)) {
            paymentTask = new ApiTask();
            paymentTask.activity = this;
            paymentTask.listener = this;
            // The params are encoded before execute, and because listener is this activity the
            // reply arrives in onResponse.
            paymentTask.execute(RequestParams.encode(payMoneyParams));
        } else {
            AppDialogs.showNetworkError(getResources().getString(R.string.error_no_internet), this);
        }

    }

    @Override
    public void onResponse(String encryptedResponse) {
        // The dialog is dismissed first, before any branch below, so it closes whatever the reply
        // contains.
        paymentTask.progressDialog.dismiss();

        String payMoneyResponse = encryptedResponse;
        // An empty or whitespace-only reply gets the parsing-error message, and no JSON parsing is
        // attempted.
        if (payMoneyResponse.isEmpty() || (AppFonts.trimToEmpty(payMoneyResponse).length() == 0)) {
            AppDialogs.showMessage(getResources().getString(R.string.error_parsing_response), this);
        } else if (payMoneyResponse.equalsIgnoreCase(StringDecryptor.decrypt(119828511317246651L))) {
            AppDialogs.showMessage(getResources().getString(R.string.error_no_response_from_server), this);
        } else {
            try {
                // A status equal to the error constant means the data field holds error text,
                // which is shown as it is.
                ApiResponse apiResponse = new ApiResponse(payMoneyResponse);
                String respData = apiResponse.getData();

                // first check if there is error in response
                if (apiResponse.getStatus().equals(StringDecryptor.decrypt(119828472662540987L))) {
                    // there is error so show appropriate dialog
                    AppDialogs.showError(respData, PayMoneyTPinActivity.this);
                } else {
                    // getString throws if a key is missing, and that exception goes to the catch
                    // block below.
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    if (jsonObject.getString(StringDecryptor.decrypt(119828459777639099L)).equals(StringDecryptor.decrypt(119828429712868027L))) {
                        // On success the new balance and one extra forwarded from this screen's
                        // Intent go to the result screen; this activity is not finished.
                        String bal = jsonObject.getString(StringDecryptor.decrypt(119828416827966139L));
                        // start result screen
                        Intent intent = new Intent(this, ResultScreenActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119821506225586875L), getIntent().getStringExtra(StringDecryptor.decrypt(119788456452244155L)));
                        intent.putExtra(StringDecryptor.decrypt(119821166923170491L), bal);
                        startActivity(intent);
                    } else if (jsonObject.getString(StringDecryptor.decrypt(119828223554437819L)).equals(StringDecryptor.decrypt(119828193489666747L))) {
                        onClearSelected();
                        String resp = jsonObject.getString(StringDecryptor.decrypt(119828180604764859L));
                        new ConfirmDialog(PayMoneyTPinActivity.this, resp, getResources().getString(R.string.invalid_credentials),
                                getResources().getString(R.string.ok), AppFonts.bodyTypeface,
                                AppDialogs.dismissText).show();
                    }
                }
            } catch (Exception e) {
                // Any exception, including bad JSON, becomes an ErrorInfo. The message is shown if
                // it is non-empty, otherwise the description, otherwise the generic parsing error,
                // and each path clears the PIN first.
                ErrorInfo errorInfo = MiscHelpers.parseError(e, payMoneyResponse);

                if (errorInfo.getMessage().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessage(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessage(errorInfo.getDescription(), this);
                } else {
                    onClearSelected();
                    AppDialogs.showMessage(getResources().getString(R.string.error_parsing_response), this);
                }
            }
        }
    }

    @Override
    public void onDigitSelected(int digit) {
        // Each keypad handler looks the fragment up by id on every call instead of caching it, so
        // the layout must contain R.id.fragment_t_pin.
        FragmentTPIN fragmentTPIN = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_t_pin);
        fragmentTPIN.addDigit(digit);
    }

    @Override
    public void onClearSelected() {
        FragmentTPIN fragmentTPIN = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_t_pin);
        fragmentTPIN.clear();
    }

    @Override
    public void onDeleteSelected(View view) {
        FragmentTPIN fragmentTPIN = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_t_pin);
        fragmentTPIN.removeDigit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the screen is configured before setContentView, and ButterKnife.bind must
        // follow setContentView because it looks up views in that layout. Typefaces can only be
        // set after bind.
        super.onCreate(savedInstanceState);
        AppDialogs.initialize();
        AppDialogs.configureScreen(this);
        setContentView(R.layout.activity_pay_money_tpin);

        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);

        // The currency label is the session currency followed by a fixed suffix string.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119829164152275643L));
        txvBalance.setText(SessionStore.getBalance(this));
        requestType = getIntent().getStringExtra(StringDecryptor.decrypt(119829155562341051L));

        // The message view starts hidden; nothing else in this class changes its visibility.
        txvMessage.setVisibility(View.GONE);

    }

}
