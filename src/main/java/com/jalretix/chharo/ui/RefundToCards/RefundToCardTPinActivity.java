/*
 * Collects a transaction PIN for a refund to card and sends it to the server. Keyboard callbacks
 * pass digits to FragmentTPIN, and onPinEntered adds the PIN to request parameters and starts an
 * ApiTask when the network is available. onResponse dismisses the task's progress dialog, unwraps
 * the reply, and for one result code opens RefundResultScreenActivity with the result JSON and the
 * title carried over; other outcomes show a dialog and most of them clear the entered digits.
 */
package com.jalretix.chharo.ui.RefundToCards;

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

public class RefundToCardTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener,FragmentTPIN.TpinListener,KeyboardFragment.KeyboardListener {


    @BindView(R.id.txvMessage) public TextView txvMessage;
    @BindView(R.id.txvBalanceLabel) public TextView txvBalanceLabel;
    @BindView(R.id.txvCurrency) public TextView txvCurrency;
    @BindView(R.id.txvBalance) public TextView txvBalance;

    //Server communication components
    public ApiTask requestTask;

    @Override
    public void onPinEntered(String tpin){
        // The request holds a string resource and the session's user id; the PIN is then added
        // under a decrypted key.
        HashMap<String, String> requestParams = MiscHelpers.newRequest().build(getResources().getString(2131755023),SessionStore.getUserId(this),this);
        requestParams.put(StringDecryptor.decrypt(119825784013013691L),tpin);

        // When offline, only an info dialog is shown; no request is sent and the entered PIN is
        // not cleared.
        if(AppDialogs.isNetworkConnected(this)) {
            requestTask = new ApiTask();
            requestTask.listener = this;
            requestTask.activity = this;
            // The listener and activity are set before execute so the task can report back to
            // onResponse on this screen.
            requestTask.execute(RequestParams.encode(requestParams));
        }
        else
            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
    }

    @Override
    public void onResponse(String responseJson) {
        // Dismissed first so that every outcome below closes the progress dialog.
        requestTask.progressDialog.dismiss();

        // Both an empty reply and one that trimToEmpty reduces to length 0 fall to the generic
        // message at the end.
        if (!responseJson.isEmpty() && AppFonts.trimToEmpty(responseJson).length() != 0) {
            // One specific reply is matched without parsing and mapped to a fixed message.
            if (responseJson.equalsIgnoreCase(StringDecryptor.decrypt(119825762538177211L)))
                AppDialogs.showMessageBox(getResources().getString(2131755027), this);
            else {

                try {
                    ApiResponse serverResponse = new ApiResponse(responseJson);
                    String message = serverResponse.getData();
                    // A status equal to a decrypted value shows the data as a notice; any other
                    // status has its data parsed again as JSON.
                    if (serverResponse.getStatus().equals(StringDecryptor.decrypt(119825723883471547L)))
                        AppDialogs.showNotice(message,this);
                    else {
                        JSONObject responseBody = new JSONObject(serverResponse.getData());
                        // The result code picks the outcome: one value opens the result screen, a
                        // second clears the digits and shows the server's message, and any other
                        // value does nothing.
                        if (responseBody.getString(StringDecryptor.decrypt(119825710998569659L)).equals(StringDecryptor.decrypt(119825680933798587L))) {

                            String resultJson = responseBody.getString(StringDecryptor.decrypt(119825668048896699L));
                            Intent intent = new Intent(RefundToCardTPinActivity.this,RefundResultScreenActivity.class);
                            // The title extra received here is passed on unchanged; the result
                            // JSON goes under another key that RefundResultScreenActivity parses
                            // in onCreate.
                            intent.putExtra(StringDecryptor.decrypt(119825633689158331L),getIntent().getStringExtra(StringDecryptor.decrypt(119825564969681595L)));
                            intent.putExtra(StringDecryptor.decrypt(119825496250204859L),resultJson);
                            startActivity(intent);
                        } else if(responseBody.getString(StringDecryptor.decrypt(119825474775368379L)).equals(StringDecryptor.decrypt(119825444710597307L))) {
                            onClearSelected();
                            AppDialogs.showAlert(responseBody.getString(StringDecryptor.decrypt(119825431825695419L)), this);
                        }
                    }
                } catch (Exception e) {
                    //Extract the error information from the server response
                    ErrorInfo errorInfo = MiscHelpers.wrapException(e,responseJson);
                    // Any exception while unwrapping lands here: the digits are cleared and the
                    // message, else the description, else a generic string is shown, in that
                    // order.
                    if (errorInfo.getMessage().length() != 0) {
                        onClearSelected();
                        AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                    } else if (errorInfo.getDescription().length() != 0) {
                        onClearSelected();
                        AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                    } else
                    {
                        onClearSelected();
                        AppDialogs.showMessageBox(getResources().getString(2131755223),this);
                    }
                }
            }
        }
        else
            AppDialogs.showMessageBox(getResources().getString(2131755223),this);
    }

    @Override
    public void onDigitSelected(int digit) {
        // The fragment is looked up by id on each callback, so it must be present in the layout
        // set in onCreate.
        FragmentTPIN fragment = (FragmentTPIN)getSupportFragmentManager().findFragmentById(R.id.fragment_tpin);
        fragment.addDigit(digit);
    }

    @Override
    public void onClearSelected() {
        FragmentTPIN fragment = (FragmentTPIN)getSupportFragmentManager().findFragmentById(R.id.fragment_tpin);
        fragment.clear();
    }

    @Override
    public void onDeleteSelected(View view) {

        FragmentTPIN fragment = (FragmentTPIN)getSupportFragmentManager().findFragmentById(R.id.fragment_tpin);
        fragment.removeDigit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427409);
        ButterKnife.bind(this);

        // The typefaces are loaded by loadTypefaces just above; applying them earlier would use
        // fields that are not yet set.
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);

        //Update the interface labels
        txvCurrency.setText(SessionStore.getCurrency(this)+StringDecryptor.decrypt(119825792602948283L));
        // Balance and currency come from the session, not from a request on this screen.
        txvBalance.setText(SessionStore.getBalance(this));

        // The message line is hidden from the start; nothing shown here makes it visible.
        txvMessage.setVisibility(View.GONE);
    }
}
