/*
 * Runs the send-money screen with two flows that share one form. Tapping the beneficiary button
 * sends a list request. When onResponse succeeds in that mode, it stores the returned array in
 * beneficiaries, switches payMode to beneficiary payment and shows the form. The contact flow
 * checks the contacts permission, opens a picker and writes a cleaned number into edtMobileNumber.
 * Submit validates the fields and calls submitPayment, which builds mode-specific RequestParams
 * and runs an ApiTask whose reply comes back to onResponse. A successful reply opens a
 * confirmation dialog whose OK button starts PayMoneyTPinActivity with the entered values.
 */
package com.jalretix.chharo.ui.PayMoney;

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

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.ContactItem;
import unnamed.ContactPickerListener;
import unnamed.DialogDismissListener2;
import unnamed.DialogItemClickListener;
import unnamed.DividerDecoration;
import unnamed.StringDecryptor;
import unnamed.MenuItem;
import unnamed.RecyclerItemClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.UiHelper;

/**
 * Screen for sending money, either to a saved beneficiary or to a phone contact. payMode decides
 * which form is visible, which request submitPayment builds, how onResponse reads the reply,
 * and which extras go to PayMoneyTPinActivity. Every branch compares payMode by string equality,
 * so a mode value set in one place must equal the value tested elsewhere.
 */
