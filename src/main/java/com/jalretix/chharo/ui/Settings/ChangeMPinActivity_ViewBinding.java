/*
 * Binds the three PIN fields of ChangeMPinActivity and handles the submit click. On submit it
 * hides the keyboard, then checks in order that no field is empty, that each passes
 * AppDialogs.isValidMpin, that the new value differs from the current one, and that the
 * confirmation matches. It shows a toast at the first failed check. When every check passes, it
 * sets pendingAction and calls target.submitRequest.
 */
package com.jalretix.chharo.ui.Settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeMPinActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public ChangeMPinActivity_ViewBinding(ChangeMPinActivity target, View source) {
    super(target, source);

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has a different type, so a layout change shows up here at bind time.
    target.edtDefaultMpin = Utils.findRequiredViewAsType(source, R.id.edtDefaultMpin, "field 'edtDefaultMpin'", NoMenuEditText.class);
    target.edtNewMpin = Utils.findRequiredViewAsType(source, R.id.edtNewMpin, "field 'edtNewMpin'", NoMenuEditText.class);
    target.edtConfirmNewMpin = Utils.findRequiredViewAsType(source, R.id.edtConfirmNewMpin, "field 'edtConfirmNewMpin'", NoMenuEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    // The debouncing listener ignores a click that follows immediately after another, so a quick
    // double tap cannot start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        int id = clientView.getId();
        if (id == R.id.btnSubmit) {
          AppDialogs.hideKeyboard(target);
          // Emptiness is checked before format, so an empty field gets the generic toast rather
          // than the format toast.
          if (!MiscHelpers.isEmpty(target.edtDefaultMpin) && !MiscHelpers.isEmpty(target.edtNewMpin) && !MiscHelpers.isEmpty(target.edtConfirmNewMpin)) {
            if (!AppDialogs.isValidMpin(target.edtDefaultMpin.getText().toString().trim())) {
              Toast.makeText(target, 2131755249, Toast.LENGTH_SHORT).show();
            } else if (!AppDialogs.isValidMpin(target.edtNewMpin.getText().toString().trim())) {
              Toast.makeText(target, 2131755249, Toast.LENGTH_SHORT).show();
            } else if (!AppDialogs.isValidMpin(target.edtConfirmNewMpin.getText().toString().trim())) {
              Toast.makeText(target, 2131755249, Toast.LENGTH_SHORT).show();
            } else if (target.edtDefaultMpin.getText().toString()
                .equals(target.edtNewMpin.getText().toString())) {
              Toast.makeText(target, 2131755390, Toast.LENGTH_SHORT).show();
            } else if (!target.edtNewMpin.getText().toString()
                .equals(target.edtConfirmNewMpin.getText().toString())) {
              Toast.makeText(target, 2131755336, Toast.LENGTH_SHORT).show();
            } else {
              // Set just before submitRequest, which branches on it to choose the request.
              target.pendingAction = StringDecryptor.decrypt(119814174716412603L);
              target.submitRequest();
            }
          } else {
            Toast.makeText(target, target.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
          }
        } else if (id == 2131231367) {
          target.finish();
        } else if (id == 2131231440) {
          // Opens the link passed to this screen
          String stringExtra = target.getIntent().getStringExtra(StringDecryptor.decrypt(119814127471772347L));
          Intent intent = new Intent(StringDecryptor.decrypt(119814045867393723L));
          intent.setData(Uri.parse(stringExtra));
          target.startActivity(intent);
        }
      }
    });
  }
}
