/*
 * Binds the payment form's views to PostLoginScanAndPayFormActivity fields and sends submit-button
 * clicks to the no-argument onViewClicked through a DebouncingOnClickListener, which drops a
 * repeat click arriving before the first is handled. Every lookup throws with the quoted field
 * description if the layout lacks that view.
 */
package com.jalretix.chharo.ui.ScanAndPay;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostLoginScanAndPayFormActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public PostLoginScanAndPayFormActivity_ViewBinding(final PostLoginScanAndPayFormActivity target,
      View source) {
    super(target, source);

    View view;
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", NoMenuEditText.class);
    // tilName, tilAmount and tilRemarks, like btnSubmit, are held only in locals, yet the required
    // lookup still makes binding fail for a layout without them.
    TextInputLayout tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    TextInputLayout tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    // The submit view gets both the cast and the click listener from this one lookup; because the
    // target method takes no view, the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    Button btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", NoMenuEditText.class);
    TextInputLayout tilRemarks = Utils.findRequiredViewAsType(source, R.id.tilRemarks, "field 'tilRemarks'", TextInputLayout.class);
    // onCreate later disables the PAN and mobile fields, and txvEdit re-enables only the mobile
    // one.
    target.edtPanNumber = Utils.findRequiredViewAsType(source, R.id.edt_pan_number, "field 'edtPanNumber'", NoMenuEditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.txvEdit = Utils.findRequiredViewAsType(source, R.id.txv_edit, "field 'txvEdit'", TextView.class);
    target.rlMobileNumber = Utils.findRequiredViewAsType(source, R.id.rl_mobile_number, "field 'rlMobileNumber'", RelativeLayout.class);
  }
}