public class PayMoneyActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.edt_mobile_number)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.rl_mobile_number)
    public RelativeLayout rlMobileNumber;
    @BindView(R.id.btn_via_beneficiary)
    public Button btnViaBeneficiary;
    @BindView(R.id.btn_pay_to_contact)
    public Button btnPayToContact;
    @BindView(R.id.edt_amount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.til_amount)
    public TextInputLayout tilAmount;
    @BindView(R.id.edt_remarks)
    public NoMenuEditText edtRemarks;
    @BindView(R.id.til_remarks)
    public TextInputLayout tilRemarks;
    @BindView(R.id.edt_beneficiary)
    public NoMenuEditText edtBeneficiary;
    @BindView(R.id.txl_beneficiary)
    public TextInputLayout txlBeneficiary;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * onCreate overwrites this initial value before any click can run. Every branch calls equals
     * on this reference, so a null here would throw in onResponse, submitPayment and the click
     * handler.
     */
    public String payMode = StringDecryptor.decrypt(119831307340956347L);
    /**
     * Checked one by one when the contact icon is tapped. Each one not yet granted is requested
     * under REQUEST_CODE_PICK_PHONE.
     */
    public String[] permissions = {StringDecryptor.decrypt(119831449074877115L)};
    /**
     * Shared by the picker's startActivityForResult and by requestPermissions. The two uses are
     * told apart by which callback receives it, not by the value.
     */
    private static final int REQUEST_CODE_PICK_PHONE = 1;
    /**
     * Assigned only in submitPayment, and only when the network check passes. onResponse dismisses
     * this task's progress dialog, so it depends on this field being set first.
     */
    public ApiTask paymentTask;
    /**
     * Starts empty, so the beneficiary selection dialog lists no rows until a list request
     * succeeds and onResponse replaces this array.
     */
    public JSONArray beneficiaries = new JSONArray();
    /**
     * Sent with beneficiary payments and passed to PayMoneyTPinActivity. This class reads it but
     * never assigns it, so it starts as null.
     */
    public String beneficiaryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppDialogs.noOp();
        // Must run before the setTypeface calls below, which read the AppFonts typeface fields.
        AppDialogs.loadTypefaces(this);

        setContentView(R.layout.activity_pay_money);
        // Must follow setContentView, because binding looks the fields up in the inflated layout.
        // Every @BindView field is null until this call.
        ButterKnife.bind(this);

        //set fonts for textViews
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnPayToContact.setTypeface(AppFonts.bodyTypeface);
        btnViaBeneficiary.setTypeface(AppFonts.bodyTypeface);

        //set values
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119831303045989051L));

        // Shows the balance held in SessionStore when the screen opens. Nothing on this screen
        // refreshes it afterwards.
        txvBalance.setText(SessionStore.getBalance(this));

        // Resets the mode each time the activity is created. The whole form stays hidden until the
        // user picks one of the two flows.
        payMode = StringDecryptor.decrypt(119831294456054459L);
        //hide the payment form
        txlBeneficiary.setVisibility(View.GONE);
        rlMobileNumber.setVisibility(View.GONE);
        tilAmount.setVisibility(View.GONE);
        tilRemarks.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);

        //set input filters on amount edit text
        AppDialogs.attachInputFilters(new NoMenuEditText[]{edtAmount}, this);

        // Two menu items in a grid of two columns fill exactly one row.
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.new_beneficiary_purple, R.drawable.new_beneficiary_grey, getString(R.string.add_beneficiary)));
        menuItems.add(new MenuItem(R.drawable.my_beneficiary_purple, R.drawable.my_beneficiary_grey, getString(R.string.my_beneficiary)));

        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(new SubMenuAdapter(PayMoneyActivity.this, menuItems));
        // Taps on the grid go to ContactPickerListener, which is given this activity.
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new ContactPickerListener(this)));
    }


    /**
     * Handles every ApiTask reply. It first tests for a fixed failure value, then checks the
     * ApiResponse status, then parses the data as JSON and checks a result field. The parsed data
     * is read according to payMode: list mode stores beneficiaries, and the two payment modes show
     * the confirmation text.
     */
    @Override
    public void onResponse(String result) {
        // Runs first so the progress dialog closes on every outcome, including errors caught
        // below.
        paymentTask.progressDialog.dismiss();

        // The comparison ignores case. A reply matching this fixed value never reaches ApiResponse
        // and only shows the generic error box.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(119830620146188987L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.err_msg_error), this);
        } else {
            ApiResponse response = new ApiResponse(result);
            String status = response.getStatus();

            try {
                // On this status the data is shown as plain text and is not parsed. One fixed data
                // value is swapped for the generic problem message.
                if (status.equals(StringDecryptor.decrypt(119830581491483323L))) {
                    //check if the fallback message is to be displayed
                    if (response.getData().equals(StringDecryptor.decrypt(119830568606581435L))) {
                        AppDialogs.showNotice(getResources().getString(R.string.err_msg_problem), this);
                    } else {
                        AppDialogs.showNotice(response.getData(), this);
                    }
                } else {
                    //we first create a JSON object from the response
                    JSONObject data = new JSONObject(response.getData());

                    // This field in the parsed data decides between the success branches and the
                    // failure message branch.
                    if (data.getString(StringDecryptor.decrypt(119830564311614139L)).equals(StringDecryptor.decrypt(119830534246843067L))) {
                        // Fetching the list: the array is stored first, then the mode moves to
                        // beneficiary payment. The next submit therefore sends a payment instead
                        // of fetching the list again.
                        if (payMode.equals(StringDecryptor.decrypt(119831290161087163L))) {
                            beneficiaries = data.getJSONObject(StringDecryptor.decrypt(119830444052529851L)).getJSONArray(StringDecryptor.decrypt(119830409692791483L));

                            // Runs only after getJSONArray succeeds. If the keys are missing, the
                            // exception skips this line and payMode stays in list mode.
                            payMode = StringDecryptor.decrypt(119830340973314747L);

                            //show UI for paying a beneficiary
                            rlMobileNumber.setVisibility(View.GONE);
                            txlBeneficiary.setVisibility(View.VISIBLE);
                            tilAmount.setVisibility(View.VISIBLE);
                            tilRemarks.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.VISIBLE);

                            // Clears any values left by the contact flow, so they cannot be
                            // submitted as a beneficiary payment.
                            edtBeneficiary.getText().clear();
                            edtRemarks.getText().clear();
                            edtAmount.getText().clear();

                            // Highlights the beneficiary button and greys the contact button, the
                            // reverse of the contact branch in onViewClicked.
                            btnViaBeneficiary.setBackgroundResource(R.drawable.white_bordered_purple_rounded_button);
                            btnPayToContact.setBackgroundResource(R.drawable.white_bordered_grey_rounded_button);

                            btnViaBeneficiary.setTextColor(getResources().getColor(R.color.md_purple));
                            btnPayToContact.setTextColor(getResources().getColor(R.color.dark_grey));

                            //reset the selected position
                            SelectionState.selectedPosition = 0;
                            // getAdapter returns the SubMenuAdapter set in onCreate.
                            rvList.getAdapter().notifyDataSetChanged();
                        } else if (payMode.equals(StringDecryptor.decrypt(119830340973314747L))) {
                            //we can now show a dialog that will confirm the details
                            showConfirmationDialog(data.getString(StringDecryptor.decrypt(119830203534361275L)));
                        } else if (payMode.equals(StringDecryptor.decrypt(119831212851675835L))) {
                            //we can now show a dialog that will confirm the details
                            showConfirmationDialog(data.getString(StringDecryptor.decrypt(119830117635015355L)));
                        }
                    } else {
                        // Both failure paths read the message from the reply. Only this one mode
                        // shows it with showErrorMessage; every other mode uses showMessageBox.
                        if (payMode.equals(StringDecryptor.decrypt(119830083275276987L))) {
                            AppDialogs.showErrorMessage(data.getString(StringDecryptor.decrypt(119830005965865659L)), this);
                        } else {
                            AppDialogs.showMessageBox(data.getString(StringDecryptor.decrypt(119829971606127291L)), this);
                        }
                    }
                }
            } catch (Exception e) {
                // Catches anything thrown above, including a null status. It then shows the raw
                // data if present and falls back to the response's error message.
                e.printStackTrace();
                if (response.getData() != null) {
                    AppDialogs.showMessageBox(response.getData(), this);
                } else {
                    AppDialogs.showMessageBox(response.getErrorMessage(), this);
                }
            }
        }
    }

    /**
     * This method will be used to open phone contact to choose a contact.
     */
    public final void openContactPicker() {
        // Builds a pick intent from a content URI and a MIME type. The chosen row returns to
        // onActivityResult with REQUEST_CODE_PICK_PHONE.
        Uri contactData = Uri.parse(StringDecryptor.decrypt(119829692433253051L));
        Intent pickIntent = new Intent(StringDecryptor.decrypt(119829610828874427L), contactData);
        pickIntent.setType(StringDecryptor.decrypt(119829494864757435L));
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_PHONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Calls super first so the base activity sees every result before the early returns below.
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick is not RESULT_OK, so the mobile field keeps whatever it held.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_PHONE) {
                StringDecryptor.decrypt(119829937246388923L);

                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                // Only the first row of the returned cursor is read. The phone column is found by
                // name, not by position.
                cursor.moveToFirst();

                int phoneIndex = cursor.getColumnIndex(StringDecryptor.decrypt(119829932951421627L));
                String phoneNumber = cursor.getString(phoneIndex);
                // The number is already copied into a String, so the cursor can close before the
                // edits below.
                cursor.close();
                // Each contains check guards a replaceAll. contains matches its argument
                // literally, but replaceAll reads its first argument as a regular expression.
                if (phoneNumber.contains(StringDecryptor.decrypt(119829907181617851L))) {
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829898591683259L), StringDecryptor.decrypt(119829885706781371L));
                }
                if (phoneNumber.contains(StringDecryptor.decrypt(119829881411814075L))) {
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829872821879483L), StringDecryptor.decrypt(119829859936977595L));
                }
                if (phoneNumber.contains(StringDecryptor.decrypt(119829855642010299L))) {
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829847052075707L), StringDecryptor.decrypt(119829834167173819L));
                }
                if (phoneNumber.contains(StringDecryptor.decrypt(119829829872206523L))) {
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829821282271931L), StringDecryptor.decrypt(119829812692337339L));
                }
                // These three replacements run on every picked number, whether or not it matches.
                phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829808397370043L), StringDecryptor.decrypt(119829791217500859L));
                phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829786922533563L), StringDecryptor.decrypt(119829731087958715L));
                phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119829726792991419L), StringDecryptor.decrypt(119829696728220347L));

                // Keeps the last eight characters, the length isEightDigits checks on submit. For
                // example, an 11-digit normalized number keeps only its final 8 digits.
                edtMobileNumber.setText(AppDialogs.lastEightChars(phoneNumber));
            }
        }
    }

    /**
     * Runs after the dialog that imv_contact opened. It checks the permission again through
     * ContextCompat instead of reading grantResults, and opens the picker only if it is now
     * granted. A denial does nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_CODE_PICK_PHONE) {

            // Android passes an empty grantResults array when the request is interrupted, so that
            // case is skipped.
            if (grantResults.length > 0) {
                int permissionState = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(119829357425803963L));
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                }
            }
        }
    }

    /**
     * One handler for all five bound clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_pay_to_contact, R.id.btn_via_beneficiary, R.id.edt_beneficiary, R.id.btn_submit, R.id.imv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_to_contact:
                AppDialogs.hideKeyboard(this);

                // Switching mode here makes the submit branch validate the mobile number instead
                // of the beneficiary field.
                payMode = StringDecryptor.decrypt(119831212851675835L);

                //show UI related to pay to contact
                txlBeneficiary.setVisibility(View.GONE);
                rlMobileNumber.setVisibility(View.VISIBLE);
                tilAmount.setVisibility(View.VISIBLE);
                tilRemarks.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);

                edtMobileNumber.getText().clear();
                edtRemarks.getText().clear();
                edtAmount.getText().clear();

                btnViaBeneficiary.setBackgroundResource(R.drawable.white_bordered_grey_rounded_button);
                btnPayToContact.setBackgroundResource(R.drawable.white_bordered_purple_rounded_button);

                btnViaBeneficiary.setTextColor(getResources().getColor(R.color.dark_grey));
                btnPayToContact.setTextColor(getResources().getColor(R.color.md_purple));
                break;
            // Sets the list-fetching mode and submits at once. The payment form appears only when
            // the reply is handled in onResponse.
            case R.id.btn_via_beneficiary:
                payMode = StringDecryptor.decrypt(119831290161087163L);

                AppDialogs.hideKeyboard(this);
                submitPayment();
                break;
            // The selection dialog is rebuilt on every tap from the current beneficiaries array.
            // An empty array shows an empty list.
            case R.id.edt_beneficiary:
                //we want to build a list of payees
                final Dialog dialog = new Dialog(this);
                //hide the title that normally appears
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                //style the dialog
                UiHelper.styleDialog(0, dialog.getWindow(), dialog, false, R.layout.custom_list_dialog);

                TextView txvTitle = (TextView) dialog.findViewById(R.id.title);
                ImageView imvClose = (ImageView) dialog.findViewById(R.id.imv_close);
                RecyclerView rvList = (RecyclerView) dialog.findViewById(R.id.rv_list);

                txvTitle.setText(R.string.select_beneficiary);

                //set font
                txvTitle.setTypeface(AppFonts.bodyTypeface);

                ArrayList<ContactItem> contactItems = new ArrayList<>();

                //we cycle through the JSON array and get all items, adding them to the list
                try {
                    // A payee missing either key throws JSONException. The rows already added
                    // stay, and the rest of the array is skipped.
                    JSONArray beneficiaryArray = beneficiaries;
                    for (int i = 0; i < beneficiaryArray.length(); i++) {
                        JSONObject payee = beneficiaryArray.getJSONObject(i);
                        contactItems.add(new ContactItem(payee.getString(StringDecryptor.decrypt(119829215691883195L)), payee.getString(StringDecryptor.decrypt(119829202806981307L))));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //configure the RecyclerView
                rvList.setLayoutManager(new LinearLayoutManager(this));
                //add a divider for each item in the RecyclerView
                rvList.addItemDecoration(new DividerDecoration(this));
                rvList.setAdapter(new AppDropDownAdapter(this, contactItems));

                //close the dialog
                imvClose.setOnClickListener(new DialogDismissListener2(this, dialog));

                // Row taps go to DialogItemClickListener, which is given the same list the adapter
                // shows and the dialog.
                rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new DialogItemClickListener(this, contactItems, dialog)));

                dialog.show();
                break;
            // Validation order: required fields must be non-empty, the contact mobile number must
            // be eight digits, and the amount must be positive. Only then is submitPayment called.
            // Remarks are optional in both modes.
            case R.id.btn_submit:
                AppDialogs.hideKeyboard(this);
                // In any mode other than these two, tapping submit only hides the keyboard.
                if (payMode.equals(StringDecryptor.decrypt(119830340973314747L))) {
                    if (UiHelper.getTrimmedLength(edtBeneficiary) != 0 && UiHelper.getTrimmedLength(edtAmount) != 0) {
                        //verify the amount is greater than zero
                        if (!AppDialogs.isPositiveNumber(edtAmount.getText().toString())) {
                            Toast.makeText(this, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
                        } else {
                            submitPayment();
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.input_data), Toast.LENGTH_SHORT).show();
                    }
                } else if (payMode.equals(StringDecryptor.decrypt(119831212851675835L))) {
                    if (UiHelper.getTrimmedLength(edtMobileNumber) != 0 && UiHelper.getTrimmedLength(edtAmount) != 0) {
                        //first validate the length of the mobile number
                        if (!AppDialogs.isEightDigits(edtMobileNumber.getText().toString())) {
                            Toast.makeText(this, AppDialogs.shortMobileNumberError(this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                        } else {
                            //verify the amount is greater than zero
                            if (!AppDialogs.isPositiveNumber(edtAmount.getText().toString())) {
                                Toast.makeText(this, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
                            } else {
                                submitPayment();
                            }
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.input_data), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imv_contact:
                try {
                    // Before Android M, permissions are granted at install time, so the picker
                    // opens directly.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        //first check which permissions have not been granted yet
                        boolean accessGranted = true;
                        ArrayList<String> permissionsNeeded = new ArrayList<>();

                        for (String permission : permissions) {
                            int permissionState = ContextCompat.checkSelfPermission(this, permission);
                            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                                accessGranted = false;
                                permissionsNeeded.add(permission);
                            }
                        }

                        //if the access hasn't been authorised yet, request authorisation from the user.
                        if (!permissionsNeeded.isEmpty()) {
                            String[] requiredPermissions = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
                            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_CODE_PICK_PHONE);
                        }

                        // When a permission is missing, the toast shows while the system request
                        // is still open. The picker then opens later from
                        // onRequestPermissionsResult if access is granted.
                        if (accessGranted) {
                            //open the contacts
                            openContactPicker();
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.limited_access), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        openContactPicker();
                    }
                } catch (Exception e) {
                    // Any failure while checking permissions or opening the picker is only logged,
                    // and the tap has no visible effect.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds the request for the current mode, using the session token and an endpoint taken from
     * a string resource. It starts a new ApiTask only when the network is reachable, so when
     * offline no task is created and onResponse is not called. If payMode matches none of the
     * three branches, the empty RequestParams created above is sent.
     */
    public void submitPayment() {
        RequestParams params = new RequestParams();
        RequestBuilder builder = new RequestBuilder();

        if (payMode.equals(StringDecryptor.decrypt(119831290161087163L))) {
            params = builder.build(getResources().getString(R.string.payments), SessionStore.getSessionToken(this), this);
        } else if (payMode.equals(StringDecryptor.decrypt(119830340973314747L))) {
            params = builder.build(getResources().getString(R.string.pmb), SessionStore.getSessionToken(this), this);

            params.put(StringDecryptor.decrypt(119830895024095931L), beneficiaryId);

            // putTextAndGetKey stores the field's text and returns a key. The next field is stored
            // under that returned key, so the calls must stay in this order.
            String nextKey = UiHelper.putTextAndGetKey(edtAmount, params, StringDecryptor.decrypt(119830843484488379L), 119830813419717307L);

            //put remarks
            UiHelper.putTextValue(edtRemarks, params, nextKey);
        } else if (payMode.equals(StringDecryptor.decrypt(119831212851675835L))) {
            params = builder.build(getResources().getString(R.string.pmp), SessionStore.getSessionToken(this), this);

            // In the contact flow the key chain runs mobile number, then amount, then remarks.
            String nextKey = UiHelper.putTextAndGetKey(edtMobileNumber, params, StringDecryptor.decrypt(119830727520371387L), 119830684570698427L);

            nextKey = UiHelper.putTextAndGetKey(edtAmount, params, nextKey, 119830654505927355L);

            //put remarks
            UiHelper.putTextValue(edtRemarks, params, nextKey);
        }

        //check if we have network access
        if (AppDialogs.isNetworkConnected(this)) {
            // The task is kept in a field so onResponse can dismiss its progress dialog. The
            // reply comes back through responseListener.
            paymentTask = new ApiTask();
            paymentTask.activity = PayMoneyActivity.this;
            paymentTask.listener = this;
            // The params are encoded into the request body before the task is executed.
            paymentTask.execute(RequestParams.encode(params));
        } else {
            //show error message
            AppDialogs.showInfoDialog(getResources().getString(R.string.no_network), this);
        }
    }

    /**
     * This method is used to show a dialog for user to confirm the payment details.
     *
     * @param multiLineString multiline string representing payment details
     */
    public final void showConfirmationDialog(final String multiLineString) {
        //we want to build a list of payment details
        final Dialog dialog = new Dialog(this);
        //hide the title that normally appears
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //style the dialog
        UiHelper.styleDialog(0, dialog.getWindow(), dialog, false, R.layout.payment_confirmation_dialog);

        TextView txvTitle = (TextView) dialog.findViewById(R.id.title);
        ImageView imvClose = (ImageView) dialog.findViewById(R.id.imv_close);
        RecyclerView rvList = (RecyclerView) dialog.findViewById(R.id.rv_details);
        Button btnOK = (Button) dialog.findViewById(R.id.btn_ok);

        //set font
        txvTitle.setTypeface(AppFonts.bodyTypeface);
        btnOK.setTypeface(AppFonts.bodyTypeface);

        // The text is trimmed before splitting, so surrounding whitespace does not reach the
        // split. Each resulting piece becomes one row in ConfirmationAdapter.
        String[] multiLineStrings = SessionStore.splitString(multiLineString.trim(), StringDecryptor.decrypt(119829181332144827L));

        //configure the RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new ConfirmationAdapter(this, multiLineStrings));

        //proceed with the operation
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close the dialog
                dialog.dismiss();

                // payMode is read when OK is tapped, not when the dialog was built.
                if (payMode.equals(StringDecryptor.decrypt(119830340973314747L))) {
                    Intent payMoneyTPINintent = new Intent(PayMoneyActivity.this, PayMoneyTPinActivity.class);
                    // Passes on an extra from the intent that started this activity without
                    // changing it.
                    payMoneyTPINintent.putExtra(StringDecryptor.decrypt(119788456452244155L), getIntent().getStringExtra(StringDecryptor.decrypt(119789955395830459L)));
                    // putEncodedExtra returns the key under which beneficiaryId is stored.
                    payMoneyTPINintent.putExtra(UiHelper.putEncodedExtra(119832016010560187L, payMoneyTPINintent, StringDecryptor.decrypt(119829155562341051L), 119831947291083451L), beneficiaryId);
                    // The amount and remarks are read from the fields when OK is tapped, so later
                    // edits are included.
                    payMoneyTPINintent.putExtra(StringDecryptor.decrypt(119831921521279675L), edtAmount.getText().toString());
                    payMoneyTPINintent.putExtra(StringDecryptor.decrypt(119831891456508603L), edtRemarks.getText().toString());
                    startActivity(payMoneyTPINintent);
                } else if (payMode.equals(StringDecryptor.decrypt(119831212851675835L))) {
                    Intent payMoneyTPINintent = new Intent(PayMoneyActivity.this, PayMoneyTPinActivity.class);
                    payMoneyTPINintent.putExtra(StringDecryptor.decrypt(119788456452244155L), getIntent().getStringExtra(StringDecryptor.decrypt(119789955395830459L)));
                    // The contact flow sends the mobile number where the beneficiary flow sends
                    // beneficiaryId.
                    payMoneyTPINintent.putExtra(UiHelper.putEncodedExtra(119831633758470843L, payMoneyTPINintent, StringDecryptor.decrypt(119829155562341051L), 119831569333961403L), edtMobileNumber.getText().toString());
                    payMoneyTPINintent.putExtra(StringDecryptor.decrypt(119831513499386555L), edtAmount.getText().toString());
                    payMoneyTPINintent.putExtra(StringDecryptor.decrypt(119831483434615483L), edtRemarks.getText().toString());
                    startActivity(payMoneyTPINintent);
                }
            }
        });

        //close the dialog
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog. No request is sent and the form keeps its
                // values.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
