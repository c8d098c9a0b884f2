/*
 * Shows the payment form for a scanned code: onCreate parses the payload passed by the scanner
 * into paymentParams, fills and locks the fields it supplies and masks one of them. Submitting
 * through onViewClicked validates amount and remarks, builds a request from paymentParams and the
 * form fields, and sends it through ApiTask with this activity as listener. onResponse then shows
 * a message or, on the matching status, a confirmation dialog whose Next button starts the T-PIN
 * screen. paymentParams is shared by onCreate and submission, and apiTask by submission and
 * onResponse.
 */
package com.jalretix.chharo.ui.ScanAndPay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.jalretix.chharo.R;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.CodeLookup;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class PostLoginScanAndPayFormActivity extends PostLoginBaseActivity implements ResponseListener {

    public ApiTask apiTask;
    /**
     * Replaced in onCreate by the parsed payload, which may be null; submission checks for null
     * before copying it.
     */
    public HashMap<String, String> paymentParams = new HashMap<>();
    public @NonNull
    String qrPayload = StringDecryptor.decrypt(119816438164177595L);

    @BindView(2131231354)
    public TextView txvBalanceLabel;
    @BindView(2131231353)
    public TextView txvBalance;
    @BindView(2131230963)
    public NoMenuEditText edtName;
    @BindView(2131230945)
    public NoMenuEditText edtAmount;
    @BindView(2131231369)
    public TextView txvCurrency;

    @BindView(2131230971)
    public NoMenuEditText edtRemarks;

    @BindView(2131230969)
    public NoMenuEditText edtPanNumber;
    @BindView(2131230961)
    public NoMenuEditText edtMobileNumber;

    @BindView(2131231376)
    public TextView txvEdit;
    @BindView(2131231196)
    public RelativeLayout rlMobileNumber;

    @OnClick(2131230841)
    public void onViewClicked() {
        // Whitespace-only input counts as empty, since the trimmed length is tested.
        if (MiscHelpers.getTrimmedLength(edtAmount) == 0 || MiscHelpers.getTrimmedLength(edtRemarks) == 0) {
            //Amount and remarks cannot be empty
            Toast.makeText(PostLoginScanAndPayFormActivity.this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
        } else {
            if (!AppDialogs.isPositiveNumber(edtAmount.getText().toString())) {
                //Reject an invalid amount
                Toast.makeText(PostLoginScanAndPayFormActivity.this, 2131755242, Toast.LENGTH_SHORT).show();
            } else {
                AppDialogs.hideKeyboard(PostLoginScanAndPayFormActivity.this);
                String phoneNumber;
                RequestParams requestParams = new RequestParams();
                RequestBuilder requestBuilder = new RequestBuilder();
                // The builder supplies the base request from a fixed string resource and the
                // session token; entries are added to it below.
                requestParams = requestBuilder.build(getResources().getString(2131755086), SessionStore.getSessionToken(PostLoginScanAndPayFormActivity.this), PostLoginScanAndPayFormActivity.this);
                String key, value;
                // Copies every parsed payload entry except one excluded key.
                if (paymentParams != null) for (String eachKey : paymentParams.keySet()) {
                    value = paymentParams.get(eachKey);
                    key = eachKey;
                    if (!key.equals(StringDecryptor.decrypt(119816085976859323L)))
                        requestParams.put(key, value);
                }

                // When the mobile field holds exactly this fixed value, a fixed key/value pair is
                // sent; otherwise the field text goes under the phone key.
                if (edtMobileNumber.getText().toString().equals(StringDecryptor.decrypt(119816030142284475L)))
                    requestParams.put(StringDecryptor.decrypt(119816021552349883L), StringDecryptor.decrypt(119815965717775035L));
                else {
                    phoneNumber = StringDecryptor.decrypt(119815944242938555L);
                    MiscHelpers.putTextValue(edtMobileNumber, requestParams, phoneNumber);
                }

                // Puts the amount and returns the key for the remarks
                requestParams.put(MiscHelpers.putTextAndGetKey(edtAmount, requestParams, StringDecryptor.decrypt(119815888408363707L), 119815858343592635L),
                        edtRemarks.getText().toString());

                // Without connectivity an info dialog is shown and no task is created, so apiTask
                // keeps its previous value.
                if (AppDialogs.isNetworkConnected(PostLoginScanAndPayFormActivity.this)) {

                    apiTask = new ApiTask();
                    // The listener is set before execute so the callback reaches onResponse.
                    apiTask.activity = PostLoginScanAndPayFormActivity.this;
                    apiTask.listener = PostLoginScanAndPayFormActivity.this;
                    apiTask.execute(RequestParams.encode(requestParams));
                } else {
                    AppDialogs.showInfoDialog(getResources().getString(2131755310), PostLoginScanAndPayFormActivity.this);
                }
            }
        }
    }

    @Override
    public void onResponse(String response) {
        // apiTask is only set in onViewClicked, so this callback relies on coming from that
        // submission; its progress dialog is closed first whatever the outcome.
        apiTask.progressDialog.dismiss();

        // A response equal to this marker, ignoring case, is answered with a fixed message and
        // never parsed.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119815823983854267L)))
            AppDialogs.showMessageBox(getResources().getString(2131755027), PostLoginScanAndPayFormActivity.this);
        else {
            //result from server decoded to ApiResponse object
            ApiResponse apiResponse = new ApiResponse(response);
            //response code decoded from apiResponse
            String responseCode = apiResponse.getCode();
            try {
                // For this response code the data is shown as a notice, unless it equals a fixed
                // value, which maps to a string resource instead.
                if (responseCode.equals(StringDecryptor.decrypt(119815785329148603L))) {
                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119815772444246715L))) {
                        AppDialogs.showNotice(getResources().getString(2131755029), PostLoginScanAndPayFormActivity.this);
                    } else {
                        AppDialogs.showNotice(apiResponse.getData(), PostLoginScanAndPayFormActivity.this);
                    }
                } else {
                    // Any other code expects JSON data; a parse failure or missing key falls into
                    // the catch block below, as does a null responseCode.
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    String status = jsonObject.getString(StringDecryptor.decrypt(119815768149279419L));
                    if (status.equals(StringDecryptor.decrypt(119815738084508347L))) {
                        // On the matching status a nested string is pulled from the payload and
                        // listed in the confirmation dialog; any other status shows the server's
                        // message field.
                        String blankProfilePayload = jsonObject.getJSONObject(StringDecryptor.decrypt(119815725199606459L)).getString(StringDecryptor.decrypt(119815690839868091L));
                        showConfirmationDialog(blankProfilePayload);
                    } else {

                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119815626415358651L)), PostLoginScanAndPayFormActivity.this);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // Falls back to the raw data, or to the error message when there is no data.
                if (apiResponse.getData() != null)
                    AppDialogs.showMessageBox(apiResponse.getData(), PostLoginScanAndPayFormActivity.this);
                else
                    AppDialogs.showMessageBox(apiResponse.getErrorMessage(), PostLoginScanAndPayFormActivity.this);

            }
        }
    }

    /**
     * Builds the dialog by hand: the trimmed dialogData is split on a fixed separator and each
     * piece becomes one row of ConfirmationAdapter. Next dismisses it and opens the T-PIN screen,
     * Close only dismisses it; neither finishes this activity, so Back from the T-PIN screen
     * returns here.
     */
    public final void showConfirmationDialog(String dialogData) {

        final Dialog dialog = new Dialog(PostLoginScanAndPayFormActivity.this);
        // Window features must be requested before any content is set, so this stays ahead of
        // styleDialog.
        dialog.requestWindowFeature(1);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);
        TextView title = dialog.findViewById(R.id.title);
        ImageView closeImageView = dialog.findViewById(2131231026);
        closeImageView.setVisibility(View.VISIBLE);
        RecyclerView confirmationRecyclerView = dialog.findViewById(2131231203);
        Button buttonNext = dialog.findViewById(2131230883);
        buttonNext.setVisibility(View.VISIBLE);
        title.setTypeface(AppFonts.bodyTypeface);
        buttonNext.setTypeface(AppFonts.bodyTypeface);
        String[] entries = SessionStore.split(dialogData.trim(), StringDecryptor.decrypt(119815592055620283L));
        confirmationRecyclerView.setLayoutManager(new LinearLayoutManager(PostLoginScanAndPayFormActivity.this));
        ConfirmationAdapter confirmationAdapter = new ConfirmationAdapter(PostLoginScanAndPayFormActivity.this, entries);
        confirmationRecyclerView.setAdapter(confirmationAdapter);

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                Intent intentLoadTPin = new Intent(PostLoginScanAndPayFormActivity.this, PostLoginScanToPayTPinActivity.class);
                // Forwards one extra from this activity's own starting intent.
                intentLoadTPin.putExtra(StringDecryptor.decrypt(119816575603131067L), getIntent().getStringExtra(StringDecryptor.decrypt(119816506883654331L)));
                startActivity(intentLoadTPin);

            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // When this launch extra holds the fixed value, Back goes to a fresh DashboardActivity
        // task instead of the previous screen.
        if (getIntent().getStringExtra(StringDecryptor.decrypt(119815574875751099L)).equals(StringDecryptor.decrypt(119815540516012731L))) {
            Intent intentLoadFBBHS = new Intent(this, DashboardActivity.class);
            intentLoadFBBHS.putExtra(StringDecryptor.decrypt(119815501861307067L), StringDecryptor.decrypt(119815433141830331L));
            // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, this
            // one included.
            intentLoadFBBHS.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentLoadFBBHS);
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.initialize();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427386);
        ButterKnife.bind(this);

        //Setting typeface
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);

        String currencyString = SessionStore.getCurrency(this) + StringDecryptor.decrypt(119816433869210299L);

        txvCurrency.setText(currencyString);
        txvBalance.setText(SessionStore.getBalance(PostLoginScanAndPayFormActivity.this));
        // Filters are attached before the payload may set and lock the amount field below.
        AppDialogs.attachInputFilters(new NoMenuEditText[]{edtAmount}, PostLoginScanAndPayFormActivity.this);
        qrPayload = getIntent().getStringExtra(StringDecryptor.decrypt(119816425279275707L));

        // A null result skips all prefilling and shows the toast at the end instead.
        paymentParams = CodeLookup.parse(qrPayload);
        if (paymentParams != null) {
            String panNumber, key, value;
            for (String eachKey : paymentParams.keySet()) {
                value = paymentParams.get(eachKey);
                key = eachKey;
                if (key.equals(StringDecryptor.decrypt(119816378034635451L))) {
                    // Masking worked through: a ten-character value ABCDEFGHIJ keeps ABCD and GHIJ
                    // around the separator; with six characters the tail starts at index 4, not 2,
                    // so no character appears twice; with two characters the head is the whole
                    // value and the tail is empty, so no index goes negative.
                    if (!value.equals(StringDecryptor.decrypt(119816352264831675L))) {
                        // Keep only the first four and the last four characters visible
                        panNumber = value.substring(0, Math.min(4, value.length())) + StringDecryptor.decrypt(119816330789995195L) + value.substring(Math.max(Math.min(4, value.length()), value.length() - 4));
                        edtPanNumber.setText(panNumber);
                    }
                }

                if (key.equals(StringDecryptor.decrypt(119816292135289531L))) {
                    if (!value.equals(StringDecryptor.decrypt(119816236300714683L))) {
                        edtName.setText(value);
                    }
                }
                if (key.equals(StringDecryptor.decrypt(119816214825878203L))) {
                    if (!value.equals(StringDecryptor.decrypt(119816158991303355L))) {

                        edtMobileNumber.setText(value);
                        // The mobile row stays hidden until the payload supplies a number.
                        rlMobileNumber.setVisibility(View.VISIBLE);
                    }
                }
                if (key.equals(StringDecryptor.decrypt(119816137516466875L))) {
                    if (!value.equals(StringDecryptor.decrypt(119816107451695803L))) {
                        edtAmount.setText(value);
                        // An amount fixed by the payload cannot be edited.
                        edtAmount.setEnabled(false);
                    }
                }
                // These run once per entry, so they disable the fields for any non-empty map; an
                // empty map leaves them enabled.
                edtPanNumber.setEnabled(false);
                edtName.setEnabled(false);
                edtMobileNumber.setEnabled(false);

            }
        } else
            Toast.makeText(PostLoginScanAndPayFormActivity.this, getString(2131755423), Toast.LENGTH_SHORT).show();

        // Edit unlocks only the mobile field and puts the cursor after its last character.
        txvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtMobileNumber.setEnabled(true);
                edtMobileNumber.requestFocus();
                edtMobileNumber.setSelection(edtMobileNumber.getText().length());
            }
        });
    }

}
