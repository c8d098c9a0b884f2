/*
 * Binding class for RenuwalListDisAdapter$ViewHolder, a holder with no view fields: the
 * constructor looks up plan_title without storing it, and unbind only clears the held target.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class RenuwalListDisAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RenuwalListDisAdapter$ViewHolder target;

    @UiThread
    public RenuwalListDisAdapter$ViewHolder_ViewBinding(RenuwalListDisAdapter$ViewHolder target, View source) {

        this.target = target;

        // The lookup requires the row to contain a TextView with the plan_title id; otherwise it
        // throws IllegalStateException.
        Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'plan_title'", TextView.class);
        throw null;
    }


    @Override
    @CallSuper
    public void unbind() {
        RenuwalListDisAdapter$ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
