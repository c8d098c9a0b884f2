/*
 * First step of MPIN recovery. The user enters a mobile number and a CID and picks a date of
 * birth; the submit branch of onViewClicked validates the fields, builds a forgotMpin request and
 * runs an ApiTask. onResponse then, on the success status, starts ForgotMPinOTPActivity with a
 * server value, the mobile number, the CID and pendingValue as extras, or shows the server's
 * message otherwise. pendingValue is the same value sent with the request, so both steps carry it.
 */
package com.jalretix.chharo.preLogin.ForgotMPin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDatePickerDialog;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.DateSetListener;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class ForgotMpinActivity extends PreLoginBaseActivity implements ResponseListener {

    @BindView(R.id.imv_back)
    public ImageView imvBack;
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.edt_mobile_number)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.edt_cid)
    public NoMenuEditText edtCid;
    @BindView(R.id.edt_dob)
    public NoMenuEditText edtDob;
    /**
     * Assigned only when a request starts; onResponse dismisses its progress dialog.
     */
    public ApiTask requestTask;
    /**
     * Sent as the third request value and forwarded unchanged to the OTP screen.
     */
    public String pendingValue;
    public GregorianCalendar gregorianCalendar;
    public Calendar today;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_forgot_mpin);

        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvTitle.setText(R.string.forgot_mpin);
    }

    @Override
    public void onResponse(String response) {
        // Same order as the OTP screen: dismiss the dialog, then reject empty or marker responses
        // before any parsing.
        this.requestTask.progressDialog.dismiss();
        if (response.isEmpty() || AppFonts.trimToEmpty(response).length() == 0) {
            AppDialogs.showMessageBox(getResources().getString(R.string.something_went_wrong), this);
        } else if (response.equalsIgnoreCase(StringDecryptor.decrypt(119891552847217339L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.api_error), this);
        } else {
            try {
                new ApiResponse(response);
                ApiResponse res = new ApiResponse(response);
                JSONObject data = new JSONObject(res.getData());
                if (data.getString(StringDecryptor.decrypt(119891514192511675L)).equals(StringDecryptor.decrypt(119891484127740603L))) {
                    // Read only on the success branch; if this field is absent getString throws
                    // and the catch shows an error instead of opening the OTP screen.
                    String mLogin = data.getString(StringDecryptor.decrypt(119891471242838715L));
                    Intent intent = new Intent(this, ForgotMPinOTPActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119891436883100347L), mLogin);
                    intent.putExtra(StringDecryptor.decrypt(119891415408263867L), edtMobileNumber.getText().toString());
                    intent.putExtra(StringDecryptor.decrypt(119891385343492795L), edtCid.getText().toString());
                    // ForgotMPinOTPActivity reads its intent extras both for its message and for
                    // the verification request it builds.
                    intent.putExtra(StringDecryptor.decrypt(119891368163623611L), this.pendingValue);
                    startActivity(intent);
                } else if (data.getString(StringDecryptor.decrypt(119891350983754427L)).equals(StringDecryptor.decrypt(119891320918983355L))) {
                    AppDialogs.showMessageBox(data.getString(StringDecryptor.decrypt(119891308034081467L)), this);
                }
            } catch (Exception e) {
                ErrorInfo errorInfo = MiscHelpers.wrapException(e, response);
                if (errorInfo.getMessage().length() != 0) {
                    AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                } else {
                    AppDialogs.showMessageBox(getResources().getString(R.string.something_went_wrong), this);
                }
            }
        }
    }

    @OnClick({R.id.edt_dob, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_dob:
                AppDialogs.hideKeyboard(this);
                this.today = Calendar.getInstance();
                // Calendar field constants 1, 2 and 5 are YEAR, MONTH (zero-based) and
                // DAY_OF_MONTH.
                int myear = this.today.get(1);
                int mmonth = this.today.get(2);
                int mday = this.today.get(5);
                GregorianCalendar initialDate = new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);
                GregorianCalendar maxDate = new GregorianCalendar(2100, 0, 1);
                DateSetListener dateSetListener = new DateSetListener(this);
                GregorianCalendar defaultDate = new GregorianCalendar(myear, mmonth, mday);
                GregorianCalendar todayDate = new GregorianCalendar(myear, mmonth, mday);
                // todayDate serves as the picker's max date, so it has to be after 1 January 1900
                // or this throws.
                if (todayDate.getTime().getTime() <= minDate.getTime().getTime()) {
                    throw new IllegalArgumentException("Max date is not after Min date");
                }
                // The picker receives today both as defaultDate and as todayDate, with 1 January
                // 1900 as minDate; DateSetListener gets the chosen date.
                new AppDatePickerDialog(this, 0, R.style.DatePicker2, dateSetListener, defaultDate, minDate, todayDate, true, true).show();
                return;
            case R.id.btn_submit:
                AppDialogs.hideKeyboard(this);
                // Checks stop at the first failure: any blank field first, then the mobile number
                // format via isValidPrefixedCode.
                if (MiscHelpers.isTextBlank(this.edtMobileNumber) || MiscHelpers.isTextBlank(this.edtCid) || MiscHelpers.isTextBlank(this.edtDob)) {
                    Toast.makeText(this, getResources().getString(R.string.fill_all_details), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!AppDialogs.isValidPrefixedCode(this.edtMobileNumber.getText().toString())) {
                    // The toast text comes from mobileNumberError, which is given the entered
                    // number.
                    Toast.makeText(this, AppDialogs.mobileNumberError(this, this.edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The endpoint name comes from the forgotMpin string resource.
                    RequestParams requestParams = MiscHelpers.newRequest().build(getResources().getString(R.string.forgotMpin), StringDecryptor.decrypt(119891681696236219L), this);
                    // Each helper call stores a field's text under the given key and returns the next key
                    String key = StringDecryptor.decrypt(119891673106301627L);
                    String nextKey = MiscHelpers.putTextAndGetKey(this.edtMobileNumber, requestParams, key, 119891617271726779L);
                    // The key returned after storing the CID is the one pendingValue is stored
                    // under.
                    requestParams.put(MiscHelpers.putTextAndGetKey(this.edtCid, requestParams, nextKey, 119891570027086523L), this.pendingValue);
                    // Offline, nothing is sent and requestTask is left as it was.
                    if (AppDialogs.isNetworkConnected(this)) {
                        this.requestTask = new ApiTask();
                        this.requestTask.listener = this;
                        this.requestTask.activity = this;
                        this.requestTask.execute(new String[]{RequestParams.encode(requestParams)});
                        return;
                    }
                    AppDialogs.showInfoDialog(getResources().getString(R.string.no_network), this);
                    return;
                }
            default:
                return;
        }
    }
}
