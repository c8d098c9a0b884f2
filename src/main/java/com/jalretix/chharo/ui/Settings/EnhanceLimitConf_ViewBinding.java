/*
 * Binder for EnhanceLimitConf. It runs the superclass binder with the same activity and view, then
 * fills the activity's nine @BindView fields from the root view. findRequiredViewAsType throws,
 * naming the field, when an id is absent or the view has another type, so a layout change that
 * drops one of these views fails at bind time. unbind is inherited from the superclass binder.
 */
package com.jalretix.chharo.ui.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class EnhanceLimitConf_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public EnhanceLimitConf_ViewBinding(EnhanceLimitConf enhanceLimitConf, View view) {
        // Java requires the super call before the field assignments below.
        super(enhanceLimitConf, view);
        enhanceLimitConf.imvBack = (ImageView) Utils.findRequiredViewAsType(view, 2131231022, "field 'imvBack'", ImageView.class);
        enhanceLimitConf.txvTitle = (TextView) Utils.findRequiredViewAsType(view, 2131231441, "field 'txvTitle'", TextView.class);
        enhanceLimitConf.edt_id_number = (TextView) Utils.findRequiredViewAsType(view, 2131230959, "field 'edt_id_number'", TextView.class);
        enhanceLimitConf.retake = (TextView) Utils.findRequiredViewAsType(view, 2131231186, "field 'retake'", TextView.class);
        // edt_tpin is cast to NoMenuEditText, so the view with this id must be that class or a
        // subclass of it.
        enhanceLimitConf.edt_tpin = (NoMenuEditText) Utils.findRequiredViewAsType(view, 2131230973, "field 'edt_tpin'", NoMenuEditText.class);
        enhanceLimitConf.next = (ImageView) Utils.findRequiredViewAsType(view, 2131231141, "field 'next'", ImageView.class);
        enhanceLimitConf.ivFronts = (ImageView) Utils.findRequiredViewAsType(view, 2131231050, "field 'ivFronts'", ImageView.class);
        enhanceLimitConf.camera = (ImageView) Utils.findRequiredViewAsType(view, 2131230851, "field 'camera'", ImageView.class);
        enhanceLimitConf.cameralayout = (RelativeLayout) Utils.findRequiredViewAsType(view, 2131230852, "field 'cameralayout'", RelativeLayout.class);
    }
}
