package com.jalretix.chharo.ui.RefundToCards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import unnamed.ViewFinder;

/**
 * The base binding runs first for the inherited views. Then these four TextViews are bound as
 * required lookups, with no click handlers.
 */
public class RefundToCardTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {
  @UiThread
  public RefundToCardTPinActivity_ViewBinding(RefundToCardTPinActivity target, View source) {
    super(target, source);

    target.txvMessage = ViewFinder.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
    target.txvBalanceLabel = ViewFinder.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvCurrency = ViewFinder.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.txvBalance = ViewFinder.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
  }
}
