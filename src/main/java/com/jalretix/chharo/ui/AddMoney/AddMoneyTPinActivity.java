/*
 * Collects a transaction PIN on an on-screen keypad, sends an add-money request, and on success
 * either opens the PaymentStandard gateway screen or ResultScreenActivity, depending on
 * transactionType. Keypad callbacks forward each key to the FragmentTPIN with id
 * R.id.fragment_tpin, and when that fragment calls onPinEntered the request is built and run on an
 * ApiTask whose listener is this activity. The gateway is started with request code 1, and
 * onActivityResult sends its returned fields back to the server in a second request. Both replies
 * arrive in the one onResponse, which tells them apart only through transactionType, set just
 * before each request is sent.
 */
package com.jalretix.chharo.ui.AddMoney;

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
import com.worldline.in.ipg.PaymentStandard;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.HashMap;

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

public class AddMoneyTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener, FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener {
    /**
     * Set before each request is sent and compared in onResponse against fixed strings to decide
     * which reply is being handled; it is null until onPinEntered has run.
     */
    public String transactionType;
    /**
     * The request currently in flight; onResponse dismisses its progressDialog, so it must be
     * assigned before any response can arrive.
     */
    public ApiTask paymentTask;

    @BindView(R.id.txv_Balance)
    public TextView txvBalance;
    @BindView(R.id.txv_Balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.txv_message)
    public TextView txvMessage;

