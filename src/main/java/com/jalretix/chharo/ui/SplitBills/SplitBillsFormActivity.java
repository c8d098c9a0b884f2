/*
 * Builds the list of people for a bill split from values in the starting Intent, lets the user
 * edit it through SplitBillsAdapter, and sends it to the server once the submit handler in the
 * view binding accepts it. onCreate reads the split mode, total and person count and fills
 * splitItems, either with an equal share each or with preset values to edit. Contact picking goes
 * through the adapter: the adapter asks for permission or starts the picker, and this activity
 * reopens the picker after a grant and writes the picked number into the adapter's
 * pendingMobileField. submitSplit posts the items, total and remarks through an ApiTask, and
 * onResponse either shows a message or opens the result screen.
 */
package com.jalretix.chharo.ui.SplitBills;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SplitItem;
import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;

public class SplitBillsFormActivity extends PostLoginBaseActivity implements ResponseListener {
    /**
     * Shared with the adapter, which writes row edits into these items; submitSplit and the submit
     * handler read them.
     */
    public ArrayList<SplitItem> splitItems = new ArrayList<>();

    @BindView(2131231205)
    public RecyclerView rvList;

    @BindView(2131231347)
    public TextView txvAmount;

    @BindView(2131230971)
    public NoMenuEditText edtRemarks;

    /**
     * Read from the Intent and compared in onCreate and in the submit handler to choose between
     * equal and custom handling.
     */
    public String splitMode;
    /**
     * The Intent has to carry the total and the count as numeric strings, because Double.valueOf
     * parses them here.
     */
    public Double totalAmount;
    /**
     * Held as a Double and compared directly with the int loop counters below.
     */
    public Double personCount;

