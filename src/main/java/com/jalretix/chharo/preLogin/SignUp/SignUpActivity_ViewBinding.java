/*
 * Binds SignUpActivity's views after the base binding: it fills the title, text fields, checkbox
 * and link fields, and sets debounced click listeners so taps on the terms link, submit button and
 * sign-in link reach onViewClicked, while the back arrow finishes the activity directly.
 */
package com.jalretix.chharo.preLogin.SignUp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    super(target, source);

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, 2131231441, "field 'txvTitle'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, 2131230961, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.edtReferralCode = Utils.findRequiredViewAsType(source, 2131230970, "field 'edtReferralCode'", NoMenuEditText.class);
    // A view that is both a field and a click target is found once as a plain View, cast to its
    // field type, then given its listener, so the field and the listener always refer to the same
    // view.
    view = Utils.findRequiredView(source, 2131231440, "field 'txvTermsConditions' and method 'onViewClicked'");
    target.txvTermsConditions = Utils.castView(view, 2131231440, "field 'txvTermsConditions'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is forwarded as is, so onViewClicked tells the targets apart only by
        // switching on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230841, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, 2131230841, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txvAlreadyMember = Utils.findRequiredViewAsType(source, 2131231346, "field 'txvAlreadyMember'", TextView.class);
    view = Utils.findRequiredView(source, 2131231367, "field 'txvClickHere' and method 'onViewClicked'");
    target.txvClickHere = Utils.castView(view, 2131231367, "field 'txvClickHere'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbTermsConditions = Utils.findRequiredViewAsType(source, 2131230861, "field 'cbTermsConditions'", CheckBox.class);
    // The back arrow is not stored on any field, and its click calls finish without passing
    // through onViewClicked.
    view = Utils.findRequiredView(source, 2131231022, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }
}