    @Override
    public void onDigitSelected(int digit) {
        // Each keypad callback fetches the fragment by id at call time instead of keeping a
        // reference to it.
        FragmentTPIN f = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_tpin);
        f.addDigit(digit);
    }

    @Override
    public void onClearSelected() {
        FragmentTPIN f = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_tpin);
        // Also called from onResponse to wipe the entered PIN after a rejected attempt or a parse
        // failure, so the user starts again from an empty field.
        f.clear();
    }

    @Override
    public void onDeleteSelected(View view) {
        FragmentTPIN f = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_tpin);
        f.removeDigit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // Typefaces are loaded before use, and the bound TextViews stay null until
        // ButterKnife.bind runs, so the setTypeface calls must come after both.
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_addmoney_tpin);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency code with a fixed suffix appended.
        txvCurrency.setText(SessionStore.getCurrencyCode(this) + StringDecryptor.decrypt(119866861080232635L));
        txvBalance.setText(SessionStore.getBalance(this));
        // Hidden at start; nothing in this activity makes it visible again.
        txvMessage.setVisibility(View.GONE);
    }

    @Override
    public void onPinEntered(String tpin) {
        // Marks the first request so that onResponse can choose between its gateway branch and its
        // result-screen branch.
        transactionType = StringDecryptor.decrypt(119866852490298043L);
        // Base parameters carry the qikAddMoney service name from resources and the session key;
        // one value copied from the launching intent and the entered PIN are then added.
        HashMap parameters = MiscHelpers.newRequest().build(getResources().getString(R.string.qikAddMoney), SessionStore.getSessionKey(this), this);
        parameters.put(StringDecryptor.decrypt(119866831015461563L), getIntent().getStringExtra(StringDecryptor.decrypt(119866800950690491L)));
        parameters.put(StringDecryptor.decrypt(119866770885919419L), tpin);
        // When offline no task is created, so paymentTask keeps whatever it held before and only a
        // dialog is shown.
        if (AppDialogs.isNetworkConnected(this)) {
            paymentTask = new ApiTask();
            paymentTask.activity = this;
            paymentTask.listener = this;
            // The encoded parameter map is sent, and the reply comes back through the listener to
            // onResponse.
            paymentTask.execute(RequestParams.encode(parameters));
        }else{
            AppDialogs.showInfoDialog(getResources().getString(R.string.connection_lost), this);
        }
    }

    @Override
    public void onResponse(String responseString) {
        // Dismissed first so that the progress dialog closes on every branch below, the catch
        // block included.
        paymentTask.progressDialog.dismiss();
        // An empty reply, or one that trims to nothing, is reported as a non-JSON response without
        // any parsing.
        if (responseString.isEmpty()|| AppFonts.trimToEmpty(responseString).length()==0){
            AppDialogs.showMessageBox(getResources().getString(R.string.non_json_response), this);
        }else if(responseString.equalsIgnoreCase(StringDecryptor.decrypt(119866749411082939L))){
            AppDialogs.showMessageBox(getResources().getString(R.string.server_error), this);
        }else {
            try {
                ApiResponse response = new ApiResponse(responseString);
                String status = response.getData();
                // If the response code matches a fixed value, the data is shown as a notice and is
                // not parsed; otherwise the data must be a JSON object, or the catch block takes
                // over.
                if (response.getCode().equals(StringDecryptor.decrypt(119866710756377275L))){
                    AppDialogs.showNotice(status, this);
                }
                else {
                    JSONObject responseObject = new JSONObject(response.getData());
                    String responseStatus = responseObject.getString(StringDecryptor.decrypt(119866697871475387L));
                    // Only a matching status continues; any other status reads an error field, and
                    // only one particular error value clears the PIN and shows an alert.
                    if (responseStatus.equals(StringDecryptor.decrypt(119866667806704315L))) {
                        if (transactionType.equals(StringDecryptor.decrypt(119866654921802427L))){
                            // Hands the payment over to the gateway screen
                            Intent intent = new Intent(this, PaymentStandard.class);
                            intent.putExtra(StringDecryptor.decrypt(119866633446965947L), StringDecryptor.decrypt(119866599087227579L) + Math.abs(new SecureRandom().nextInt()));
                            // The amount from the launching intent is parsed as a double and
                            // shifted two decimal places right: "12.5" becomes 1250.0, sent as the
                            // string "1250.0"; a missing or non-numeric extra throws and ends in
                            // the catch block.
                            intent.putExtra(StringDecryptor.decrypt(119866594792260283L), String.valueOf(BigDecimal.valueOf(Double.valueOf(getIntent().getStringExtra(StringDecryptor.decrypt(119866517482848955L)))).movePointRight(2).doubleValue()));
                            intent.putExtra(StringDecryptor.decrypt(119866487418077883L), getIntent().getStringExtra(StringDecryptor.decrypt(119866401518731963L)));
                            // Four extras with fixed keys and fixed values are added for the
                            // gateway.
                            intent.putExtra(StringDecryptor.decrypt(119866345684157115L), StringDecryptor.decrypt(119866246899909307L));
                            intent.putExtra(StringDecryptor.decrypt(119866203950236347L), StringDecryptor.decrypt(119866135230759611L));
                            intent.putExtra(StringDecryptor.decrypt(119866126640825019L), StringDecryptor.decrypt(119866079396184763L));
                            intent.putExtra(StringDecryptor.decrypt(119866066511282875L), StringDecryptor.decrypt(119866014971675323L));
                            // A value from the launching intent picks one of two pairs of extra
                            // gateway fields; any other value adds neither pair, and a missing
                            // extra throws inside the try.
                            String country = getIntent().getStringExtra(StringDecryptor.decrypt(119865366431613627L));
                            if (country.equals(StringDecryptor.decrypt(119865310597038779L))) {
                                intent.putExtra(StringDecryptor.decrypt(119865293417169595L), StringDecryptor.decrypt(119865276237300411L));
                                intent.putExtra(StringDecryptor.decrypt(119865207517823675L), StringDecryptor.decrypt(119865190337954491L));
                            } else if (getIntent().getStringExtra(StringDecryptor.decrypt(119865048604033723L)).equals(StringDecryptor.decrypt(119864992769458875L))) {
                                intent.putExtra(StringDecryptor.decrypt(119864975589589691L), StringDecryptor.decrypt(119864958409720507L));
                                intent.putExtra(StringDecryptor.decrypt(119864889690243771L), StringDecryptor.decrypt(119864872510374587L));
                            }
                            // Request code 1 is the only code that onActivityResult handles.
                            startActivityForResult(intent, 1);
                        }else if (transactionType.equals(StringDecryptor.decrypt(119864730776453819L))){
                            // The result-screen branch forwards one value from the launching
                            // intent and the transaction status from the reply.
                            String txnStatus = responseObject.getString(StringDecryptor.decrypt(119864705006650043L));
                            Intent intent = new Intent(this, ResultScreenActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119864670646911675L), getIntent().getStringExtra(StringDecryptor.decrypt(119864601927434939L)));
                            intent.putExtra(StringDecryptor.decrypt(119864533207958203L), txnStatus);
                            startActivity(intent);
                        }
                    }else {
                        String errormsg = responseObject.getString(StringDecryptor.decrypt(119864511733121723L));
                        if (errormsg.equals(StringDecryptor.decrypt(119864481668350651L))) {
                            onClearSelected();
                            AppDialogs.showAlert(responseObject.getString(StringDecryptor.decrypt(119864468783448763L)), this);
                        }
                    }
                }
            }catch (Exception e){
                // Any exception in parsing or in building an intent is wrapped together with the
                // raw reply; its message is shown first, then its description, then a generic
                // non-JSON text, and each path clears the PIN.
                ErrorInfo errorInfo = MiscHelpers.wrapException(e, responseString);
                if(errorInfo.getMessage().length() != 0) {
                    onClearSelected();
                    AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                }else if (errorInfo.getDescription().length() != 0){
                    onClearSelected();
                    AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                } else {
                    onClearSelected();
                    AppDialogs.showMessageBox(getResources().getString(R.string.non_json_response), this);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the gateway started with request code 1 are handled here.
        if (requestCode == 1) {
            // Any result code other than RESULT_OK shows an alert with a fixed text and sends
            // nothing.
            if (resultCode == RESULT_OK) {
                // Reports the gateway result back to the server
                String KEY_AMOUNT = data.getStringExtra(StringDecryptor.decrypt(119864434423710395L));
                String KEY_MEID = data.getStringExtra(StringDecryptor.decrypt(119864400063972027L));
                String KEY_PAYMENTMODE = data.getStringExtra(StringDecryptor.decrypt(119864344229397179L));
                String KEY_STATUSCODE = data.getStringExtra(StringDecryptor.decrypt(119864266919985851L));
                String KEY_STATUSMESSAGE = data.getStringExtra(StringDecryptor.decrypt(119864249740116667L));
                data.getStringExtra(StringDecryptor.decrypt(119864202495476411L));
                String KEY_TXNID = data.getStringExtra(StringDecryptor.decrypt(119864125186065083L));
                String KEY_BANKID = data.getStringExtra(StringDecryptor.decrypt(119864077941424827L));
                String KEY_MERCID = data.getStringExtra(StringDecryptor.decrypt(119864026401817275L));
                String KEY_BID = data.getStringExtra(StringDecryptor.decrypt(119863974862209723L));
                String KEY_CURRENCYID = data.getStringExtra(StringDecryptor.decrypt(119863914732667579L));
                String KEY_ITEMCODE = data.getStringExtra(StringDecryptor.decrypt(119863841718223547L));
                data.getStringExtra(StringDecryptor.decrypt(119863798768550587L));
                data.getStringExtra(StringDecryptor.decrypt(119863747228943035L));
                data.getStringExtra(StringDecryptor.decrypt(119863695689335483L));
                data.getStringExtra(StringDecryptor.decrypt(119863644149727931L));
                data.getStringExtra(StringDecryptor.decrypt(119863592610120379L));
                data.getStringExtra(StringDecryptor.decrypt(119863541070512827L));
                data.getStringExtra(StringDecryptor.decrypt(119863489530905275L));
                data.getStringExtra(StringDecryptor.decrypt(119863437991297723L));
                data.getStringExtra(StringDecryptor.decrypt(119863386451690171L));
                data.getStringExtra(StringDecryptor.decrypt(119863339207049915L));
                new RequestParams();
                // The follow-up uses the qikCheckSum service name, the session key, two values
                // from the launching intent, fixed values and the gateway fields; the bank and
                // merchant ids are each sent under two keys.
                RequestParams parameters = new RequestBuilder().build(getResources().getString(R.string.qikCheckSum), SessionStore.getSessionKey(this), this);
                parameters.put(StringDecryptor.decrypt(119863287667442363L), getIntent().getStringExtra(StringDecryptor.decrypt(119863257602671291L)));
                parameters.put(StringDecryptor.decrypt(119863227537900219L), getIntent().getStringExtra(StringDecryptor.decrypt(119863188883194555L)));
                parameters.put(StringDecryptor.decrypt(119863133048619707L), StringDecryptor.decrypt(119863111573783227L));
                parameters.put(StringDecryptor.decrypt(119863107278815931L), KEY_AMOUNT);
                parameters.put(StringDecryptor.decrypt(119863072919077563L), KEY_MEID);
                parameters.put(StringDecryptor.decrypt(119862974134829755L), KEY_STATUSCODE);
                parameters.put(StringDecryptor.decrypt(119862956954960571L), KEY_PAYMENTMODE);
                parameters.put(StringDecryptor.decrypt(119862875350581947L), StringDecryptor.decrypt(119862815221039803L));
                parameters.put(StringDecryptor.decrypt(119862810926072507L), KEY_STATUSMESSAGE);
                parameters.put(StringDecryptor.decrypt(119862759386464955L), KEY_BANKID);
                parameters.put(StringDecryptor.decrypt(119862707846857403L), KEY_TXNID);
                parameters.put(StringDecryptor.decrypt(119862621947511483L), KEY_MERCID);
                parameters.put(StringDecryptor.decrypt(119862570407903931L), KEY_BANKID);
                parameters.put(StringDecryptor.decrypt(119862527458230971L), KEY_MERCID);
                parameters.put(StringDecryptor.decrypt(119862484508558011L), KEY_BID);
                parameters.put(StringDecryptor.decrypt(119862424379015867L), KEY_CURRENCYID);
                parameters.put(StringDecryptor.decrypt(119862351364571835L), KEY_ITEMCODE);
                // Changed before sending so that onResponse can tell this reply from the add-money
                // reply.
                transactionType = StringDecryptor.decrypt(119862295529996987L);
                // Same offline rule as in onPinEntered: no task is created and only a dialog is
                // shown.
                if (AppDialogs.isNetworkConnected(this)) {
                    paymentTask = new ApiTask();
                    paymentTask.activity = this;
                    paymentTask.listener = this;
                    paymentTask.execute(RequestParams.encode(parameters));
                }else{
                    AppDialogs.showInfoDialog(getResources().getString(R.string.connection_lost), this);
                }
            }else {
                AppDialogs.showAlert(StringDecryptor.decrypt(119862269760193211L), this);
            }
        }
    }
}
