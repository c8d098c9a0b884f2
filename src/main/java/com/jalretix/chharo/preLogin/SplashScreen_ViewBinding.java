/*
 * Binds SplashScreen's single message text view by resource id; the lookup throws if the layout
 * lacks it, and unbind leaves the field set.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SplashScreen_ViewBinding implements Unbinder {
  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    target.txvSplashMessage = Utils.findRequiredViewAsType(source, 2131231435, "field 'txvSplashMessage'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
