/*
 * Connects the inflated layout to a SamuhPaymentDeatils activity. The constructor finds each view
 * by id, stores it in the matching public field, and routes clicks on the three tabs, the
 * plan-type field and the submit button to onViewClicked. Lookups use ButterKnife's required-view
 * helpers, which throw with the quoted description when a view is missing or has the wrong type.
 * The superclass constructor runs first, so the base activity's bindings are in place before
 * these.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SamuhPaymentDeatils_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public SamuhPaymentDeatils_ViewBinding(SamuhPaymentDeatils target, View source) {
    super(target, source);

    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each clickable view is found once, cast into its field, then given a
    // DebouncingOnClickListener that forwards to onViewClicked. ButterKnife's debouncing drops a
    // click that follows too soon after one already handled.
    View view = Utils.findRequiredView(source, R.id.txv_basic, "field 'txv_basic' and method 'onViewClicked'");
    target.txv_basic = Utils.castView(view, R.id.txv_basic, "field 'txv_basic'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_standard, "field 'txv_standard' and method 'onViewClicked'");
    target.txv_standard = Utils.castView(view, R.id.txv_standard, "field 'txv_standard'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_premium, "field 'txv_premium' and method 'onViewClicked'");
    target.txv_premium = Utils.castView(view, R.id.txv_premium, "field 'txv_premium'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cb_renewal = Utils.findRequiredViewAsType(source, R.id.cb_renewal, "field 'cb_renewal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edtPlanType, "field 'edtPlanType' and method 'onViewClicked'");
    target.edtPlanType = Utils.castView(view, R.id.edtPlanType, "field 'edtPlanType'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // planTypeLayout and btnSubmit are kept only as locals and not stored on the target. Their
    // lookups still throw if a view is absent, and the submit button still gets its click
    // listener.
    RelativeLayout planTypeLayout = Utils.findRequiredViewAsType(source, R.id.planTypeLayout, "field 'planTypeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    Button btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }
}
