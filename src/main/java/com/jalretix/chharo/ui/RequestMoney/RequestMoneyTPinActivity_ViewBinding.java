/*
 * Binds the four text views of RequestMoneyTPinActivity after the base binding has run. A missing
 * id makes the lookup throw with the quoted field name.
 */
package com.jalretix.chharo.ui.RequestMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class RequestMoneyTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {
  @UiThread
  public RequestMoneyTPinActivity_ViewBinding(RequestMoneyTPinActivity target, View source) {
    super(target, source);

    // Each field is assigned independently, so the order of these lookups has no effect.
    target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
  }
}
