/*
 * Binds SignUpFormActivity's views after the base binding: it assigns the form fields, input
 * layouts and drop-down arrow, and gives the DOB field, country field and submit button debounced
 * listeners that forward to onViewClicked, while the back arrow finishes the activity directly.
 */
package com.jalretix.chharo.preLogin.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpFormActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {
  @UiThread
  public SignUpFormActivity_ViewBinding(SignUpFormActivity target, View source) {
    super(target, source);

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, 2131231441, "field 'txvTitle'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, 2131230961, "field 'edtMobileNumber'", NoMenuEditText.class);
    // The DOB and country fields are bound both as fields and as click targets; setting the
    // listener makes them clickable, which is why onCreate later turns clickability off to lock
    // them.
    view = Utils.findRequiredView(source, 2131230957, "field 'edtDob' and method 'onViewClicked'");
    target.edtDob = Utils.castView(view, 2131230957, "field 'edtDob'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, 2131230963, "field 'edtName'", NoMenuEditText.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, 2131230959, "field 'edtIdNumber'", NoMenuEditText.class);
    // The country field follows the same find, cast and listen sequence, so the field and its
    // listener refer to one view.
    view = Utils.findRequiredView(source, 2131230953, "field 'edtCountry' and method 'onViewClicked'");
    target.edtCountry = Utils.castView(view, 2131230953, "field 'edtCountry'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txlIdNumber = Utils.findRequiredViewAsType(source, 2131231343, "field 'txlIdNumber'", TextInputLayout.class);
    target.txlCountry = Utils.findRequiredViewAsType(source, 2131231342, "field 'txlCountry'", TextInputLayout.class);
    target.imvDropDown = Utils.findRequiredViewAsType(source, 2131231029, "field 'imvDropDown'", ImageView.class);
    // The back arrow is not stored on a field, and its click calls finish without passing through
    // onViewClicked.
    view = Utils.findRequiredView(source, 2131231022, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // The submit button is looked up only for its click and is not stored on the target, unlike in
    // SignUpActivity's binding, so the form code has no field to reach it through.
    view = Utils.findRequiredView(source, 2131230841, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
