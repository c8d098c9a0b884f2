/*
 * Binds the two new-PIN fields of ForceChangeTPinActivity and attaches a submit handler that
 * checks them before sending anything. The click handler hides the keyboard, then requires that
 * both fields are filled, that each passes AppDialogs.isValidPin, and that the two entries are
 * equal. Only then does it set the activity's requestAction and call submitRequest. Each failed
 * check shows a toast and stops there, and a mismatch also clears both fields.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForceChangeTPinActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public ForceChangeTPinActivity_ViewBinding(ForceChangeTPinActivity target, View source) {
    super(target, source);

    target.edtNewTpin = Utils.findRequiredViewAsType(source, 2131230965, "field 'edtNewTpin'", NoMenuEditText.class);
    target.edtConfirmNewTpin = Utils.findRequiredViewAsType(source, 2131230951, "field 'edtConfirmNewTpin'", NoMenuEditText.class);
    View view;
    // The id is checked again inside doClick, so the handler acts only for this button.
    view = Utils.findRequiredView(source, 2131230841, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ForceChangeTPinActivity activity = target;
        if (clickedView.getId() == 2131230841) {
          AppDialogs.hideKeyboard(activity);
          if (!MiscHelpers.isTextEmpty(activity.edtNewTpin) && !MiscHelpers.isTextEmpty(activity.edtConfirmNewTpin)) {
            // isValidPin sees trimmed text, while the equality check below compares the raw text,
            // including any surrounding spaces.
            if (!AppDialogs.isValidPin(activity.edtNewTpin.getText().toString().trim())) {
              Toast.makeText(activity, 2131755250, Toast.LENGTH_SHORT).show();
            } else if (!AppDialogs.isValidPin(activity.edtConfirmNewTpin.getText().toString().trim())) {
              Toast.makeText(activity, 2131755250, Toast.LENGTH_SHORT).show();
            } else if (!activity.edtNewTpin.getText().toString()
                .equals(activity.edtConfirmNewTpin.getText().toString())) {
              // Entries differ: reset both fields and start over
              Toast.makeText(activity, 2131755496, Toast.LENGTH_SHORT).show();
              activity.edtNewTpin.getText().clear();
              activity.edtConfirmNewTpin.getText().clear();
              activity.edtNewTpin.requestFocus();
            } else {
              // Reached only when both entries are non-empty, valid and identical; requestAction
              // is set before submitRequest runs.
              activity.requestAction = StringDecryptor.decrypt(119892437610480315L);
              activity.submitRequest();
            }
          } else {
            // Shown when either field is empty; the validity and match checks are then skipped.
            Toast.makeText(activity, activity.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }
}
