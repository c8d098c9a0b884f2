/*
 * Collects an email address and a start and end date, checks them, and sends an account-statement
 * request through an ApiTask that reports back to onResponse on this same activity. onCreate must
 * run first, because ButterKnife.bind fills the view fields and the balance and currency come from
 * SessionStore. The two date fields open a picker wired to a StartDateListener or EndDateListener
 * built on this activity. Submit reads startCalendar and endCalendar, so both must be set before
 * it is pressed. A successful response opens StatementResultActivity with a message and closes
 * this screen.
 */
package com.jalretix.chharo.ui.Statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;

import unnamed.AppDatePickerDialog;
import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.EndDateListener;
import unnamed.MiscHelpers;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StartDateListener;
import unnamed.StringDecryptor;

/**
 * Screen that collects an email and a date range and requests an account statement; it also
 * receives the ApiTask result through onResponse.
 */
public class StatementActivity extends PostLoginBaseActivity implements ResponseListener{

    /**
     * View fields are null until ButterKnife.bind runs in onCreate, so no method that touches them
     * may run before it.
     */
    @BindView(R.id.btnSubmit) public Button btnSubmit;
    @BindView(R.id.edtMail) public NoMenuEditText edtMail;
    @BindView(R.id.edtStartDate) public NoMenuEditText edtStartDate;
    @BindView(R.id.edtEndDate) public NoMenuEditText edtEndDate;
    @BindView(R.id.txvBalance) public TextView txvBalance;
    @BindView(R.id.txvCurrency) public TextView txvCurrency;
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    /**
     * Submit reads both calendars to order the dates, and nothing in this class assigns them, so a
     * date must already have been set before submit.
     */
    public GregorianCalendar startCalendar, endCalendar;
    /**
     * Both are sent as request values on submit.
     */
    public String accountNumber, referenceId;
    public Calendar today;
    /**
     * Holds the task from the latest submit, so that onResponse can dismiss its progress dialog.
     */
    public ApiTask requestTask;

