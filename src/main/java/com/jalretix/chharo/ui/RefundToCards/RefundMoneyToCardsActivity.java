/*
 * Lets the user refund wallet money to a card. The user picks a currency from a dialog, enters an
 * amount and a card number, and presses refund. onViewClicked checks the fields, stores
 * requestMode, builds the refund request and sends it through an ApiTask kept in refundTask.
 * onResponse handles the reply, and when the status is success and requestMode matches, it opens
 * showConfirmationDialog. That dialog's Continue button opens RefundToCardTPinActivity for PIN
 * entry. requestMode and refundTask are the state shared between sending and receiving.
 */
package com.jalretix.chharo.ui.RefundToCards;

import android.app.Dialog;
import android.content.Intent;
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

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.AppDropDownAdapter;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DividerDecoration;
import unnamed.AppDialogs;
import unnamed.DialogDismissListener2;
import unnamed.CurrencySelectListener;
import unnamed.ApiTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.ContactItem;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ApiResponse;
import unnamed.RequestBuilder;
import unnamed.RecyclerItemClickListener;

/**
 * Handles its own network replies and binds its views and two click targets through ButterKnife.
 */
public class RefundMoneyToCardsActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.edt_currency)
    public NoMenuEditText edtCurrency;
    @BindView(R.id.edt_amount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.txv_note_label)
    public TextView txvNoteLabel;
    @BindView(R.id.txv_note)
    public TextView txvNote;
    @BindView(R.id.edt_card_number)
    public NoMenuEditText edtCardNumber;

    /**
     * Sent under the first request key when the refund request is built.
     */
    public String cardIdentifier;

    /**
     * Set just before the request is sent and checked again in onResponse to decide whether a
     * success shows the confirmation dialog.
     */
    public String requestMode;
    /**
     * Kept so onResponse can dismiss this task's progress dialog; replaced on each send that
     * passes the network check.
     */
    public ApiTask refundTask;

    @Override
    public void onResponse(String encryptedResponse) {
        refundTask.progressDialog.dismiss();

        String refundResponse = encryptedResponse;

        // One fixed reply string, compared without regard to case, means the server did not
        // answer.
        if (refundResponse.equalsIgnoreCase(StringDecryptor.decrypt(119827751108035259L))) {
            AppDialogs.showMessage(getResources().getString(R.string.error_no_response_from_server), this);
        } else {
            ApiResponse apiResponse = new ApiResponse(refundResponse);
            // Despite its name, this holds the response code, not the data; the code decides
            // whether the reply is an error.
            String respData = apiResponse.getCode();

            try {
                if (respData.equals(StringDecryptor.decrypt(119827712453329595L))) {
                    // error
                    if(apiResponse.getData().equals(StringDecryptor.decrypt(119827699568427707L))){
                        AppDialogs.showError(getResources().getString(R.string.error_refund_card), this);
                    }else {
                        AppDialogs.showError(apiResponse.getData(), this);
                    }
                } else {
                    JSONObject jsonObject;

                    // If the status is success but requestMode does not match, nothing is shown. A
                    // non-success status shows the JSON's message field instead.
                    jsonObject = new JSONObject(apiResponse.getData());

                    if (jsonObject.getString(StringDecryptor.decrypt(119827695273460411L)).equals(StringDecryptor.decrypt(119827665208689339L))) {
                        if (requestMode.equals(StringDecryptor.decrypt(119827652323787451L))) {
                            showConfirmationDialog(jsonObject.getString(StringDecryptor.decrypt(119827622259016379L)));
                        }
                    } else {
                        String resp = jsonObject.getString(StringDecryptor.decrypt(119827587899278011L));
                        AppDialogs.showMessage(resp, this);
                    }
                }
            } catch (Exception e) {
                // On any failure, such as bad JSON or a missing key, the raw data is shown if it
                // is present, otherwise the response's error message.
                e.printStackTrace();
                if (apiResponse.getData() != null) {
                    AppDialogs.showMessage(apiResponse.getData(), this);
                } else {
                    AppDialogs.showMessage(apiResponse.getErrorMessage(), this);
                }
            }
        }
    }

    /**
     * Builds a title-less dialog from R.layout.dialog_custom that lists the refund details for the
     * user to confirm before continuing.
     */
    public final void showConfirmationDialog(String resp) {
        final Dialog customDialog = new Dialog(RefundMoneyToCardsActivity.this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.setupDialog(0, customDialog.getWindow(), customDialog, false,
                R.layout.dialog_custom);

        TextView title = customDialog.findViewById(R.id.title);
        ImageView ivClose = customDialog.findViewById(R.id.iv_close);
        RecyclerView recyclerView = customDialog.findViewById(R.id.recycler_view);
        Button btnContinue = customDialog.findViewById(R.id.btn_continue);

        title.setTypeface(AppFonts.bodyTypeface);
        btnContinue.setTypeface(AppFonts.bodyTypeface);

        // The reply is trimmed, split on a fixed delimiter, and the pieces are handed to
        // ConfirmationAdapter for the list.
        String[] dataToShow = SessionStore.split(resp.trim(), StringDecryptor.decrypt(119827940086596283L));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ConfirmationAdapter(this, dataToShow));

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Continue forwards one extra from this activity's own Intent to the PIN screen;
                // this activity stays on the back stack.
                Intent intentt = new Intent(RefundMoneyToCardsActivity.this, RefundToCardTPinActivity.class);
                intentt.putExtra(StringDecryptor.decrypt(119828146245026491L),
                        getIntent().getStringExtra(StringDecryptor.decrypt(119828077525549755L)));
                startActivity(intentt);
            }
        });
        // Closing only dismisses the dialog; no request is sent.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same order as the other screens: configure, set the content view, then bind, because
        // bind needs the inflated layout.
        super.onCreate(savedInstanceState);
        AppDialogs.initialize();
        AppDialogs.configureScreen(this);
        setContentView(R.layout.activity_refund_money_to_cards);

        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvNote.setTypeface(AppFonts.bodyTypeface);
        txvNoteLabel.setTypeface(AppFonts.bodyTypeface);

        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119828008806073019L));
        txvBalance.setText(SessionStore.getBalance(this));

        // The amount field's input handling is set up by AppDialogs.setupAmountFields.
        AppDialogs.setupAmountFields(new NoMenuEditText[]{edtAmount}, this);

        // The note text comes directly from an extra on the launching Intent.
        txvNote.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119828000216138427L)));
    }

    @OnClick({R.id.edt_currency, R.id.btn_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_currency:
                // Currency picker: a title-less dialog listing the currencies stored in
                // SessionStore.
                final Dialog customDialog = new Dialog(RefundMoneyToCardsActivity.this);
                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MiscHelpers.setupDialog(0, customDialog.getWindow(), customDialog, false,
                        R.layout.dialog_custom_claender);

                TextView title = customDialog.findViewById(R.id.title);
                ImageView ivClose = customDialog.findViewById(R.id.iv_close);
                RecyclerView recyclerView = customDialog.findViewById(R.id.rv_currency);
                title.setText(getString(R.string.select_currency));
                title.setTypeface(AppFonts.bodyTypeface);

                ArrayList<ContactItem> m = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(SessionStore.getCurrencies(this));
                    for (int i = 0; i < array.length(); i++) {
                        // Each stored currency is a string split on a separator; it needs at least
                        // two parts, because s[0] and s[1] become the ContactItem's two values.
                        String[] s = array.getString(i).split(StringDecryptor.decrypt(119827948676530875L));
                        m.add(new ContactItem(s[0], s[1]));
                    }
                } catch (JSONException e) {
                    // If the JSON cannot be parsed, the error is logged and the dialog still opens
                    // with whatever entries were added before the failure, possibly none.
                    e.printStackTrace();
                }

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.addItemDecoration(new DividerDecoration(this));
                recyclerView.setAdapter(new AppDropDownAdapter(this, m));

                ivClose.setOnClickListener(new DialogDismissListener2(this, customDialog));
                // Tapping a row is handled by CurrencySelectListener, which receives the list and
                // the dialog.
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                        new CurrencySelectListener(this, m, customDialog)));

                customDialog.show();
                break;
            case R.id.btn_refund:
                // The keyboard is hidden before validation so that the Toast messages are not
                // covered.
                AppDialogs.hideKeyboard(this);
                // All three fields must be filled, or a mandatory-field Toast is shown and nothing
                // is sent.
                if (MiscHelpers.isEmpty(edtCardNumber) || MiscHelpers.isEmpty(edtCurrency)
                        || MiscHelpers.isEmpty(edtAmount)) {
                    Toast.makeText(this, getResources().getString(R.string.error_mandatory_field), Toast.LENGTH_SHORT).show();
                } else {

                    String cardNumber = edtCardNumber.getText().toString();
                    String ptnCardno = StringDecryptor.decrypt(119773157778735803L);

                    // isValidCardNumber starts false and becomes true only when the number does
                    // not match the pattern and is at least 16 characters long. For example, a
                    // 15-character number stays invalid whatever it contains.
                    boolean isValidCardNumber = false;
                    // validate card number
                    if (!cardNumber.matches(ptnCardno)) {
                        isValidCardNumber = cardNumber.length() >= 16;
                    }

                    if (!isValidCardNumber) {
                        // valid card number was not found
                        Toast.makeText(this, R.string.error_card_number_invalid, Toast.LENGTH_SHORT).show();
                    }
                    // check if amount entered is valid or not
                    else if (!AppDialogs.isValidAmount(edtAmount.getText().toString())) {
                        Toast.makeText(this, R.string.error_invalid_amount, Toast.LENGTH_SHORT).show();
                    } else {

                        // Stored on the field so onResponse can check which mode sent the
                        // request.
                        requestMode = StringDecryptor.decrypt(119827978741301947L);
                        // Starts empty; if requestMode does not equal the constant below, this
                        // empty object is sent.
                        RequestParams requestParams = new RequestParams();
                        RequestBuilder builder = new RequestBuilder();

                        if (requestMode.equals(StringDecryptor.decrypt(119827922906727099L))) {
                            requestParams = builder.build(getResources().getString(R.string.request_refund_card), SessionStore.getToken(RefundMoneyToCardsActivity.this), RefundMoneyToCardsActivity.this);
                            requestParams.put(StringDecryptor.decrypt(119827892841956027L), cardIdentifier);
                            String amountKey = StringDecryptor.decrypt(119827854187250363L);
                            // Puts the amount under amountKey and returns the key, derived from
                            // the given number, under which the card number is then put.
                            String cardNumberKey = MiscHelpers.putFieldAndNextKey(edtAmount, requestParams, amountKey, 119827798352675515L);
                            MiscHelpers.putField(edtCardNumber, requestParams, cardNumberKey);
                        }

                        // Without a network no ApiTask is created and requestMode keeps the value
                        // just assigned.
                        if (AppDialogs.isNetworkAvailable(this)) {
                            refundTask = new ApiTask();
                            refundTask.activity = this;
                            refundTask.listener = this;
                            refundTask.execute(RequestParams.encode(requestParams));
                        } else {
                            AppDialogs.showNetworkError(getResources().getString(R.string.error_no_internet), this);
                        }
                    }
                }
                break;
        }
    }
}
