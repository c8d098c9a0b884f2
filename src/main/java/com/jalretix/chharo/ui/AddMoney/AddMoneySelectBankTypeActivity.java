/*
 * Balance and currency labels are filled once in onCreate from the session store. onViewClicked
 * serves three views. The two bank buttons share one branch that restyles the pair before
 * navigating. The text view builds a history request and runs it on a new ApiTask kept in
 * networkTask. onResponse dismisses that task's progress dialog, then either shows a message or
 * hands the returned array to TransactionHistoryAdapter.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.UiUtils;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ApiResponse;

/**
 * Screen for picking a bank source. btnBob and btnOtherBank open AddMoneyFromBankFormActivity with
 * their label as an extra. The underlined recent-transaction text fetches history into
 * rvTransactionList.
 */
public class AddMoneySelectBankTypeActivity extends PostLoginBaseActivity implements ResponseListener
{
    /**
     * Filled by ButterKnife.bind in onCreate and null until that call.
     */
    @BindView(2131231354)
    public TextView txvBalanceLabel;
    @BindView(2131231353)
    public TextView txvBalance;
    @BindView(2131231369)
    public TextView txvCurrency;
    @BindView(2131230821)
    public Button btnBob;
    @BindView(2131230833)
    public Button btnOtherBank;
    @BindView(2131231427)
    public TextView txvRecentTransaction;
    @BindView(2131231208)
    public RecyclerView rvTransactionList;

    /**
     * Set only when the history request is sent. onResponse uses it to dismiss the progress
     * dialog.
     */
    public ApiTask networkTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427360);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        btnBob.setTypeface(AppFonts.bodyTypeface);
        btnOtherBank.setTypeface(AppFonts.bodyTypeface);
        txvRecentTransaction.setTypeface(AppFonts.bodyTypeface);

        // Same label rule as the other add-money screens: the session currency code plus a
        // decrypted suffix.
        txvCurrency.setText(SessionStore.getCurrencyCode(this) + StringDecryptor.decrypt(119867475260555963L));
        txvBalance.setText(SessionStore.getBalance(this));

        // OR-ing in the underline flag keeps the paint flags already set.
        txvRecentTransaction.setPaintFlags(txvRecentTransaction.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({2131230821, 2131230833, 2131231427})
    public void onViewClicked(View view)
    {
        switch (view.getId()){
            case 2131230821:
            case 2131230833:
                // The other button is found by comparing the reference with btnBob, so clicking
                // btnOtherBank highlights it and resets btnBob, and the reverse.
                Button chosen = (Button) view;
                Button other = chosen == btnBob ? btnOtherBank : btnBob;
                // The two background and colour resources are swapped between the chosen and the
                // other button, so exactly one stays highlighted while this activity remains below
                // the next screen.
                chosen.setBackgroundResource(2131165346);
                other.setBackgroundResource(2131165344);
                chosen.setTextColor(getResources().getColor(2131034335));
                other.setTextColor(getResources().getColor(2131034145));

                Intent intent = new Intent(this, AddMoneyFromBankFormActivity.class);
                // The button's visible text is what gets passed, so changing that text changes
                // what the next screen receives.
                intent.putExtra(StringDecryptor.decrypt(119867466670621371L), chosen.getText().toString());
                startActivity(intent);
                break;
            case R.id.txvRecentTransaction:
                // The history request holds only what the builder adds from the endpoint string
                // and session token.
                RequestParams params = UiUtils.newRequest().build(getResources().getString(2131755042), SessionStore.getSessionToken(this), this);
                // With no connection no task is created, networkTask keeps any earlier task, and
                // only an info dialog appears.
                if (AppDialogs.isNetworkConnected(this))
                {
                    networkTask = new ApiTask();
                    networkTask.activity = this;
                    networkTask.listener = this;
                    networkTask.execute(RequestParams.encode(params));
                }
                else
                {
                    AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
                }
                break;
        }

    }

    @Override
    public void onResponse(String response)
    {
        // Relies on networkTask being the task that sent the history request; it is set only in
        // the text-view branch above.
        networkTask.progressDialog.dismiss();

        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119867397951144635L)))
        {
            AppDialogs.showMessageBox(getResources().getString(2131755027), this);
        }
        else
        {
            ApiResponse apiResponse = new ApiResponse(response);
            String status = apiResponse.getStatus();
            try {
                if (status.equals(StringDecryptor.decrypt(119867359296438971L)))
                {
                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119867346411537083L)))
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
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    if (jsonObject.getString(StringDecryptor.decrypt(119867342116569787L)).equals(StringDecryptor.decrypt(119867312051798715L)))
                    {
                        // On success the transaction array sits inside a nested object; a new
                        // layout manager and adapter replace any list from an earlier fetch.
                        JSONArray jsonArray = jsonObject.getJSONObject(StringDecryptor.decrypt(119867299166896827L)).getJSONArray(StringDecryptor.decrypt(119867264807158459L));
                        rvTransactionList.setLayoutManager(new LinearLayoutManager(this));
                        rvTransactionList.setAdapter(new TransactionHistoryAdapter(this, jsonArray));
                    }
                    else
                    {
                        // On a non-success value another field of the object holds the message
                        // shown.
                        AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119867178907812539L)), this);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a missing key, including a missing nested array, shows the raw
                // data if present and otherwise the ApiResponse error message.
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
}
