/*
 * Shows a list of renewal entries passed in through the launching Intent, below the session's
 * balance and currency. onCreate sets fonts, binds the views with ButterKnife and parses the
 * Intent extra as a JSON array. Each array element becomes a RenewalItem through three levels of
 * splitting. The finished list goes to a RenuwalAdapter in a one-column grid, and the same list
 * object is kept in renewals.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppFonts;
import unnamed.RenewalItem;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.AppDialogs;

public class AutoRenuwalActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(R.id.txv_balancelabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Holds one RenewalItem per JSON array element, in array order; this exact list object is
     * passed to RenuwalAdapter.
     */
    public ArrayList<RenewalItem> renewals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();

        // Runs before the AppFonts typefaces are applied to the views below.
        AppDialogs.loadTypefaces(this);

        setContentView(2131427362);

        // Must come after setContentView, because binding finds the annotated views in the content
        // just set; the typeface calls below use the fields it fills.
        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        title.setTypeface(AppFonts.bodyTypeface);
        // OR-ing the flag adds an underline and keeps the paint flags already set.
        title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119849170109940411L));
        txvBalance.setText(SessionStore.getBalance(this));
        String str= getIntent().getStringExtra(StringDecryptor.decrypt(119849161520005819L));
        renewals=new ArrayList<RenewalItem>();
        try {
            JSONArray array=new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                // Each element is converted to a string, trimmed and split, and indexes 0 to 2 are
                // read, so an element that yields fewer than three parts throws
                // ArrayIndexOutOfBoundsException. Each of those three parts must in turn split
                // into at least two pieces.
                String[] thisone=SessionStore.split(array.get(i).toString().trim(),StringDecryptor.decrypt(119849127160267451L));
                String[] amountcurrency=SessionStore.split(thisone[0].trim(), StringDecryptor.decrypt(119849109980398267L));
                String[] planvalue=SessionStore.split(thisone[1].trim(), StringDecryptor.decrypt(119849101390463675L));
                String[] plancode=SessionStore.split(thisone[2].trim(), StringDecryptor.decrypt(119849092800529083L));
                RenewalItem renewalItem=new RenewalItem(planvalue[0],planvalue[1],amountcurrency[0],amountcurrency[1],plancode[0],plancode[1]);
                renewals.add(renewalItem);
            }
            // These lines run only after the whole array has parsed; a JSONException skips them,
            // leaving the RecyclerView with no layout manager and no adapter.
            rvList.setLayoutManager(new GridLayoutManager(this,1));
            RenuwalAdapter plansAdapter=new RenuwalAdapter(this,renewals);
            rvList.setAdapter(plansAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(String message) {
        throw null;
    }
}
