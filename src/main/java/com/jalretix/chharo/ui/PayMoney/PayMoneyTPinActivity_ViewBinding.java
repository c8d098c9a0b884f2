package com.jalretix.chharo.ui.PayMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import unnamed.ViewFinder;

public class PayMoneyTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {

    @UiThread
    public PayMoneyTPinActivity_ViewBinding(PayMoneyTPinActivity target, View source) {
        super(target, source);

        target.txvMessage = ViewFinder.findRequiredViewAsType(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = ViewFinder.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = ViewFinder.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = ViewFinder.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    }

}
