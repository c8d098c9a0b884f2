/*
 * Binds TopUpTPinActivity's four text views after the base binding has bound its own, looking each
 * one up by id in the given root view.
 */
package com.jalretix.chharo.ui.TopUp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TopUpTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {

    @UiThread
    public TopUpTPinActivity_ViewBinding(TopUpTPinActivity target, View source) {
        super(target, source);

        // findRequiredViewAsType fails when a view is missing or has another type, so the layout
        // must contain all four TextViews.
        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    }
}
