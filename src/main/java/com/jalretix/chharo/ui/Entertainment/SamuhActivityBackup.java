/*
 * Lets a logged-in user type or pick a mobile number, send one of several server requests, and
 * handle the reply by opening another screen, filling a list or showing a dialog. Click handlers,
 * onCreate and the dialog buttons set the shared string currentAction (the two tab buttons also
 * set requestMode) and then call sendRequest. sendRequest builds parameters by comparing
 * currentAction with fixed values and runs an ApiTask with this activity as listener. onResponse
 * reads currentAction again when the reply arrives, so the branch it takes depends on the field's
 * value at that moment. Picking a contact goes through the permission check,
 * onRequestPermissionsResult and onActivityResult, which writes the number into the input field.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.MenuItem;
import unnamed.MiscHelpers;
import unnamed.RecyclerItemClickListener;
import unnamed.RenewalItem;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.TouchGestureListener;

/**
 * Implements ResponseListener so that ApiTask can hand each server reply back through onResponse
 * on this instance.
 */
public class SamuhActivityBackup extends PostLoginBaseActivity implements ResponseListener {


    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.edt_mobile_number)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.rlMobileNumber)
    public RelativeLayout rlMobileNumber;
    @BindView(R.id.btn_request_money)
    public Button btnRequestMoney;
    @BindView(R.id.btn_view_request)
    public Button btnViewRequest;
    @BindView(R.id.getAutoRenual)
    public TextView getAutoRenual;
    @BindView(R.id.rv_autorenual_list)
    public RecyclerView rv_autorenual_list;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Each entry is checked before the contact picker opens; onRequestPermissionsResult checks a
     * single permission again rather than this whole array.
     */
    public String[] requiredPermissions = {StringDecryptor.decrypt(119844071983760059L)};
    /**
     * Picks both the request that sendRequest builds and the branch onResponse follows, so every
     * path that sends a request sets it first.
     */
    public String currentAction = StringDecryptor.decrypt(119843930249839291L);
    /**
     * Replaced on every sendRequest that has a connection; onResponse uses it to dismiss the
     * progress dialog.
     */
    public ApiTask requestTask;
    /**
     * Sent as an extra parameter only in the fourth branch of sendRequest, and not reassigned
     * anywhere in this class.
     */
    public String requestValue = StringDecryptor.decrypt(119843925954871995L);
    /**
     * Rebuilt from scratch on each list response, so old rows are replaced rather than appended.
     */
    public ArrayList<RenewalItem> autoRenewalList;

    @OnClick({R.id.btn_request_money, R.id.btn_view_request,R.id.btn_submit,R.id.imv_contact,R.id.getAutoRenual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_request_money:
                // Records which tab is active so the submit button knows which action to send: 0
                // here, 1 for the view-request tab.
                requestMode = 0;
                AppDialogs.hideKeyboard(this);
                currentAction = StringDecryptor.decrypt(119843719796441787L);
                rlMobileNumber.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                edtMobileNumber.getText().clear();
                // Highlights the pressed tab by giving it one background and text colour pair and
                // the other tab the opposite pair; the view-request case swaps them back.
                btnRequestMoney.setBackgroundResource(2131165346);
                btnViewRequest.setBackgroundResource(2131165344);
                btnRequestMoney.setTextColor(getResources().getColor(2131034335));
                btnViewRequest.setTextColor(getResources().getColor(2131034145));
                // Only this tab shows the auto-renewal link and list; the other tab hides both.
                getAutoRenual.setVisibility(View.VISIBLE);
                rv_autorenual_list.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_view_request:
                requestMode = 1;
                AppDialogs.hideKeyboard(this);
                currentAction = StringDecryptor.decrypt(119843663961866939L);
                rlMobileNumber.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                edtMobileNumber.getText().clear();
                btnRequestMoney.setBackgroundResource(2131165344);
                btnViewRequest.setBackgroundResource(2131165346);
                btnRequestMoney.setTextColor(getResources().getColor(2131034145));
                btnViewRequest.setTextColor(getResources().getColor(2131034335));
                getAutoRenual.setVisibility(View.GONE);
                rv_autorenual_list.setVisibility(View.GONE);
                break;

            case R.id.btn_submit:
                AppDialogs.hideKeyboard(this);
                // Checks run in order: an empty field gives one toast, a badly formed number gives
                // a specific error, and only a valid number reaches sendRequest.
                if (MiscHelpers.textLength(edtMobileNumber) == 0) {
                    Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                } else if (!AppDialogs.isValidMobileNumber(edtMobileNumber.getText().toString())) {
                    Toast.makeText(this, AppDialogs.getMobileNumberError(this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                } else {
                    // Submit stays hidden from onCreate until a tab is pressed, so requestMode
                    // always comes from the last tab the user chose.
                    if(requestMode == 0){
                        currentAction = StringDecryptor.decrypt(119843625307161275L);
                    }else {
                        currentAction = StringDecryptor.decrypt(119843569472586427L);
                    }
                    sendRequest();
                }
                break;

            case R.id.imv_contact:

                try {
                    // Runtime permissions exist only from API 23; older devices open the picker
                    // directly.
                    if(Build.VERSION.SDK_INT >= 23) {
                        List<String> deniedPermissions = new ArrayList<>();
                        for (String permission : requiredPermissions) {
                            if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                                deniedPermissions.add(permission);
                            }
                        }
                        // If any permission is missing, they are requested with code 1 and a toast
                        // is shown; the picker then opens from onRequestPermissionsResult once the
                        // permission is granted.
                        boolean hasAllRequired = deniedPermissions.isEmpty();
                        if(!hasAllRequired) {
                            String[] perms = new String[deniedPermissions.size()];
                            String[] permsToRequest = deniedPermissions.toArray(perms);
                            ActivityCompat.requestPermissions(this, permsToRequest, 1);
                        }
                        if(hasAllRequired) {
                            openContactPicker();
                        } else {
                            Toast.makeText(this, getResources().getString(2131755201), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        openContactPicker();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            // The auto-renewal link sends its request without reading or validating the mobile
            // number field.
            case R.id.getAutoRenual:
                currentAction = StringDecryptor.decrypt(119843530817880763L);
                sendRequest();
                break;
        }
    }

    /**
     * Uses request code 1, which onActivityResult matches before reading the chosen contact.
     */
    public final void openContactPicker() {
        Uri phoneContactsUri = Uri.parse(StringDecryptor.decrypt(119841872960504507L));
        Intent contactPickerIntent = new Intent(StringDecryptor.decrypt(119841791356125883L), phoneContactsUri);
        contactPickerIntent.setType(StringDecryptor.decrypt(119841675392008891L));
        startActivityForResult(contactPickerIntent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.initialize();
        AppDialogs.configureWindow(this);
        setContentView(2131427394);
        // Must run after setContentView and before any bound field is used; it runs the generated
        // binding that assigns every @BindView field.
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnRequestMoney.setTypeface(AppFonts.bodyTypeface);
        btnViewRequest.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency followed by a fixed suffix.
        txvCurrency.setText(SessionStore.getCurrency(this)+StringDecryptor.decrypt(119843921659904699L));
        txvBalance.setText(SessionStore.getBalance(this));
        getAutoRenual.setTypeface(AppFonts.bodyTypeface);
        getAutoRenual.setPaintFlags(getAutoRenual.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        currentAction = StringDecryptor.decrypt(119843913069970107L);
        // The number row and submit button stay hidden until one of the two tabs is pressed.
        rlMobileNumber.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        // Two-item menu shown as a two-column grid; taps go through RecyclerItemClickListener to
        // TouchGestureListener.
        ArrayList<MenuItem> menuList = new ArrayList<>();
        menuList.add(new MenuItem(2131165544, 2131165543, StringDecryptor.decrypt(119843470688338619L)));
        menuList.add(new MenuItem(2131165552, 2131165551, StringDecryptor.decrypt(119843414853763771L)));
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(new SubMenuAdapter(this, menuList));
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new TouchGestureListener(this)));
        // If the launching intent carries a given extra with a given value, a request is sent at
        // once. If the extra is absent, extraValue is null, and the exception from equals is
        // caught here, so the screen just opens idle.
        try {
            String extraValue = getIntent().getStringExtra(StringDecryptor.decrypt(119843908775002811L));
            if(extraValue.equals(StringDecryptor.decrypt(119843848645460667L))){
                currentAction = StringDecryptor.decrypt(119843779925983931L);
                sendRequest();
            }
        }catch (Exception e){}
    }

    /**
     * Builds the request parameters for currentAction and starts an ApiTask. If currentAction
     * matches none of the four values, params stays a new empty RequestParams and is still sent.
     */
    public void sendRequest(){
        RequestParams params = new RequestParams();
        final RequestBuilder builder = new RequestBuilder();
        // Set only by the first two branches, which pass it with the typed number to
        // addMobileNumber.
        String requestType="";

        if(currentAction.equals(StringDecryptor.decrypt(119843376199058107L))) {
            params = builder.build(getResources().getString(2131755012), SessionStore.getUserId(this), this);
            requestType= StringDecryptor.decrypt(119843320364483259L);
            MiscHelpers.addMobileNumber(edtMobileNumber, params, requestType);
        }else if(currentAction.equals(StringDecryptor.decrypt(119843264529908411L))) {
            params = builder.build(getResources().getString(2131755013), SessionStore.getUserId(this), this);
            requestType= StringDecryptor.decrypt(119843225875202747L);
            MiscHelpers.addMobileNumber(edtMobileNumber, params, requestType);
        }

        else if(currentAction.equals(StringDecryptor.decrypt(119843170040627899L))) {
            params = builder.build(getResources().getString(2131755030), SessionStore.getUserId(this),this);
        }

        else if(currentAction.equals(StringDecryptor.decrypt(119843109911085755L))) {
            params = builder.build(getResources().getString(2131755031), SessionStore.getUserId(this), this);
            params.put(StringDecryptor.decrypt(119843079846314683L), requestValue );
        }

        // With no connection, only a message is shown: no task starts and requestTask keeps its
        // previous value.
        if(AppDialogs.isConnected(this)) {
            requestTask = new ApiTask();
            requestTask.activity = this;
            requestTask.listener = this;
            // The parameters go as one encoded string; the reply comes back through onResponse
            // because listener is this activity.
            requestTask.execute(new String[]{RequestParams.encode(params)});
        } else {
            AppDialogs.showNoConnection(getResources().getString(2131755310),this);
        }
    }
    /**
     * Shows resultText in a dialog. Both the button and the close icon dismiss it and send a
     * follow-up request, each under its own fixed action.
     */
    public final void showResultDialog(String resultText){
        final Dialog dialog = new Dialog(SamuhActivityBackup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.setupDialog(0, dialog.getWindow(), dialog, false, 2131427545);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView txv_url = (TextView) dialog.findViewById(R.id.txv_url);
        ImageView cross_icon = (ImageView) dialog.findViewById(R.id.cross_icon);
        // The close icon and button are made visible and the menu list hidden, so the dialog shows
        // only the text and these two controls.
        cross_icon.setVisibility(View.VISIBLE);
        RecyclerView rvMenu = (RecyclerView) dialog.findViewById(R.id.rvMenu);
        Button btnCopy = (Button) dialog.findViewById(R.id.btnCopy);
        btnCopy.setVisibility(View.VISIBLE);

        title.setTypeface(AppFonts.bodyTypeface);
        btnCopy.setTypeface(AppFonts.bodyTypeface);
        edtMobileNumber.setTypeface(AppFonts.bodyTypeface);

        title.setText(getResources().getString(2131755141));

        rvMenu.setVisibility(View.GONE);
        txv_url.setText(resultText);
        txv_url.setVisibility(View.VISIBLE);
        SessionStore.splitString(resultText.trim(),StringDecryptor.decrypt(119841396219134651L));

        btnCopy.setText(getResources().getString(2131755016));

        // Dismisses the dialog first, then changes currentAction and sends, so the reply is
        // handled under the new action.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                 currentAction  = StringDecryptor.decrypt(119844192242844347L);
                 sendRequest();

            }
        });
        cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                currentAction = StringDecryptor.decrypt(119844132113302203L);
                sendRequest();
            }
        });

        dialog.show();
    }
    /**
     * Either 0 or 1, set by the two tab buttons and read only by the submit case.
     */
    public int requestMode = 0;

    @Override
    public void onResponse(String result) {
        // Needs requestTask to be the task that produced this result; only ApiTask calls this
        // method, after sendRequest has stored it.
        requestTask.progressDialog.dismiss();

        // A reply equal to one fixed value gets a resource alert; otherwise the reply is parsed
        // into status and data.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(119843049781543611L))) {
            AppDialogs.showAlert(getResources().getString(2131755027), this);
        } else {
            ApiResponse response = new ApiResponse(result);
            String status = response.getStatus();
            try {
                if (status.equals(StringDecryptor.decrypt(119843011126837947L))) {
                    // When the data equals a fixed value, a resource message is shown in its
                    // place; otherwise the server's own text is shown.
                    if (response.getData().equals(StringDecryptor.decrypt(119842998241936059L))) {
                        AppDialogs.showMessage(getResources().getString(2131755029), this);
                    } else {
                        AppDialogs.showMessage(response.getData(), this);
                    }
                } else {
                    // Any other status means the data is JSON with a flag field; a parse failure
                    // falls to the outer catch, which shows the raw data.
                    JSONObject resultObj = new JSONObject(response.getData());
                    if (resultObj.getString(StringDecryptor.decrypt(119842993946968763L)).equals(StringDecryptor.decrypt(119842963882197691L))) {
                        // Both tabs get the same background and text colour, so neither looks
                        // selected after a reply.
                        btnRequestMoney.setBackgroundResource(2131165344);
                        btnViewRequest.setBackgroundResource(2131165344);
                        btnRequestMoney.setTextColor(getResources().getColor(2131034335));
                        btnViewRequest.setTextColor(getResources().getColor(2131034335));
                        // The first two success branches open a detail screen, then reset the
                        // form: hide the number row and submit, clear the grid selection with -1
                        // and redraw it.
                        if(currentAction.equals(StringDecryptor.decrypt(119842950997295803L))) {
                            Intent i = new Intent(this, SamuhPaymentDeatils.class);
                            i.putExtra(StringDecryptor.decrypt(119842895162720955L), StringDecryptor.decrypt(119842826443244219L));
                            i.putExtra(StringDecryptor.decrypt(119842800673440443L), resultObj.get(StringDecryptor.decrypt(119842766313702075L)).toString());
                            startActivity(i);
                            getAutoRenual.setVisibility(View.VISIBLE);
                            rv_autorenual_list.setVisibility(View.GONE);
                            rlMobileNumber.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.GONE);
                            SelectionState.selectedPosition = -1;
                            rvList.getAdapter().notifyDataSetChanged();
                        }else if(currentAction.equals(StringDecryptor.decrypt(119842731953963707L))) {
                            String resultValue = resultObj.getString(StringDecryptor.decrypt(119842693299258043L));
                            Intent i = new Intent(this, VCimenaActivity.class);
                            i.putExtra(StringDecryptor.decrypt(119842658939519675L), StringDecryptor.decrypt(119842590220042939L));
                            i.putExtra(StringDecryptor.decrypt(119842551565337275L), resultValue.toString());
                            // Passes the number still in the input field, which is cleared only
                            // when a tab is pressed again or on the failure path.
                            i.putExtra(StringDecryptor.decrypt(119842517205598907L), edtMobileNumber.getText().toString());
                            startActivity(i);
                            getAutoRenual.setVisibility(View.VISIBLE);
                            rv_autorenual_list.setVisibility(View.GONE);
                            rlMobileNumber.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.GONE);
                            SelectionState.selectedPosition = -1;
                            rvList.getAdapter().notifyDataSetChanged();
                        }
                        else if(currentAction.equals(StringDecryptor.decrypt(119842461371024059L))) {
                            try {
                                autoRenewalList = new ArrayList<>();
                                String listAutoRenual = resultObj.getString(StringDecryptor.decrypt(119842401241481915L));

                                JSONArray ja_msg = new JSONArray(listAutoRenual);

                                for (int i = 0; i < ja_msg.length(); i++) {
                                    String rslt = String.valueOf(ja_msg.get(i));

                                    String str_renewal = rslt.trim();
                                    // Each array element is split into at least four segments, and
                                    // segments 0 to 2 are each split into a pair. Too few
                                    // segments, or a pair with no second part, throws
                                    // ArrayIndexOutOfBoundsException. The inner catch handles only
                                    // JSONException, so that error reaches the outer catch, which
                                    // shows an alert.
                                    String[] break_renewal = SessionStore.splitString(str_renewal.trim(),StringDecryptor.decrypt(119842366881743547L));
                                    String[] first = SessionStore.splitString(break_renewal[0].trim(),StringDecryptor.decrypt(119842349701874363L));
                                    String[] second = SessionStore.splitString(break_renewal[1].trim(),StringDecryptor.decrypt(119842341111939771L));
                                    String[] third = SessionStore.splitString(break_renewal[2].trim(),StringDecryptor.decrypt(119842332522005179L));
                                    SessionStore.splitString(break_renewal[3].trim(),StringDecryptor.decrypt(119842323932070587L));
                                    // In the item's order, as SamuhActivity builds it: the second
                                    // segment's pair, then the first's, then the third's.
                                    autoRenewalList.add(new RenewalItem(second[0], second[1], first[0], first[1], third[0], third[1]));

                                }

                                rv_autorenual_list.setVisibility(View.VISIBLE);
                                // One column, so each renewal item gets a full-width row.
                                rv_autorenual_list.setLayoutManager(new GridLayoutManager(this, 1));
                                RenuwalAdapter adapter = new RenuwalAdapter(this, autoRenewalList);
                                rv_autorenual_list.setAdapter(adapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if(currentAction.equals(StringDecryptor.decrypt(119842315342135995L))) {
                            // The dialog's buttons send the next request, so this branch continues
                            // the flow instead of ending it.
                            showResultDialog(resultObj.getString(StringDecryptor.decrypt(119842285277364923L)));
                        }
                    }
                    else {
                        // When the flag does not match, the server's message is shown, the number
                        // field is set to a fixed text and the renewal list is hidden.
                        AppDialogs.showAlert(resultObj.getString(StringDecryptor.decrypt(119842250917626555L)), this);
                        edtMobileNumber.setText(StringDecryptor.decrypt(119842216557888187L));
                        rv_autorenual_list.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The alert shows the response data when it is not null, and otherwise the raw
                // result string.
                String currentMsg = StringDecryptor.decrypt(119842212262920891L);
                String tag = e.getMessage();
                if (response.getData() != null) {
                    currentMsg = response.getData();
                } else {
                    currentMsg = result;
                }
                AppDialogs.showAlert(currentMsg, this);

            }

        }
    }

    /**
     * Handles only code 1, the code used in onViewClicked. It opens the picker only if the result
     * array is non-empty and the permission is granted now; a denial does nothing more here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                boolean granted = grantResults.length > 0 && ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(119841537953055419L)) == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    openContactPicker();
                }
            }

        }
    }

    /**
     * Handles only a successful result for code 1: it reads one column from the first row of the
     * chosen contact, rewrites the number step by step and puts the result in the input field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                StringDecryptor.decrypt(119842117773640379L);
                Uri contact = data.getData();
                ContentResolver cr = getContentResolver();
                Cursor cursor = cr.query(contact, null, null, null, null);
                cursor.moveToFirst();
                String phoneNumber = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(119842113478673083L)));
                cursor.close();

                // Each contains check guards one replaceAll. replaceAll treats its first argument
                // as a regular expression, not a literal.
                if (phoneNumber.contains(StringDecryptor.decrypt(119842087708869307L)))
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119842079118934715L), StringDecryptor.decrypt(119842066234032827L));

                if (phoneNumber.contains(StringDecryptor.decrypt(119842061939065531L)))
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119842053349130939L), StringDecryptor.decrypt(119842040464229051L));

                if (phoneNumber.contains(StringDecryptor.decrypt(119842036169261755L)))
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119842027579327163L), StringDecryptor.decrypt(119842014694425275L));

                if (phoneNumber.contains(StringDecryptor.decrypt(119842010399457979L)))
                    phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119842001809523387L), StringDecryptor.decrypt(119841993219588795L));

                // These three replacements always run, each on the output of the one before, so
                // changing their order changes the final text.
                phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119841988924621499L), StringDecryptor.decrypt(119841971744752315L));

                phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119841967449785019L), StringDecryptor.decrypt(119841911615210171L));

                phoneNumber = phoneNumber.replaceAll(StringDecryptor.decrypt(119841907320242875L), StringDecryptor.decrypt(119841877255471803L));

                // A last normalising pass runs before the number is shown; submit checks it again
                // later.
                edtMobileNumber.setText(AppDialogs.normalizePhoneNumber(phoneNumber));
            }
        }
    }
}
