/*
 * Binds the four passbook views onto PassbookActivity's fields after the superclass binding has
 * handled the views declared by PostLoginBaseActivity. Each lookup throws if its id is absent from
 * the layout or has the wrong type, so a mismatch fails when the activity binds.
 */
package com.jalretix.chharo.ui.Statement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PassbookActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public PassbookActivity_ViewBinding(PassbookActivity target, View source) {
        // super runs first, so the base activity's views are bound before this class's own.
        super(target, source);
        
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.rvTransactionList = Utils.findRequiredViewAsType(source, R.id.rvTransactionList, "field 'rvTransactionList'", RecyclerView.class);
    }
}
