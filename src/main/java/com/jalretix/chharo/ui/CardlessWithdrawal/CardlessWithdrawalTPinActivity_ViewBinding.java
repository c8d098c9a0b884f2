/*
 * Finds the four text views by id in the source view and assigns them to the activity's fields,
 * after the superclass binding has handled its own views. Every lookup is required, so a layout
 * missing any of these ids fails when ButterKnife.bind runs in onCreate.
 */
package com.jalretix.chharo.ui.CardlessWithdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class CardlessWithdrawalTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {
    @UiThread
    public CardlessWithdrawalTPinActivity_ViewBinding(CardlessWithdrawalTPinActivity target, View source) {
        super(target, source);
        // The quoted name identifies the field in the error raised when the view is absent or of
        // the wrong type.
        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    }
}
