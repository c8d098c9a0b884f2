/*
 * Collects a transaction PIN for a cardless withdrawal and submits it to one of two server
 * endpoints. The keypad callbacks onDigitSelected, onDeleteSelected and onClearSelected edit the
 * PIN held by the FragmentTPIN at R.id.fragmentTpin. When onPinEntered is called, an ApiTask sends
 * the session token and the PIN. The task hands the raw reply to onResponse, which shows a notice,
 * alert or message box depending on the parsed status. onCreate must run first so that the bound
 * text views exist and show the session's currency and balance.
 */
package com.jalretix.chharo.ui.CardlessWithdrawal;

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

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class CardlessWithdrawalTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener, FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener {

    //<editor-fold desc="Fields">

    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.txvMessage)
    public TextView txvMessage;
    /**
     * Holds the request started by the last onPinEntered; onResponse reads its progressDialog, so
     * this field must be set before any reply arrives.
     */
    public ApiTask apiTask;

    //</editor-fold>

    //<editor-fold desc="Event Handlers">

    @Override
    public void onPinEntered(String pin) {
        HashMap params;
        RequestBuilder requestBuilder = MiscHelpers.newRequest();
        // An intent extra selects the endpoint: the reference URL when it matches the compared
        // value, otherwise the confirm URL. A missing extra makes getStringExtra return null, and
        // this call throws.
        if (getIntent().getStringExtra(StringDecryptor.decrypt(119856054942515899L)).equals(StringDecryptor.decrypt(119856020582777531L))) {
            String url = getResources().getString(R.string.cardlessWithdrawalReference);
            params = requestBuilder.build(url, SessionStore.getSessionToken(this), this);
        } else {
            String url = getResources().getString(R.string.cardlessWithdrawalConfirm);
            params = requestBuilder.build(url, SessionStore.getSessionToken(this), this);
        }
        // The PIN is added after build, so it travels alongside whatever fields build already put
        // into params.
        params.put(StringDecryptor.decrypt(119855999107941051L), pin);
        // Offline sends nothing and leaves apiTask unchanged, so onResponse must only follow a
        // task created here.
        if (AppDialogs.isNetworkConnected(this)) {
            apiTask = new ApiTask();
            apiTask.listener = this;
            apiTask.activity = this;
            // Params are encoded by RequestParams before the task runs; the task reports back
            // through listener.
            apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showOfflineMessage(getResources().getString(R.string.networkError), this);
        }
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first so that every outcome below, including parse failures, leaves no
        // progress dialog on screen.
        apiTask.progressDialog.dismiss();
        // Empty or whitespace-only replies skip parsing and go straight to the fatal-error box.
        if (!response.isEmpty() && AppFonts.trimToEmpty(response).length() != 0) {
            // A reply equal to this fixed value, ignoring case, is treated as access denied before
            // any JSON parsing.
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(119855977633104571L))) {
                AppDialogs.showMessageBox(getResources().getString(R.string.accessDenied), this);
            } else {
                try {
                    ApiResponse model = new ApiResponse(response);
                    String data = model.getData();
                    // One status value shows data as a notice; any other status parses data as a
                    // JSON object and tests one of its fields against two values.
                    if (model.getStatus().equals(StringDecryptor.decrypt(119855938978398907L))) {
                        AppDialogs.showNotice(data, this);
                    } else {
                        JSONObject object = new JSONObject(model.getData());
                        if (object.getString(StringDecryptor.decrypt(119855926093497019L)).equals(StringDecryptor.decrypt(119855896028725947L))) {
                            AppDialogs.showAlert(object.getString(StringDecryptor.decrypt(119855883143824059L)), this);
                        } else if (object.getString(StringDecryptor.decrypt(119855848784085691L)).equals(StringDecryptor.decrypt(119855818719314619L))) {
                            // The PIN is cleared only on this branch, so after the alert the typed
                            // digits stay in the fragment; a field matching neither value shows
                            // nothing.
                            onClearSelected();
                            AppDialogs.showMessageBox(object.getString(StringDecryptor.decrypt(119855805834412731L)), this);
                        }
                    }
                } catch (Exception exception) {
                    // Any parse failure, including a missing JSON field, is wrapped with the raw
                    // reply. The first non-empty of description and message is shown, otherwise
                    // the generic fatal error, and the PIN is cleared in each case.
                    ErrorInfo e = MiscHelpers.wrapException(exception, response);
                    if (e.getDescription().length() != 0) {
                        onClearSelected();
                        AppDialogs.showMessageBox(e.getDescription(), this);
                    } else if (e.getMessage().length() != 0) {
                        onClearSelected();
                        AppDialogs.showMessageBox(e.getMessage(), this);
                    } else {
                        onClearSelected();
                        AppDialogs.showMessageBox(getResources().getString(R.string.fatalError), this);
                    }
                }
            }
        } else {
            // Unlike the parse-failure paths, this one leaves the PIN in place.
            AppDialogs.showMessageBox(getResources().getString(R.string.fatalError), this);
        }
    }

    @Override
    public void onDigitSelected(int digit) {
        // Each keypad callback looks the fragment up again instead of caching it; if the fragment
        // is absent, the cast gives null and the next call throws.
        FragmentTPIN fragmentTPIN = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragmentTpin);
        fragmentTPIN.addDigit(digit);
    }

    @Override
    public void onClearSelected() {
        FragmentTPIN fragmentTPIN = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragmentTpin);
        fragmentTPIN.clear();
    }

    @Override
    public void onDeleteSelected(View v) {
        FragmentTPIN fragmentTPIN = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragmentTpin);
        fragmentTPIN.removeDigit();
    }

    //</editor-fold>

    //<editor-fold desc="Overridden">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_cardless_withdrawal_tpin);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency followed by a fixed suffix.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119856063532450491L));
        txvBalance.setText(SessionStore.getBalance(this));
        // Hidden at start; nothing in this class shows it again.
        txvMessage.setVisibility(View.GONE);
    }

    //</editor-fold>

}
