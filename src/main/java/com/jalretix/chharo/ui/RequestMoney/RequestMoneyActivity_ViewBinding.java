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

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds views by id and routes clicks on imvContact, both tab buttons and btnSubmit to the single
 * onViewClicked, which switches on the view id.
 */
public class RequestMoneyActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public RequestMoneyActivity_ViewBinding(final RequestMoneyActivity target, View source) {
    // The superclass binding runs first and binds the base activity's views.
    super(target, source);

    // Reused for each clickable view, so each listener must be attached before the next lookup
    // reassigns it.
    View view;
    target.txvBalanceLabel = ViewFinder.findViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = ViewFinder.findViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = ViewFinder.findViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.edtMobileNumber = ViewFinder.findViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    ViewFinder.findViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
    view = ViewFinder.findView(source, R.id.imvContact, "field 'imvContact' and method 'onViewClicked'");
    // Only the type is checked here. The activity has no field for imvContact, but its click is
    // still wired below.
    ViewFinder.castView(view, R.id.imvContact, "field 'imvContact'", ImageView.class);
    // Every listener forwards to the same onViewClicked, so adding a clickable view also needs a
    // new case in that switch.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMobileNumber = ViewFinder.findViewAsType(source, R.id.rlMobileNumber, "field 'rlMobileNumber'", RelativeLayout.class);
    view = ViewFinder.findView(source, R.id.btnRequestMoney, "field 'btnRequestMoney' and method 'onViewClicked'");
    target.btnRequestMoney = ViewFinder.castView(view, R.id.btnRequestMoney, "field 'btnRequestMoney'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.btnViewRequest, "field 'btnViewRequest' and method 'onViewClicked'");
    target.btnViewRequest = ViewFinder.castView(view, R.id.btnViewRequest, "field 'btnViewRequest'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAmount = ViewFinder.findViewAsType(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.tilAmount = ViewFinder.findViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
    target.edtRemarks = ViewFinder.findViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", NoMenuEditText.class);
    target.tilRemarks = ViewFinder.findViewAsType(source, R.id.tilRemarks, "field 'tilRemarks'", TextInputLayout.class);
    view = ViewFinder.findView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = ViewFinder.findViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }
}
