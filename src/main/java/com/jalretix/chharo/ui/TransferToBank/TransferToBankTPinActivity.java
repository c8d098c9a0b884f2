/*
 * Collects a transaction PIN from an on-screen keypad, submits it with values carried in from the
 * launching intent, and routes the server's reply. Keypad callbacks edit the PIN held by the
 * fragment with id tpin_fragment. onPinEntered builds and sends the request through an ApiTask
 * that reports back to onResponse, which dismisses that task's progress dialog before reading the
 * reply. Failure paths reset the keypad through onClearSelected so the user can retry.
 */
package com.jalretix.chharo.ui.TransferToBank;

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

public class TransferToBankTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener,
        FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener {
    /**
     * Assigned only in onPinEntered and replaced on each submission, so it always refers to the
     * latest request.
     */
    public ApiTask transferTask;

    @BindView(2131231353)
    public TextView txvBalance;
    @BindView(2131231354)
    public TextView txvBalanceLabel;
    @BindView(2131231369)
    public TextView txvCurrency;
    @BindView(2131231390)
    public TextView txvMessage;

    @Override
    public void onPinEntered(String pin) {
        // The request is tagged with the cash-in command and the current session id before any
        // fields are added.
        RequestParams mrequest = MiscHelpers.newRequest().build(getResources().getString(R.string.cmd_initiate_cash_in), SessionStore.getSessionId(this), this);

        // Intent extras are copied into the request step by step
        String key1 = StringDecryptor.decrypt(119799765101134523L);
        // Each call's return value is passed to the next call as its key argument, so these calls
        // form a chain and must stay in this order.
        String key2 = MiscHelpers.copyStringExtra(119799704971592379L, getIntent(), mrequest, key1, 119799644842050235L);
        String key3 = MiscHelpers.copyStringExtra(119799623367213755L, getIntent(), mrequest, key2, 119799601892377275L);
        String key4 = MiscHelpers.copyStringExtra(119799571827606203L, getIntent(), mrequest, key3, 119799541762835131L);
        String key5 = MiscHelpers.copyStringExtra(119799507403096763L, getIntent(), mrequest, key4, 119799473043358395L);
        // The last key in the chain stores one more value, read straight from the intent.
        mrequest.put(MiscHelpers.copyStringExtra(119799421503750843L, getIntent(), mrequest, key5, 119799369964143291L),
                getIntent().getStringExtra(StringDecryptor.decrypt(119799335604404923L)));
        mrequest.put(StringDecryptor.decrypt(119799301244666555L), pin);

        // With no connection nothing is sent and the entered PIN is left as it is; only an info
        // dialog is shown.
        if (AppDialogs.isNetworkConnected(this)) {
            ApiTask task = new ApiTask();
            // Kept in a field so onResponse can dismiss this task's progress dialog.
            transferTask = task;
            // Activity and listener are set before execute, so the task has both when it runs and
            // reports back here.
            task.activity = this;
            task.listener = this;
            task.execute(RequestParams.encode(mrequest));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(R.string.alert_network_connection_not_available), this);
        }
    }

    @Override
    public void onResponse(String serverResponse) {
        transferTask.progressDialog.dismiss();

        // A reply with no content, either empty or empty after AppFonts.trimToEmpty, is reported
        // as an unknown error.
        if (serverResponse.isEmpty() || AppFonts.trimToEmpty(serverResponse).length() == 0) {
            AppDialogs.showMessageBox(getResources().getString(R.string.alert_unknown_error), this);
        } else if (serverResponse.equalsIgnoreCase(StringDecryptor.decrypt(119799279769830075L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.game_error_invalid_tpin), this);
        } else {
            try {
                ApiResponse apiResponse = new ApiResponse(serverResponse);
                String message = apiResponse.getData();
                // When the code matches this value, the data field is shown as a plain notice and
                // is not parsed as JSON.
                if (apiResponse.getCode().equals(StringDecryptor.decrypt(119799241115124411L))) {
                    AppDialogs.showNotice(message, this);
                } else {
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    // On a matching status the user moves to the result screen, with one value
                    // passed through from this activity's intent and the server's message.
                    if (jsonObject.getString(StringDecryptor.decrypt(119799228230222523L)).equals(StringDecryptor.decrypt(119799198165451451L))) {
                        String message2 = jsonObject.getString(StringDecryptor.decrypt(119799185280549563L));
                        Intent mIntent = new Intent(this, ResultScreenActivity.class);
                        mIntent.putExtra(StringDecryptor.decrypt(119799150920811195L), getIntent().getStringExtra(StringDecryptor.decrypt(119799082201334459L)));
                        mIntent.putExtra(StringDecryptor.decrypt(119799013481857723L), message2);
                        startActivity(mIntent);
                    } else if (jsonObject.getString(StringDecryptor.decrypt(119798992007021243L)).equals(StringDecryptor.decrypt(119798961942250171L))) {
                        onClearSelected();
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119798949057348283L)), this);
                    }
                }
            } catch (Exception e) {
                ErrorInfo errorInfo = MiscHelpers.wrapException(e, serverResponse);
                if (errorInfo.getMessage().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                } else {
                    onClearSelected();
                    AppDialogs.showMessageBox(getResources().getString(R.string.alert_unknown_error), this);
                }
            }
        }
    }

    /**
     * The keypad handlers forward to the PIN fragment and assume a FragmentTPIN sits in the layout
     * under tpin_fragment.
     */
    @Override
    public void onDigitSelected(int digit) {
        ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.tpin_fragment)).addDigit(digit);
    }

    @Override
    public void onClearSelected() {
        ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.tpin_fragment)).clear();
    }

    @Override
    public void onDeleteSelected(View view) {
        ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.tpin_fragment)).removeDigit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_cash_in);
        ButterKnife.bind(this);
        this.txvBalance.setTypeface(AppFonts.titleTypeface);
        this.txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        this.txvCurrency.setTypeface(AppFonts.bodyTypeface);
        this.txvMessage.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency followed by a fixed suffix; the message view
        // starts hidden.
        this.txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119799773691069115L));
        this.txvBalance.setText(SessionStore.getBalance(this));
        this.txvMessage.setVisibility(View.GONE);
    }
}
