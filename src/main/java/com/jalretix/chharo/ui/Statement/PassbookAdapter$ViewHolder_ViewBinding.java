/*
 * Binds the six text views of one passbook row onto a PassbookAdapter.ViewHolder, looking each one
 * up by id in the row view. It throws if a view is absent or is not a TextView. unbind clears the
 * holder reference first and then nulls every field the constructor set. No listeners are
 * attached, so unbind has nothing else to release.
 */
package com.jalretix.chharo.ui.Statement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class PassbookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PassbookAdapter.ViewHolder target;
    
    @UiThread
    public PassbookAdapter$ViewHolder_ViewBinding(PassbookAdapter.ViewHolder target, View source) {
        this.target = target;
        
        target.txvTxnType = Utils.findRequiredViewAsType(source, R.id.txvTxnType, "field 'txvTxnType'", TextView.class);
        target.txvTxnId = Utils.findRequiredViewAsType(source, R.id.txvTxnId, "field 'txvTxnId'", TextView.class);
        target.txvTxnDate = Utils.findRequiredViewAsType(source, R.id.txvTxnDate, "field 'txvTxnDate'", TextView.class);
        target.txvDebitCredit = Utils.findRequiredViewAsType(source, R.id.txvDebitCredit, "field 'txvDebitCredit'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txvAmount, "field 'txvAmount'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        PassbookAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.txvTxnType = null;
        target.txvTxnId = null;
        target.txvTxnDate = null;
        target.txvDebitCredit = null;
        target.txvCurrency = null;
        target.txvAmount = null;
    }
}
