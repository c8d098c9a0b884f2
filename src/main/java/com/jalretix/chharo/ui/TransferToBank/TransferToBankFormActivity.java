/*
 * Runs a two-step bank transfer form around a single step field, which the submit handler in
 * TransferToBankFormActivity_ViewBinding sets before each submitTransfer call. One request sends
 * only the account number. Its reply fills in the holder's name, locks the number and reveals the
 * name, amount and remarks fields. The other request sends all four fields, and its reply opens a
 * confirmation dialog built from the server message. Confirming passes the form values and two fee
 * strings from that reply on to TransferToBankTPinActivity.
 */
package com.jalretix.chharo.ui.TransferToBank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ApiResponse;
import unnamed.RequestBuilder;

/**
 * The confirmation step reads the account number, name, amount and remarks back from the edit
 * fields rather than from any reply, so those fields hold the state between the two requests.
 */
public class TransferToBankFormActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.edt_account_number)
    public NoMenuEditText edtAccountNumber;
    @BindView(R.id.edt_name)
    public NoMenuEditText edtName;
    @BindView(R.id.til_name)
    public TextInputLayout tilName;
    @BindView(R.id.edt_amount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.til_amount)
    public TextInputLayout tilAmount;
    @BindView(R.id.til_remarks)
    public TextInputLayout tilRemarks;
    @BindView(R.id.edt_remarks)
    public NoMenuEditText edtRemarks;

    @BindView(R.id.txv_note_label)
    public TextView txvNoteLabel;
    @BindView(R.id.txv_note)
    public TextView txvNote;

    // Current stage of the form; switched by the submit button and by the server response
    public String step = StringDecryptor.decrypt(119801440138379963L);

    /**
     * Replaced by each submitTransfer call. onResponse dismisses the progress dialog of the task
     * stored here.
     */
    public ApiTask apiTask;

    /**
     * Handles replies for both steps. Which fields and dialogs it touches depends on the value
     * step holds when the reply arrives.
     */
    @Override
    public void onResponse(String response) {
        apiTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119800868907729595L))) {
            AppDialogs.showAlert(getResources().getString(2131755027), this);
        } else {
            // Built outside the try so the catch block can fall back to its data or its error
            // message.
            ApiResponse apiResponse = new ApiResponse(response);
            String s = apiResponse.getCode();

            try {
                // A match on this code shows an error alert: one known data value is replaced by a
                // resource string, and any other data is shown as the error text.
                if (s.equals(StringDecryptor.decrypt(119800830253023931L))) {

                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119800817368122043L))) {
                        AppDialogs.showErrorAlert(getResources().getString(2131755029), this);
                    } else {
                        AppDialogs.showErrorAlert(apiResponse.getData(), this);
                    }

                } else {
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    // On a match the data object is read according to step. Any other status value
                    // shows a message taken from the reply.
                    if (jsonObject.getString(StringDecryptor.decrypt(119800813073154747L)).equals(StringDecryptor.decrypt(119800783008383675L))) {

                        if (step.equals(StringDecryptor.decrypt(119800770123481787L))) {
                            // Account checked: lock the number, show the holder's name and the remaining fields
                            JSONObject dataObj = jsonObject.getJSONObject(StringDecryptor.decrypt(119800688519103163L));
                            String name = dataObj.getString(StringDecryptor.decrypt(119800654159364795L));
                            step = StringDecryptor.decrypt(119800598324789947L);
                            // Turning off both focus modes keeps the checked number from being
                            // edited after the account check, since the later request reads this
                            // field again.
                            edtAccountNumber.setFocusable(false);
                            edtAccountNumber.setFocusableInTouchMode(false);
                            edtName.setText(name);
                            // The name hint and the three hidden inputs appear only after this
                            // reply.
                            tilName.setHint(getString(2131755129));
                            tilName.setVisibility(View.VISIBLE);
                            tilAmount.setVisibility(View.VISIBLE);
                            tilRemarks.setVisibility(View.VISIBLE);
                        } else {
                            JSONObject dataObj = jsonObject.getJSONObject(StringDecryptor.decrypt(119800568260018875L));
                            String message = dataObj.getString(StringDecryptor.decrypt(119800533900280507L));
                            // The message becomes the dialog's rows. The two other data values
                            // travel on to the PIN screen as the fee extras.
                            showConfirmDialog(message, dataObj.getString(StringDecryptor.decrypt(119800469475771067L)), dataObj.getString(StringDecryptor.decrypt(119800417936163515L)));
                        }

                    } else {
                        // Both branches alert with a string from the reply; step only decides
                        // which key is read.
                        if (step.equals(StringDecryptor.decrypt(119800383576425147L))) {
                            AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119800301972046523L)), this);
                        } else {
                            AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119800267612308155L)), this);
                        }
                    }
                }

            } catch (Exception e) {
                // Any parse or missing-key failure ends here. The raw data is preferred when it is
                // not null, otherwise the wrapper's error message is shown.
                e.printStackTrace();
                if (apiResponse.getData() != null) {
                    AppDialogs.showAlert(apiResponse.getData(), this);
                } else {
                    AppDialogs.showAlert(apiResponse.getErrorMessage(), this);
                }
            }
        }
    }

    /**
     * Reads step to choose the request: one branch sends only the account number, the other sends
     * account number, amount, name and remarks. Callers must set step first.
     */
    public void submitTransfer() {

        RequestBuilder requestBuilder = MiscHelpers.newRequest();
        RequestParams params;

        if (step.equals(StringDecryptor.decrypt(119801156670538427L))) {
            params = requestBuilder.build(getResources().getString(2131755070), SessionStore.getSession(this), this);
            String key = StringDecryptor.decrypt(119801075066159803L);
            MiscHelpers.putTextValue(edtAccountNumber, params, key);
        } else {
            params = requestBuilder.build(getResources().getString(2131755067), SessionStore.getSession(this), this);
            String prefix = StringDecryptor.decrypt(119801014936617659L);
            // Each putTextAndGetKey call receives a field, params and the current key, and its
            // returned string becomes the key argument of the next call. The last returned string
            // is the key used for the remarks text.
            prefix = MiscHelpers.putTextAndGetKey(edtAccountNumber, params, prefix, 119800954807075515L);
            prefix = MiscHelpers.putTextAndGetKey(edtAmount, params, prefix, 119800924742304443L);
            prefix = MiscHelpers.putTextAndGetKey(edtName, params, prefix, 119800903267467963L);
            MiscHelpers.putTextValue(edtRemarks, params, prefix);
        }

        // Without a connection nothing is sent, and step keeps the value the submit handler gave
        // it.
        if (AppDialogs.isConnected(this)) {
            // listener and activity are set before execute so the reply reaches onResponse.
            apiTask = new ApiTask();
            apiTask.listener = this;
            apiTask.activity = this;
            apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showNetworkAlert(getResources().getString(2131755310), this);
        }
    }

    /**
     * Lists the server message as rows in a dialog. The button moves on to the PIN step, and the
     * close icon only dismisses the dialog.
     */
    public final void showConfirmDialog(String message, String fixedFee, String fee) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);


        TextView title = dialog.findViewById(R.id.title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_list);
        Button btn = dialog.findViewById(R.id.btn);
        btn.setVisibility(View.VISIBLE);


        title.setTypeface(AppFonts.bodyTypeface);
        btn.setTypeface(AppFonts.bodyTypeface);

        // Trimmed before splitting so that outer whitespace is not carried into the rows.
        message = message.trim();
        String table[] = SessionStore.split(message, StringDecryptor.decrypt(119800233252569787L));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ConfirmationAdapter(this, table));


        // Values are read from the edit fields when the button is tapped, along with the two fee
        // strings captured from the reply. One extra from the launching intent is forwarded
        // unchanged, and this activity is not finished, so Back returns to the form.
        btn.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(TransferToBankFormActivity.this, TransferToBankTPinActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119801809505567419L), getIntent().getStringExtra(StringDecryptor.decrypt(119801740786090683L)));
            intent.putExtra(StringDecryptor.decrypt(119801672066613947L), edtAccountNumber.getText().toString());
            intent.putExtra(StringDecryptor.decrypt(119801611937071803L), edtName.getText().toString());
            intent.putExtra(StringDecryptor.decrypt(119801590462235323L), edtAmount.getText().toString());
            intent.putExtra(StringDecryptor.decrypt(119801560397464251L), edtRemarks.getText().toString());
            intent.putExtra(StringDecryptor.decrypt(119801526037725883L), fixedFee);
            intent.putExtra(StringDecryptor.decrypt(119801474498118331L), fee);
            startActivity(intent);
        });

        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sets up the balance header and the note. step already holds its starting value from its
     * initializer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);

        setContentView(2131427411);
        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvNoteLabel.setTypeface(AppFonts.titleTypeface);
        txvNote.setTypeface(AppFonts.bodyTypeface);

        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119801358534001339L));
        txvBalance.setText(SessionStore.getBalance(this));

        // The note comes from a private SharedPreferences file, with a fixed default when the key
        // is absent.
        txvNote.setText(getSharedPreferences(StringDecryptor.decrypt(119782495037637307L), MODE_PRIVATE).getString(StringDecryptor.decrypt(119782460677898939L), StringDecryptor.decrypt(119782379073520315L)));
        // Input filters are attached only to the amount field.
        AppDialogs.attachInputFilters(new NoMenuEditText[]{edtAmount}, this);
    }
}
