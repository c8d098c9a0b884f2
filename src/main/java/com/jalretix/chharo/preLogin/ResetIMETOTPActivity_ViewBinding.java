/*
 * Binds ResetIMETOTPActivity's title, message and back image, and makes a debounced click on the
 * back image finish the activity. The activity sets that image to GONE in onCreate, so the
 * listener only fires if the image is made visible again. Each lookup throws if the layout lacks
 * its id.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetIMETOTPActivity_ViewBinding implements Unbinder {
  @UiThread
  public ResetIMETOTPActivity_ViewBinding(ResetIMETOTPActivity target, View source) {
    target.txvTitle = Utils.findRequiredViewAsType(source, 2131231441, "field 'txvTitle'", TextView.class);
    target.txvMessage = Utils.findRequiredViewAsType(source, 2131231390, "field 'txvMessage'", TextView.class);
    View view = Utils.findRequiredView(source, 2131231022, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, 2131231022, "field 'imvBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The click closes the activity directly and does not call any method on it.
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
