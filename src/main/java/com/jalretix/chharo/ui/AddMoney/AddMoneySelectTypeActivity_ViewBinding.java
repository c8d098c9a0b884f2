/*
 * Wires AddMoneySelectTypeActivity's fields and button clicks from an inflated view tree once the
 * base binding has handled the parent activity's views. The two buttons are fetched, cast into
 * their fields and given debounced listeners that forward to onViewClicked. The labels and the
 * grid are only looked up. A missing view or wrong type fails at bind time.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMoneySelectTypeActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding
{

    @UiThread
    public AddMoneySelectTypeActivity_ViewBinding(final AddMoneySelectTypeActivity target, View source)
    {
        super(target, source);
        
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        View view;
        // Each button is fetched once as a View so that the same reference is cast for the field
        // and given the listener; the debouncing drops a second tap that comes before the first
        // has been handled, so only one screen is started.
        view = Utils.findRequiredView(source, R.id.btnBanks, "field 'btnBanks' and method 'onViewClicked'");
        target.btnBanks = Utils.castView(view, R.id.btnBanks, "field 'btnBanks'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCards, "field 'btnCards' and method 'onViewClicked'");
        target.btnCards = Utils.castView(view, R.id.btnCards, "field 'btnCards'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // These two views are looked up without listeners; the grid's taps come from the item
        // touch listener added in onCreate.
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

}
