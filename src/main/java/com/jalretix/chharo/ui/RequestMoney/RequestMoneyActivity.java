/*
 * Lets a logged-in user either send a money request or fetch their existing requests, switching
 * between the two with a pair of toggle buttons. The requestMode field holds the current mode.
 * onViewClicked sets the mode and shows or hides the form. submitRequest builds the parameters for
 * that mode and runs an ApiTask. onResponse handles the reply: depending on the mode, it opens
 * ViewRequestActivity with the returned list or shows a success dialog, and it shows an error
 * dialog otherwise. The contact icon goes through a permission check, pickContact and
 * onActivityResult to fill the mobile-number field.
 */
package com.jalretix.chharo.ui.RequestMoney;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.GestureClickListener;
import unnamed.MenuItem;
import unnamed.MiscHelpers;
import unnamed.RecyclerItemClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class RequestMoneyActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.edtMobileNumber)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.rlMobileNumber)
    public RelativeLayout rlMobileNumber;
    @BindView(R.id.btnRequestMoney)
    public Button btnRequestMoney;
    @BindView(R.id.btnViewRequest)
    public Button btnViewRequest;
    @BindView(R.id.edtAmount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.tilAmount)
    public TextInputLayout tilAmount;
    @BindView(R.id.edtRemarks)
    public NoMenuEditText edtRemarks;
    @BindView(R.id.tilRemarks)
    public TextInputLayout tilRemarks;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    /**
     * Current mode, compared against decrypted constants in submitRequest, onResponse and the
     * submit click. onCreate and the two toggle buttons overwrite it.
     */
    public String requestMode = StringDecryptor.decrypt(119825135472951995L);
    /**
     * Permissions checked when the contact icon is tapped. Only the ones not yet granted are
     * requested, with request code 1.
     */
    public String[] permissions = {
            StringDecryptor.decrypt(119825277206872763L)
    };
    /**
     * Kept as a field so that onResponse can dismiss the progress dialog of the task that
     * submitRequest or a later call started.
     */
    public ApiTask requestTask;

    @Override
    public void onResponse(String result) {

        requestTask.progressDialog.dismiss();
        // A reply equal to this constant, ignoring case, is shown with the invalid_ip text and is
        // never parsed.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(119824710271189691L))) {
            AppDialogs.showErrorDialog(getResources().getString(R.string.invalid_ip), RequestMoneyActivity.this);
        } else {

            ApiResponse xc = new ApiResponse(result);
            String xc_status = xc.getStatus();
            try {
                // This status marks a session problem. Data equal to the constant gets the
                // standard restart text; any other data is shown as the message itself.
                if (xc_status.equals(StringDecryptor.decrypt(119824671616484027L))) {
                    if (xc.getData().equals(StringDecryptor.decrypt(119824658731582139L))) {

                        AppDialogs.showSessionDialog(getResources().getString(R.string.session_expired_restart), RequestMoneyActivity.this);
                    } else {

                        AppDialogs.showSessionDialog(xc.getData(), RequestMoneyActivity.this);
                    }
                } else {


                    // Any other status means getData() must hold a JSON object. A parse failure or
                    // a missing key drops into the catch block below.
                    JSONObject jsonObject = new JSONObject(xc.getData());
                    String dt_status = jsonObject.getString(StringDecryptor.decrypt(119824654436614843L));
                    if (dt_status.equals(StringDecryptor.decrypt(119824624371843771L))) {
                        // In this mode the toggle pair is restyled so the view button looks
                        // selected and the form is hidden. The returned array is then passed as a
                        // string extra to ViewRequestActivity, which parses it again.
                        if (requestMode.equals(StringDecryptor.decrypt(119824611486941883L))) {
                            btnRequestMoney.setBackgroundResource(R.drawable.green_left_button);
                            btnViewRequest.setBackgroundResource(R.drawable.green_right_button_selected);
                            btnRequestMoney.setTextColor(getResources().getColor(R.color.primary_color));
                            btnViewRequest.setTextColor(getResources().getColor(R.color.white));
                            JSONArray request = jsonObject.getJSONObject(StringDecryptor.decrypt(119824551357399739L))
                                    .getJSONArray(StringDecryptor.decrypt(119824516997661371L));
                            rlMobileNumber.setVisibility(View.GONE);
                            tilAmount.setVisibility(View.GONE);
                            tilRemarks.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.GONE);
                            // selectedPosition is static shared state. The adapter is refreshed right
                            // after it so the highlighted item matches.
                            SelectionState.selectedPosition = 1;
                            rvList.getAdapter().notifyDataSetChanged();
                            Intent intent = new Intent(RequestMoneyActivity.this, ViewRequestActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(R.string.lbl_view_request));
                            intent.putExtra(StringDecryptor.decrypt(119824375263740603L), request.toString());
                            startActivity(intent);
                        } else if (requestMode.equals(StringDecryptor.decrypt(119824353788904123L))) {
                            // In the other mode, success only shows a message field taken from the
                            // reply.
                            AppDialogs.showSuccessDialog(jsonObject.getString(StringDecryptor.decrypt(119824293659361979L)), RequestMoneyActivity.this);
                        }
                    } else {
                        // A non-success status inside the data shows the reply's own message field
                        // as an error.
                        AppDialogs.showErrorDialog(jsonObject.getString(StringDecryptor.decrypt(119824259299623611L)), RequestMoneyActivity.this);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Prefers the raw data as the error text and falls back to the exception message,
                // so a malformed reply still ends in a dialog.
                if (xc.getData() != null)
                    AppDialogs.showErrorDialog(xc.getData(), RequestMoneyActivity.this);
                else
                    AppDialogs.showErrorDialog(e.getMessage(), RequestMoneyActivity.this);
            }
        }
    }

    /**
     * Opens a contact picker built from a decrypted URI, action and MIME type. Request code 1 is
     * what onActivityResult checks to route the picked contact back here.
     */
    public final void pickContact() {
        Uri contactsUri = Uri.parse(StringDecryptor.decrypt(119823980126749371L));
        Intent contactPickerIntent = new Intent(StringDecryptor.decrypt(119823898522370747L), contactsUri);
        contactPickerIntent.setType(StringDecryptor.decrypt(119823782558253755L));
        startActivityForResult(contactPickerIntent, 1);
    }


    /**
     * Every mode starts its parameters from a method name and the session id. One branch sends
     * only that base. The other also adds the mobile number, amount and remarks.
     */
    public void submitRequest() {
        RequestParams requestParams = new RequestParams();
        RequestBuilder builder = new RequestBuilder();
        if (requestMode.equals(StringDecryptor.decrypt(119824937904456379L))) {
            requestParams = builder.build(getResources().getString(R.string.meth_srp), SessionStore.getSessionId(RequestMoneyActivity.this), RequestMoneyActivity.this);

        } else if (requestMode.equals(StringDecryptor.decrypt(119824877774914235L))) {

            requestParams = builder.build(getResources().getString(R.string.meth_rm), SessionStore.getSessionId(RequestMoneyActivity.this), RequestMoneyActivity.this);

            // each call stores one field under the given key and returns the key for the next field
            MiscHelpers.putField(edtRemarks, requestParams,
                    MiscHelpers.putFieldAndNextKey(edtAmount, requestParams,
                            MiscHelpers.putFieldAndNextKey(edtMobileNumber,
                                    requestParams, StringDecryptor.decrypt(119824817645372091L), 119824774695699131L),
                            119824744630928059L));

        }


        // The task gets this activity as its listener, so the reply comes back to onResponse.
        // Without a network, no task is created and only a dialog is shown.
        if (AppDialogs.isNetworkAvailable(RequestMoneyActivity.this)) {
            requestTask = new ApiTask();
            requestTask.activity = RequestMoneyActivity.this;
            requestTask.listener = RequestMoneyActivity.this;
            requestTask.execute(RequestParams.encode(requestParams));
        } else {
            AppDialogs.showNetworkErrorDialog(getResources().getString(R.string.error_network), this);
        }

    }

    @Override

    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && reqCode == 1) {
            StringDecryptor.decrypt(119824224939885243L);
            Uri contactData = data.getData();
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            String number = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(119824220644917947L)));
            cursor.close();
            // replaceAll treats its first argument as a regular expression. Four replacements run
            // only when their contains check matches, and three more always run. Each one sees the
            // output of the one before, so their order matters.
            if (number.contains(StringDecryptor.decrypt(119824194875114171L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119824186285179579L), StringDecryptor.decrypt(119824173400277691L));
            }
            if (number.contains(StringDecryptor.decrypt(119824169105310395L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119824160515375803L), StringDecryptor.decrypt(119824147630473915L));
            }
            if (number.contains(StringDecryptor.decrypt(119824143335506619L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119824134745572027L), StringDecryptor.decrypt(119824121860670139L));
            }
            if (number.contains(StringDecryptor.decrypt(119824117565702843L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119824108975768251L), StringDecryptor.decrypt(119824100385833659L));
            }
            number = number
                    .replaceAll(StringDecryptor.decrypt(119824096090866363L), StringDecryptor.decrypt(119824078910997179L))
                    .replaceAll(StringDecryptor.decrypt(119824074616029883L), StringDecryptor.decrypt(119824018781455035L))
                    .replaceAll(StringDecryptor.decrypt(119824014486487739L), StringDecryptor.decrypt(119823984421716667L));


            number = AppDialogs.formatMobileNumber(number);
            edtMobileNumber.setText(number);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        AppDialogs.initialize();
        AppDialogs.setupActivity(this);

        setContentView(R.layout.activity_request_money);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnRequestMoney.setTypeface(AppFonts.bodyTypeface);
        btnViewRequest.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119825131177984699L));
        txvBalance.setText(SessionStore.getBalance(this));
        // Starts in a default mode with the form hidden. Only the request button reveals the form.
        requestMode = StringDecryptor.decrypt(119825122588050107L);

        rlMobileNumber.setVisibility(View.GONE);
        tilAmount.setVisibility(View.GONE);
        tilRemarks.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);

        // Input filters are applied to the amount field only.
        AppDialogs.applyInputFilters(new NoMenuEditText[]{edtAmount}, RequestMoneyActivity.this);

        // Builds a two-item submenu shown in a two-column grid. Taps go through
        // RecyclerItemClickListener and GestureClickListener. onResponse later sets
        // SelectionState.selectedPosition to 1 to highlight the second item.
        ArrayList<MenuItem> menuList = new ArrayList<>();
        menuList.add(new MenuItem(
                2131165454,
                R.drawable.green_left_button_selected,
                getString(R.string.lbl_select_receive_money)));

        menuList.add(new MenuItem(
                2131165481,
                R.drawable.green_left_button_selected,
                getString(R.string.lbl_view_related_request)));


        rvList.setLayoutManager(new GridLayoutManager(RequestMoneyActivity.this, 2));
        rvList.setAdapter(new SubMenuAdapter(RequestMoneyActivity.this, menuList));

        rvList.addOnItemTouchListener(new RecyclerItemClickListener(RequestMoneyActivity.this, new GestureClickListener(this)));

    }

    @OnClick({R.id.imvContact, R.id.btnRequestMoney, R.id.btnViewRequest, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imvContact:
                try {
                    // From API 23 on, any permission not yet granted is requested and a toast asks
                    // the user to allow it; the picker then opens from onRequestPermissionsResult.
                    // Below API 23 the picker opens at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        List<String> allpermissions = new ArrayList<>();
                        for (String permission : permissions) {
                            if (ContextCompat.checkSelfPermission(RequestMoneyActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                                allpermissions.add(permission);
                            }
                        }
                        boolean receivedAllPermissions;
                        if (!allpermissions.isEmpty()) {
                            String[] array = new String[allpermissions.size()];
                            ActivityCompat.requestPermissions(RequestMoneyActivity.this, allpermissions.toArray(array), 1);
                            receivedAllPermissions = false;
                        } else {
                            receivedAllPermissions = true;
                        }
                        if (receivedAllPermissions) {
                            pickContact();
                        } else {
                            Toast.makeText(RequestMoneyActivity.this, getResources().getString(R.string.plz_allow_permissions), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        pickContact();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnRequestMoney:
                // Switches to the form mode: it shows and clears all three fields and restyles the
                // toggle pair so this button looks selected.
                AppDialogs.hideKeyboard(this);
                requestMode = StringDecryptor.decrypt(119825118293082811L);
                rlMobileNumber.setVisibility(View.VISIBLE);
                tilAmount.setVisibility(View.VISIBLE);
                tilRemarks.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                edtMobileNumber.getText().clear();
                edtRemarks.getText().clear();
                edtAmount.getText().clear();
                btnRequestMoney.setBackgroundResource(R.drawable.green_right_button_selected);
                btnViewRequest.setBackgroundResource(R.drawable.green_left_button);
                btnRequestMoney.setTextColor(getResources().getColor(R.color.white));
                btnViewRequest.setTextColor(getResources().getColor(R.color.primary_color));
                break;
            case R.id.btnViewRequest:
                // This mode needs no input, so it submits immediately.
                requestMode = StringDecryptor.decrypt(119825058163540667L);
                AppDialogs.hideKeyboard(this);
                submitRequest();

                break;
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);
                // Validation runs only in this mode. All three fields must be non-empty, and then
                // the mobile number and the amount must pass the AppDialogs checks. Each failure
                // shows a toast and leaves via break without sending.
                if (requestMode.equals(StringDecryptor.decrypt(119824998033998523L))) {
                    if (MiscHelpers.textLength(edtMobileNumber) != 0 &&
                            MiscHelpers.textLength(edtAmount) != 0 &&
                            MiscHelpers.textLength(edtRemarks) != 0) {
                        if (!AppDialogs.isValidMobileNumber(edtMobileNumber.getText().toString())) {

                            Toast.makeText(RequestMoneyActivity.this, AppDialogs.getMobileNumberError(RequestMoneyActivity.this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if (!AppDialogs.isValidAmount(edtAmount.getText().toString())) {
                            Toast.makeText(RequestMoneyActivity.this, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
                            break;
                        }

                        submitRequest();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.error_mandatory), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == 1 && results.length > 0 &&
                ContextCompat.checkSelfPermission(RequestMoneyActivity.this, StringDecryptor.decrypt(119823645119300283L))
                        == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        }
    }


}
