/*
 * Binds the balance labels and the request list of ViewRequestActivity to views in the inflated
 * layout once the base binding has run. Each lookup throws with the quoted field name if its id is
 * missing.
 */
package com.jalretix.chharo.ui.RequestMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ViewRequestActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public ViewRequestActivity_ViewBinding(ViewRequestActivity target, View source) {
    super(target, source);

    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
    target.rvRequestList = Utils.findRequiredViewAsType(source, R.id.rvRequestList, "field 'rvRequestList'", RecyclerView.class);
  }
}
