/*
 * Runs the second sign-up step: it collects name, date of birth, ID number and country for the
 * mobile number carried over from SignUpActivity and asks the server to continue. onCreate reads
 * the extras, and when signUpMode equals the value SignUpActivity attaches details for, it fills
 * the fields from that JSON, locks them and takes countryId and idType from it. onViewClicked
 * opens the date picker or a country dialog built from the passed list, or validates the form and
 * sends the request through ApiTask. onResponse then opens SignUpOTPActivity with the collected
 * values. The date and country choices come back through listener objects that hold this activity.
 */
package com.jalretix.chharo.preLogin.SignUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.AppDropDownAdapter;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDatePickerDialog;
import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.ContactItem;
import unnamed.CountryPickerListener;
import unnamed.DatePickerSetListener;
import unnamed.DialogDismissListener2;
import unnamed.DividerDecoration;
import unnamed.ErrorInfo;
import unnamed.MiscHelpers;
import unnamed.RecyclerItemClickListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class SignUpFormActivity extends PreLoginBaseActivity implements ResponseListener {
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.edt_mobile_number)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.edt_dob)
    public NoMenuEditText edtDob;
    @BindView(R.id.edt_name)
    public NoMenuEditText edtName;
    @BindView(R.id.edt_id_number)
    public NoMenuEditText edtIdNumber;
    @BindView(R.id.edt_country)
    public NoMenuEditText edtCountry;
    /**
     * Assigned in onCreate from the prefilled data and sent with the submit request under the key
     * the ID-number step returns.
     */
    public String idType;
    @BindView(R.id.txl_id_number)
    public TextInputLayout txlIdNumber;
    @BindView(R.id.txl_country)
    public TextInputLayout txlCountry;
    @BindView(R.id.imv_drop_down)
    public ImageView imvDropDown;
    /**
     * Starting date for the picker; reset to today whenever the DOB field is empty, otherwise they
     * keep whatever values they last held.
     */
    public int mDay;
    public int mMonth;
    public int mYear;
    public Calendar calendar;

    public GregorianCalendar selectedDate;
    /**
     * Sent as its own request entry on submit; onCreate sets it from the prefilled data.
     */
    public String countryId;
    /**
     * The otpStatus passed by SignUpActivity; it selects the locked, prefilled form in onCreate
     * and is forwarded to SignUpOTPActivity.
     */
    public String signUpMode;

    public ApiTask apiTask;
    public JSONObject prefilledData;

    /**
     * Handles the reply like SignUpActivity does: the progress dialog is dismissed, empty, blank
     * or one fixed reply show errors, and one field of the parsed data picks between opening
     * SignUpOTPActivity and showing the server's message.
     */
    @Override
    public void onResponse(String response) {
        apiTask.progressDialog.dismiss();

        if (!response.isEmpty()) {
            if (AppFonts.trimToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringDecryptor.decrypt(119872663581049531L))) {
                    AppDialogs.showMessageBox(getResources().getString(R.string.str_server_error), this);
                } else {
                    try {
                        new ApiResponse(response);
                        ApiResponse apiResponse = new ApiResponse(response);
                        JSONObject mainObject = new JSONObject(apiResponse.getData());
                        if (mainObject.getString(StringDecryptor.decrypt(119872624926343867L)).equals(StringDecryptor.decrypt(119872594861572795L))) {

                            JSONObject recordsObject = mainObject.getJSONObject(StringDecryptor.decrypt(119872581976670907L));

                            Intent intent = new Intent(SignUpFormActivity.this, SignUpOTPActivity.class);
                            // Two values are copied straight from the starting intent; the rest
                            // come from this form's fields, signUpMode, countryId and one string
                            // from recordsObject.
                            intent.putExtra(StringDecryptor.decrypt(119872547616932539L), getIntent().getStringExtra(StringDecryptor.decrypt(119872517552161467L)));
                            intent.putExtra(StringDecryptor.decrypt(119872487487390395L), getIntent().getStringExtra(StringDecryptor.decrypt(119872431652815547L)));
                            intent.putExtra(StringDecryptor.decrypt(119872375818240699L), signUpMode);
                            intent.putExtra(StringDecryptor.decrypt(119872289918894779L), edtName.getText().toString());
                            intent.putExtra(StringDecryptor.decrypt(119872268444058299L), edtDob.getText().toString());
                            intent.putExtra(StringDecryptor.decrypt(119872251264189115L), edtIdNumber.getText().toString());
                            intent.putExtra(StringDecryptor.decrypt(119872238379287227L), countryId);
                            // getString throws if recordsObject lacks this key, which skips
                            // startActivity and shows an error through the catch below.
                            intent.putExtra(StringDecryptor.decrypt(119872195429614267L), recordsObject.getString(StringDecryptor.decrypt(119872139595039419L)));

                            startActivity(intent);
                        } else if (mainObject.getString(StringDecryptor.decrypt(119872083760464571L)).equals(StringDecryptor.decrypt(119872053695693499L))) {
                            AppDialogs.showMessageBox(mainObject.getString(StringDecryptor.decrypt(119872040810791611L)), this);
                        }
                    } catch (Exception ex) {
                        // The exception and the raw reply both go to wrapException, and the
                        // message, then description, then generic text order matches
                        // SignUpActivity.
                        ErrorInfo errorInfo = MiscHelpers.wrapException(ex, response);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // ButterKnife.bind has to follow setContentView, since the bound views come from that
        // layout, and has to precede every field access below.
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_sign_up_form);
        ButterKnife.bind(this);
        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvTitle.setText(R.string.str_create_account);
        txlIdNumber.setHint(StringDecryptor.decrypt(119873466739933883L));
        txlCountry.setHint(getString(R.string.str_country));
        // Uses the same key SignUpActivity wrote the mobile number under.
        edtMobileNumber.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119873947776271035L)));

        // The starting intent must carry this extra, since signUpMode.equals below dereferences
        // it.
        signUpMode = getIntent().getStringExtra(StringDecryptor.decrypt(119873818927252155L));

        if (signUpMode.equals(StringDecryptor.decrypt(119873733027906235L))) {

            // A missing key in the prefilled JSON stops the fill at that point: fields already set
            // keep their text, the later fields and all locking steps are skipped, and countryId
            // and idType are left unset.
            try {
                prefilledData = new JSONObject(getIntent().getStringExtra(StringDecryptor.decrypt(119873655718494907L)));
                edtName.setText(prefilledData.getString(StringDecryptor.decrypt(119873148912353979L)));
                edtDob.setText(prefilledData.getString(StringDecryptor.decrypt(119873127437517499L)));
                edtIdNumber.setText(prefilledData.getString(StringDecryptor.decrypt(119873110257648315L)));
                edtCountry.setText(prefilledData.getString(StringDecryptor.decrypt(119873093077779131L)));

                // Non-focusable fields cannot take typed input, which keeps the prefilled values
                // as sent.
                edtName.setFocusable(false);
                edtName.setFocusableInTouchMode(false);

                // ButterKnife.bind has already given the DOB and country fields click listeners,
                // which makes them clickable; turning clickability off afterwards is what stops
                // taps on them from opening the picker and dialog.
                edtDob.setClickable(false);
                edtDob.setFocusable(false);
                edtDob.setFocusableInTouchMode(false);

                edtIdNumber.setFocusable(false);
                edtIdNumber.setFocusableInTouchMode(false);

                edtCountry.setClickable(false);
                edtCountry.setFocusable(false);
                edtCountry.setFocusableInTouchMode(false);

                imvDropDown.setVisibility(View.GONE);

                // countryId and idType are read after the fields are locked, so they are set only
                // when every earlier key was present.
                countryId = prefilledData.getString(StringDecryptor.decrypt(119873050128106171L));
                idType = prefilledData.getString(StringDecryptor.decrypt(119873007178433211L));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.edt_dob, R.id.btn_submit, R.id.edt_country, R.id.iv_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.edtDob:
                AppDialogs.hideKeyboard(this);
                // The current date is read once; it becomes the picker's upper bound, and also its
                // starting date when the field is empty.
                calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                if (MiscHelpers.isTextEmpty(edtDob)) {
                    mYear = calendar.get(Calendar.YEAR);
                    mMonth = calendar.get(Calendar.MONTH);
                    mDay = calendar.get(Calendar.DAY_OF_MONTH);
                }
                GregorianCalendar minimumStartCalendar = new GregorianCalendar(1980, 0, 1);
                // Month values are zero-based, so (1900, 0, 1) is 1 January 1900, the earliest
                // date the picker allows.
                GregorianCalendar minimumEndCalendar = new GregorianCalendar(1900, 0, 1);
                GregorianCalendar maximumDateCalendar = new GregorianCalendar(2100, 0, 1);
                DatePickerSetListener onDateSetListener = new DatePickerSetListener(SignUpFormActivity.this);
                GregorianCalendar defaultDate = new GregorianCalendar(mYear, mMonth, mDay);
                GregorianCalendar todayDate = new GregorianCalendar(currentYear, currentMonth, currentDay);
                // The picker's maximum date (today) has to lie after its minimum date
                if (todayDate.getTime().getTime() <= minimumEndCalendar.getTime().getTime()) {
                    throw new IllegalArgumentException("Max date is not after Min date");
                }
                // The chosen date goes to onDateSetListener, which holds this activity, rather
                // than being handled in this method.
                AppDatePickerDialog newDob = new AppDatePickerDialog(this, 0, R.style.MySpinnerDatePickerStyle,
                        onDateSetListener, defaultDate,
                        minimumEndCalendar, todayDate, true, true);
                newDob.show();
                break;
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);
                // All five fields must be non-blank before the ID check; a blank one shows the
                // same toast used on the first screen.
                if (MiscHelpers.isTextBlank(edtMobileNumber) || MiscHelpers.isTextBlank(edtName) ||
                        MiscHelpers.isTextBlank(edtDob) || MiscHelpers.isTextBlank(edtIdNumber) || MiscHelpers.isTextBlank(edtCountry)) {
                    Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                } else if (edtIdNumber.getText().toString().matches(StringDecryptor.decrypt(119773290922721979L))) {
                    Toast.makeText(this, getResources().getString(R.string.str_invalid_id_number), Toast.LENGTH_SHORT).show();
                } else {

                    // The request is built as a chain: copyStringExtra takes values from the
                    // starting intent and putTextAndGetKey from form fields, and each returned
                    // string is the key of the next entry, so these steps must keep their order;
                    // idType and countryId are added last.
                    RequestParams requestParams = MiscHelpers.newRequest().build(getResources().getString(2131755084), StringDecryptor.decrypt(119872989998564027L), this);
                    String tempkey = MiscHelpers.copyStringExtra(119872925574054587L, getIntent(), requestParams, StringDecryptor.decrypt(119872981408629435L), 119872895509283515L);

                    String tempkey1 = MiscHelpers.copyStringExtra(119872839674708667L, getIntent(), requestParams, tempkey, 119872783840133819L);
                    requestParams.put(tempkey1, StringDecryptor.decrypt(119872770955231931L));

                    String tempkey2 = MiscHelpers.putTextAndGetKey(edtName, requestParams, StringDecryptor.decrypt(119872762365297339L), 119872740890460859L);

                    String tempkey3 = MiscHelpers.putTextAndGetKey(edtIdNumber, requestParams, tempkey2, 119872723710591675L);
                    requestParams.put(tempkey3, idType);

                    requestParams.put(StringDecryptor.decrypt(119872706530722491L), countryId);

                    // With no connection no task is created and apiTask keeps its earlier value.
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
            case R.id.edt_country:
                // The country dialog is built afresh on each tap, with no title bar and the
                // drop-down layout applied by styleDialog.
                final Dialog countryDialog = new Dialog(this);
                countryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MiscHelpers.styleDialog(0, countryDialog.getWindow(), countryDialog, false, R.layout.dialog_drop_down);
                TextView txv_drop_down = (TextView) countryDialog.findViewById(R.id.title);
                ImageView imv_dialog_close = (ImageView) countryDialog.findViewById(R.id.imv_dialog_close);
                RecyclerView rcv_drop_down = (RecyclerView) countryDialog.findViewById(R.id.rcv_drop_down);
                txv_drop_down.setText(getString(R.string.str_choose_country));
                txv_drop_down.setTypeface(AppFonts.bodyTypeface);

                final ArrayList<ContactItem> allCountriesList = new ArrayList<>();

                try {
                    // Reads the list SignUpActivity passed, which is "[]" when its reply had no
                    // country data, giving an empty dialog; malformed JSON is caught here, leaving
                    // the list with whatever rows were added before the failure.
                    JSONArray countriesArray = new JSONArray(getIntent().getStringExtra(StringDecryptor.decrypt(119873861876925115L)));
                    for (int i = 0; i < countriesArray.length(); i++) {
                        // Each entry is split on a separator; parts 0 and 1 become a ContactItem,
                        // so an entry without the separator yields a one-element array and index 1
                        // throws ArrayIndexOutOfBoundsException, which this catch does not handle.
                        final String[] inputLine = countriesArray.getString(i).split(StringDecryptor.decrypt(119871963501380283L));

                        ContactItem contactItem = new ContactItem(inputLine[0], inputLine[1]);
                        allCountriesList.add(contactItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                rcv_drop_down.setLayoutManager(new LinearLayoutManager(SignUpFormActivity.this));
                rcv_drop_down.addItemDecoration(new DividerDecoration(SignUpFormActivity.this));
                AppDropDownAdapter dropDownAdapter = new AppDropDownAdapter(SignUpFormActivity.this, allCountriesList);
                rcv_drop_down.setAdapter(dropDownAdapter);

                // The close icon and the row listener both receive countryDialog so either can
                // dismiss it, and CountryPickerListener gets the same list the adapter shows, so
                // row positions line up with list items.
                imv_dialog_close.setOnClickListener(new DialogDismissListener2(this, countryDialog));
                rcv_drop_down.addOnItemTouchListener(new RecyclerItemClickListener(this, new CountryPickerListener(this, allCountriesList, countryDialog)));

                countryDialog.show();
                break;
        }
    }
}
