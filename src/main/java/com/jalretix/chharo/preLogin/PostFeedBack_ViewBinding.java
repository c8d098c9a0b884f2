/*
 * Copies PostFeedBack's seven views from the inflated layout into its public fields by resource
 * id, using the same ids declared there with @BindView. No listeners are attached here;
 * PostFeedBack.onCreate adds them after binding. unbind leaves the fields set.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PostFeedBack_ViewBinding implements Unbinder {
  @UiThread
  public PostFeedBack_ViewBinding(PostFeedBack target, View source) {
    // Each lookup throws if the id is missing or the view has a different type, so the layout and
    // these class arguments must stay in step.
    target.imvBack = Utils.findRequiredViewAsType(source, 2131231022, "field 'imvBack'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, 2131231441, "field 'txvTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131231138, "field 'name'", EditText.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, 2131230961, "field 'edt_mobile_number'", EditText.class);
    target.edt_mail = Utils.findRequiredViewAsType(source, 2131230960, "field 'edt_mail'", EditText.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, 2131230978, "field 'etFeedBack'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, 2131231141, "field 'next'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
