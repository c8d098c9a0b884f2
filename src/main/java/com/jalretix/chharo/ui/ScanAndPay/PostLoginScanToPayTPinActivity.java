/*
 * Shows the signed-in user's currency and balance and takes a transaction PIN to confirm a
 * scan-to-pay payment. Keypad callbacks edit the PIN held by the FragmentTPIN in frgTpin. When the
 * PIN listener fires onPinEntered, a resident-pay request is built with the session token and PIN
 * and sent through an ApiTask if a network is available. onResponse then dismisses that task's
 * dialog and either shows a message, shows a notice or opens ResultScreenActivity. requestTask is
 * shared state: onResponse reads the task that the latest onPinEntered stored.
 */
package com.jalretix.chharo.ui.ScanAndPay;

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

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.ErrorInfo;
import unnamed.ResponseListener;
import unnamed.RequestParams;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.AppFonts;
import unnamed.UiUtils;

public class PostLoginScanToPayTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener, FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener
{


    /**
     * These four views are filled by ButterKnife.bind in onCreate, through
     * PostLoginScanToPayTPinActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.txvBalance)
    public TextView txvBalance;

    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;

    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;

    @BindView(R.id.txvMessage)
    public TextView txvMessage;



    /**
     * Kept as a field so onResponse can dismiss its progress dialog. It is replaced on
     * every PIN submission.
     */
    public ApiTask requestTask;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        // The layout must be set before bind, because the binding looks the views up in it and
        // throws if an id is missing.
        setContentView(R.layout.activity_post_login_main_tpin);
        ButterKnife.bind(this);



        txvBalance.setTypeface( AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface( AppFonts.bodyTypeface);
        txvCurrency.setTypeface( AppFonts.bodyTypeface);
        txvMessage.setTypeface( AppFonts.bodyTypeface);

        // The currency label is the session currency followed by a fixed suffix string.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119815411666993851L));
        txvBalance.setText(SessionStore.getBalance(this));

        // The message line starts hidden, and nothing in this class shows it again.
        txvMessage.setVisibility(View.GONE);


    }




    @Override
    public void onPinEntered(String aTpin) {


        //VERIFY CREDENTIALS VIA THE API
        HashMap  paymentParams =
                UiUtils.newRequest().build
                        (getResources().getString(R.string.ACTION_CODE_RESIDENT_PAY), SessionStore.getSessionToken(this), this);


        paymentParams.put(StringDecryptor.decrypt(119815403077059259L), aTpin);



        //CHECK INTERNET

        if(AppDialogs.isNetworkConnected(this)) {

            // A fresh task per submission; listener is this activity, whose onResponse handles the
            // reply and dismisses this task's progress dialog.
            requestTask  = new ApiTask();
            requestTask.activity = this;
            requestTask.listener = this;
            requestTask.execute(RequestParams.encode(paymentParams));


        } else {

            AppDialogs.showInfoDialog(getResources().getString(R.string.error_no_internet), this);
        }


    }

    @Override
    public void onResponse(String aRawResponse)
    {



        // Dismissed first, so the dialog closes on every branch below, including the parse-failure
        // one.
        requestTask.progressDialog.dismiss();


        //SHOULD BE SOME RESPONSE
        if(!aRawResponse.isEmpty() && AppFonts.trimToEmpty(aRawResponse).length() != 0) {

            // A reply equal to one fixed string, ignoring case, counts as success without JSON
            // parsing.
            if(aRawResponse.equalsIgnoreCase(StringDecryptor.decrypt(119815381602222779L))) {

                AppDialogs.showMessageBox(getResources().getString(R.string.scan_to_pay_success_msg), this);

            } else {

                try {


                    // Any other reply is read as an envelope; failures here or in the JSON lookups
                    // below land in the catch.
                    ApiResponse mainResponse = new ApiResponse(aRawResponse);

                    String otpResponse = mainResponse.getData();


                    // One status value means data is plain notice text; any other status means
                    // data holds a JSON object with the payment outcome.
                    if(mainResponse.getStatus().equals(StringDecryptor.decrypt(119815342947517115L))) {
                        AppDialogs.showNotice(otpResponse, this);
                    }
                    else {

                        JSONObject paymentResponseObj = new JSONObject(mainResponse.getData());

                        // The payment status picks the branch: one value opens the result screen,
                        // a second value read from another field shows the server's own message,
                        // and anything else shows the generic error.
                        String paymentStatus = paymentResponseObj.getString(StringDecryptor.decrypt(119815330062615227L));

                        if(paymentStatus.equals(StringDecryptor.decrypt(119815299997844155L))) {

                            String paymentResponseMessage = paymentResponseObj.getString(StringDecryptor.decrypt(119815287112942267L));


                            // The result screen gets a value taken from this activity's own
                            // launching intent plus the server message; unlike the failure
                            // branches, the PIN entry is not cleared here.
                            Intent iMerchantPayment = new Intent (PostLoginScanToPayTPinActivity.this, ResultScreenActivity.class);
                            iMerchantPayment.putExtra(StringDecryptor.decrypt(119815252753203899L), getIntent().getStringExtra(StringDecryptor.decrypt(119815184033727163L)));
                            iMerchantPayment.putExtra(StringDecryptor.decrypt(119815115314250427L), paymentResponseMessage);
                            startActivity(iMerchantPayment);



                        } else  if(paymentResponseObj.getString(StringDecryptor.decrypt(119815093839413947L)).equals(StringDecryptor.decrypt(119815063774642875L))) {
                            // Failure branches clear the PIN fragment first so the user types the
                            // PIN again.
                            onClearSelected();
                            AppDialogs.showMessageBox(paymentResponseObj.getString(StringDecryptor.decrypt(119815050889740987L)), this);

                        } else {
                            onClearSelected();
                            AppDialogs.showMessageBox(getResources().getString(R.string.error_unexpected), this);
                        }

                    }

                } catch (Exception e) {


                    // Error text is chosen in order message, then description, then the generic
                    // string; for example an empty message with a non-empty description shows the
                    // description.
                    ErrorInfo ex = UiUtils.wrapException(e, aRawResponse);

                    if(ex.getMessage().length() != 0) {

                        onClearSelected();
                        AppDialogs.showMessageBox(ex.getMessage(), this);


                    } else if(ex.getDescription().length() != 0) {

                        onClearSelected();
                        AppDialogs.showMessageBox(ex.getDescription(), this);


                    } else {

                        onClearSelected();
                        AppDialogs.showMessageBox(getResources().getString(R.string.error_unexpected), this);

                    }

                }

            }


        } else {
            AppDialogs.showMessageBox(getResources().getString(R.string.error_unexpected), this);
        }



    }

    /**
     * Each keypad callback looks up the FragmentTPIN in frgTpin on every call instead of caching
     * it, and assumes the fragment is attached.
     */
    @Override
    public void onDigitSelected(int aDigit) {

        FragmentTPIN fragment = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.frgTpin);
        fragment.addDigit(aDigit);
    }

    @Override
    public void onClearSelected() {

        FragmentTPIN fragment = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.frgTpin);
        fragment.clear();
    }

    @Override
    public void onDeleteSelected(View view) {

        FragmentTPIN fragment = (FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.frgTpin);
        fragment.removeDigit();
    }
}
