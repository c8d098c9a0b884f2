/*
 * Screen that takes an ID number and a date of birth, sends a request through ApiTask, and shows
 * the server's reply. onViewClicked handles two view ids. The date field opens a date picker
 * limited to minEndCalendar through today. The other id checks both fields, builds RequestParams
 * with a RequestBuilder and the stored session, and starts the task when the network is available.
 * The task reports to onResponse, which can open showOtpDialog, whose OK button starts
 * ForgotTpinOTPActivity.
 */
package com.jalretix.chharo.ui.Settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.AppDatePickerDialog;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;
import unnamed.RequestBuilder;
import unnamed.DobDateSetListener;

public class ForgotTPinActivity extends PostLoginBaseActivity implements ResponseListener {

    /**
     * A new task is created on each send; onResponse reads this field to close its progress
     * dialog.
     */
    public ApiTask task;
    /**
     * Set on each send and then compared to choose which request the builder makes.
     */
    public String selectedMode;
    /**
     * Seed the date picker; when the date field is empty they are reset to today before it opens.
     */
    public int dobYear, dobMonth, dobDay;
    public Calendar currentCalendar;
    public GregorianCalendar selectedCalendar;
    public String pinValue;
    @BindView(2131230957)
    public NoMenuEditText edtDob;
    @BindView(2131230959)
    public NoMenuEditText edtIdNumber;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppDialogs.initialize();
        AppDialogs.setup(this);

