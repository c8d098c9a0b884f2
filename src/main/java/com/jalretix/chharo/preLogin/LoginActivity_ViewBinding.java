/*
 * Binds the login screen's views onto LoginActivity fields by resource id, after the pre-login
 * base binding has run through super. Labels, the mobile-number and MPIN inputs and the
 * fingerprint layout are plain lookups. The forgot-MPIN and sign-up texts are stored as fields and
 * also get debounced click listeners. Both listeners forward to the same onViewClicked, which
 * receives the clicked view and so can tell the two apart by id. Each required lookup throws if
 * its id is missing from the inflated layout, so the layout must contain every id used here.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    target.txvPoweredBhutan = Utils.findRequiredViewAsType(source, 2131231423, "field 'txvPoweredBhutan'", TextView.class);
    target.txvEnglishLaabel = Utils.findRequiredViewAsType(source, 2131231382, "field 'txvEnglishLaabel'", TextView.class);
    target.txvDzangoLabel = Utils.findRequiredViewAsType(source, 2131231375, "field 'txvDzangoLabel'", TextView.class);
    target.txvForgotMpinLabel = Utils.findRequiredViewAsType(source, 2131231387, "field 'txvForgotMpinLabel'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view and
    // castView checks and converts its type.
    View view = Utils.findRequiredView(source, 2131231386, "field 'txvForgotMpinClick' and method 'onViewClicked'");
    target.txvForgotMpinClick = Utils.castView(view, 2131231386, "field 'txvForgotMpinClick'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txvOrLabel = Utils.findRequiredViewAsType(source, 2131231416, "field 'txvOrLabel'", TextView.class);
    target.txvFpLabel = Utils.findRequiredViewAsType(source, 2131231389, "field 'txvFpLabel'", TextView.class);
    target.txvNewUser = Utils.findRequiredViewAsType(source, 2131231408, "field 'txvNewUser'", TextView.class);
    // The local variable is reused for the second clickable text; the first listener is already
    // attached, so reassigning the variable does not affect it.
    view = Utils.findRequiredView(source, 2131231409, "field 'txvNewUserSignUp' and method 'onViewClicked'");
    target.txvNewUserSignUp = Utils.castView(view, 2131231409, "field 'txvNewUserSignUp'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Uses the same id as PostFeedBack's mobile-number field, but is typed here as NoMenuEditText.
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, 2131230961, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.edtMpin = Utils.findRequiredViewAsType(source, 2131230962, "field 'edtMpin'", NoMenuEditText.class);
    target.llFingerPrint = Utils.findRequiredViewAsType(source, 2131231085, "field 'llFingerPrint'", LinearLayout.class);
  }
}
