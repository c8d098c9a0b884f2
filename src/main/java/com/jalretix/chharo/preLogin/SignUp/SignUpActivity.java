/*
 * Runs the first sign-up step: the user enters a mobile number and an optional referral code,
 * ticks the terms box and submits. onViewClicked validates the input and starts an ApiTask with
 * this activity as its listener; the task later calls onResponse. onResponse dismisses the task's
 * progress dialog, parses the reply, and either opens SignUpFormActivity with the number, referral
 * code, country list and otpStatus as extras, or shows a message. apiTask is the state the two
 * methods share, and lastClickTime throttles the terms link.
 */
package com.jalretix.chharo.preLogin.SignUp;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class SignUpActivity extends PreLoginBaseActivity implements ResponseListener {
    @BindView(R.id.edt_mobile_number)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.edt_referral_code)
    public NoMenuEditText edtReferralCode;
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.cb_terms_conditions)
    public CheckBox cbTermsConditions;
    @BindView(R.id.txv_terms_conditions)
    public TextView txvTermsConditions;

    @BindView(R.id.txv_already_member)
    public TextView txvAlreadyMember;
    @BindView(R.id.txv_click_here)
    public TextView txvClickHere;

    /**
     * Assigned on each submit that passes validation and the network check; onResponse reads its
     * progressDialog, so a response is only expected after such a submit.
     */
    public ApiTask apiTask;
    /**
     * Elapsed-realtime in milliseconds of the last accepted tap on the terms link; the starting
     * value of 0 lets the first tap through.
     */
    public long lastClickTime = 0L;

    /**
     * Replies are checked in order: empty, blank after trimToEmpty, or equal (ignoring case) to
     * one fixed reply each show an error; anything else is parsed, and one field of the parsed
     * data decides between moving on to the form and showing the server's message.
     */
    @Override
    public void onResponse(String response) {
        // Dismissing first means every branch below, errors included, runs with the progress
        // dialog already gone.
        apiTask.progressDialog.dismiss();

        if (!response.isEmpty()) {
            // A reply that is not empty still fails here when trimToEmpty leaves no characters, so
            // it gets the generic message instead of reaching the JSON parser.
            if (AppFonts.trimToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringDecryptor.decrypt(119874471762281147L))) {
                    AppDialogs.showMessageBox(getResources().getString(R.string.str_server_error), this);
                } else {
                    try {
                        new ApiResponse(response);
                        ApiResponse apiResponse = new ApiResponse(response);
                        JSONObject mainObject = new JSONObject(apiResponse.getData());
                        if (mainObject.getString(StringDecryptor.decrypt(119874433107575483L)).equals(StringDecryptor.decrypt(119874403042804411L))) {

                            JSONObject recordsObject = mainObject.getJSONObject(StringDecryptor.decrypt(119874390157902523L));

                            JSONArray matchCountryArray = new JSONArray();
                            String otpStatus;

                            // When recordsObject has the checked key, otpStatus and the country
                            // array come from it; otherwise a fixed status is used and the array
                            // stays empty, so the next screen receives "[]" and its country list
                            // shows no rows.
                            if (recordsObject.has(StringDecryptor.decrypt(119874355798164155L))) {
                                otpStatus = recordsObject.getString(StringDecryptor.decrypt(119874269898818235L));
                                JSONObject otpDetailsObj = recordsObject.getJSONObject(StringDecryptor.decrypt(119874183999472315L));
                                matchCountryArray = otpDetailsObj.getJSONArray(StringDecryptor.decrypt(119874141049799355L));
                            } else {
                                otpStatus = StringDecryptor.decrypt(119874098100126395L);
                            }

                            // SignUpFormActivity reads the mobile number, country list, otpStatus
                            // and detail object back under these same keys, so a key changed here
                            // must change there as well.
                            Intent intent = new Intent(SignUpActivity.this, SignUpFormActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119874089510191803L), StringDecryptor.decrypt(119874020790715067L));
                            intent.putExtra(StringDecryptor.decrypt(119873947776271035L), edtMobileNumber.getText().toString());
                            intent.putExtra(StringDecryptor.decrypt(119873917711499963L), edtReferralCode.getText().toString());
                            intent.putExtra(StringDecryptor.decrypt(119873861876925115L), matchCountryArray.toString());
                            intent.putExtra(StringDecryptor.decrypt(119873818927252155L), otpStatus);

                            // Only for this otpStatus value is the detail object attached;
                            // SignUpFormActivity tests the same value to prefill and lock its
                            // fields from it.
                            if (otpStatus.equals(StringDecryptor.decrypt(119873733027906235L))) {
                                // getJSONObject throws if the key is missing, which skips
                                // startActivity and lands in the catch below with an error
                                // message.
                                JSONObject autoOtpDetailsObj = recordsObject.getJSONObject(StringDecryptor.decrypt(119873724437971643L));
                                intent.putExtra(StringDecryptor.decrypt(119873655718494907L), autoOtpDetailsObj.toString());
                            }
                            startActivity(intent);
                        } else if (mainObject.getString(StringDecryptor.decrypt(119873586999018171L)).equals(StringDecryptor.decrypt(119873556934247099L))) {
                            AppDialogs.showMessageBox(mainObject.getString(StringDecryptor.decrypt(119873544049345211L)), this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorInfo errorInfo = new ErrorInfo(response);
                        if (errorInfo.getMessage().length() != 0) {
                            AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                        } else if (errorInfo.getDescription().length() != 0) {
                            AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                        } else {
                            AppDialogs.showMessageBox(getResources().getString(R.string.str_some_thing_went_wrong), this);
                        }
                    }

                }
            } else {
                AppDialogs.showMessageBox(getResources().getString(R.string.str_some_thing_went_wrong), this);
            }
        } else {
            AppDialogs.showMessageBox(getResources().getString(R.string.str_some_thing_went_wrong), this);
        }
    }

    /**
     * ButterKnife.bind has to follow setContentView, since the bound views come from that layout,
     * and has to precede every field access below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        txvTitle.setTypeface(AppFonts.titleTypeface);
        btnSubmit.setTypeface(AppFonts.bodyTypeface);
        txvTermsConditions.setTypeface(AppFonts.bodyTypeface);
        txvAlreadyMember.setTypeface(AppFonts.bodyTypeface);
        txvClickHere.setTypeface(AppFonts.bodyTypeface);
        txvTitle.setText(R.string.str_create_account);
        // OR-ing in the underline flag adds underlining while keeping the text view's existing
        // paint flags.
        txvTermsConditions.setPaintFlags(txvTermsConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txvClickHere.setPaintFlags(txvClickHere.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({R.id.btn_submit, R.id.txv_click_here, R.id.txv_terms_conditions, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit checks run in order and stop at the first failure: blank number, number
            // rejected by isValidPrefixedCode, then unticked terms; each failure shows a toast and
            // nothing is sent.
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);
                if (MiscHelpers.isTextBlank(edtMobileNumber)) {
                    Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                } else if (!AppDialogs.isValidPrefixedCode(edtMobileNumber.getText().toString())) {
                    // When isValidPrefixedCode rejects the number, mobileNumberError supplies the
                    // toast text.
                    Toast.makeText(this, AppDialogs.mobileNumberError(this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                } else if (!cbTermsConditions.isChecked()) {
                    Toast.makeText(this, getResources().getString(R.string.str_check_terms_conditions), Toast.LENGTH_SHORT).show();
                } else {

                    // Each putTextAndGetKey call adds a field's text to requestParams and returns
                    // the string used as the key of the next entry, so the number, the referral
                    // code and the final fixed value must stay in this order.
                    RequestParams requestParams = MiscHelpers.newRequest().build(getResources().getString(2131755080), StringDecryptor.decrypt(119874613496201915L), this);
                    String tempkey = MiscHelpers.putTextAndGetKey(edtMobileNumber, requestParams, StringDecryptor.decrypt(119874604906267323L), 119874549071692475L);

                    String tempkey12 = MiscHelpers.putTextAndGetKey(edtReferralCode, requestParams, tempkey, 119874493237117627L);

                    requestParams.put(tempkey12, StringDecryptor.decrypt(119874480352215739L));
                    // With no connection no task is created, so apiTask keeps whatever it held
                    // before.
                    if (AppDialogs.isNetworkConnected(this)) {
                        apiTask = new ApiTask();
                        apiTask.activity = this;
                        apiTask.listener = this;
                        apiTask.execute(RequestParams.encode(requestParams));
                    } else {
                        AppDialogs.showInfoDialog(getResources().getString(R.string.str_network_err), this);
                    }
                }
                break;
            case R.id.txv_click_here:
                // finish() closes this screen and returns to the previous one in the task.
                finish();
                break;
            case R.id.txv_terms_conditions:
                // Taps within 1500 ms of the last accepted one are dropped: after a tap at 9,000
                // ms, a tap at 10,000 ms is ignored and one at 10,600 ms opens the page.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // This value comes from the intent that started this activity, not from the text
                // field, and is null when that extra was never set.
                String mobileNumber = getIntent().getStringExtra(StringDecryptor.decrypt(119874858309337787L));
                Intent termsIntent = new Intent(SignUpActivity.this, TermsAndConditionsActivity.class);
                termsIntent.putExtra(StringDecryptor.decrypt(119874776704959163L), StringDecryptor.decrypt(119874707985482427L));
                termsIntent.putExtra(StringDecryptor.decrypt(119874634971038395L), mobileNumber);
                startActivity(termsIntent);
                break;
        }
    }
}
