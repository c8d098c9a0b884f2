/*
 * Lets a logged-in user top up a mobile number. onCreate binds the views, fills the balance and
 * cashback labels from SessionStore, and recolours the two operator labels as the number's prefix
 * changes. A submit click validates the inputs, builds a request whose endpoint and keys depend on
 * the number's prefix, and runs an ApiTask that reports back to onResponse. onResponse shows an
 * error or opens a confirmation dialog whose Confirm button starts TopUpTPinActivity. The contact
 * icon checks runtime permissions before launching a picker, and onActivityResult cleans the
 * chosen number and writes it into the number field.
 */
package com.jalretix.chharo.ui.TopUp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.ResponseListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.AppFonts;
import unnamed.MiscHelpers;
import unnamed.UiUtils;

/**
 * Registers itself as the ResponseListener of each ApiTask it starts, so server replies come back
 * to onResponse on this instance.
 */
public class TopUpActivity extends PostLoginBaseActivity implements ResponseListener {


    /**
     * The bound view fields are assigned by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(2131231354)
    public TextView txvBalanceLabel;

    @BindView(2131231353)
    public TextView txvBalance;

    @BindView(2131231369)
    public TextView txvCurrency;

    @BindView(2131230961)
    public NoMenuEditText edtMobileNumber;

    @BindView(2131231307)
    public TextInputLayout tilMobileNumber;

    @BindView(2131230945)
    public NoMenuEditText edtAmount;

    @BindView(2131231358)
    public TextView txvBhutanTelecom;

    @BindView(2131231439)
    public TextView txvTashiCell;

    @BindView(2131231362)
    public TextView txvBtCashback;

    @BindView(2131231438)
    public TextView txvTashiCashback;

    /**
     * Replaced on every submit. onResponse dismisses this task's progress dialog, so it must hold
     * the task that delivered the response.
     */
    public ApiTask topUpTask;

    /**
     * Matched in onActivityResult. Permission requests use a separate literal request code of 1.
     */
    private static final int REQ_CONTACT_PICKER = 1;

    /**
     * Read from the cached cashback JSON in onCreate; optString yields an empty string when a key
     * is absent, which leaves the label's layout text in place.
     */
    public String cashbackBhutan;
    public String cashbackTashi;

    /**
     * Checked before the contact picker opens; onViewClicked requests only the entries not yet
     * granted.
     */
    public String[] permissions = new String[]{StringDecryptor.decrypt(119804476680258235L)};