    public SplitBillsAdapter adapter;
    /**
     * Kept as a field so onResponse can dismiss the task's progress dialog.
     */
    public ApiTask submitTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.onClickAction();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_split_bill);

        ButterKnife.bind(this);

        txvAmount.setTypeface(AppFonts.bodyTypeface);
        edtRemarks.setTypeface(AppFonts.bodyTypeface);

        // The same extra is read again when the adapter is created, so both see the same mode.
        splitMode = getIntent().getStringExtra(StringDecryptor.decrypt(119808548309254843L));
        totalAmount = Double.valueOf(getIntent().getStringExtra(StringDecryptor.decrypt(119808513949516475L)));
        personCount = Double.valueOf(getIntent().getStringExtra(StringDecryptor.decrypt(119808466704876219L)));

        if (splitMode.equals(StringDecryptor.decrypt(119808423755203259L))) {
            // Equal split: each share is total divided by count, for example 100 over 3 people
            // gives 33.333... Every item stores this unrounded as a string, and only the label is
            // formatted.
            double amount = totalAmount / personCount;

            // The loop runs while i is below personCount, so a count of 3 creates items 0, 1 and
            // 2.
            for (int i = 0; i < personCount; i++) {
                SplitItem bill = new SplitItem();
                // Item 0 always holds the signed-in user's number, which matches the locked first
                // row in the adapter.
                if (i == 0) {
                    bill.mobile = SessionStore.getMobileNumber(this);
                    bill.amount = String.valueOf(amount);
                } else {
                    bill.mobile = StringDecryptor.decrypt(119808363625661115L);
                    bill.amount = String.valueOf(amount);
                }

                splitItems.add(bill);
            }

            DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(119808359330693819L));
            // The summary label joins fixed text, the user's name and the formatted share.
            txvAmount.setText(StringDecryptor.decrypt(119808337855857339L) +
                    SessionStore.getUserName(this) + StringDecryptor.decrypt(119808294906184379L) + decimalFormat.format(amount));
        } else {
            // Custom split: items start with preset values for the user to fill in. The summary
            // label is hidden because there is no single share.
            for (int i = 0; i < personCount; i++) {
                SplitItem bill = new SplitItem();
                if (i == 0) {
                    bill.mobile = SessionStore.getMobileNumber(this);
                    bill.amount = StringDecryptor.decrypt(119808282021282491L);
                } else {
                    bill.mobile = StringDecryptor.decrypt(119808277726315195L);
                    bill.amount = StringDecryptor.decrypt(119808273431347899L);
                }

                splitItems.add(bill);
            }
            txvAmount.setVisibility(View.GONE);
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SplitBillsAdapter(this, getIntent().getStringExtra(StringDecryptor.decrypt(119808548309254843L)), splitItems);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one requestContactPermissions uses. The permission is checked
        // again through ContextCompat rather than read from grantResults, and the picker opens
        // only if it is now granted.
        if (requestCode == 1 && grantResults.length > 0
                && ContextCompat.checkSelfPermission(adapter.context, StringDecryptor.decrypt(119808956331147963L)) == 0) {
            adapter.openContactPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Put the picked contact's value into the field that opened the picker
        if (resultCode == RESULT_OK && requestCode == 1) {
            StringDecryptor.decrypt(119808814597227195L);
            // This is reached only for RESULT_OK with request code 1, the code
            // openContactPicker uses.
            Uri contactUri = data.getData();
            // Queries the picked contact's URI and reads one column from the first row. The cursor
            // is closed in finally even if reading the column throws.
            Cursor cursor = adapter.context.getContentResolver().query(contactUri, null, null, null, null);
            cursor.moveToFirst();
            String value;
            try {
                value = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(119808810302259899L)));
            } finally {
                cursor.close();
            }
            // The value then passes through a fixed chain of rewrites before normalizeMobileNumber
            // shapes it. replaceAll treats each pattern as a regular expression.
            if (value.contains(StringDecryptor.decrypt(119808784532456123L))) {
                value = value.replaceAll(StringDecryptor.decrypt(119808775942521531L), StringDecryptor.decrypt(119808763057619643L));
            }
            if (value.contains(StringDecryptor.decrypt(119808758762652347L))) {
                value = value.replaceAll(StringDecryptor.decrypt(119808750172717755L), StringDecryptor.decrypt(119808737287815867L));
            }
            if (value.contains(StringDecryptor.decrypt(119808732992848571L))) {
                value = value.replaceAll(StringDecryptor.decrypt(119808724402913979L), StringDecryptor.decrypt(119808711518012091L));
            }
            String cleaned = (value.contains(StringDecryptor.decrypt(119808707223044795L))
                    ? value.replaceAll(StringDecryptor.decrypt(119808698633110203L), StringDecryptor.decrypt(119808690043175611L)) : value)
                    .replaceAll(StringDecryptor.decrypt(119808685748208315L), StringDecryptor.decrypt(119808668568339131L))
                    .replaceAll(StringDecryptor.decrypt(119808664273371835L), StringDecryptor.decrypt(119808608438796987L))
                    .replaceAll(StringDecryptor.decrypt(119808604143829691L), StringDecryptor.decrypt(119808574079058619L));
            StringDecryptor.decrypt(119808569784091323L);
            AppDialogs.normalizeMobileNumber(cleaned);
            // The number goes into whichever row last tapped its contact button, and that field's
            // text watcher copies it into the row's SplitItem.
            adapter.pendingMobileField.setText(AppDialogs.normalizeMobileNumber(cleaned));
            NoMenuEditText field = adapter.pendingMobileField;
            // Moves the cursor to the end so further typing continues after the inserted number.
            field.setSelection(field.getText().length());
        }
    }


    /**
     * Starts from the base request map that MiscHelpers.newRequest builds with the split_bill
     * string and the session token. It then adds a JSON array with one object per item, plus the
     * total and the remarks.
     */
    public void submitSplit() {
        HashMap map = MiscHelpers.newRequest().build(getResources().getString(R.string.split_bill), SessionStore.getToken(this), this);

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < splitItems.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecryptor.decrypt(119808174647100091L), splitItems.get(i).mobile);
                jsonObject.put(StringDecryptor.decrypt(119808135992394427L), splitItems.get(i).amount);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        map.put(StringDecryptor.decrypt(119808105927623355L), jsonArray);
        // The total is sent through Double.toString, so an Intent value of "100" goes out as
        // "100.0".
        map.put(StringDecryptor.decrypt(119808050093048507L), totalAmount.toString());
        map.put(StringDecryptor.decrypt(119807998553440955L), edtRemarks.getText().toString());

        // When there is no network, no task starts and an info dialog is shown instead.
        if (AppDialogs.isNetworkConnected(this)) {
            submitTask = new ApiTask();
            submitTask.activity = SplitBillsFormActivity.this;
            submitTask.listener = this;
            // The encoded map goes to the task, and the reply comes back through onResponse
            // because this activity is the listener.
            submitTask.execute(RequestParams.encode(map));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(R.string.unable_to_reach), this);
        }
    }

    @Override
    public void onResponse(String responseValue) {
        // The dialog is dismissed first so it closes on every path. This relies on submitTask
        // having been set by submitSplit.
        submitTask.progressDialog.dismiss();
        // A reply that is empty, or empty after trimToEmpty, is reported as a runtime error.
        if (responseValue.isEmpty() || AppFonts.trimToEmpty(responseValue).length() == 0) {
            AppDialogs.showMessageBox(getResources().getString(R.string.runtime_error), this);
            return;
        }
        // One fixed reply string stands for a connectivity failure.
        if (responseValue.equalsIgnoreCase(StringDecryptor.decrypt(119807964193702587L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.internet_error), this);
        } else {
            ApiResponse response = new ApiResponse(responseValue);
            String evalResult = response.getStatus();
            try {
                // When the status matches a fixed value, the data is shown as a notice. One
                // specific data value is replaced by the invalid_data text.
                if (evalResult.equals(StringDecryptor.decrypt(119807925538996923L))) {
                    if (response.getData().equals(StringDecryptor.decrypt(119807912654095035L))) {
                        AppDialogs.showNotice(getResources().getString(R.string.invalid_data), this);
                    } else {
                        AppDialogs.showNotice(response.getData(), this);
                    }
                } else {
                    // Otherwise the data is parsed as JSON. One value of the status field opens
                    // ResultScreenActivity with the result value and an extra copied from this
                    // activity's Intent. A second value shows the message field. Any other value
                    // does nothing.
                    JSONObject jsonObject = new JSONObject(response.getData());
                    if (jsonObject.getString(StringDecryptor.decrypt(119807908359127739L)).equals(StringDecryptor.decrypt(119807878294356667L))) {
                        String resultValue = jsonObject.getString(StringDecryptor.decrypt(119807865409454779L));
                        Intent intent = new Intent(this, ResultScreenActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119821506225586875L), getIntent().getStringExtra(StringDecryptor.decrypt(119789955395830459L)));
                        intent.putExtra(StringDecryptor.decrypt(119821166923170491L), resultValue);
                        startActivity(intent);
                    } else if (jsonObject.getString(StringDecryptor.decrypt(119807672135926459L)).equals(StringDecryptor.decrypt(119807642071155387L))) {
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119807629186253499L)), this);
                    }

                }
            } catch (Exception e) {
                // Any exception here, such as malformed JSON, is wrapped as ErrorInfo. The first
                // non-empty of its message and description is shown, with runtime_error as the
                // fallback.
                ErrorInfo errorInfo = MiscHelpers.wrapException(e, responseValue);
                if (errorInfo.getMessage().length() != 0) {
                    AppDialogs.showMessageBox(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    AppDialogs.showMessageBox(errorInfo.getDescription(), this);
                } else
                    AppDialogs.showMessageBox(getResources().getString(R.string.runtime_error), this);
            }
        }
    }
}
