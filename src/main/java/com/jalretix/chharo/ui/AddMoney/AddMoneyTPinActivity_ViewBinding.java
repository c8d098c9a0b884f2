/*
 * Binds the four TextViews of AddMoneyTPinActivity from the inflated view after the base binding
 * has handled the inherited views. Each lookup fails with an exception naming the field if its id
 * is missing from the layout, and each view is cast to TextView.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AddMoneyTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {
    @UiThread
    public AddMoneyTPinActivity_ViewBinding(AddMoneyTPinActivity target, View source) {
        super(target, source);

        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_Balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_Balance, "field 'txvBalance'", TextView.class);
    }
}