        setContentView(2131427377);
        ButterKnife.bind(this);

    }

    /**
     * ButterKnife registers this method for both ids during bind, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({2131230957, 2131230841})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131230841:
                AppDialogs.hideKeyboard(ForgotTPinActivity.this);
                // Both fields must be non-empty according to MiscHelpers.isEmpty; otherwise a
                // toast with resource text is shown.
                if (!MiscHelpers.isEmpty(edtIdNumber) && !MiscHelpers.isEmpty(edtDob)) {

                    String ssnNumber = edtIdNumber.getText().toString();
                    Pattern pattern = Pattern.compile(StringDecryptor.decrypt(119773269447885499L));
                    Matcher matcher = pattern.matcher(ssnNumber);

                    // Rejected when the ID matches the pattern or is shorter than 11 characters. A
                    // 10-character ID fails on length alone, while an 11-character one fails only
                    // if it matches.
                    if (matcher.matches() || ssnNumber.length() < 11) {
                        Toast.makeText(ForgotTPinActivity.this, getResources().getString(2131755502), Toast.LENGTH_SHORT).show();
                    } else {

                        selectedMode=StringDecryptor.decrypt(119811924153549499L);
                        RequestParams params=new RequestParams();
                        RequestBuilder request_creator = new RequestBuilder();

                        // Only the first branch adds the ID field to params; the second builds the
                        // request from a different resource string alone.
                        if(selectedMode.equals(StringDecryptor.decrypt(119811889793811131L))) {
                            params = request_creator.build(getResources().getString(2131755065), SessionStore.getSession(ForgotTPinActivity.this), ForgotTPinActivity.this);
                            String idKey = StringDecryptor.decrypt(119811855434072763L);
                            // The value returned by putTextField is used as the key under which
                            // pinValue is put.
                            params.put(MiscHelpers.putTextField(edtIdNumber, params, idKey, 119811808189432507L), pinValue);
                        }else if (selectedMode.equals(StringDecryptor.decrypt(119811791009563323L))){
                            params = request_creator.build(getResources().getString(2131755014), SessionStore.getSession(ForgotTPinActivity.this), ForgotTPinActivity.this);

                        }
                        if (AppDialogs.isNetworkAvailable(ForgotTPinActivity.this)) {
                            task = new ApiTask();
                            task.activity = ForgotTPinActivity.this;
                            task.listener = this;
                            // The params are encoded to one string and passed as the task's only
                            // argument; listener routes the reply to onResponse.
                            task.execute(new String[]{RequestParams.encode(params)});
                        } else {
                            AppDialogs.showNetworkError(getResources().getString(2131755310), ForgotTPinActivity.this);
                        }

                    }
                } else {
                    Toast.makeText(ForgotTPinActivity.this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                }

                break;
            case 2131230957:
                AppDialogs.hideKeyboard(this);
                // currentCalendar is today. It sets the picker's upper bound and, for an empty
                // field, the starting date.
                this.currentCalendar = Calendar.getInstance();
                int currentYear = this.currentCalendar.get(Calendar.YEAR);
                int currentMonth = this.currentCalendar.get(Calendar.MONTH);
                int currentDayOfMonth = this.currentCalendar.get(Calendar.DAY_OF_MONTH);
                if (MiscHelpers.isEmpty(this.edtDob)) {
                    this.dobYear = this.currentCalendar.get(Calendar.YEAR);
                    this.dobMonth = this.currentCalendar.get(Calendar.MONTH);
                    this.dobDay = this.currentCalendar.get(Calendar.DAY_OF_MONTH);
                }
                GregorianCalendar minCalendar = new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minEndCalendar = new GregorianCalendar(1900, 0, 1);
                GregorianCalendar maxCalendar = new GregorianCalendar(2100, 0, 1);
                DobDateSetListener datePickerSelectedListener = new DobDateSetListener(this);
                GregorianCalendar dobCalendar = new GregorianCalendar(this.dobYear, this.dobMonth, this.dobDay);
                // maxEndCalendar is today. The guard throws unless today is later than
                // minEndCalendar, so the picker never gets an empty range.
                GregorianCalendar maxEndCalendar = new GregorianCalendar(currentYear, currentMonth, currentDayOfMonth);
                if (maxEndCalendar.getTime().getTime() <= minEndCalendar.getTime().getTime()) {
                    throw new IllegalArgumentException("Max date is not after Min date");
                }
                // The picker opens at dobCalendar, and DobDateSetListener, built with this
                // activity, receives the chosen date.
                AppDatePickerDialog datePickerDialog = new AppDatePickerDialog(this, 0, 2131820784, datePickerSelectedListener, dobCalendar, minEndCalendar, maxEndCalendar, true, true);
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same code and JSON branching as EnhanceLimitConf.onResponse. On an exception,
     * ErrorInfo gives the fallback: its message if non-empty, else its description, else a
     * resource string.
     */
    @Override
    public void onResponse(String json) {
        task.progressDialog.dismiss();
        // An empty response, or one that AppFonts.trimToEmpty reduces to empty, gets the generic
        // error text.
        if (!json.isEmpty() && AppFonts.trimToEmpty(json).length() != 0) {
            if (json.equalsIgnoreCase(StringDecryptor.decrypt(119811760944792251L))) {
                AppDialogs.showMessage(getResources().getString(2131755027), ForgotTPinActivity.this);
            } else {
                ApiResponse parser = new ApiResponse(json);
                String errorCode = parser.getCode();
                try {
                    if (errorCode.equals(StringDecryptor.decrypt(119811722290086587L))) {
                        if (parser.getData().equals(StringDecryptor.decrypt(119811709405184699L))) {
                            AppDialogs.showAlert(getResources().getString(2131755029), ForgotTPinActivity.this);
                        } else {
                            AppDialogs.showAlert(parser.getData(), ForgotTPinActivity.this);
                        }
                    } else {
                        JSONObject jobj = new JSONObject(parser.getData());

                        if (jobj.getString(StringDecryptor.decrypt(119811705110217403L)).equals(StringDecryptor.decrypt(119811675045446331L))) {
                            // The OTP dialog opens only when the checked field equals the fixed
                            // value, and its body text comes from another field of the same JSON.
                            showOtpDialog(jobj.getString(StringDecryptor.decrypt(119811662160544443L)));

                        } else if (jobj.getString(StringDecryptor.decrypt(119811627800806075L)).equals(StringDecryptor.decrypt(119811597736035003L))) {
                            AppDialogs.showMessage(jobj.getString(StringDecryptor.decrypt(119811584851133115L)), ForgotTPinActivity.this);

                        }
                    }
                } catch (Exception ex) {

                    // If the message is empty but the description is "x", the dialog shows "x".
                    ErrorInfo errorInfo = MiscHelpers.parseError(ex, json);
                    if (errorInfo.getMessage().length() != 0) {
                        AppDialogs.showMessage(errorInfo.getMessage(), ForgotTPinActivity.this);
                    } else if (errorInfo.getDescription().length() != 0) {
                        AppDialogs.showMessage(errorInfo.getDescription(), this);
                    } else {
                        AppDialogs.showMessage(getResources().getString(2131755223), ForgotTPinActivity.this);
                    }
                }
            }
        } else {

            AppDialogs.showMessage(getResources().getString(2131755223), ForgotTPinActivity.this);
        }

    }

    /**
     * Builds a one-button dialog from a layout and puts body in the message view. OK dismisses it
     * and starts ForgotTpinOTPActivity with one string extra. This activity is not finished, so it
     * stays under the new one.
     */
    public final void showOtpDialog(String body) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.setupDialog(0, dialog.getWindow(), dialog, false,  2131427428);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        // The message view's id comes from the Material library's R class, so the dialog layout
        // must use that id.
        TextView okm = (TextView) dialog.findViewById(com.google.android.material.R.id.message);
        Button ok = (Button) dialog.findViewById(2131230925);
        Button btnNo = (Button) dialog.findViewById(2131230853);
        okm.setText(body);

        title.setTypeface(AppFonts.bodyTypeface);
        ok.setTypeface(AppFonts.bodyTypeface);
        btnNo.setTypeface(AppFonts.bodyTypeface);
        // btnNo is hidden, yet it still gets a dismiss listener below.
        btnNo.setVisibility(View.GONE);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ForgotTPinActivity.this, ForgotTpinOTPActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119812035822699195L), getString(2131755292));
                startActivity(intent);

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
