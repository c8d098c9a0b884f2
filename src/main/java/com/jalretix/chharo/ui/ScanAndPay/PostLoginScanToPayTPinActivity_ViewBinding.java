/*
 * Binds the four text views of PostLoginScanToPayTPinActivity after the base binding has bound the
 * views it inherits. Each lookup finds the id in the inflated layout, checks its type and stores
 * it on the target. findRequiredViewAsType throws, naming the field, if an id is missing or has
 * another type.
 */
package com.jalretix.chharo.ui.ScanAndPay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PostLoginScanToPayTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {

    @UiThread
    public PostLoginScanToPayTPinActivity_ViewBinding(PostLoginScanToPayTPinActivity target, View source) {
        super(target, source);

        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    }


}
