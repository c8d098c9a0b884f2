/*
 * Binds the drop-down row's text view into the view holder's txvData field.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AppDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public AppDropDownAdapter$ViewHolder_ViewBinding(AppDropDownAdapter.ViewHolder target, View source) {
      // Looks up the view by the given id and throws if it is missing or not a TextView. The
      // string only names the field in that error.
      target.txvData = Utils.findRequiredViewAsType(source, 2131231370, "field 'txvData'", TextView.class);
   }

   /**
    * unbind clears nothing, so txvData keeps its reference after unbinding.
    */
   @Override
   @CallSuper
   public void unbind() {
   }
}
