/*
 * Shows a table of exchange rates. onCreate loads typefaces, inflates the layout and binds views
 * through ButterKnife, then parses a JSON array passed as an intent string extra into ForexItem
 * objects, each holding currency, buy and sell strings. The list is handed to a ForexAdapter on a
 * vertical LinearLayoutManager, while ForexActivity_ViewBinding fills the view fields and routes
 * the back icon to onBackPressed.
 */
package com.jalretix.chharo.preLogin.Forex;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ForexItem;
import unnamed.StringDecryptor;

public class ForexActivity extends PreLoginBaseActivity {
    @BindView(R.id.imv_back)
    public ImageView imvBack;
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.txv_buy)
    public TextView txvBuy;
    @BindView(R.id.txv_sell)
    public TextView txvSell;
    @BindView(R.id.rv_forex_list)
    public RecyclerView rvForexList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // Typefaces are loaded before the fields below read AppFonts.titleTypeface.
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_forex);
        // Binding must follow setContentView, because views are looked up in the inflated layout;
        // the setTypeface calls below would hit null fields without it.
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvCurrency.setTypeface(AppFonts.titleTypeface);
        txvBuy.setTypeface(AppFonts.titleTypeface);
        txvSell.setTypeface(AppFonts.titleTypeface);

        txvTitle.setText(R.string.forex_rate);
        
        try {
            ArrayList<ForexItem> forexItemArrayList = new ArrayList<>();
            // The extra's key comes from StringDecryptor; an empty array yields an empty list and
            // an adapter with zero rows.
            JSONArray data = new JSONArray(getIntent().getStringExtra(StringDecryptor.decrypt(119786944623755963L)));
            int i = 0;
            while (i < data.length()) {
                JSONObject jsonObject = data.getJSONObject(i);
                // getString throws JSONException when a key is absent, which jumps past the
                // adapter setup, so one bad element leaves the whole list without rows.
                String currency = jsonObject.getString(StringDecryptor.decrypt(119891836315058875L));
                String buy = jsonObject.getString(StringDecryptor.decrypt(119891797660353211L));
                String sell = jsonObject.getString(StringDecryptor.decrypt(119891763300614843L));
                ForexItem forexItem = new ForexItem();
                forexItem.currency = currency;
                forexItem.buy = buy;
                forexItem.sell = sell;
                forexItemArrayList.add(forexItem);
                i++;
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvForexList.setLayoutManager(layoutManager);
            ForexAdapter adapter = new ForexAdapter(this, forexItemArrayList);
            rvForexList.setAdapter(adapter);
        } catch (JSONException e) {
            // Parse failures are only logged; the screen stays open showing headers and no rows.
            e.printStackTrace();
        }
    }

}
