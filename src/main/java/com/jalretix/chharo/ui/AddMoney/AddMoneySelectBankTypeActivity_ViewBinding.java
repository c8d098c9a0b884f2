/*
 * Wires AddMoneySelectBankTypeActivity's fields and clicks from an inflated view tree after the
 * base binding has handled the parent activity's views. Each required view is looked up by id and
 * stored in the target. The three clickable views get debounced listeners that all forward to the
 * single onViewClicked, whose switch routes by view id. A missing view or a wrong type fails at
 * bind time with the quoted field description.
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

public class AddMoneySelectBankTypeActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding
{

    @UiThread
    public AddMoneySelectBankTypeActivity_ViewBinding(final AddMoneySelectBankTypeActivity target, View source)
    {
        super(target, source);

        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        View view;
        // Each clickable view is fetched once as a View, cast into its field, and then given its
        // listener through that same reference.
        view = Utils.findRequiredView(source, 2131230821, "field 'btnBob' and method 'onViewClicked'");
        target.btnBob = Utils.castView(view, 2131230821, "field 'btnBob'", Button.class);
        // A click that arrives before the previous one has been handled on the main thread is
        // dropped, so a double tap starts the form screen only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131230833, "field 'btnOtherBank' and method 'onViewClicked'");
        target.btnOtherBank = Utils.castView(view, 2131230833, "field 'btnOtherBank'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The recent-transaction text is clickable, so a fast double tap is debounced here too and
        // sends only one history request.
        view = Utils.findRequiredView(source, R.id.txvRecentTransaction, "field 'txvRecentTransaction' and method 'onViewClicked'");
        target.txvRecentTransaction = Utils.castView(view, R.id.txvRecentTransaction, "field 'txvRecentTransaction'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // rvTransactionList and txvCurrency are only looked up, never clicked; each lookup is
        // independent, so their order does not matter.
        target.rvTransactionList = Utils.findRequiredViewAsType(source, R.id.rvTransactionList, "field 'rvTransactionList'", RecyclerView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    }

}
