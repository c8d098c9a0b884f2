package com.jalretix.chharo.ui.Statement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds StatementActivity's fields and clicks to views in source; super binds the base-class views
 * first.
 */
public class StatementActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public StatementActivity_ViewBinding(final StatementActivity target, View source) {
    super(target, source);

    View view;
    target.txvBalanceLabel = ViewFinder.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = ViewFinder.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = ViewFinder.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.edtMail = ViewFinder.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", NoMenuEditText.class);
    // Start date, end date and submit each get both a field and a click listener; all three route
    // to onViewClicked, which switches on the view id.
    view = ViewFinder.findRequiredView(source, R.id.edtStartDate, "field 'edtStartDate' and method 'onViewClicked'");
    target.edtStartDate = ViewFinder.castView(view, R.id.edtStartDate, "field 'edtStartDate'", NoMenuEditText.class);
    // The listener captures target, so clicks act on the bound activity instance.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.edtEndDate, "field 'edtEndDate' and method 'onViewClicked'");
    target.edtEndDate = ViewFinder.castView(view, R.id.edtEndDate, "field 'edtEndDate'", NoMenuEditText.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
