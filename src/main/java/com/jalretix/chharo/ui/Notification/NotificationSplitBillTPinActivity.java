/*
 * Collects a transaction PIN for a split-bill notification and sends it with the proposal details
 * passed from NotificationAdapter. KeyboardFragment digit, delete and clear events are forwarded
 * to the FragmentTPIN in R.id.keyPIN. When FragmentTPIN calls onPinEntered, the intent's JSON
 * becomes request parameters and an ApiTask posts them with this activity as listener. onResponse
 * opens ResultScreenActivity on success; on failure it clears the entered PIN and shows a message.
 */
package com.jalretix.chharo.ui.Notification;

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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class NotificationSplitBillTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener,
        FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener
{
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvMessage)
    public TextView txvMessage;
    /**
     * Kept so onResponse can dismiss the task's progress dialog.
     */
    public ApiTask requestTask;

    @Override
    public void onPinEntered(String tPin)
    {
        // Starts as an empty map; builder.build replaces it with the endpoint and session
        // parameters before the proposal fields are added.
        HashMap<String, String> requestParams = new RequestParams();
        RequestBuilder builder = new RequestBuilder();
        try {
            // The extra is the data JSON that NotificationAdapter put under the same key; all
            // seven fields must be present, or the JSONException skips every remaining put.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(StringDecryptor.decrypt(119833514954146491L)));
            requestParams = builder.build(getResources().getString(R.string.url_notification_split_bill), SessionStore.getSessionToken(this),
                    NotificationSplitBillTPinActivity.this);
            String userId = jsonObject.getString(StringDecryptor.decrypt(119833493479310011L));
            String proposalId = jsonObject.getString(StringDecryptor.decrypt(119833437644735163L));
            String tip = jsonObject.getString(StringDecryptor.decrypt(119833407579964091L));
            String customerName = jsonObject.getString(StringDecryptor.decrypt(119833338860487355L));
            String baseUrl = jsonObject.getString(StringDecryptor.decrypt(119833283025912507L));
            String updatedAt = jsonObject.getString(StringDecryptor.decrypt(119833248666174139L));
            String requestAmount = jsonObject.getString(StringDecryptor.decrypt(119833197126566587L));
            // Each proposal field is copied under its own request key, and the PIN from
            // FragmentTPIN is added last.
            requestParams.put(StringDecryptor.decrypt(119833136997024443L), customerName);
            requestParams.put(StringDecryptor.decrypt(119833081162449595L), tip);
            requestParams.put(StringDecryptor.decrypt(119833012442972859L), baseUrl);
            requestParams.put(StringDecryptor.decrypt(119832978083234491L), updatedAt);
            requestParams.put(StringDecryptor.decrypt(119832926543626939L), proposalId);
            requestParams.put(StringDecryptor.decrypt(119832896478855867L), userId);
            requestParams.put(StringDecryptor.decrypt(119832840644281019L), requestAmount);
            requestParams.put(StringDecryptor.decrypt(119832780514738875L), tPin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a network connection no task is created and an info dialog is shown.
        if (AppDialogs.isNetworkConnected(NotificationSplitBillTPinActivity.this)) {
            requestTask = new ApiTask();
            requestTask.activity = NotificationSplitBillTPinActivity.this;
            requestTask.listener = NotificationSplitBillTPinActivity.this;
            requestTask.execute(new String[]{RequestParams.encode(requestParams)});
        } else
            AppDialogs.showInfoDialog(getResources().getString(R.string.error_no_internet), NotificationSplitBillTPinActivity.this);
    }
    @Override
    public void onResponse(String result)
    {
        // Requires a task started by onPinEntered, since its progress dialog is dismissed before
        // any check.
        requestTask.progressDialog.dismiss();
        // An empty result, or one that AppFonts.trimToEmpty reduces to length zero, shows the
        // no-result box.
        if (result.isEmpty() || AppFonts.trimToEmpty(result).length() == 0)
            AppDialogs.showMessageBox(getResources().getString(R.string.error_no_result), this);
        else if (result.equalsIgnoreCase(StringDecryptor.decrypt(119832759039902395L)))
            AppDialogs.showMessageBox(getResources().getString(R.string.error_server_try_again), this);
        else {
            try {
                ApiResponse response = new ApiResponse(result);
                String message = response.getData();
                // The response code, not the data, picks the notice branch; that notice shows the
                // data as-is.
                String status = response.getCode();
                if (status.equals(StringDecryptor.decrypt(119832720385196731L)))
                    AppDialogs.showNotice(message, this);
                else {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    String statusCode = jsonObject.getString(StringDecryptor.decrypt(119832707500294843L));
                    // On success SessionStore records a value, then the result screen receives the
                    // title from this screen's own intent plus the response field.
                    if (statusCode.equals(StringDecryptor.decrypt(119832677435523771L))) {
                        SessionStore.saveValue(this, StringDecryptor.decrypt(119832664550621883L));
                        String response1 = jsonObject.getString(StringDecryptor.decrypt(119832655960687291L));
                        Intent intent = new Intent(this, ResultScreenActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119821506225586875L), getIntent().getStringExtra(StringDecryptor.decrypt(119788456452244155L)));
                        intent.putExtra(StringDecryptor.decrypt(119821166923170491L), response1);
                        startActivity(intent);
                    } else if (jsonObject.getString(StringDecryptor.decrypt(119832462687158971L)).equals(StringDecryptor.decrypt(119832432622387899L))) {
                        onClearSelected();
                        AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119832419737486011L)), NotificationSplitBillTPinActivity.this);
                    }
                }
            } catch (Exception e) {
                // Failures fall back from the wrapped message to its description to the generic
                // string, and each branch clears the PIN first so the user starts over.
                ErrorInfo error = MiscHelpers.wrapException(e, result);
                if (error.getMessage().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessageBox(error.getMessage(), this);
                } else if (error.getDescription().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessageBox(error.getDescription(), this);
                } else {
                    onClearSelected();
                    AppDialogs.showMessageBox(getResources().getString(R.string.error_no_result), this);
                }
            }
        }
    }
    @Override
    public void onDigitSelected(int digit)
    {
        // The fragment is looked up on every event; all three keyboard callbacks act on the
        // FragmentTPIN in R.id.keyPIN.
        FragmentTPIN fragment = ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.keyPIN));
        fragment.addDigit(digit);
    }
    @Override
    public void onClearSelected()
    {
        // Also called from onResponse after failures, so a rejected PIN is wiped.
        FragmentTPIN fragment = ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.keyPIN));
        fragment.clear();
    }
    @Override
    public void onDeleteSelected(View view)
    {
        FragmentTPIN fragment = ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.keyPIN));
        fragment.removeDigit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_notification_split_bill_tpin);
        ButterKnife.bind(this);
        // The balance uses the title typeface and the labels use the body one.
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency followed by a fixed suffix from
        // StringDecryptor.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119833523544081083L));
        txvBalance.setText(SessionStore.getBalance(this));
        // The message view starts hidden.
        txvMessage.setVisibility(View.GONE);
    }
}
