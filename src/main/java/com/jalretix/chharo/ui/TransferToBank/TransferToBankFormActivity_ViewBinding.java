/*
 * Binds the form's views and wires the submit button to a debounced handler. The handler checks
 * the input for the current step, then sets step and calls submitTransfer. A failed check only
 * shows a toast and leaves step unchanged.
 */
package com.jalretix.chharo.ui.TransferToBank;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.AppDialogs;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;

public class TransferToBankFormActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

  @UiThread
  public TransferToBankFormActivity_ViewBinding(final TransferToBankFormActivity target,
      View source) {
    super(target, source);

    View view;
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_account_number, "field 'edtAccountNumber'", NoMenuEditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", NoMenuEditText.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'tilAmount'", TextInputLayout.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    Button btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // its next posted task, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TransferToBankFormActivity activity = target;

        if (activity.step.equals(StringDecryptor.decrypt(119801349944066747L))) {
          // MiscHelpers.getTrimmedLength must return exactly 9. For example, 12345678 (length 8)
          // shows the toast, while 123456789 goes on.
          if (MiscHelpers.getTrimmedLength(activity.edtAccountNumber) != 9) {
            Toast.makeText(activity, activity.getResources().getString(2131755131), Toast.LENGTH_SHORT).show();
          } else {
            AppDialogs.hideKeyboard(activity);
            // step is set before submitTransfer because that method picks its request from step.
            activity.step = StringDecryptor.decrypt(119801268339688123L);
            activity.submitTransfer();
          }

        } else {
          // In the other step the amount must be non-empty and must also pass
          // AppDialogs.isPositiveNumber. Each failure has its own toast.
          if (MiscHelpers.getTrimmedLength(activity.edtAmount) == 0) {
            Toast.makeText(activity, activity.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
          } else {
            if (!AppDialogs.isPositiveNumber(activity.edtAmount.getText().toString())) {
              Toast.makeText(activity, 2131755242, Toast.LENGTH_SHORT).show();
            } else {
              AppDialogs.hideKeyboard(activity);
              activity.step = StringDecryptor.decrypt(119801186735309499L);
              activity.submitTransfer();
            }
          }
        }
      }
    });
    // These fields are bound after the listener is attached. The handler reads them only when
    // clicked, so the order does not matter.
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", NoMenuEditText.class);
    target.tilRemarks = Utils.findRequiredViewAsType(source, R.id.til_remarks, "field 'tilRemarks'", TextInputLayout.class);
    target.txvNoteLabel = Utils.findRequiredViewAsType(source, R.id.txv_note_label, "field 'txvNoteLabel'", TextView.class);
    target.txvNote = Utils.findRequiredViewAsType(source, R.id.txv_note, "field 'txvNote'", TextView.class);
  }
}
