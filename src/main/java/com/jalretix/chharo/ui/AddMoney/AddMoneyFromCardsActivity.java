/*
 * Holds the card-funding form's state across three steps that must run in order: a click sets
 * requestType2, sendRequest reads it to build the request, and the later reply is routed by the
 * same value. The fields currencyCode and networkTask are shared the same way. currencyCode goes
 * into the request and into the next screen's extras. networkTask is the task whose progress
 * dialog onResponse closes. Two dialogs are built here and never reused: the card picker, filled
 * from the session's card list JSON, and the confirmation list, filled from the server's detail
 * string.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogDismissListener2;
import unnamed.DividerDecoration;
import unnamed.ApiTask;
import unnamed.UiUtils;
import unnamed.StringDecryptor;
import unnamed.DropDownItemListener;
import unnamed.AppDialogs;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ApiResponse;
import unnamed.RequestBuilder;
import unnamed.RecyclerItemClickListener;
import unnamed.ContactItem;

/**
 * Screen for adding money from a saved card. The user picks a card and enters an amount. The
 * server reply is then shown for confirmation, and confirming opens AddMoneyTPinActivity. ApiTask
 * reports replies through onResponse.
 */
public class AddMoneyFromCardsActivity extends PostLoginBaseActivity implements ResponseListener
{
    /**
     * Fields from here to txvNote are filled by ButterKnife.bind in onCreate and stay null until
     * that call, so no view may be touched earlier.
     */
    @BindView(2131231354)
    public TextView txvBalanceLabel;
    @BindView(2131231353)
    public TextView txvBalance;
    @BindView(2131231369)
    public TextView txvCurrency;
    @BindView(2131230954)
    public NoMenuEditText edtCurrency;
    @BindView(2131230945)
    public NoMenuEditText edtAmount;
    @BindView(2131231306)
    public TextInputLayout tilConversionRate;
    @BindView(2131230952)
    public NoMenuEditText edtConversionRate;
    @BindView(2131231412)
    public TextView txvNoteLabel;
    @BindView(2131231411)
    public TextView txvNote;
    /**
     * Kept so onResponse can dismiss its progress dialog. A new task replaces it on each sent
     * request.
     */
    public ApiTask networkTask;
    /**
     * Chooses which request sendRequest builds and how onResponse reads the reply. It must be
     * set before sendRequest runs, because both call equals on it.
     */
    public String requestType2;
    /**
     * Sent in the amount request and passed on to AddMoneyTPinActivity. This class never assigns
     * it, so it must hold a value before sendRequest builds the amount request, which calls equals
     * on it.
     */
    public String currencyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // Runs before the setTypeface calls below, which read their typefaces from AppFonts static
        // fields.
        AppDialogs.loadTypefaces(this);
        setContentView(2131427359);
        // Must follow setContentView, because binding looks up views in the layout just set; it
        // also attaches the click handling that reaches onViewClicked.
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvNote.setTypeface(AppFonts.bodyTypeface);
        txvNoteLabel.setTypeface(AppFonts.bodyTypeface);

        // The label is the session currency code joined with a decrypted suffix.
        txvCurrency.setText(SessionStore.getCurrencyCode(this) + StringDecryptor.decrypt(119868089440879291L));
        txvBalance.setText(SessionStore.getBalance(this));
        AppDialogs.attachInputFilters(new NoMenuEditText[]{ edtAmount}, this);

