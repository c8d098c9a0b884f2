/*
 * Assigns the OTP fragment's six digit boxes and its label from the inflated layout by view id.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FragmentOTP_ViewBinding implements Unbinder {
   @UiThread
   public FragmentOTP_ViewBinding(FragmentOTP target, View source) {
      // Each lookup throws if the view with that id is missing or is not of the expected class, so
      // a layout without any one of these views fails when the view is bound. The quoted string
      // names the field in the error.
      target.edt1 = Utils.findRequiredViewAsType(source, 2131230937, "field 'edt1'", EditText.class);
      target.edt2 = Utils.findRequiredViewAsType(source, 2131230938, "field 'edt2'", EditText.class);
      target.edt3 = Utils.findRequiredViewAsType(source, 2131230939, "field 'edt3'", EditText.class);
      target.edt4 = Utils.findRequiredViewAsType(source, 2131230940, "field 'edt4'", EditText.class);
      target.edt5 = Utils.findRequiredViewAsType(source, 2131230941, "field 'edt5'", EditText.class);
      target.edt6 = Utils.findRequiredViewAsType(source, 2131230942, "field 'edt6'", EditText.class);
      target.txvOtpLabel = Utils.findRequiredViewAsType(source, 2131231419, "field 'txvOtpLabel'", TextView.class);
   }

   /**
    * unbind leaves every assigned field in place, so the fragment keeps its view references after
    * unbinding.
    */
   @Override
   @CallSuper
   public void unbind() {
   }
}
