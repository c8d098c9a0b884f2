/*
 * Fills PayMoneyTPinActivity's four TextView fields from the inflated view after the base class
 * has bound its own fields. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time with a message that names the field.
 */
package com.jalretix.chharo.ui.PayMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PayMoneyTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {

    @UiThread
    public PayMoneyTPinActivity_ViewBinding(PayMoneyTPinActivity target, View source) {
        // The base binding runs first so that the inherited fields are set before these ones.
        super(target, source);

        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    }

}
