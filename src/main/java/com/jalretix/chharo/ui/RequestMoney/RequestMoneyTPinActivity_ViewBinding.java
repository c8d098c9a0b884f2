package com.jalretix.chharo.ui.RequestMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import unnamed.ViewFinder;

public class RequestMoneyTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {
  @UiThread
  public RequestMoneyTPinActivity_ViewBinding(RequestMoneyTPinActivity target, View source) {
    super(target, source);

    target.txvMessage = ViewFinder.findViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
    target.txvBalanceLabel = ViewFinder.findViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvCurrency = ViewFinder.findViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.txvBalance = ViewFinder.findViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
  }
}
