/*
 * Offers two ways to add money, as a pair of toggle-styled buttons and a two-column grid of menu
 * tiles. onCreate fills the balance labels from the session store and builds two MenuItem tiles
 * from drawable and string resources. Grid taps go to SubMenuItemListener. Button clicks go to
 * onViewClicked, which restyles both buttons and starts AddMoneySelectBankTypeActivity or
 * AddMoneyFromCardsActivity with the same string extra.
 */
package com.jalretix.chharo.ui.AddMoney;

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

import java.util.ArrayList;

import unnamed.AppDialogs;
import unnamed.MenuItem;
import unnamed.StringDecryptor;
import unnamed.SubMenuItemListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RecyclerItemClickListener;

public class AddMoneySelectTypeActivity extends PostLoginBaseActivity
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
    @BindView(2131230820)
    public Button btnBanks;
    @BindView(2131230822)
    public Button btnCards;
    @BindView(2131231205)
    public RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427361);
        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        btnBanks.setTypeface(AppFonts.bodyTypeface);
        btnCards.setTypeface(AppFonts.bodyTypeface);

        txvCurrency.setText(SessionStore.getCurrencyCode(this) + StringDecryptor.decrypt(119867007109120699L));
        txvBalance.setText(SessionStore.getBalance(this));

        // Each MenuItem takes two drawable ids and a title; with two grid columns these two tiles
        // fill one row.
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(2131165352, 2131165353, getString(2131755144)));
        menuItems.add(new MenuItem(2131165360, 2131165359, getString(2131755164)));
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(new SubMenuAdapter(this, menuItems));
        // Taps on the grid are handled by SubMenuItemListener, not by onViewClicked.
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new SubMenuItemListener(this)));
    }

    @OnClick({2131230820, 2131230822})
    public void onViewClicked(View view)
    {
        switch (view.getId()){
            case R.id.btnBanks:
                // Both branches set the background and text colour of both buttons, so the last
                // one pressed is the only one highlighted when the user returns.
                btnBanks.setBackgroundResource(2131165346);
                btnCards.setBackgroundResource(2131165344);
                btnBanks.setTextColor(getResources().getColor(2131034335));
                btnCards.setTextColor(getResources().getColor(2131034145));

                Intent intent = new Intent(this, AddMoneySelectBankTypeActivity.class);
                // Both destinations receive the same string resource, each under its own decrypted
                // key.
                intent.putExtra(StringDecryptor.decrypt(119866998519186107L), getString(2131755134));
                startActivity(intent);
                break;
            case R.id.btnCards:
                btnBanks.setBackgroundResource(2131165344);
                btnCards.setBackgroundResource(2131165346);
                btnBanks.setTextColor(getResources().getColor(2131034145));
                btnCards.setTextColor(getResources().getColor(2131034335));

                Intent intent2 = new Intent(this, AddMoneyFromCardsActivity.class);
                intent2.putExtra(StringDecryptor.decrypt(119866929799709371L), getString(2131755134));
                startActivity(intent2);
                break;
        }
    }


}
