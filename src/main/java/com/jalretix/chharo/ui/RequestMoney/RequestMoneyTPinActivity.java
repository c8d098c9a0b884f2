/*
 * Collects a PIN on an on-screen keypad and sends it to the server together with a value from the
 * launching intent. The keypad callbacks onDigitSelected, onClearSelected and onDeleteSelected
 * edit the PIN held by the FragmentTPIN found by id. onPinEntered builds and sends the request.
 * onResponse then opens ResultScreenActivity on success, or shows an error and clears the PIN so
 * the user can enter it again.
 */
package com.jalretix.chharo.ui.RequestMoney;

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

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class RequestMoneyTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener, FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener {


    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.txvMessage)
    public TextView txvMessage;
    /**
     * Stored so that onResponse can dismiss this task's progress dialog.
     */
    public ApiTask requestTask;


    @Override

    public void onPinEntered(String tPin) {
        HashMap<String, String> params = MiscHelpers.newRequest().build(getResources().getString(R.string.meth_prm), SessionStore.getSessionId(this), this);
        // If the launching intent lacks this extra, getStringExtra returns null, and null is what
        // gets stored.
        params.put(StringDecryptor.decrypt(119823494795444923L), getIntent().getStringExtra(StringDecryptor.decrypt(119822184830419643L)));
        params.put(StringDecryptor.decrypt(119823417486033595L), tPin);


        if (AppDialogs.isNetworkAvailable(RequestMoneyTPinActivity.this)) {
            requestTask = new ApiTask();
            requestTask.activity = RequestMoneyTPinActivity.this;
            requestTask.listener = RequestMoneyTPinActivity.this;
            requestTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showNetworkErrorDialog(getResources().getString(R.string.error_network), RequestMoneyTPinActivity.this);
        }
    }

    @Override
    public void onResponse(String result) {

        requestTask.progressDialog.dismiss();

        // The second check also catches replies that are empty after AppFonts.trimToEmpty.
        if (result.isEmpty() || AppFonts.trimToEmpty(result).length() == 0) {
            AppDialogs.showErrorDialog(getResources().getString(R.string.error_something_went_wrong_please_try_later), RequestMoneyTPinActivity.this);
        } else {
            if (result.equalsIgnoreCase(StringDecryptor.decrypt(119823396011197115L))) {
                AppDialogs.showErrorDialog(getResources().getString(R.string.invalid_ip), this);
            } else {
                try {
                    ApiResponse xc = new ApiResponse(result);
                    String message = xc.getData();
                    // The session decision here is based on getCode(), and the data is shown as
                    // the message as it stands.
                    String xcStatus = xc.getCode();
                    if (xcStatus.equals(StringDecryptor.decrypt(119823357356491451L))) {
                        AppDialogs.showSessionDialog(message, RequestMoneyTPinActivity.this);
                    } else {
                        JSONObject jsonObject = new JSONObject(xc.getData());
                        String st = jsonObject.getString(StringDecryptor.decrypt(119823344471589563L));
                        // On success, a field of the reply and an extra from the launching intent
                        // are forwarded to ResultScreenActivity. This activity is not finished.
                        if (st.equals(StringDecryptor.decrypt(119823314406818491L))) {
                            String ss = jsonObject.getString(StringDecryptor.decrypt(119823301521916603L));
                            Intent intent = new Intent(RequestMoneyTPinActivity.this, ResultScreenActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119821506225586875L), getIntent().getStringExtra(StringDecryptor.decrypt(119788456452244155L)));
                            intent.putExtra(StringDecryptor.decrypt(119821166923170491L), ss);
                            startActivity(intent);
                        } else {
                            // A non-success status shows the reply's message when this field equals
                            // the given value, else a generic text. The PIN is cleared either way.
                            if (jsonObject.getString(StringDecryptor.decrypt(119823108248388283L)).equals(StringDecryptor.decrypt(119823078183617211L))) {
                                onClearSelected();
                                AppDialogs.showErrorDialog(jsonObject.getString(StringDecryptor.decrypt(119823065298715323L)), RequestMoneyTPinActivity.this);
                            } else {
                                onClearSelected();
                                AppDialogs.showErrorDialog(getResources().getString(R.string.error_something_went_wrong_please_try_later), RequestMoneyTPinActivity.this);
                            }
                        }

                    }

                } catch (Exception e) {
                    // Any exception during parsing or key lookup is turned into an ErrorInfo. The
                    // message is preferred, then the description, then a generic text, and the PIN
                    // is cleared in every branch.
                    ErrorInfo errorInfo = MiscHelpers.parseError(e, result);
                    if (errorInfo.getMessage().length() != 0) {
                        onClearSelected();
                        AppDialogs.showErrorDialog(errorInfo.getMessage(), this);
                    } else if (errorInfo.getDescription().length() != 0) {
                        onClearSelected();
                        AppDialogs.showErrorDialog(errorInfo.getDescription(), this);
                    } else {
                        onClearSelected();
                        AppDialogs.showErrorDialog(getResources().getString(R.string.error_something_went_wrong_please_try_later),
                                this);
                    }
                }
            }
        }

    }

    @Override
    public void onDigitSelected(int buttonValue) {
        FragmentTPIN f2 = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragmentTPIN);
        f2.addDigit(buttonValue);

    }

    @Override
    public void onClearSelected() {
        FragmentTPIN f1 = (FragmentTPIN)
                getSupportFragmentManager().findFragmentById(R.id.fragmentTPIN);
        f1.clear();
    }

    @Override
    public void onDeleteSelected(View view) {
        FragmentTPIN f1 = (FragmentTPIN)
                getSupportFragmentManager().findFragmentById(R.id.fragmentTPIN);
        f1.removeDigit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        AppDialogs.initialize();
        AppDialogs.setupActivity(this);

        setContentView(R.layout.activity_request_money_tpin);
        ButterKnife.bind(this);


        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119823503385379515L));
        txvBalance.setText(SessionStore.getBalance(this));
        txvMessage.setVisibility(View.GONE);
    }
}
