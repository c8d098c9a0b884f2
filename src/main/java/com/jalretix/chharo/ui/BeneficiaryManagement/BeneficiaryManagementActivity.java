/*
 * Drives a multi-step beneficiary screen where one String field, currentAction, decides what
 * Submit validates, which endpoint submitRequest() calls and how onResponse() updates the form.
 * The add button starts a lookup by mobile number. That reply fills in the name and moves to a
 * step that sends the mobile number and nick name, whose reply opens a confirmation dialog; its
 * Confirm button sends the last request of the flow. The delete button instead fetches the
 * beneficiaries array behind the edtBeneficiary drop-down, after which Submit sends a request
 * carrying beneficiaryId. A contact picker, opened after a runtime permission check, can fill in
 * the mobile number.
 */
package com.jalretix.chharo.ui.BeneficiaryManagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.AppDropDownAdapter;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ContactItem;
import unnamed.DividerDecoration;
import unnamed.MenuItem;
import unnamed.MiscHelpers;
import unnamed.RecyclerItemClickListener;
import unnamed.RecyclerTouchCallback;
import unnamed.DialogDismissListener2;
import unnamed.DropDownSelectListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Acts as the ResponseListener of every ApiTask it starts, so the server reply for each step
 * arrives in onResponse() on this same instance.
 */
