package com.jalretix.chharo.ui.TopUp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import unnamed.ViewFinder;

/**
 * Binds the four text views declared on TopUpTPinActivity. The superclass constructor runs first
 * and binds the views of the base screen.
 */
public class TopUpTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {

    @UiThread
    public TopUpTPinActivity_ViewBinding(TopUpTPinActivity target, View source) {
        super(target, source);

        target.txvMessage = ViewFinder.findViewAsType(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = ViewFinder.findViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = ViewFinder.findViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = ViewFinder.findViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    }
}
