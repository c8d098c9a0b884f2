/*
 * Connects SettingsActivity's annotated fields to the views of its inflated layout and routes
 * clicks on four labels to its onViewClicked. The superclass constructor runs first, then each
 * view is looked up by id and assigned straight into the activity's public fields.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity f, View view) {
        super(f, view);
        
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type, so layout and field declarations must stay in step.
        f.txvEnableFingerprint = Utils.findRequiredViewAsType(view, 2131231379, "field 'txvEnableFingerprint'", TextView.class);
        f.scFingerprint = Utils.findRequiredViewAsType(view, 2131231213, "field 'scFingerprint'", SwitchCompat.class);
        f.txvEnableVoiceCommand = Utils.findRequiredViewAsType(view, 2131231381, "field 'txvEnableVoiceCommand'", TextView.class);
        Utils.findRequiredViewAsType(view, 2131231215, "field 'scVoiceCommand'", SwitchCompat.class);
        f.txvOtherServices = Utils.findRequiredViewAsType(view, 2131231418, "field 'txvOtherServices'", TextView.class);
        // Views that are both fields and click targets are fetched once untyped, cast for the
        // field, and given the listener on that same instance.
        View changeMpinView = Utils.findRequiredView(view, 2131231365, "field 'txvChangeMpin' and method 'onViewClicked'");

        f.txvChangeMpin = Utils.castView(changeMpinView, 2131231365, "field 'txvChangeMpin'", TextView.class);
        // DebouncingOnClickListener drops repeat clicks that come before its reset is posted back
        // to the main thread, then passes the view to onViewClicked, which branches on its id.
        changeMpinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                f.onViewClicked(p);
            }
        });
        View changeTpinView = Utils.findRequiredView(view, 2131231366, "field 'txvChangeTpin' and method 'onViewClicked'");

        f.txvChangeTpin = Utils.castView(changeTpinView, 2131231366, "field 'txvChangeTpin'", TextView.class);
        changeTpinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                f.onViewClicked(p);
            }
        });
        
        f.txvEnableScanPay = Utils.findRequiredViewAsType(view, 2131231380, "field 'txvEnableScanPay'", TextView.class);
        f.scScanPay = Utils.findRequiredViewAsType(view, 2131231214, "field 'scScanPay'", SwitchCompat.class);
        View forgotTpinView = Utils.findRequiredView(view, 2131231388, "field 'txvForgotTpin' and method 'onViewClicked'");

        f.txvForgotTpin = Utils.castView(forgotTpinView, 2131231388, "field 'txvForgotTpin'", TextView.class);
        forgotTpinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                f.onViewClicked(p);
            }
        });
        f.rlFP = Utils.findRequiredViewAsType(view, 2131231194, "field 'rlFP'", RelativeLayout.class);
        View enhanceLimitView = Utils.findRequiredView(view, 2131231383, "field 'txv_enhance_limit' and method 'onViewClicked'");
        f.txv_enhance_limit = Utils.castView(enhanceLimitView, 2131231383, "field 'txv_enhance_limit'", TextView.class);
        enhanceLimitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                f.onViewClicked(p);
            }
        });
        // viewFP is looked up without a cast because its field is a plain View.
        f.viewFP = Utils.findRequiredView(view, 2131231458, "field 'viewFP'");
    }

}
