/*
 * Connects SplitBillsResultScreenActivity to its layout. The constructor looks up each required
 * view by id in source, casts it, and assigns it to the activity's public field. It also attaches
 * debounced click listeners to Save, OK, Share and Home, and each listener forwards to
 * onViewClicked. The four clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears the target and its fields, and a second call throws.
 */
package com.jalretix.chharo.ui.SplitBills;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplitBillsResultScreenActivity_ViewBinding implements Unbinder {
    private SplitBillsResultScreenActivity target;
    
    private View viewSave;
    
    private View viewShare;
    
    private View viewOk;
    
    private View viewHome;
    
    @UiThread
    public SplitBillsResultScreenActivity_ViewBinding(final SplitBillsResultScreenActivity target, View source) {
        this.target = target;
        
        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout change surfaces here rather than at first use.
        target.txvSuccessLabel = Utils.findRequiredViewAsType(source, R.id.txvSuccessLabel, "field 'txvSuccessLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        viewSave = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start a
        // capture or the dashboard twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imvBack = Utils.findRequiredViewAsType(source, R.id.imvBack, "field 'imvBack'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imvHome, "field 'imvHome' and method 'onViewClicked'");
        // imvHome has no field on the activity. It is cast here only to check its type, and it is
        // kept solely as viewHome for unbind.
        ImageView imvHome = Utils.castView(view, R.id.imvHome, "field 'imvHome'", ImageView.class);
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.llScreenshot, "field 'llScreenshot'", LinearLayout.class);
        target.txvTranDetails = Utils.findRequiredViewAsType(source, R.id.txvTranDetails, "field 'txvTranDetails'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        SplitBillsResultScreenActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.txvSuccessLabel = null;
        target.btnSave = null;
        target.btnOk = null;
        target.btnShare = null;
        target.imvBack = null;
        target.txvTitle = null;
        target.llScreenshot = null;
        target.txvTranDetails = null;
        
        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
    }
}
