/*
 * Shows a list of requests handed over by the launching screen. onCreate parses a JSON array from
 * an intent extra, using the same key that RequestMoneyActivity writes. It copies six string
 * fields of each object into a RequestItem and gives the list to a ViewRequestAdapter in a
 * vertical LinearLayoutManager.
 */
package com.jalretix.chharo.ui.RequestMoney;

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
import unnamed.RequestItem;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class ViewRequestActivity extends PostLoginBaseActivity {


    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.rvRequestList)
    public RecyclerView rvRequestList;
    /**
     * Filled once in onCreate. The adapter receives this same list instance.
     */
    public ArrayList<RequestItem> requestItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        AppDialogs.initialize();
        AppDialogs.setupActivity(this);

        setContentView(R.layout.activity_view_request);
        ButterKnife.bind(this);


        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119823030938976955L));
        txvBalance.setText(SessionStore.getBalance(this));

        try {

            // If any object lacks one of the six keys, getString throws and the catch only logs.
            // The adapter is then never set.
            JSONArray requestItemsArray = new JSONArray(getIntent().getStringExtra(StringDecryptor.decrypt(119824375263740603L)));

            // Items keep the order they have in the array.
            for (int i = 0; i < requestItemsArray.length(); i++) {
                RequestItem requestItem = new RequestItem();
                JSONObject requestObject = requestItemsArray.getJSONObject(i);
                String refId = requestObject.getString(StringDecryptor.decrypt(119823000874205883L));
                String createdDate = requestObject.getString(StringDecryptor.decrypt(119822962219500219L));
                String fromMobile = requestObject.getString(StringDecryptor.decrypt(119822932154729147L));
                String fromName = requestObject.getString(StringDecryptor.decrypt(119822902089958075L));
                String amount = requestObject.getString(StringDecryptor.decrypt(119822841960415931L));
                String remarks = requestObject.getString(StringDecryptor.decrypt(119822781830873787L));
                requestItem.refId = refId;
                requestItem.createdDate = createdDate;
                requestItem.fromMobile = fromMobile;
                requestItem.fromName = fromName;
                requestItem.amount = amount;
                requestItem.remarks = remarks;
                requestItems.add(requestItem);

            }

            rvRequestList.setLayoutManager(new LinearLayoutManager(ViewRequestActivity.this));
            rvRequestList.setAdapter(new ViewRequestAdapter(ViewRequestActivity.this, requestItems));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
