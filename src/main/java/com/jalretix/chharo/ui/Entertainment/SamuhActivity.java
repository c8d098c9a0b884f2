/*
 * Runs one post-login screen with a balance header, a two-tab grid, a mobile-number form, a
 * contact picker and an auto-renewal list with a confirm dialog. Each user action stores a value
 * in requestType and then calls sendRequest, which picks the endpoint and parameters from that
 * value and starts an ApiTask whose listener is this activity. The result comes back to
 * onResponse, which reads requestType again to decide what the server reply means: open another
 * activity, fill the renewal list, or show the confirm dialog. requestType must therefore stay
 * unchanged from sendRequest until onResponse runs, and requestTask must be the task that is
 * calling back, because onResponse dismisses its progress dialog.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.app.Dialog;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.MenuItem;
import unnamed.MiscHelpers;
import unnamed.RenewalItem;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.GestureHelper;
import unnamed.RecyclerItemClickListener;

/**
 * Implements ResponseListener itself, so every ApiTask started by sendRequest reports back to
 * onResponse on this same instance and sees its fields as they are at that moment.
 */
public class SamuhActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(R.id.txvBalance)
    public TextView txvBalance;

    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;

    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;

    @BindView(R.id.btnRequestMoney)
    public Button btnRequestMoney;

    @BindView(R.id.btnViewRequest)
    public Button btnViewRequest;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    /**
     * Tappable link that asks for the auto-renewal status; tab switches and successful payment or
     * top-up responses show or hide it.
     */
    @BindView(R.id.getAutoRenual)
    public TextView getAutoRenual;

    /**
     * Shows the RenewalItem rows parsed in onResponse; it is hidden on tab 1, after a successful
     * payment or top-up, and when the server returns a failure code.
     */
    @BindView(R.id.rv_autorenual_list)
    public RecyclerView rv_autorenual_list;

    /**
     * Row holding edtMobileNumber; onCreate hides it, both tab buttons show it, and a successful
     * payment or top-up hides it again.
     */
    @BindView(R.id.rlMobileNumber)
    public RelativeLayout rlMobileNumber;

    @BindView(R.id.edtMobileNumber)
    public NoMenuEditText edtMobileNumber;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    /**
     * Replaced by a new ApiTask on every sendRequest that finds a network; onResponse dismisses
     * the progressDialog of whichever task is stored here.
     */
    public ApiTask requestTask;
    /**
     * Checked in the contact-picker click; any entry not yet granted is requested with request
     * code 1, the code onRequestPermissionsResult handles.
     */
    public String[] permissions = {StringDecryptor.decrypt(119846971086684859L)};
    /**
     * Shared selector for the request: sendRequest reads it to choose the endpoint and onResponse
     * reads it to choose how to handle the reply.
     */
    public String requestType = StringDecryptor.decrypt(119846829352764091L);
    /**
     * Sent only by the sendRequest branch that builds the save-status request; nothing in the
     * shown code reassigns it.
     */
    public String sessionId = StringDecryptor.decrypt(119846825057796795L);

    /**
     * Rebuilt as a new list each time a renewal-list reply arrives, so old rows never carry over.
     */
    public ArrayList<RenewalItem> renewalItems;
    /**
     * 0 is set by btnRequestMoney and 1 by btnViewRequest; btnSubmit uses it to choose between two
     * request types.
     */
    public int selectedTab = 0;

    /**
     * Compares the raw result with a fixed connection-failure marker, ignoring case, before
     * wrapping it in ApiResponse. One status value means the data is plain text to show as a
     * notice. Any other status means the data must be a JSON object whose code field decides
     * between the success branches, chosen by requestType, and a server error message.
     */
    @Override
    public void onResponse(String result) {
        // Dismissed first so the progress dialog closes on every path, including the catch below.
        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(119845948884468411L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.err_server_connection), SamuhActivity.this);
        } else {
            ApiResponse response = new ApiResponse(result);
            String status = response.getStatus();
            try {
                // This status carries a message, not JSON; one specific data value is swapped for
                // the localized renewal-list error text.
                if (status.equals(StringDecryptor.decrypt(119845910229762747L))) {
                    if(response.getData().equals(StringDecryptor.decrypt(119845897344860859L))){
                        AppDialogs.showNotice(getResources().getString(R.string.Autorenual_ListError), SamuhActivity.this);
                    } else {
                        AppDialogs.showNotice(response.getData(), SamuhActivity.this);
                    }

                } else {
                    // Invalid JSON or a missing key throws here and lands in the outer catch,
                    // which shows the raw data instead.
                    JSONObject jsonObject = new JSONObject(response.getData());
                    String code = jsonObject.getString(StringDecryptor.decrypt(119845893049893563L));
                    if (code.equals(StringDecryptor.decrypt(119845862985122491L))) {

                        // On a success code both tab buttons return to the unselected rectbg look
                        // before the type-specific handling.
                        btnRequestMoney.setBackgroundResource(R.drawable.rectbg);
                        btnViewRequest.setBackgroundResource(R.drawable.rectbg);
                        btnRequestMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btnViewRequest.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Payment-fetch branch: sends one JSON field, as a string, to
                        // SamuhPaymentDeatils, then resets the form.
                        // SelectionState.selectedPosition is set to -1 and rvList is redrawn so
                        // its adapter rebinds with that value.
                        if (requestType.equals(StringDecryptor.decrypt(119845850100220603L))) {
                            Intent intent = new Intent(SamuhActivity.this, SamuhPaymentDeatils.class);
                            intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119845725546169019L));
                            intent.putExtra(StringDecryptor.decrypt(119840395491754683L), jsonObject.get(StringDecryptor.decrypt(119845665416626875L)).toString());
                            startActivity(intent);
                            getAutoRenual.setVisibility(View.VISIBLE);
                            rv_autorenual_list.setVisibility(View.GONE);
                            rlMobileNumber.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.GONE);
                            SelectionState.selectedPosition = -1;
                            rvList.getAdapter().notifyDataSetChanged();

                        } else if (requestType.equals(StringDecryptor.decrypt(119845631056888507L))) {
                            String txnId = jsonObject.getString(StringDecryptor.decrypt(119845592402182843L));
                            Intent intent = new Intent(SamuhActivity.this, VCimenaActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119845489322967739L));
                            intent.putExtra(StringDecryptor.decrypt(119837316000203451L), txnId.toString());
                            intent.putExtra(StringDecryptor.decrypt(119845416308523707L), edtMobileNumber.getText().toString());
                            startActivity(intent);
                            getAutoRenual.setVisibility(View.VISIBLE);
                            rv_autorenual_list.setVisibility(View.GONE);
                            rlMobileNumber.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.GONE);
                            SelectionState.selectedPosition = -1;
                            rvList.getAdapter().notifyDataSetChanged();
                        } else if (requestType.equals(StringDecryptor.decrypt(119845360473948859L))) {
                            try {
                                renewalItems = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(jsonObject.getString(StringDecryptor.decrypt(119845300344406715L)));
                                // An empty array leaves renewalItems empty, and the list is still
                                // shown, with no rows.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    RenewalItem item;
                                    String responseStr = jsonArray.get(i).toString().trim();
                                    String[] finalResult = SessionStore.split(responseStr, StringDecryptor.decrypt(119845265984668347L));
                                    String[] finalResultTemp1 = SessionStore.split(finalResult[0].trim(), StringDecryptor.decrypt(119845248804799163L));
                                    String[] finalResultTemp2 = SessionStore.split(finalResult[1].trim(), StringDecryptor.decrypt(119845240214864571L));
                                    String[] finalResultTemp3 = SessionStore.split(finalResult[2].trim(), StringDecryptor.decrypt(119845231624929979L));
                                    item = new RenewalItem(finalResultTemp2[0], finalResultTemp2[1], finalResultTemp1[0], finalResultTemp1[1], finalResultTemp3[0], finalResultTemp3[1]);
                                    renewalItems.add(item);
                                }
                                rv_autorenual_list.setVisibility(View.VISIBLE);
                                // A GridLayoutManager with span 1 lays the items out as a single
                                // column.
                                rv_autorenual_list.setLayoutManager(new GridLayoutManager(SamuhActivity.this, 1));
                                RenuwalAdapter adapter = new RenuwalAdapter(SamuhActivity.this, renewalItems);
                                rv_autorenual_list.setAdapter(adapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (requestType.equals(StringDecryptor.decrypt(119845223034995387L))) {
                            showConfirmDialog(jsonObject.getString(StringDecryptor.decrypt(119845192970224315L)));
                        }

                    } else {
                        // Failure code: shows the server's message, overwrites the number field
                        // with a constant string and hides the renewal list.
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119845158610485947L)), SamuhActivity.this);
                        edtMobileNumber.setText(StringDecryptor.decrypt(119845124250747579L));
                        rv_autorenual_list.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                StringDecryptor.decrypt(119845119955780283L);
                e.getMessage();
                if (response.getData() != null) {
                    AppDialogs.showMessageBox(response.getData(), SamuhActivity.this);
                } else {
                    AppDialogs.showMessageBox(response.getErrorMessage(), SamuhActivity.this);
                }
            }
        }
    }

    /**
     * Builds an intent from a constant action, URI and MIME type and starts it with request code
     * 1, which onActivityResult matches.
     */
    public final void openContactPicker() {
        Uri uri = Uri.parse(StringDecryptor.decrypt(119844780653363899L));
        Intent intent = new Intent(StringDecryptor.decrypt(119844699048985275L), uri);
        intent.setType(StringDecryptor.decrypt(119844583084868283L));
        startActivityForResult(intent, 1);
    }

    /**
     * Starts with empty RequestParams. Each of four requestType values picks an endpoint string
     * resource plus the session token. Two of them add the mobile number under a key, one adds
     * sessionId, and one adds nothing more. If requestType matches none of the four, the empty
     * params are still encoded and sent. Without a network an info dialog appears, and requestTask
     * keeps its old task.
     */
    public void sendRequest() {
        RequestParams requestParams = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();
        if (requestType.equals(StringDecryptor.decrypt(119846275301982907L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(R.string.samuh_payamountfetch),
                    SessionStore.getToken(this), SamuhActivity.this);
            String[] keys = {
                    StringDecryptor.decrypt(119846219467408059L)};
            MiscHelpers.putTextValue(edtMobileNumber, requestParams, keys[0]);
        } else if (requestType.equals(StringDecryptor.decrypt(119846163632833211L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(R.string.samuh_topup),
                    SessionStore.getToken(this), SamuhActivity.this);
            String[] keys = {
                    StringDecryptor.decrypt(119846124978127547L)};
            MiscHelpers.putTextValue(edtMobileNumber, requestParams, keys[0]);
        } else if (requestType.equals(StringDecryptor.decrypt(119846069143552699L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(R.string.samuh_autorenual_status),
                    SessionStore.getToken(this), SamuhActivity.this);
        } else if (requestType.equals(StringDecryptor.decrypt(119846009014010555L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(R.string.samuh_save_autorenual_status),
                    SessionStore.getToken(this), SamuhActivity.this);
            requestParams.put(StringDecryptor.decrypt(119845978949239483L), sessionId);
        }
        if (AppDialogs.isNetworkConnected(this)) {
            requestTask = new ApiTask();

            // activity and listener are set before execute, because the reply reaches onResponse
            // only through listener.
            requestTask.activity = SamuhActivity.this;
            requestTask.listener = SamuhActivity.this;
            requestTask.execute(RequestParams.encode(requestParams));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(R.string.err_no_internet), SamuhActivity.this);
        }
    }


    /**
     * Builds a titleless dialog from info_dialog, hides its list and shows the server message.
     * Both buttons dismiss the dialog and then send a request. The yes button and the close icon
     * each assign their own requestType first, so closing sends a request as well instead of only
     * cancelling.
     */
    public final void showConfirmDialog(String message) {
        final Dialog dialog = new Dialog(SamuhActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0,
                dialog.getWindow(), dialog, false, R.layout.info_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView desc_txt = (TextView) dialog.findViewById(R.id.desc_txt);
        ImageView close_btn = (ImageView) dialog.findViewById(R.id.close_btn);
        RecyclerView filter_listview = (RecyclerView) dialog.findViewById(R.id.filter_listview);
        Button submit_btn = (Button) dialog.findViewById(R.id.submit_btn);

        title.setTypeface(AppFonts.bodyTypeface);
        submit_btn.setTypeface(AppFonts.bodyTypeface);
        edtMobileNumber.setTypeface(AppFonts.bodyTypeface);
        title.setText(getResources().getString(R.string.set_autorepeat));
        filter_listview.setVisibility(View.GONE);
        desc_txt.setText(message);
        desc_txt.setVisibility(View.VISIBLE);
        SessionStore.split(message.trim(), StringDecryptor.decrypt(119844303911994043L));
        submit_btn.setText(getResources().getString(R.string.alert_yes));
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The new type must be assigned before sendRequest, since both sendRequest and the
                // later onResponse read it.
                requestType = StringDecryptor.decrypt(119847091345769147L);
                sendRequest();
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The close path also sends a request, with a different requestType value from the
                // yes path.
                requestType = StringDecryptor.decrypt(119847031216227003L);
                sendRequest();
            }
        });

        dialog.show();
    }

    /**
     * Handles only RESULT_OK for request code 1, the contact picker. It queries the returned URI,
     * reads one column from the first row, cleans the text with a series of replaceAll calls and
     * puts the last eight characters into the number field.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (reqCode == 1) {
                String phoneNo = StringDecryptor.decrypt(119845025466499771L);
                Uri uri = data.getData();

                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                // Only the first row of the query result is read.
                cursor.moveToFirst();
                int phoneIndex = cursor.getColumnIndex(StringDecryptor.decrypt(119845021171532475L));
                phoneNo = cursor.getString(phoneIndex);
                cursor.close();

                // Normalise the picked contact number before putting it into the field
                if (phoneNo.contains(StringDecryptor.decrypt(119844995401728699L)))
                    phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844986811794107L),
                            StringDecryptor.decrypt(119844973926892219L));
                if (phoneNo.contains(StringDecryptor.decrypt(119844969631924923L)))
                    phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844961041990331L),
                            StringDecryptor.decrypt(119844948157088443L));
                if (phoneNo.contains(StringDecryptor.decrypt(119844943862121147L)))
                    phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844935272186555L),
                            StringDecryptor.decrypt(119844922387284667L));
                if (phoneNo.contains(StringDecryptor.decrypt(119844918092317371L)))
                    phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844909502382779L),
                            StringDecryptor.decrypt(119844900912448187L));
                // replaceAll treats its first argument as a regular expression, not as literal
                // text.
                phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844896617480891L),
                        StringDecryptor.decrypt(119844879437611707L));
                phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844875142644411L),
                        StringDecryptor.decrypt(119844819308069563L));
                phoneNo = phoneNo.replaceAll(StringDecryptor.decrypt(119844815013102267L),
                        StringDecryptor.decrypt(119844784948331195L));
                // Fills the same field that btnSubmit later checks with isEightDigits.
                edtMobileNumber.setText(AppDialogs.lastEightChars(phoneNo));
            }
        }
    }

    /**
     * Order matters here: typefaces are loaded before AppFonts is read, setContentView runs before
     * ButterKnife.bind, and bind runs before any bound field is touched. The method sets the
     * default requestType, hides the form and builds the two-item grid. If the launch intent
     * carries a certain extra with a matching value, it sends a request right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // Runs before any AppFonts typeface is applied below.
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_samuh);
        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnRequestMoney.setTypeface(AppFonts.bodyTypeface);
        btnViewRequest.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119846820762829499L));
        txvBalance.setText(SessionStore.getBalance(this));
        getAutoRenual.setTypeface(AppFonts.bodyTypeface);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint flags the view already had.
        getAutoRenual.setPaintFlags(getAutoRenual.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        requestType = StringDecryptor.decrypt(119846812172894907L);
        rlMobileNumber.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);

        ArrayList<MenuItem> items = new ArrayList<MenuItem>();
        items.add(new MenuItem(R.drawable.live_rss, 2131165543, StringDecryptor.decrypt(119846369791263419L)));
        items.add(new MenuItem(R.drawable.rss, 2131165551, StringDecryptor.decrypt(119846313956688571L)));
        // Two items in a grid with span 2 fit side by side in one row.
        rvList.setLayoutManager(new GridLayoutManager(SamuhActivity.this, 2));
        rvList.setAdapter(new SubMenuAdapter(SamuhActivity.this, items));
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new GestureHelper(this)));

        try {
            // When the extra is absent, getStringExtra returns null and equals throws; the empty
            // catch then skips the automatic request.
            String detectRequest = getIntent().getStringExtra(StringDecryptor.decrypt(119846807877927611L));
            if (detectRequest.equals(StringDecryptor.decrypt(119846747748385467L))) {
                requestType = StringDecryptor.decrypt(119846679028908731L);
                sendRequest();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Handles only request code 1. It opens the picker when grantResults is non-empty and a fresh
     * checkSelfPermission reports the permission as granted; on denial nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 &&
                        ContextCompat.checkSelfPermission(SamuhActivity.this, StringDecryptor.decrypt(119844445645914811L)) == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                }
        }
    }


    /**
     * ButterKnife routes clicks from the listed view ids here, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.btnSubmit, R.id.btnRequestMoney, R.id.btnViewRequest, R.id.img_contact, R.id.getAutoRenual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);
                // A blank field is rejected first, then anything that fails the eight-digit check,
                // whose message comes from shortMobileNumberError.
                if (MiscHelpers.getTrimmedLength(edtMobileNumber) == 0) {
                    Toast.makeText(SamuhActivity.this, getResources().getString(R.string.samuh_enter_value), Toast.LENGTH_SHORT).show();
                } else if (!AppDialogs.isEightDigits(edtMobileNumber.getText().toString())) {
                    Toast.makeText(SamuhActivity.this, AppDialogs.shortMobileNumberError(this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                } else {
                    // The tab last tapped decides which of the two submit request types is used.
                    if (selectedTab == 0) {
                        requestType = StringDecryptor.decrypt(119846524410086075L);
                    } else {
                        requestType = StringDecryptor.decrypt(119846468575511227L);
                    }
                    sendRequest();
                }
                break;
            // Tab 0: shows the number form, clears the field, highlights this button and shows
            // both the renewal link and the renewal list.
            case R.id.btnRequestMoney:
                selectedTab = 0;
                AppDialogs.hideKeyboard(this);
                requestType = StringDecryptor.decrypt(119846618899366587L);
                rlMobileNumber.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                edtMobileNumber.getText().clear();
                btnRequestMoney.setBackgroundResource(R.drawable.rec_eef9f9);
                btnViewRequest.setBackgroundResource(R.drawable.rectbg);
                btnRequestMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnViewRequest.setTextColor(getResources().getColor(R.color.text_dark));
                getAutoRenual.setVisibility(View.VISIBLE);
                rv_autorenual_list.setVisibility(View.VISIBLE);
                break;
            // Tab 1: same form setup with the opposite highlight, but the renewal link and list
            // are hidden.
            case R.id.btnViewRequest:
                selectedTab = 1;
                AppDialogs.hideKeyboard(this);
                requestType = StringDecryptor.decrypt(119846563064791739L);
                rlMobileNumber.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                edtMobileNumber.getText().clear();
                btnRequestMoney.setBackgroundResource(R.drawable.rectbg);
                btnViewRequest.setBackgroundResource(R.drawable.rec_eef9f9);
                btnRequestMoney.setTextColor(getResources().getColor(R.color.text_dark));
                btnViewRequest.setTextColor(getResources().getColor(R.color.colorPrimary));
                getAutoRenual.setVisibility(View.GONE);
                rv_autorenual_list.setVisibility(View.GONE);
                break;
            // On API 23 and above, missing permissions are collected. If any are missing they are
            // requested with code 1 and the toast appears at once, and the picker opens later from
            // onRequestPermissionsResult. Below API 23 the picker opens directly, and exceptions
            // are only printed.
            case R.id.imvContact:
                try {
                    boolean hasPermissions = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ArrayList<String> permissionsToRequest = new ArrayList<>();
                        for (String permission : permissions) {
                            if (ContextCompat.checkSelfPermission(SamuhActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                                permissionsToRequest.add(permission);
                            }
                        }
                        if (!permissionsToRequest.isEmpty()) {
                            ActivityCompat.requestPermissions(SamuhActivity.this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
                        } else {
                            hasPermissions = true;
                        }
                        if (hasPermissions) {

                            openContactPicker();
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.activation_permission), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        openContactPicker();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // The link sends the renewal-status request, and the reply fills rv_autorenual_list in
            // onResponse.
            case R.id.getAutoRenual:
                requestType = StringDecryptor.decrypt(119846429920805563L);
                sendRequest();
                break;
        }
    }
}
