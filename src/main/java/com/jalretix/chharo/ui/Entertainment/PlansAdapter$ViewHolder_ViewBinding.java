/*
 * Binds the title, amount and background views of PlansAdapter.ViewHolder from a row view; unbind
 * nulls all three.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class PlansAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlansAdapter.ViewHolder target;

    @UiThread
    public PlansAdapter$ViewHolder_ViewBinding(PlansAdapter.ViewHolder target, View source) {

        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing or the view is not the expected type.
        target.plan_title = Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'plan_title'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.llbg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llbg'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PlansAdapter.ViewHolder target = this.target;
        // Guards against a second unbind: after the first call target is null, and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plan_title = null;
        target.amount = null;
        target.llbg = null;
    }
}
