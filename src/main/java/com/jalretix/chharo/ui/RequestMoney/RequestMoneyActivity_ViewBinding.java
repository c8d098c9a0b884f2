/*
 * Binds RequestMoneyActivity's fields to views in the inflated layout and sends clicks on the
 * contact icon and the three buttons to onViewClicked. Each lookup uses ButterKnife's
 * findRequiredView, which throws with the quoted field description when the id is missing. The
 * tilMobileNumber and imvContact lookups are not stored in any field. They only make sure those
 * views exist with the expected type.
 */
package com.jalretix.chharo.ui.RequestMoney;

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

public class RequestMoneyActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public RequestMoneyActivity_ViewBinding(final RequestMoneyActivity target, View source) {
    super(target, source);

    // Reused for each view that needs both a cast and a click listener.
    View view;
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.imvContact, "field 'imvContact' and method 'onViewClicked'");
    Utils.castView(view, R.id.imvContact, "field 'imvContact'", ImageView.class);
    // DebouncingOnClickListener hands clicks to doClick. All four listeners call the same method,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMobileNumber = Utils.findRequiredViewAsType(source, R.id.rlMobileNumber, "field 'rlMobileNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRequestMoney, "field 'btnRequestMoney' and method 'onViewClicked'");
    target.btnRequestMoney = Utils.castView(view, R.id.btnRequestMoney, "field 'btnRequestMoney'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewRequest, "field 'btnViewRequest' and method 'onViewClicked'");
    target.btnViewRequest = Utils.castView(view, R.id.btnViewRequest, "field 'btnViewRequest'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", NoMenuEditText.class);
    target.tilRemarks = Utils.findRequiredViewAsType(source, R.id.tilRemarks, "field 'tilRemarks'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }
}