    @Override
    public void onResponse(String response)
    {
        // The dialog is dismissed before any branch, so it closes on every outcome, including a
        // parse failure.
        requestTask.progressDialog.dismiss();
        // A response that equals this fixed marker, compared ignoring case, is shown as a
        // bad-response notice and is never parsed.
        if(response.equalsIgnoreCase(StringDecryptor.decrypt(119805202529731259L)))
        {
            AppDialogs.showMessageBox(getResources().getString(R.string.notice_bad_response), this);
        }
        else
        {
            ApiResponse apiResponse = new ApiResponse(response);
            String status = apiResponse.getStatus();
            try {
                // This status leads to a notice: one fixed data value maps to the no-activity
                // string, and any other data is shown as it is.
                if(status.equals(StringDecryptor.decrypt(119805163875025595L)))
                {
                    if(apiResponse.getData().equals(StringDecryptor.decrypt(119805150990123707L)))
                        AppDialogs.showNotice(getResources().getString(R.string.notice_no_activity), this);
                    else
                        AppDialogs.showNotice(apiResponse.getData(), this);
                }
                else
                {
                    // Any other status means the data is JSON, and one field of it chooses between
                    // the success screen and showing a message field. getString throws if a key is
                    // missing, and the catch below handles that.
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    String responseType = jsonObject.getString(StringDecryptor.decrypt(119805146695156411L));
                    if(responseType.equals(StringDecryptor.decrypt(119805116630385339L)))
                    {
                        Intent intent = new Intent(StatementActivity.this, StatementResultActivity.class);
                        // The extra key on the next line is read back by StatementResultActivity,
                        // which uses the same decrypt constant, as the text to display.
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119805035026006715L));
                        intent.putExtra(StringDecryptor.decrypt(119804992076333755L), jsonObject.getString(StringDecryptor.decrypt(119804957716595387L)));
                        startActivity(intent);
                        // finish removes this form, so pressing back from the result screen does
                        // not return to it.
                        finish();
                    }
                    else
                    {
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119804923356857019L)), this);
                    }
                }
            }
            catch (Exception parseError) {
                // Reached on any exception in the block, such as bad JSON or a missing field; the
                // data is shown if present, otherwise the raw response.
                parseError.printStackTrace();
                if(apiResponse.getData() != null)
                    AppDialogs.showMessageBox(apiResponse.getData(), this);
                else
                    AppDialogs.showMessageBox(response, this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // Typefaces are loaded before the AppFonts values are applied further down.
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_statement);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnSubmit.setTypeface(AppFonts.bodyTypeface);
        // The session's currency code is shown with a fixed suffix appended.
        txvCurrency.setText(SessionStore.getCurrencyCode(this) + StringDecryptor.decrypt(119805305608946363L));
        txvBalance.setText(SessionStore.getBalance(this));
    }

    /**
     * One handler serves all three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btnSubmit, R.id.edtEndDate, R.id.edtStartDate})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);
                // A field whose trimmed length is zero counts as blank; the email is not checked
                // for format unless all three fields are filled.
                if(MiscHelpers.getTrimmedLength(edtMail) == 0  || MiscHelpers.getTrimmedLength(edtStartDate) == 0  || MiscHelpers.getTrimmedLength(edtEndDate) == 0)
                    Toast.makeText(this, getResources().getString(R.string.error_blank_input), Toast.LENGTH_SHORT).show();
                else
                {
                    if(!AppDialogs.matchesPattern(edtMail.getText().toString()))
                        Toast.makeText(StatementActivity.this, R.string.error_invalid_email, Toast.LENGTH_SHORT).show();
                    else
                    {
                        boolean isEligible = true;
                        Date sDate = startCalendar.getTime(), eDate = endCalendar.getTime();
                        long dateDiffDays = Math.abs(sDate.getTime() - eDate.getTime()) / (1000 * 60 * 60 * 24);
                        // Only a start date after the end date is rejected, so equal dates pass;
                        // for example, the same day chosen for both is accepted.
                        if(sDate.compareTo(eDate) > 0) {
                            Toast.makeText(this, getResources().getString(R.string.error_end_date), Toast.LENGTH_LONG).show();
                            isEligible = false;
                        }
                        if(isEligible)
                        {
                            // The request is built from the statement op code resource and the
                            // session's user token.
                            RequestParams params = MiscHelpers.newRequest().build(getResources().getString(R.string.op_code_rtv_acc_stm), SessionStore.getUserToken(this), this);
                            String key = StringDecryptor.decrypt(119805297019011771L);
                            // accountNumber is stored under the key returned by
                            // MiscHelpers.putTextAndGetKey, which is also given the email field,
                            // params and key.
                            params.put(MiscHelpers.putTextAndGetKey(edtMail, params, key, 119805271249207995L), accountNumber);
                            params.put(StringDecryptor.decrypt(119805232594502331L), referenceId);
                            // Without a network connection an info dialog is shown and no task is
                            // created.
                            if(AppDialogs.isNetworkConnected(this))
                            {
                                // A new ApiTask is made on each submit. onResponse dismisses
                                // the progress dialog of the task held here, so this field must
                                // point at the running task.
                                requestTask = new ApiTask();
                                requestTask.activity = StatementActivity.this;
                                requestTask.listener = StatementActivity.this;
                                // The whole parameter set is encoded into one string, which is the
                                // task's only argument.
                                requestTask.execute(new String[] {RequestParams.encode(params)});
                            }
                            else
                                AppDialogs.showInfoDialog(getResources().getString(R.string.notice_network_not_connected), this);
                        }
                    }
                }
                break;
            case R.id.edtStartDate:
            {
                AppDialogs.hideKeyboard(this);
                // today is read again on each open, so the picker's upper bound is always the
                // current day.
                today = Calendar.getInstance();
                int year = today.get(today.YEAR);
                int month = today.get(today.MONTH);
                int date = today.get(today.DAY_OF_MONTH);
                GregorianCalendar defaultDate = new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);
                GregorianCalendar maxDate = new GregorianCalendar(2100, 0, 1);
                StartDateListener onDateSet = new StartDateListener(this);
                // The picker opens on today's date.
                GregorianCalendar selectedDate = new GregorianCalendar(year, month, date);
                // Dates can be picked from minDate up to today
                GregorianCalendar latestDate = new GregorianCalendar(year, month, date);
                // Guard: today must be later than 1900-01-01, otherwise the picker range would be
                // empty, and IllegalArgumentException is thrown.
                if (latestDate.getTime().getTime() <= minDate.getTime().getTime())
                    throw new IllegalArgumentException("Max date is not after Min date");
                // The selectable range runs from minDate to latestDate, the current day.
                AppDatePickerDialog appDatePickerDialog = new AppDatePickerDialog(this, 0, 2131820784, onDateSet, selectedDate, minDate, latestDate, true, true);
                appDatePickerDialog.show();
            }
                break;
            case R.id.edtEndDate:
            {
                AppDialogs.hideKeyboard(this);
                // Same as the start case, except that the chosen date goes to an EndDateListener.
                today = Calendar.getInstance();
                int year = today.get(today.YEAR);
                int month = today.get(today.MONTH);
                int date = today.get(today.DAY_OF_MONTH);
                GregorianCalendar defaultDate = new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);
                GregorianCalendar maxDate = new GregorianCalendar(2100, 0, 1);
                EndDateListener onDateSet = new EndDateListener(this);
                GregorianCalendar selectedDate = new GregorianCalendar(year, month, date);
                // Dates can be picked from minDate up to today
                GregorianCalendar latestDate = new GregorianCalendar(year, month, date);
                if (latestDate.getTime().getTime() <= minDate.getTime().getTime())
                    throw new IllegalArgumentException("Max date is not after Min date");
                AppDatePickerDialog appDatePickerDialog = new AppDatePickerDialog(this, 0, 2131820784, onDateSet, selectedDate, minDate, latestDate, true, true);
                appDatePickerDialog.show();
            }
            break;
        }
    }
}
