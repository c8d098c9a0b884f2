package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the title, message and back icon. Tapping the icon calls finish directly, but
 * ResetIMETOTPActivity hides that icon in onCreate.
 */
public class ResetIMETOTPActivity_ViewBinding implements Unbinder {
  @UiThread
  public ResetIMETOTPActivity_ViewBinding(ResetIMETOTPActivity target, View source) {
    target.txvTitle = ViewFinder.findTypedView(source, 2131231441, "field 'txvTitle'", TextView.class);
    target.txvMessage = ViewFinder.findTypedView(source, 2131231390, "field 'txvMessage'", TextView.class);
    View view = ViewFinder.findView(source, 2131231022, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = ViewFinder.castView(view, 2131231022, "field 'imvBack'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
