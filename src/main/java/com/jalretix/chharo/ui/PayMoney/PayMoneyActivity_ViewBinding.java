/*
 * Connects the activity_pay_money layout to PayMoneyActivity. Each required view is found and
 * assigned to its field, and clicks on five views go to onViewClicked. The base binding runs
 * first, then the views are looked up one by one. A required view that is missing or of the wrong
 * type makes binding fail, so the layout and the @BindView fields must stay in step.
 */
package com.jalretix.chharo.ui.PayMoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base activity binding so both levels of fields are bound from one layout.
 */
public class PayMoneyActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target, View source) {
    // Binds the base class's views before this class's fields.
    super(target, source);

    View view;
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", NoMenuEditText.class);
    // Looked up and type-checked, but kept only in a local variable, so the activity has no field
    // for it.
    TextInputLayout tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_contact, "field 'imvContact' and method 'onViewClicked'");
    // Like tilMobileNumber, this view is held only locally. Its listener below is what gets
    // attached.
    ImageView imvContact = Utils.castView(view, R.id.imv_contact, "field 'imvContact'", ImageView.class);
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished.
    // This stops a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    target.rlMobileNumber = Utils.findRequiredViewAsType(source, R.id.rl_mobile_number, "field 'rlMobileNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_via_beneficiary, "field 'btnViaBeneficiary' and method 'onViewClicked'");
    target.btnViaBeneficiary = Utils.castView(view, R.id.btn_via_beneficiary, "field 'btnViaBeneficiary'", Button.class);
    // The same debounced routing as the contact icon. These listeners all call the one
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_to_contact, "field 'btnPayToContact' and method 'onViewClicked'");
    target.btnPayToContact = Utils.castView(view, R.id.btn_pay_to_contact, "field 'btnPayToContact'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'tilAmount'", TextInputLayout.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", NoMenuEditText.class);
    target.tilRemarks = Utils.findRequiredViewAsType(source, R.id.til_remarks, "field 'tilRemarks'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_beneficiary, "field 'edtBeneficiary' and method 'onViewClicked'");
    target.edtBeneficiary = Utils.castView(view, R.id.edt_beneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
    // Tapping the beneficiary field opens the selection dialog through onViewClicked instead of
    // just focusing the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    target.txlBeneficiary = Utils.findRequiredViewAsType(source, R.id.txl_beneficiary, "field 'txlBeneficiary'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // A debounced submit stops a quick double tap from sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onViewClicked(v);
        }
    });
    // This binds the activity's grid list. The selection dialogs find their own rv_list inside the
    // dialog layout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }
}
