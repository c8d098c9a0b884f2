/*
 * Binds the PIN screen's four text views after PostLoginTPinBaseActivity_ViewBinding has bound the
 * base class's views. Each lookup fails with the quoted field name if the layout lacks that id or
 * holds another view type.
 */
package com.jalretix.chharo.ui.Notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class NotificationSplitBillTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding
{
    @UiThread
    public NotificationSplitBillTPinActivity_ViewBinding(NotificationSplitBillTPinActivity target, View source)
    {
        // Base views are bound first, so the base activity's fields are set before these.
        super(target, source);
        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    }
}
