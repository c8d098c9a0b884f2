/*
 * A constructor that looks up the three bound views of PostLoginTPinBaseActivity under a root view
 * by resource id and assigns them to the activity's public fields. The ids match the BindView
 * annotations on the activity. findRequiredViewAsType throws when an id is missing or the view has
 * another type.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PostLoginTPinBaseActivity_ViewBinding implements Unbinder {

    @UiThread
    public PostLoginTPinBaseActivity_ViewBinding(PostLoginTPinBaseActivity target, View view) {
        target.imvBack = Utils.findRequiredViewAsType(view, 2131231022, "field 'imvBack'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(view, 2131231441, "field 'txvTitle'", TextView.class);
        target.imvLogOut = Utils.findRequiredViewAsType(view, 2131231034, "field 'imvLogOut'", ImageView.class);
        ImageView imvNotification = Utils.findRequiredViewAsType(view, 2131231036, "field 'imvNotification'", ImageView.class);
    }

    public void unbind() {}
}
