/*
 * Shows the balance held in SessionStore and a list of transactions passed as a JSON array string
 * in the launching intent. onCreate binds the views and sets fonts and texts. It then turns each
 * array element into a TransactionModel with five string fields and hands the list to
 * PassbookAdapter in a vertical list. Any JSONException, including one key missing from a single
 * element, ends the loop and is only printed. In that case the adapter is never set, so no rows
 * appear.
 */
package com.jalretix.chharo.ui.Statement;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.TransactionModel;

public class PassbookActivity extends PostLoginBaseActivity {
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.rvTransactionList)
    public RecyclerView rvTransactionList;
    /**
     * Filled once in onCreate and handed by reference to PassbookAdapter, which reads its rows
     * from it.
     */
    public ArrayList<TransactionModel> transactions =
            new ArrayList<TransactionModel>();
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);

        setContentView(R.layout.passbook_activity);

        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session's symbol followed by a fixed suffix.
        txvCurrency.setText(SessionStore.getCurrencySymbol(this)
                + StringDecryptor.decrypt(119805700745937595L));
        txvBalance.setText(SessionStore.getBalance(this));

        JSONArray txnsListArray;
        JSONObject txn;
        TransactionModel transaction;
        String txnType;
        String txnId;
        String txnDate;
        String txnDebitCredit;
        String txnAmount;
        try {
            txnsListArray = new JSONArray(
                    getIntent().getStringExtra(StringDecryptor
                            .decrypt(119852812242207419L)));
            // Every element must contain all five keys, because getString throws on a missing key
            // or a null value.
            for (int iTxn = 0; iTxn < txnsListArray.length(); iTxn++) {
                txn = txnsListArray.getJSONObject(iTxn);
                txnType = txn.getString(StringDecryptor
                        .decrypt(119805670681166523L));
                txnId = txn.getString(StringDecryptor
                        .decrypt(119805627731493563L));
                txnDate = txn.getString(StringDecryptor
                        .decrypt(119805601961689787L));
                txnDebitCredit = txn.getString(StringDecryptor
                        .decrypt(119805563306984123L));
                txnAmount = txn.getString(StringDecryptor
                        .decrypt(119805507472409275L));
                transaction = new TransactionModel();
                transaction.type = txnType;
                transaction.id = txnId;
                transaction.date = txnDate;
                transaction.debitCredit = txnDebitCredit;
                transaction.amount = txnAmount;

                transactions.add(transaction);
            }

            // The layout manager and adapter are attached only after the whole array has parsed.
            rvTransactionList.setLayoutManager(
                    new LinearLayoutManager(this));
            rvTransactionList.setAdapter(
                    new PassbookAdapter(this, transactions));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
