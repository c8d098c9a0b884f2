/*
 * Fills the view fields of a PostLoginBaseActivity from a root view by matching each resource id
 * to a field and its expected type. ButterKnife.bind in PostLoginBaseActivity.setContentView finds
 * this class by its name and passes the wrapper layout as the source.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Implements Unbinder, the type ButterKnife.bind returns; setContentView does not keep that return
 * value.
 */
public class PostLoginBaseActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws an exception naming the field when an id is missing from
     * source or refers to a view of another type. The wrapper layout must therefore contain every
     * id here, including the content frame and container. Binding runs on the UI thread because it
     * reads the view hierarchy.
     */
    @UiThread
    public PostLoginBaseActivity_ViewBinding(PostLoginBaseActivity target, View source) {
        target.ivHome = Utils.findRequiredViewAsType(source, 2131231051, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, 2131231333, "field 'tvHome'", TextView.class);
        target.llHome = Utils.findRequiredViewAsType(source, 2131231088, "field 'llHome'", LinearLayout.class);
        target.ivOffers = Utils.findRequiredViewAsType(source, 2131231053, "field 'ivOffers'", ImageView.class);
        target.tvOffers = Utils.findRequiredViewAsType(source, 2131231335, "field 'tvOffers'", TextView.class);
        target.llOffers = Utils.findRequiredViewAsType(source, 2131231090, "field 'llOffers'", LinearLayout.class);
        target.ivScanPay = Utils.findRequiredViewAsType(source, 2131231054, "field 'ivScanPay'", ImageView.class);
        target.tvScanPay = Utils.findRequiredViewAsType(source, 2131231338, "field 'tvScanPay'", TextView.class);
        target.llScanPay = Utils.findRequiredViewAsType(source, 2131231094, "field 'llScanPay'", LinearLayout.class);
        target.ivStatement = Utils.findRequiredViewAsType(source, 2131231056, "field 'ivStatement'", ImageView.class);
        target.tvStatement = Utils.findRequiredViewAsType(source, 2131231340, "field 'tvStatement'", TextView.class);
        target.llStatement = Utils.findRequiredViewAsType(source, 2131231097, "field 'llStatement'", LinearLayout.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, 2131231055, "field 'ivSettings'", ImageView.class);
        target.tvSettings = Utils.findRequiredViewAsType(source, 2131231339, "field 'tvSettings'", TextView.class);
        target.llSettings = Utils.findRequiredViewAsType(source, 2131231096, "field 'llSettings'", LinearLayout.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, 2131231441, "field 'txvTitle'", TextView.class);
        target.imvLogOut = Utils.findRequiredViewAsType(source, 2131231034, "field 'imvLogOut'", ImageView.class);
        // This content frame id is the same FrameLayout that setContentView inflates the subclass
        // layout into.
        View contentFrameView = Utils.findRequiredViewAsType(source, 2131230889, "field 'contentFrame'", FrameLayout.class);
        View activityContainerView = Utils.findRequiredViewAsType(source, 2131230792, "field 'activityContainer'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, 2131231087, "field 'llHeader'", RelativeLayout.class);
        target.imvBack = Utils.findRequiredViewAsType(source, 2131231022, "field 'imvBack'", ImageView.class);
        target.imvNotification = Utils.findRequiredViewAsType(source, 2131231036, "field 'imvNotification'", ImageView.class);
        target.layoutFooter = Utils.findRequiredViewAsType(source, 2131231065, "field 'layoutFooter'", RelativeLayout.class);
    }

    public void unbind() {
    }
}
