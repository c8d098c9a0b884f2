/*
 * Fills an AmountAdapter.ViewHolder's txvTitle from its item view, then clears that field on
 * unbind, which may run only once.
 */
package com.jalretix.chharo.ui.CardlessWithdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AmountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AmountAdapter.ViewHolder target;

    @UiThread
    public AmountAdapter$ViewHolder_ViewBinding(AmountAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the item layout has no such id or the view found there is not a TextView.
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        AmountAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target marks the binding as released, so a second unbind call throws.
        this.target = null;
        target.txvTitle = null;
    }
}
