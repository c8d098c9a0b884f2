/*
 * Shows the balance, two bank buttons and a two-column grid of two menu items. The bank button
 * marks itself as selected and opens TransferToBankFormActivity with its own label. The other-bank
 * button and grid taps hand off to BankTypeItemClickListener. onResponse either opens
 * RefundMoneyToCardsActivity with a transaction ID or shows an alert.
 */
package com.jalretix.chharo.ui.TransferToBank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;
import com.jalretix.chharo.ui.RefundToCards.RefundMoneyToCardsActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.BankTypeItemClickListener;
import unnamed.MenuItem;
import unnamed.ApiTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;
import unnamed.RecyclerItemClickListener;

/**
 * Lets the user pick a bank type. The bank button opens the transfer form, and the other-bank
 * button and taps on grid items go to BankTypeItemClickListener.
 */
public class TransferToBankSelectBankTypeActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;

    @BindView(R.id.btn_bob)
    public Button btnBob;
    @BindView(R.id.btn_other_bank)
    public Button btnOtherBank;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Not assigned anywhere in this class. onResponse dismisses the progress dialog of whatever
     * task is stored here.
     */
    public ApiTask apiTask;

    /**
     * Checks the reply in the same order as the other screens: blank, a fixed response string, an
     * error status, then the JSON status field. A status that matches neither compared value shows
     * nothing.
     */
    @Override
    public void onResponse(String response) {
        apiTask.progressDialog.dismiss();
        if (response.isEmpty() || AppFonts.trimToEmpty(response).length() == 0) {
            AppDialogs.showAlert(getResources().getString(2131755223), this);
            return;
        }

        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119800070043812539L))) {
            AppDialogs.showAlert(getResources().getString(2131755027), this);
        } else {
            try {
                ApiResponse apiResponse = new ApiResponse(response);
                String message = apiResponse.getData();

                if (apiResponse.getStatus().equals(StringDecryptor.decrypt(119800031389106875L))) {
                    AppDialogs.showErrorAlert(message, this);
                    return;
                }

                JSONObject jsonObject = new JSONObject(apiResponse.getData());

                // The first value opens RefundMoneyToCardsActivity with the second grid item's
                // label and the transaction ID; this screen stays open.
                if (jsonObject.getString(StringDecryptor.decrypt(119800018504204987L)).equals(StringDecryptor.decrypt(119799988439433915L))) {
                    String transID = jsonObject.getString(StringDecryptor.decrypt(119799975554532027L));
                    Intent intent = new Intent(this, RefundMoneyToCardsActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119799941194793659L), getString(2131755427));
                    intent.putExtra(StringDecryptor.decrypt(119799872475316923L), transID);
                    startActivity(intent);
                } else if (jsonObject.getString(StringDecryptor.decrypt(119799851000480443L)).equals(StringDecryptor.decrypt(119799820935709371L))) {
                    AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119799808050807483L)), this);
                }

            } catch (Exception e) {
                // For any exception, shows the parsed message first, then the description, then
                // the generic resource text.
                ErrorInfo errorInfo = MiscHelpers.parseError(e, response);

                if (errorInfo.getMessage().length() != 0) {
                    AppDialogs.showAlert(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    AppDialogs.showAlert(errorInfo.getDescription(), this);
                } else {
                    AppDialogs.showAlert(getResources().getString(2131755223), this);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);

        setContentView(2131427412);
        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);

        btnBob.setTypeface(AppFonts.bodyTypeface);
        btnOtherBank.setTypeface(AppFonts.bodyTypeface);


        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119800147353223867L));
        txvBalance.setText(SessionStore.getBalance(this));


        // Each MenuItem gets two resource ids and a label. The item at position 1 uses the same
        // label that onResponse sends with the refund screen.
        ArrayList<MenuItem> recyclerItemArrayList = new ArrayList<>();
        recyclerItemArrayList.add(new MenuItem(2131165477, 2131165478, getString(2131755500)));
        recyclerItemArrayList.add(new MenuItem(2131165450, 2131165452, getString(2131755427)));

        // With two columns, the two items sit side by side in a single row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(new SubMenuAdapter(this, recyclerItemArrayList));
        // Taps on grid items go through RecyclerItemClickListener to a BankTypeItemClickListener
        // bound to this activity.
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new BankTypeItemClickListener(this)));
    }

    @OnClick({R.id.btn_bob, R.id.btn_other_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bob:
                // Gives the bank button one background and text color and the other-bank button
                // another, marking which one was pressed before leaving.
                btnBob.setBackgroundResource(2131165346);
                btnOtherBank.setBackgroundResource(2131165344);

                btnBob.setTextColor(getResources().getColor(2131034335));
                btnOtherBank.setTextColor(getResources().getColor(2131034145));

                Intent intent = new Intent(this, TransferToBankFormActivity.class);
                // The button's current label text is the only extra the form receives from here.
                intent.putExtra(StringDecryptor.decrypt(119800138763289275L), btnBob.getText().toString());
                startActivity(intent);
                break;
            case R.id.btn_other_bank:
                // The same as the grid's other-bank item: its request's reply opens the next screen.
                new BankTypeItemClickListener(this).onItemClick(view, 1);
                break;
        }
    }
}
