/*
 * Collects name, date of birth, mail and ID number for a limit-increase request and handles the
 * ApiTask reply. Click handling is delegated to EnhanceLimitSubmitListener, BackClickListener and
 * DobClickListener, each built with this activity. onResponse reads the reply code. One fixed code
 * shows an info dialog. Otherwise the data is parsed as JSON, and its status either opens
 * EnhanceLimitConf with a fixed extra or shows the reply's message as an alert.
 */
package com.jalretix.chharo.ui.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.BackClickListener;
import unnamed.DobClickListener;
import unnamed.EnhanceLimitSubmitListener;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class RequestEnhanceLimit extends PostLoginBaseActivity implements ResponseListener {
    /**
     * Self-reference assigned in onCreate.
     */
    public RequestEnhanceLimit activity;
    @BindView(2131230957)
    public EditText edt_dob;
    @BindView(2131230959)
    public EditText edt_id_number;
    @BindView(2131230960)
    public EditText edt_mail;
    @BindView(2131231022)
    public ImageView imvBack;
    public Calendar mcurrentDate;
    @BindView(2131231138)
    public EditText name;
    @BindView(2131231141)
    public ImageView next;
    /**
     * onResponse first closes this task's progress dialog, so it must be set before a reply
     * arrives.
     */
    public ApiTask requestTask;
    @BindView(2131231441)
    public TextView txvTitle;
    public GregorianCalendar calendar;
    public String dateText;
    public int dayOfMonth;
    public int month;
    public int year;

    /**
     * Replies equal to a fixed marker string get a generic string-resource alert and are not
     * parsed further.
     */
    @Override
    public void onResponse(String response) {
        this.requestTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119810863296627387L))) {
            AppDialogs.showAlert(getResources().getString(2131755027), this);
            return;
        }
        // ApiResponse is built before the try, so only failures after this point are handled by
        // the catch below.
        ApiResponse apiResponse = new ApiResponse(response);
        String d = apiResponse.getCode();
        try {
            // For this code, a data value equal to a second fixed string is replaced by a string
            // resource. Any other data is shown as-is in the info dialog.
            if (d.equals(StringDecryptor.decrypt(119810824641921723L))) {
                String c = apiResponse.getData();
                if (c.equals(StringDecryptor.decrypt(119810811757019835L))) {
                    AppDialogs.showInfoDialog(getResources().getString(2131755029), this);
                    return;
                } else {
                    AppDialogs.showInfoDialog(c, this);
                    return;
                }
            } else {
                // getString throws on a missing key, which sends control to the catch. A status
                // matching neither value leaves the screen unchanged.
                JSONObject b = new JSONObject(apiResponse.getData());
                if (b.getString(StringDecryptor.decrypt(119810807462052539L)).equals(StringDecryptor.decrypt(119810777397281467L))) {
                    // The confirmation screen opens on top of this one; this activity is not
                    // finished here.
                    Intent intent = new Intent(this, EnhanceLimitConf.class);
                    intent.putExtra(StringDecryptor.decrypt(119810764512379579L), StringDecryptor.decrypt(119810695792902843L));
                    startActivity(intent);
                } else if (b.getString(StringDecryptor.decrypt(119810639958327995L)).equals(StringDecryptor.decrypt(119810609893556923L))) {
                    AppDialogs.showAlert(b.getString(StringDecryptor.decrypt(119810597008655035L)), this);
                }
            }
        } catch (Exception e) {
            // The fallback alert shows the reply data if there is any, otherwise the raw reply
            // text.
            e.printStackTrace();
            if (apiResponse.getData() != null) {
                AppDialogs.showAlert(apiResponse.getData(), this);
            } else {
                AppDialogs.showAlert(response, this);
            }
        }
    }

    /**
     * ButterKnife.bind must come before the typeface and listener calls, because those fields are
     * null until they are bound.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.prepareScreen();
        AppDialogs.setupScreen(this);
        setContentView(2131427391);
        ButterKnife.bind(this);
        this.activity = this;
        this.txvTitle.setText(StringDecryptor.decrypt(119811133879567035L));
        this.txvTitle.setTypeface(AppFonts.titleTypeface);
        this.name.setTypeface(AppFonts.titleTypeface);
        this.edt_dob.setTypeface(AppFonts.titleTypeface);
        this.edt_mail.setTypeface(AppFonts.titleTypeface);
        this.edt_id_number.setTypeface(AppFonts.titleTypeface);
        this.next.setOnClickListener(new EnhanceLimitSubmitListener(this));
        this.imvBack.setOnClickListener(new BackClickListener(this));
        // Tapping the date field is handled by DobClickListener, not by keyboard entry.
        this.edt_dob.setOnClickListener(new DobClickListener(this));
    }

    /**
     * The back key is ignored; only imvBack's BackClickListener leaves the screen.
     */
    @Override
    public void onBackPressed() {
    }
}
