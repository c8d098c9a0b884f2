/*
 * Binds the PIN screen's message, balance label, currency and balance text views into the
 * activity's fields, after the base class binding has set the inherited views. A missing id makes
 * the required lookup fail.
 */
package com.jalretix.chharo.ui.TransferToBank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TransferToBankTPinActivity_ViewBinding extends PostLoginTPinBaseActivity_ViewBinding {
  @UiThread
  public TransferToBankTPinActivity_ViewBinding(TransferToBankTPinActivity target, View source) {
    super(target, source);

    target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txvMessage'", TextView.class);
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txt_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txvCurrency'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txvBalance'", TextView.class);
  }
}