    /**
     * Dismisses the progress dialog, then compares the raw response with a fixed value and shows a
     * resource message on a match. Any other response is parsed into an ApiResponse. A matching
     * status leads to an alert. Otherwise the data is read as JSON, and one field chooses between
     * the confirmation dialog and a plain message.
     */
    @Override
    public void onResponse(String response) {

        // This runs first, so every branch below, including the catch, ends with no spinner
        // showing.
        topUpTask.progressDialog.dismiss();

        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119804025708692155L))) {
            AppDialogs.showMessage(getResources().getString(2131755027), this);
        } else {
            ApiResponse apiResponse = new ApiResponse(response);

            String status = apiResponse.getStatus();

            try {

                // On this status the data is plain text, so it is not parsed as JSON. One
                // particular data value is swapped for a resource string.
                if (status.equals(StringDecryptor.decrypt(119803987053986491L))) {
                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119803974169084603L))) {
                        AppDialogs.showAlert(getResources().getString(2131755029), this);
                    } else {
                        AppDialogs.showAlert(apiResponse.getData(), this);
                    }
                } else {
                    // Throws JSONException if the data is not a JSON object, and getString throws
                    // if a key is missing. Both cases go to the catch, which shows the raw data
                    // or, if that is null, the error message.
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());

                    if (jsonObject.getString(StringDecryptor.decrypt(119803969874117307L)).equals(StringDecryptor.decrypt(119803939809346235L))) {

                        showConfirmationDialog(jsonObject.getString(StringDecryptor.decrypt(119803926924444347L)));

                    } else {

                        AppDialogs.showMessage(jsonObject.getString(StringDecryptor.decrypt(119803892564705979L)), this);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                if (apiResponse.getData() != null) {
                    AppDialogs.showMessage(apiResponse.getData(), this);
                } else {
                    AppDialogs.showMessage(apiResponse.getErrorMessage(), this);
                }
            }
        }
    }


    /**
     * The picked contact returns through onActivityResult under REQ_CONTACT_PICKER.
     */
    public final void openContactPicker() {
        Uri uri = Uri.parse(StringDecryptor.decrypt(119803613391831739L));
        Intent intent = new Intent(StringDecryptor.decrypt(119803531787453115L), uri);
        intent.setType(StringDecryptor.decrypt(119803415823336123L));

        startActivityForResult(intent, REQ_CONTACT_PICKER);
    }

    /**
     * Splits msg into rows, one per ConfirmationAdapter item. Close only dismisses the dialog.
     * Confirm dismisses it and opens TopUpTPinActivity with two extras: one chosen by the number's
     * prefix, and one copied from this activity's own intent.
     */
    public final void showConfirmationDialog(String msg) {

        final Dialog dialog = new Dialog(TopUpActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The findViewById lookups below need the dialog's content view in place by this point.
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);

        TextView title = dialog.findViewById(R.id.title);
        ImageView close = dialog.findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        RecyclerView rvTopUp = dialog.findViewById(R.id.rv_topup);

        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        btnConfirm.setVisibility(View.VISIBLE);

        title.setTypeface(AppFonts.bodyTypeface);
        btnConfirm.setTypeface(AppFonts.bodyTypeface);

        // The message is trimmed first, so outer whitespace does not become part of the first or
        // last row.
        String[] strings = SessionStore.split(msg.trim(), StringDecryptor.decrypt(119803136650461883L));

        rvTopUp.setLayoutManager(new LinearLayoutManager(this));
        rvTopUp.setAdapter(new ConfirmationAdapter(this, strings));


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(TopUpActivity.this, TopUpTPinActivity.class);
                // Both branches use the same extra key; only its value depends on whether the
                // current number starts with the given prefix.
                if(edtMobileNumber.getText().toString().startsWith(StringDecryptor.decrypt(119804730083328699L))){
                    intent.putExtra(StringDecryptor.decrypt(119802836002751163L),StringDecryptor.decrypt(119802780168176315L));
                }else {
                    intent.putExtra(StringDecryptor.decrypt(119802836002751163L),StringDecryptor.decrypt(119802793053078203L));
                }
                // getStringExtra returns null when the incoming intent lacks the extra, and that
                // null is forwarded as is.
                intent.putExtra(StringDecryptor.decrypt(119788456452244155L),getIntent().getStringExtra(StringDecryptor.decrypt(119789955395830459L)));
                startActivity(intent);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled picker leaves the number field unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (reqCode) {

                case REQ_CONTACT_PICKER:
                    StringDecryptor.decrypt(119803858204967611L);
                    Uri contactData = data.getData();
                    // A null projection returns every column; only the first row is read.
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    cursor.moveToFirst();

                    String number = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(119803853910000315L)));
                    cursor.close();
                    // String.replaceAll treats its first argument as a regular expression. Each of
                    // these four replacements runs only when the number contains the tested text.
                    if (number.contains(StringDecryptor.decrypt(119803828140196539L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119803819550261947L), StringDecryptor.decrypt(119803806665360059L));
                    }

                    if (number.contains(StringDecryptor.decrypt(119803802370392763L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119803793780458171L), StringDecryptor.decrypt(119803780895556283L));
                    }
                    if (number.contains(StringDecryptor.decrypt(119803776600588987L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119803768010654395L), StringDecryptor.decrypt(119803755125752507L));
                    }
                    if (number.contains(StringDecryptor.decrypt(119803750830785211L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119803742240850619L), StringDecryptor.decrypt(119803733650916027L));
                    }

                    // These three replacements run on every picked number before it is normalised.
                    number = number.replaceAll(StringDecryptor.decrypt(119803729355948731L), StringDecryptor.decrypt(119803712176079547L));
                    number = number.replaceAll(StringDecryptor.decrypt(119803707881112251L), StringDecryptor.decrypt(119803652046537403L));
                    number = number.replaceAll(StringDecryptor.decrypt(119803647751570107L), StringDecryptor.decrypt(119803617686799035L));

                    edtMobileNumber.setText(AppDialogs.normalizeNumber(number));
                    // Moves the caret to the end so further typing appends to the picked number.
                    edtMobileNumber.setSelection(edtMobileNumber.getText().length());


                    break;
            }
        }
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up views in the
     * inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppDialogs.initialize();
        AppDialogs.setupScreen(this);

        setContentView(2131427408);

        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvBhutanTelecom.setTypeface(AppFonts.bodyTypeface);
        txvTashiCell.setTypeface(AppFonts.bodyTypeface);

        txvBtCashback.setTypeface(AppFonts.bodyTypeface);
        txvTashiCashback.setTypeface(AppFonts.bodyTypeface);

        // The currency is shown with a fixed suffix appended.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119804334946337467L));
        txvBalance.setText(SessionStore.getBalance(this));

        // The watcher is added before the stored number is set below, so that setText fires
        // afterTextChanged and the labels start out matching the saved number.
        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field, or a number with no known prefix, leaves both operator labels in
                // the neutral colour and background.
                if(s.toString().length()>0){

                    // Either of two prefixes highlights the first operator's label pair; the
                    // else-if prefix highlights the second pair instead.
                    if(s.toString().startsWith(StringDecryptor.decrypt(119804764443067067L)) || s.toString().startsWith(StringDecryptor.decrypt(119804751558165179L))){

                        txvBhutanTelecom.setTextColor(getResources().getColor(2131034335));
                        txvTashiCell.setTextColor(getResources().getColor(2131034145));
                        txvBhutanTelecom.setBackgroundResource(2131165346);
                        txvTashiCell.setBackgroundResource(2131165344);

                        txvBtCashback.setTextColor(getResources().getColor(2131034335));
                        txvTashiCashback.setTextColor(getResources().getColor(2131034145));

                    }else if(s.toString().startsWith(StringDecryptor.decrypt(119804738673263291L))){

                        txvBhutanTelecom.setTextColor(getResources().getColor(2131034145));
                        txvTashiCell.setTextColor(getResources().getColor(2131034335));
                        txvBhutanTelecom.setBackgroundResource(2131165344);
                        txvTashiCell.setBackgroundResource(2131165346);

                        txvBtCashback.setTextColor(getResources().getColor(2131034145));
                        txvTashiCashback.setTextColor(getResources().getColor(2131034335));


                    }else {

                        txvBhutanTelecom.setTextColor(getResources().getColor(2131034145));
                        txvTashiCell.setTextColor(getResources().getColor(2131034145));
                        txvBhutanTelecom.setBackgroundResource(2131165344);
                        txvTashiCell.setBackgroundResource(2131165344);

                        txvBtCashback.setTextColor(getResources().getColor(2131034335));
                        txvTashiCashback.setTextColor(getResources().getColor(2131034145));

                        // These later calls decide the final colours, so both cashback labels end
                        // up neutral in this branch.
                        txvBtCashback.setTextColor(getResources().getColor(2131034145));
                        txvTashiCashback.setTextColor(getResources().getColor(2131034145));

                    }
                }else {

                    txvBhutanTelecom.setTextColor(getResources().getColor(2131034145));
                    txvTashiCell.setTextColor(getResources().getColor(2131034145));
                    txvBhutanTelecom.setBackgroundResource(2131165344);
                    txvTashiCell.setBackgroundResource(2131165344);


                    txvBtCashback.setTextColor(getResources().getColor(2131034145));
                    txvTashiCashback.setTextColor(getResources().getColor(2131034145));

                }
            }
        });

        tilMobileNumber.setHint(getString(2131755334));

        edtMobileNumber.setText(SessionStore.getMobileNumber(this));


        AppDialogs.setupEditTexts(new NoMenuEditText[]{edtAmount}, this);


        try{

            // If the cached text is not valid JSON, both cashback fields keep their previous
            // values and the labels are left unchanged.
            JSONObject jsonObject = new JSONObject(SessionStore.getCashbackJson(this));
            cashbackBhutan  = jsonObject.optString(StringDecryptor.decrypt(119804326356402875L));
            cashbackTashi  = jsonObject.optString(StringDecryptor.decrypt(119804291996664507L));

            if(!cashbackBhutan.isEmpty()){
                txvBtCashback.setText(StringDecryptor.decrypt(119804227572155067L)+cashbackBhutan+StringDecryptor.decrypt(119804218982220475L));
            }

            if(!cashbackTashi.isEmpty()){
                txvTashiCashback.setText(StringDecryptor.decrypt(119804210392285883L)+cashbackTashi+StringDecryptor.decrypt(119804201802351291L));
            }
        }catch (JSONException ex){

            ex.printStackTrace();
        }
    }


    /**
     * Ignores grantResults and re-checks the permission directly; nothing is shown when it is
     * still denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {


            if (ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(119803278384382651L)) == PackageManager.PERMISSION_GRANTED) {

                openContactPicker();
            }

        }
    }


    /**
     * Both ids route here; the switch picks the branch by the clicked view's id.
     */
    @OnClick({2131230841, 2131231027})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:


                AppDialogs.hideKeyboard(this);

                // The checks run in order (both fields filled, valid mobile number, numeric
                // amount), and each failure shows its own toast.
                if ((MiscHelpers.textLength(edtMobileNumber) == 0) || (MiscHelpers.textLength(edtAmount) == 0)) {
                    Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                } else {


                    if (AppDialogs.isValidMobile(edtMobileNumber.getText().toString())) {

                        if (AppDialogs.isNumeric(edtAmount.getText().toString())) {

                            RequestParams requestParams;

                            RequestBuilder requestBuilder = UiUtils.newRequest();

                            // The prefix picks both the endpoint resource string and the key for
                            // the mobile number. The key returned by putTextAndGetKey is then used
                            // for the amount entry.
                            if (edtMobileNumber.getText().toString().startsWith(StringDecryptor.decrypt(119804193212416699L))) {


                                requestParams = requestBuilder.build(getResources().getString(2131755097), SessionStore.getSessionToken(this), this);


                                String key = StringDecryptor.decrypt(119804184622482107L);
                                String nextKey = MiscHelpers.putTextAndGetKey(edtMobileNumber, requestParams, key, 119804128787907259L);
                                MiscHelpers.putTextValue(edtAmount, requestParams, nextKey);

                            } else {


                                requestParams = requestBuilder.build(getResources().getString(2131755049), SessionStore.getSessionToken(this), this);


                                String key = StringDecryptor.decrypt(119804098723136187L);
                                String nextKey = MiscHelpers.putTextAndGetKey(edtMobileNumber, requestParams, key, 119804055773463227L);
                                MiscHelpers.putTextValue(edtAmount, requestParams, nextKey);

                            }


                            // The request is built before the network check. When offline, an
                            // error is shown and no task is started.
                            if (AppDialogs.isNetworkAvailable(this)) {


                                topUpTask = new ApiTask();
                                topUpTask.activity = this;
                                topUpTask.listener = this;


                                topUpTask.execute(new String[]{RequestParams.encode(requestParams)});


                            } else {
                                AppDialogs.showNetworkError(getResources().getString(2131755310), this);
                            }

                        } else {
                            Toast.makeText(this, 2131755242, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, AppDialogs.getMobileError(this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imvContact:

                try {
                    // Below API 23, permissions are granted at install time, so the picker opens
                    // directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int p = 0;
                        List<String> pm = new ArrayList<>();
                        for (String permission : permissions) {
                            p = ContextCompat.checkSelfPermission(this, permission);
                            if (p != PackageManager.PERMISSION_GRANTED) {
                                pm.add(permission);
                            }
                        }
                        // If anything is missing, the request is sent and the toast shows at once;
                        // the picker opens later from onRequestPermissionsResult. p is 1 only when
                        // every permission is already granted.
                        if (!pm.isEmpty()) {
                            ActivityCompat.requestPermissions(this, pm.toArray(new String[pm.size()]), 1);
                            p = 0;
                        } else {
                            p = 1;
                        }

                        if (p == 1) {
                            openContactPicker();
                        } else {
                            Toast.makeText(this, getResources().getString(2131755201), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        openContactPicker();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                break;
        }
    }
}
