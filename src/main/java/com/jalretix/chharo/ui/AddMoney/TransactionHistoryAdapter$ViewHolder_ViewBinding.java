/*
 * Fills the four view fields of a TransactionHistoryAdapter.ViewHolder from a row view, and
 * empties them again on unbind.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null means the bindings have already been
     * cleared.
     */
    private TransactionHistoryAdapter.ViewHolder target;

    @UiThread
    public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvAccountNumber = Utils.findRequiredViewAsType(source, R.id.txv_account_number, "field 'txvAccountNumber'", TextView.class);
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_account_name, "field 'txvName'", TextView.class);
        target.txvBankName = Utils.findRequiredViewAsType(source, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
        target.imvTranHistory = Utils.findRequiredViewAsType(source, R.id.imv_Tran_history, "field 'imvTranHistory'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TransactionHistoryAdapter.ViewHolder target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so unbind runs its clearing only
        // once per binding.
        this.target = null;

        target.txvAccountNumber = null;
        target.txvName = null;
        target.txvBankName = null;
        target.imvTranHistory = null;
    }
}
