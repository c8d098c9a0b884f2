package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewFinder;

/**
 * Binds only the splash message view. No listeners are set, so unbind is empty.
 */
public class SplashScreen_ViewBinding implements Unbinder {
  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    target.txvSplashMessage = ViewFinder.findTypedView(source, 2131231435, "field 'txvSplashMessage'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
