/*
 * Binds the four text views and the delete image of RenuwalAdapter.ViewHolder from a row view;
 * unbind nulls those five fields. The ll_bg lookup fills no holder field, so unbind has nothing to
 * clear for it.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class RenuwalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RenuwalAdapter.ViewHolder target;

    @UiThread
    public RenuwalAdapter$ViewHolder_ViewBinding(RenuwalAdapter.ViewHolder target, View source) {

        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent
        // or the view is of another type. The ll_bg lookup below still applies this check, so the
        // row layout must contain a LinearLayout with that id.
        target.plan_title = Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'plan_title'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.txv_plan = Utils.findRequiredViewAsType(source, R.id.txv_plan, "field 'txv_plan'", TextView.class);
        target.txv_validtill = Utils.findRequiredViewAsType(source, R.id.txv_validtill, "field 'txv_validtill'", TextView.class);
        // the layout view is looked up but not kept on the holder
        Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llbg'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        RenuwalAdapter.ViewHolder target = this.target;
        // A second unbind sees target as null and throws; target is nulled first, and the fields
        // are then cleared through the local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plan_title = null;
        target.amount = null;
        target.txv_plan = null;
        target.txv_validtill = null;
        target.tvDelete = null;
    }
}