        // The note comes from a private SharedPreferences file; if the key is absent getString
        // returns null, and setText(null) leaves the note empty.
        SharedPreferences pref = getSharedPreferences(StringDecryptor.decrypt(119781026158822075L), Context.MODE_PRIVATE);
        String remaining_note = pref.getString(StringDecryptor.decrypt(119780991799083707L), null);
        txvNote.setText(remaining_note);

    }

    /**
     * Reset to false each time the card picker opens.
     */
    public boolean dropDownShown = false;

    /**
     * Receives clicks from both the next button and the card field; the switch tells them apart by
     * view id.
     */
    @OnClick({2131230954, 2131230841})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btnNext:
                AppDialogs.hideKeyboard(this);

                // Checks run in order: an empty card field or amount first, then an amount
                // rejected by AppDialogs.isPositiveNumber; a request is sent only when both pass.
                if (UiUtils.isEditTextBlank(edtCurrency) || UiUtils.isEditTextBlank(edtAmount))
                {
                    Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                }
                else if (!AppDialogs.isPositiveNumber(edtAmount.getText().toString()))
                {
                    Toast.makeText(this, 2131755242, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Assigned before sendRequest, which branches on it and calls equals on it;
                    // onResponse reads the same value later to route the reply.
                    requestType2 = StringDecryptor.decrypt(119868080850944699L);
                    sendRequest();
                }
                break;
            case R.id.edtDropdown:
                // Each click builds a fresh Dialog and re-reads the card list from the session
                // store, so changes to the stored list show on the next open.
                dropDownShown = false;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                UiUtils.applyDialogWindow(0, dialog.getWindow(), dialog, false, 2131427427);
               TextView txvTitle = dialog.findViewById(R.id.title);
                ImageView imvClose = dialog.findViewById(R.id.imvClose);
                imvClose.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = dialog.findViewById(R.id.rvList);
                txvTitle.setText(getString(2131755460));
                txvTitle.setTypeface(AppFonts.bodyTypeface);
                ArrayList<ContactItem> arrayData = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(SessionStore.getCardListJson(this));
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        // Each entry must split into at least two parts; the first two become the
                        // ContactItem and any further parts are dropped.
                        String[] array = jsonArray.getString(i).split(StringDecryptor.decrypt(119868050786173627L));
                        arrayData.add(new ContactItem(array[0], array[1]));
                    }
                } catch (JSONException e) {
                    // A malformed list keeps the entries parsed before the error, and the picker
                    // still opens showing them.
                    e.printStackTrace();
                }

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.addItemDecoration(new DividerDecoration(this));
                recyclerView.setAdapter(new AppDropDownAdapter(this, arrayData));

                imvClose.setOnClickListener(new DialogDismissListener2(this, dialog));

                // The row listener gets the same list and dialog that the adapter and close icon
                // use.
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new DropDownItemListener(this, arrayData, dialog)));
                dialog.show();
                break;
        }
    }

    /**
     * Called by ApiTask with the raw reply; it first dismisses that task's progress dialog, so
     * networkTask must still be the task that sent this request.
     */
    @Override
    public void onResponse(String response)
    {
        networkTask.progressDialog.dismiss();

        // A reply equal to a fixed decrypted marker, ignoring case, is not parsed; a resource
        // message is shown instead.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119867775908266683L)))
        {
            AppDialogs.showMessageBox(getResources().getString(2131755027), this);
        }
        else
        {
            // ApiResponse supplies status, data and error message; the status chooses between the
            // notice branch and the JSON branch.
            ApiResponse apiResponse = new ApiResponse(response);
            String status = apiResponse.getStatus();
            try {
                // For this status the data is shown as a notice, except that one specific data
                // value is swapped for a resource string.
                if (status.equals(StringDecryptor.decrypt(119867737253561019L)))
                {
                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119867724368659131L)))
                    {
                        AppDialogs.showNotice(getResources().getString(2131755029), this);
                    }
                    else
                    {
                        AppDialogs.showNotice(apiResponse.getData(), this);
                    }
                }
                else
                {
                    // The data is parsed as a JSON object, and one of its fields decides success.
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    if (jsonObject.getString(StringDecryptor.decrypt(119867720073691835L)).equals(StringDecryptor.decrypt(119867690008920763L)))
                    {
                        // On success, requestType2 chooses between opening the confirmation dialog
                        // and filling and revealing the conversion-rate field; for any other value
                        // nothing is shown.
                        if (requestType2.equals(StringDecryptor.decrypt(119867677124018875L)))
                        {
                            showConfirmationDialog(jsonObject.getString(StringDecryptor.decrypt(119867647059247803L)));
                        }
                        else if (requestType2.equals(StringDecryptor.decrypt(119867612699509435L)))
                        {
                            edtConversionRate.setText(jsonObject.getString(StringDecryptor.decrypt(119867543980032699L)));
                            tilConversionRate.setVisibility(View.VISIBLE);
                        }

                    }
                    else
                    {
                        // On failure another field of the same object holds the message shown.
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119867509620294331L)), this);
                    }
                }
            } catch (Exception e) {
                // A parse error or missing key ends here; the raw data is shown if present,
                // otherwise the ApiResponse error message.
                e.printStackTrace();
                if (apiResponse.getData() != null)
                {
                    AppDialogs.showMessageBox(apiResponse.getData(), this);
                }
                else
                {
                    AppDialogs.showMessageBox(apiResponse.getErrorMessage(), this);
                }
            }
        }
    }

    /**
     * Builds parameters for the request kind named by requestType2 and runs them on a new ApiTask;
     * if requestType2 matches neither kind, the empty RequestParams created first is sent
     * unchanged.
     */
    public void sendRequest()
    {
        RequestParams params = new RequestParams();

        RequestBuilder builder = new RequestBuilder();
        // The amount request carries the session token, the currency code and the typed amount;
        // the conversion rate is added only for one currency code value.
        if (requestType2.equals(StringDecryptor.decrypt(119868025016369851L)))
        {
            params = builder.build(getResources().getString(2131755043), SessionStore.getSessionToken(this), this);
            params.put(StringDecryptor.decrypt(119867994951598779L), currencyCode);
            UiUtils.putEditTextInParams(edtAmount, params, StringDecryptor.decrypt(119867956296893115L));
            if (currencyCode.equals(StringDecryptor.decrypt(119867926232122043L)))
            {
                UiUtils.putEditTextInParams(edtConversionRate, params, StringDecryptor.decrypt(119867909052252859L));
            }
        }
        else if (requestType2.equals(StringDecryptor.decrypt(119867844627743419L)))
        {
            // The other kind sends only what RequestBuilder adds from the endpoint string and
            // session token.
            params = builder.build(getResources().getString(2131755041), SessionStore.getSessionToken(this), this);
        }

        // With no connection no task is created, networkTask keeps its earlier value, and only an
        // info dialog appears.
        if (AppDialogs.isNetworkConnected(this))
        {
            networkTask = new ApiTask();
            networkTask.activity = this;
            // The listener lets the task call back onResponse on this activity.
            networkTask.listener = this;
            networkTask.execute(RequestParams.encode(params));
        }
        else
        {
            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
        }
    }

    /**
     * Shows the server's detail string as rows in a dialog with a confirm button and a close icon.
     */
    public final void showConfirmationDialog(String detail)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiUtils.applyDialogWindow(0, dialog.getWindow(), dialog, false, 2131427545);
        TextView txvTitle = dialog.findViewById(R.id.title);
        ImageView imvClose = dialog.findViewById(R.id.imvClose);
        imvClose.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        btnConfirm.setVisibility(View.VISIBLE);
        txvTitle.setTypeface(AppFonts.bodyTypeface);
        btnConfirm.setTypeface(AppFonts.bodyTypeface);

        // The detail is trimmed and then split by a decrypted separator; each piece becomes one
        // row in ConfirmationAdapter.
        String[] array = SessionStore.splitString(detail.trim(), StringDecryptor.decrypt(119868042196239035L));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(new ConfirmationAdapter(this, array));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The amount extra is read from edtAmount at click time, so an edit made while the
                // dialog is open would be sent; the first extra is copied from the intent that
                // opened this screen.
                Intent intent = new Intent(AddMoneyFromCardsActivity.this, AddMoneyTPinActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119868312779178683L), getIntent().getStringExtra(StringDecryptor.decrypt(119868244059701947L)));
                intent.putExtra(StringDecryptor.decrypt(119868175340225211L), currencyCode);
                intent.putExtra(StringDecryptor.decrypt(119868119505650363L), edtAmount.getText().toString());
                startActivity(intent);
            }
        });
        // Closing only dismisses the dialog and changes no state, so the user can edit and press
        // next again.
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
