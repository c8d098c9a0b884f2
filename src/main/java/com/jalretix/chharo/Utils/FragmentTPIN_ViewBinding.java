/*
 * Assigns FragmentTPIN's four box fields and its label field by looking up each view by numeric id
 * in the inflated layout. findRequiredViewAsType throws if a view is absent or of another type,
 * naming the field in its message.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FragmentTPIN_ViewBinding implements Unbinder {
    @UiThread
    public FragmentTPIN_ViewBinding(FragmentTPIN target, View source) {
        target.edt1 = Utils.findRequiredViewAsType(source, 2131230937, "field 'edt1'", EditText.class);
        target.edt2 = Utils.findRequiredViewAsType(source, 2131230938, "field 'edt2'", EditText.class);
        target.edt3 = Utils.findRequiredViewAsType(source, 2131230939, "field 'edt3'", EditText.class);
        target.edt4 = Utils.findRequiredViewAsType(source, 2131230940, "field 'edt4'", EditText.class);
        target.txvTpinLabel = Utils.findRequiredViewAsType(source, 2131231442, "field 'txvTpinLabel'", TextView.class);
    }

    /**
     * Empty, so the fragment's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