public class BeneficiaryManagementActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.edtMobileNumber)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.imvContact)
    public ImageView imvContact;
    @BindView(R.id.rlMobileNumber)
    public RelativeLayout rlMobileNumber;
    @BindView(R.id.btnAddBeneficiary)
    public Button btnAddBeneficiary;
    @BindView(R.id.btnDeleteBeneficiary)
    public Button btnDeleteBeneficiary;
    @BindView(R.id.edtName)
    public NoMenuEditText edtName;
    @BindView(R.id.tilName)
    public TextInputLayout tilName;
    @BindView(R.id.edtNickName)
    public NoMenuEditText edtNickName;
    @BindView(R.id.tilNickName)
    public TextInputLayout tilNickName;
    @BindView(R.id.edtBeneficiary)
    public NoMenuEditText edtBeneficiary;
    @BindView(R.id.txlBeneficiary)
    public TextInputLayout txlBeneficiary;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    /**
     * Replaced on each submitRequest() that finds a network. onResponse() dismisses this task's
     * progress dialog, so a reply is only expected after submitRequest() has assigned it.
     */
    public ApiTask apiTask;
    /**
     * Sent as a parameter by the two submitRequest() branches reached from the delete button flow;
     * this class reads it but never assigns it.
     */
    public String beneficiaryId;
    /**
     * Permissions checked before the contact picker opens; any that are not yet granted are
     * requested together under request code 1.
     */
    public String[] requiredPermissions = new String[]{
            StringDecryptor.decrypt(119860813766279867L)
    };
    // step of the beneficiary flow; decides which request submitRequest() sends
    public String currentAction = StringDecryptor.decrypt(119860672032359099L);
    /**
     * Starts empty, so the edtBeneficiary drop-down shows no rows until the reply to the delete
     * button request replaces this with the server's array.
     */
    public JSONArray beneficiaries = new JSONArray();

    /**
     * Checks each ApiTask reply in order: the transport failure string, then the ApiResponse
     * status, then the status field inside the JSON data, and only then currentAction.
     * currentAction must therefore still hold the step that sent the request.
     */
    @Override
    public void onResponse(String response) {
        // Dismissed before any branching so the progress dialog closes on every outcome, including
        // the error paths.
        apiTask.progressDialog.dismiss();
        // A reply equal to this fixed string is treated as no connection to the server, and no
        // parsing is attempted.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119859877463409339L))) {
            AppDialogs.showErrorDialog(getResources().getString(R.string.error_server_not_connected), BeneficiaryManagementActivity.this);
        } else {
            ApiResponse apiResponse = new ApiResponse(response);
            String apiResult = apiResponse.getStatus();
            try {
                // This status marks a failure. data is shown as the failure text, unless it equals
                // a fixed placeholder, in which case the generic something-went-wrong message is
                // shown.
                if (apiResult.equals(StringDecryptor.decrypt(119859838808703675L))) {
                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119859825923801787L))) {
                        AppDialogs.showFailureDialog(getResources().getString(R.string.message_something_went_wrong), BeneficiaryManagementActivity.this);
                    } else {
                        AppDialogs.showFailureDialog(apiResponse.getData(), BeneficiaryManagementActivity.this);
                    }
                } else {
                    // From here on, data must parse as a JSON object; a parse error or a missing
                    // key jumps to the catch block below.
                    JSONObject jObj = new JSONObject(apiResponse.getData());
                    // currentAction picks the follow-up only when this inner status matches;
                    // otherwise the JSON's own message field is shown in an error dialog.
                    if (jObj.getString(StringDecryptor.decrypt(119859821628834491L)).equals(StringDecryptor.decrypt(119859791564063419L))) {
                        // Reply to the lookup started by the add button. It takes the name from a
                        // nested object and moves currentAction to the nick-name step. It also
                        // locks the name, the mobile number and the contact icon so they cannot
                        // change before the next request.
                        if (currentAction.equals(StringDecryptor.decrypt(119860620492751547L))) {
                            JSONObject beneficiary = jObj.getJSONObject(StringDecryptor.decrypt(119859731434521275L));
                            String beneficiaryName = beneficiary.getString(StringDecryptor.decrypt(119859697074782907L));
                            currentAction = StringDecryptor.decrypt(119859675599946427L);
                            tilName.setVisibility(View.VISIBLE);
                            tilName.setHint(getString(R.string.lbl_beneficiary_name));
                            edtName.setText(beneficiaryName);
                            edtName.setFocusable(false);
                            edtName.setFocusableInTouchMode(false);
                            edtMobileNumber.setFocusable(false);
                            edtMobileNumber.setFocusableInTouchMode(false);
                            tilNickName.setVisibility(View.VISIBLE);
                            imvContact.setClickable(false);
                        } else if (currentAction.equals(StringDecryptor.decrypt(119860573248111291L))) {
                            JSONObject jObjData = jObj.getJSONObject(StringDecryptor.decrypt(119859581110665915L));
                            beneficiaries = jObjData.getJSONArray(StringDecryptor.decrypt(119859546750927547L));
                            currentAction = StringDecryptor.decrypt(119859478031450811L);
                            rlMobileNumber.setVisibility(View.GONE);
                            tilName.setVisibility(View.GONE);
                            tilNickName.setVisibility(View.GONE);
                            txlBeneficiary.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            txlBeneficiary.setVisibility(View.VISIBLE);
                            btnAddBeneficiary.setBackgroundResource(R.drawable.btn_blue_corners);
                            btnDeleteBeneficiary.setBackgroundResource(R.drawable.btn_white_corners);
                            btnAddBeneficiary.setTextColor(getResources().getColor(R.color.white));
                            btnDeleteBeneficiary.setTextColor(getResources().getColor(R.color.textColorGrey));
                            // Sets a static selection value to position 1; the grid adapter is
                            // notified right after so the grid redraws with it.
                            SelectionState.selectedPosition = 1;
                            rvList.getAdapter().notifyDataSetChanged();
                        } else if (currentAction.equals(StringDecryptor.decrypt(119860843831050939L)) || currentAction.equals(StringDecryptor.decrypt(119859478031450811L))) {
                            AppDialogs.showSuccessDialog(jObj.getString(StringDecryptor.decrypt(119859344887464635L)), BeneficiaryManagementActivity.this);
                        } else if (currentAction.equals(StringDecryptor.decrypt(119859675599946427L))) {
                            showConfirmDialog(jObj.getString(StringDecryptor.decrypt(119859224628380347L)));
                        }
                    } else {
                        AppDialogs.showErrorDialog(jObj.getString(StringDecryptor.decrypt(119859190268641979L)), BeneficiaryManagementActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (apiResponse.getData() != null) {
                    AppDialogs.showErrorDialog(apiResponse.getData(), BeneficiaryManagementActivity.this);
                } else {
                    AppDialogs.showErrorDialog(apiResponse.getErrorMessage(), BeneficiaryManagementActivity.this);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppDialogs is set up for this activity before any of its dialog or keyboard helpers are
        // used.
        AppDialogs.init();
        AppDialogs.setupActivity(BeneficiaryManagementActivity.this);
        setContentView(R.layout.activity_beneficiary_management);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnAddBeneficiary.setTypeface(AppFonts.bodyTypeface);
        btnDeleteBeneficiary.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119860667737391803L));
        txvBalance.setText(SessionStore.getBalance(this));
        // Sets the starting step. Submit stays hidden until the add button, or the reply to the
        // delete button request, shows it.
        currentAction = StringDecryptor.decrypt(119860659147457211L);
        rlMobileNumber.setVisibility(View.GONE);
        tilName.setVisibility(View.GONE);
        tilNickName.setVisibility(View.GONE);
        txlBeneficiary.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        ArrayList<MenuItem> subMenuList = new ArrayList<MenuItem>();
        subMenuList.add(new MenuItem(R.drawable.ic_mobile_number, R.drawable.ic_g_coin_payment, getString(R.string.lbl_mobile_number)));
        subMenuList.add(new MenuItem(R.drawable.ic_payment_pin, R.drawable.ic_gpay_coin_small, getString(R.string.lbl_pay_pin)));
        // Two columns for the two menu items; taps on them go to RecyclerTouchCallback bound to
        // this activity.
        rvList.setLayoutManager(new GridLayoutManager(BeneficiaryManagementActivity.this, 2));
        rvList.setAdapter(new SubMenuAdapter(BeneficiaryManagementActivity.this, subMenuList));
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(BeneficiaryManagementActivity.this, new RecyclerTouchCallback(BeneficiaryManagementActivity.this)));
        // When the launching intent carries this extra, the screen opens straight into the add
        // flow. performClick() runs the add button's click listener as if tapped, then grid
        // position 0 is selected and redrawn.
        if (getIntent().getStringExtra(StringDecryptor.decrypt(119789955395830459L)) != null) {
            btnAddBeneficiary.performClick();
            SelectionState.selectedPosition = 0;
            rvList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Single handler for the five click-bound views. In the Submit case, currentAction picks which
     * fields to validate, so the same button sends different requests at different steps.
     */
    @OnClick({R.id.btnAddBeneficiary, R.id.btnDeleteBeneficiary, R.id.edtBeneficiary, R.id.imvContact, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDeleteBeneficiary:
                AppDialogs.hideKeyboard(this);
                // Sends its request at once with no validation; the matching branch in
                // onResponse() handles the reply.
                currentAction = StringDecryptor.decrypt(119860573248111291L);
                submitRequest();
                break;
            case R.id.btnAddBeneficiary:
                // Only switches the form to mobile-number entry and undoes the locks set by the
                // lookup reply; nothing is sent until Submit is pressed.
                currentAction = StringDecryptor.decrypt(119860620492751547L);
                rlMobileNumber.setVisibility(View.VISIBLE);
                tilName.setVisibility(View.GONE);
                tilNickName.setVisibility(View.GONE);
                txlBeneficiary.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                edtMobileNumber.setFocusable(true);
                edtMobileNumber.setFocusableInTouchMode(true);
                imvContact.setClickable(true);
                btnAddBeneficiary.setBackgroundResource(R.drawable.btn_white_corners);
                btnDeleteBeneficiary.setBackgroundResource(R.drawable.btn_blue_corners);
                btnAddBeneficiary.setTextColor(getResources().getColor(R.color.textColorGrey));
                btnDeleteBeneficiary.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);
                // Lookup step: the number must be non-empty and pass isValidMobileNumber. A failed
                // check shows a toast and sends nothing.
                if (currentAction.equals(StringDecryptor.decrypt(119860620492751547L))) {
                    if ((MiscHelpers.textLength(edtMobileNumber) != 0)) {
                        if (!AppDialogs.isValidMobileNumber(edtMobileNumber.getText().toString())) {
                            Toast.makeText(BeneficiaryManagementActivity.this,
                                    AppDialogs.getMobileNumberError(BeneficiaryManagementActivity.this, edtMobileNumber.getText().toString()),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            submitRequest();
                        }
                    } else {
                        Toast.makeText(BeneficiaryManagementActivity.this, getResources().getString(R.string.error_enter_mobile_number_name_amount),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (currentAction.equals(StringDecryptor.decrypt(119859675599946427L))) {
                    // Nick-name step: the mobile number, name and nick name must all be non-empty
                    // and the number valid before the request goes out. Each empty field gets the
                    // same generic toast.
                    if ((MiscHelpers.textLength(edtMobileNumber) != 0)) {
                        if ((MiscHelpers.textLength(edtName) != 0) && (MiscHelpers.textLength(edtNickName) != 0)) {
                            if (!AppDialogs.isValidMobileNumber(edtMobileNumber.getText().toString())) {
                                Toast.makeText(BeneficiaryManagementActivity.this,
                                        AppDialogs.getMobileNumberError(BeneficiaryManagementActivity.this, edtMobileNumber.getText().toString()),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                submitRequest();
                            }
                        } else {
                            Toast.makeText(BeneficiaryManagementActivity.this, getResources().getString(R.string.error_enter_mobile_number_name_amount),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BeneficiaryManagementActivity.this, getResources().getString(R.string.error_enter_mobile_number_name_amount),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (currentAction.equals(StringDecryptor.decrypt(119859478031450811L))) {
                    // Step set by the reply to the delete button request. It only checks that
                    // edtBeneficiary has text; the request it sends carries beneficiaryId, not
                    // that text.
                    if ((MiscHelpers.textLength(edtBeneficiary) != 0)) {
                        submitRequest();
                    } else {
                        Toast.makeText(BeneficiaryManagementActivity.this, getResources().getString(R.string.error_enter_mobile_number_name_amount),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.edtBeneficiary:
                // Builds the beneficiary picker from the stored array each time it opens, so it
                // reflects the latest reply. With the starting empty array, it opens with no rows.
                final Dialog dialog1 = new Dialog(this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MiscHelpers.setupDialog(0, dialog1.getWindow(), dialog1, false, R.layout.layout_drop_down);
                TextView txvTitle = (TextView) dialog1.findViewById(R.id.title);
                ImageView imvClose = (ImageView) dialog1.findViewById(R.id.imvClose);
                RecyclerView rvList1 = (RecyclerView) dialog1.findViewById(R.id.rvList);
                txvTitle.setText(R.string.lbl_select_beneficiary);
                txvTitle.setTypeface(AppFonts.bodyTypeface);
                ArrayList<ContactItem> items = new ArrayList<>();
                try {
                    JSONArray beneficiariesArray = beneficiaries;
                    // Each entry needs both keys. A missing key throws, which stops the loop at
                    // that entry and keeps the items already added.
                    for (int i = 0; i < beneficiariesArray.length(); i++) {
                        JSONObject singleItem = beneficiariesArray.getJSONObject(i);
                        ContactItem contactItem = new ContactItem(singleItem.
                                getString(StringDecryptor.decrypt(119858434354397883L)), singleItem.
                                getString(StringDecryptor.decrypt(119858421469495995L)));
                        items.add(contactItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rvList1.setLayoutManager(new LinearLayoutManager(BeneficiaryManagementActivity.this));
                rvList1.addItemDecoration(new DividerDecoration(BeneficiaryManagementActivity.this));
                rvList1.setAdapter(new AppDropDownAdapter(BeneficiaryManagementActivity.this, items));
                imvClose.setOnClickListener(new DialogDismissListener2(BeneficiaryManagementActivity.this, dialog1));
                // Row taps go to DropDownSelectListener with the same items list and dialog, so
                // the row positions it receives index into items.
                rvList1.addOnItemTouchListener(new RecyclerItemClickListener(BeneficiaryManagementActivity.this, new DropDownSelectListener(BeneficiaryManagementActivity.this, items, dialog1)));
                dialog1.show();
                break;
            case R.id.imvContact:
                try {
                    boolean hasPermission = true;
                    // From API 23 on, runtime permissions apply; on older versions the picker
                    // opens directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Marshmallow+ Permission APIs
                        ArrayList permissionsNeeded = new ArrayList();
                        for (int i = 0; i < requiredPermissions.length; i++) {
                            if (ContextCompat.checkSelfPermission(BeneficiaryManagementActivity.this, requiredPermissions[i]) !=
                                    PackageManager.PERMISSION_GRANTED)
                                permissionsNeeded.add(requiredPermissions[i]);
                        }
                        // If any permission is missing, the system request starts and a
                        // not-granted toast shows right away. The picker then opens later from
                        // onRequestPermissionsResult() if the user grants it.
                        if (!permissionsNeeded.isEmpty()) {
                            hasPermission = false;
                            ActivityCompat.requestPermissions(this, (String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                                    1);
                        }
                        if (hasPermission) {
                            openContactPicker();
                        } else {
                            Toast.makeText(BeneficiaryManagementActivity.this, getResources().getString(R.string.permission_not_granted), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Pre-Marshmallow
                        openContactPicker();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Request code 1 matches the request made in the contact icon case. grantResults is only
     * checked for being non-empty, which rules out a cancelled request; the grant itself is
     * confirmed with checkSelfPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && ContextCompat.checkSelfPermission(BeneficiaryManagementActivity.this, (StringDecryptor.decrypt(119858576088318651L))) == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                }
                break;
        }
    }

    /**
     * Starts the picker under request code 1, the same code onActivityResult() switches on; the
     * action, URI and MIME type all come from StringDecryptor.
     */
    public final void openContactPicker() {
        Uri uri = Uri.parse(StringDecryptor.decrypt(119858911095767739L));
        Intent contactPickerIntent = new Intent(StringDecryptor.decrypt(119858829491389115L), uri);
        contactPickerIntent.setType(StringDecryptor.decrypt(119858713527272123L));
        startActivityForResult(contactPickerIntent, 1);
    }

    /**
     * Builds RequestParams for the current step from a URL resource and the session token, then
     * sends them on a new ApiTask whose listener is this activity. With no network, a dialog is
     * shown, no task starts, and apiTask keeps its previous value.
     */
    public void submitRequest() {
        RequestParams params = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();
        if (currentAction.equals(StringDecryptor.decrypt(119860620492751547L))) {
            params = requestBuilder.build(getResources().getString(R.string.url_beneficiary), SessionStore.getToken(BeneficiaryManagementActivity.this), BeneficiaryManagementActivity.this);
            String mobileKey = StringDecryptor.decrypt(119860298370204347L);
            // The lookup request carries only the mobile number.
            MiscHelpers.putText(edtMobileNumber, params, mobileKey);
        } else if (currentAction.equals(StringDecryptor.decrypt(119859675599946427L))) {
            params = requestBuilder.build(getResources().getString(R.string.url_send_beneficiary_otp), SessionStore.getToken(BeneficiaryManagementActivity.this), BeneficiaryManagementActivity.this);
            String mobileKey = StringDecryptor.decrypt(119860238240662203L);
            // adds the mobile number and returns the key used for the nick name
            String nickNameKey = MiscHelpers.putTextAndGetKey(edtMobileNumber, params, mobileKey, 119860195290989243L);
            // The nick-name request carries the mobile number and the nick name, but not the name
            // shown in edtName.
            MiscHelpers.putText(edtNickName, params, nickNameKey);
        } else if (currentAction.equals(StringDecryptor.decrypt(119860843831050939L))) {
            // The request sent after Confirm adds no fields beyond those that build() supplies.
            params = requestBuilder.build(getResources().getString(R.string.url_beneficiary_post), SessionStore.getToken(BeneficiaryManagementActivity.this), BeneficiaryManagementActivity.this);
        } else if (currentAction.equals(StringDecryptor.decrypt(119860573248111291L))) {
            params = requestBuilder.build(getResources().getString(R.string.url_beneficiary_put), SessionStore.getToken(BeneficiaryManagementActivity.this), BeneficiaryManagementActivity.this);
            params.put(StringDecryptor.decrypt(119860010607395515L), beneficiaryId);
        } else if (currentAction.equals(StringDecryptor.decrypt(119859478031450811L))) {
            params = requestBuilder.build(getResources().getString(R.string.url_beneficiary_delete), SessionStore.getToken(BeneficiaryManagementActivity.this), BeneficiaryManagementActivity.this);
            params.put(StringDecryptor.decrypt(119859929003016891L), beneficiaryId);
        }
        if (AppDialogs.isNetworkAvailable(BeneficiaryManagementActivity.this)) {
            apiTask = new ApiTask();
            apiTask.activity = this;
            apiTask.listener = this;
            // Params are encoded before execute(), and the reply comes back through onResponse().
            apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showNoInternetDialog(getResources().getString(R.string.no_internet), BeneficiaryManagementActivity.this);
        }
    }

    /**
     * Handles the contact picker result under request code 1. It reads one column from the picked
     * contact, rewrites the value through a fixed series of replaceAll calls, formats it with
     * AppDialogs.formatMobileNumber and puts it in edtMobileNumber.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                    StringDecryptor.decrypt(119859155908903611L);
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    // Only the first row is read, and the cursor is closed as soon as the value is
                    // taken.
                    c.moveToFirst();
                    String number = c.getString(c.getColumnIndex(StringDecryptor.decrypt(119859151613936315L)));
                    c.close();
                    // replaceAll treats its first argument as a regular expression. Each
                    // contains() check guards one replacement, while the three calls after these
                    // guards run on every number.
                    if (number.contains(StringDecryptor.decrypt(119859125844132539L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119859117254197947L), StringDecryptor.decrypt(119859104369296059L));
                    }
                    if (number.contains(StringDecryptor.decrypt(119859100074328763L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119859091484394171L), StringDecryptor.decrypt(119859078599492283L));
                    }
                    if (number.contains(StringDecryptor.decrypt(119859074304524987L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119859065714590395L), StringDecryptor.decrypt(119859052829688507L));
                    }
                    if (number.contains(StringDecryptor.decrypt(119859048534721211L))) {
                        number = number.replaceAll(StringDecryptor.decrypt(119859039944786619L), StringDecryptor.decrypt(119859031354852027L));
                    }
                    number = number.replaceAll(StringDecryptor.decrypt(119859027059884731L), StringDecryptor.decrypt(119859009880015547L));
                    number = number.replaceAll(StringDecryptor.decrypt(119859005585048251L), StringDecryptor.decrypt(119858949750473403L));
                    number = number.replaceAll(StringDecryptor.decrypt(119858945455506107L), StringDecryptor.decrypt(119858915390735035L));
                    number = AppDialogs.formatMobileNumber(number);
                    edtMobileNumber.setText(number);
                }
                break;
        }
    }

    /**
     * Splits the server message on a fixed separator and shows one row per piece through
     * ConfirmationAdapter. Confirm is the only path that sends the next request. The close icon
     * just dismisses, which leaves currentAction at the nick-name step so Submit can send it
     * again.
     */
    public final void showConfirmDialog(String message) {
        final Dialog confirmationDialog = new Dialog(BeneficiaryManagementActivity.this);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.setupDialog(0, confirmationDialog.getWindow(), confirmationDialog, false, R.layout.layout_confirmation_dialog);
        TextView txvTitle = (TextView) confirmationDialog.findViewById(R.id.title);
        ImageView imvClose = (ImageView) confirmationDialog.findViewById(R.id.imvClose);
        RecyclerView rvList = (RecyclerView) confirmationDialog.findViewById(R.id.rvConfirmation);
        Button btnConfirm = (Button) confirmationDialog.findViewById(R.id.btnConfirm);
        txvTitle.setTypeface(AppFonts.bodyTypeface);
        btnConfirm.setTypeface(AppFonts.bodyTypeface);
        txvTitle.setText(getString(R.string.lbl_confirmation));
        String[] items = SessionStore.split(message.trim(), StringDecryptor.decrypt(119858399994659515L));
        rvList.setLayoutManager(new LinearLayoutManager(BeneficiaryManagementActivity.this));
        rvList.setAdapter(new ConfirmationAdapter(BeneficiaryManagementActivity.this, items));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentAction is switched before submitRequest() so that it picks
                // url_beneficiary_post and the reply reaches the success branch of onResponse().
                confirmationDialog.dismiss();
                currentAction = StringDecryptor.decrypt(119860843831050939L);
                submitRequest();
            }
        });
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationDialog.dismiss();
            }
        });
        confirmationDialog.show();
    }
}
