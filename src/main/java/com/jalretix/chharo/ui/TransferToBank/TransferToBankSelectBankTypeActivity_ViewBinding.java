/*
 * Binds the bank-type selection screen's views into its activity, after the base class has bound
 * the shared ones. Two balance text views, a currency text view and a list are looked up by id and
 * assigned to the activity's fields. The two bank buttons are also wired to one shared click
 * handler on the activity.
 */
package com.jalretix.chharo.ui.TransferToBank;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferToBankSelectBankTypeActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public TransferToBankSelectBankTypeActivity_ViewBinding(TransferToBankSelectBankTypeActivity target,
                                                          View source) {
    // The base binding runs first, so the inherited views are set before this screen's own.
    super(target, source);

    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txt_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txvBalance'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_bob, "field 'btnBob' and method 'onViewClicked'");
    target.btnBob = Utils.castView(view, R.id.btn_bob, "field 'btnBob'", Button.class);
    // Both buttons call the same onViewClicked and pass the clicked view, so the handler has to
    // tell them apart from that view. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_bank, "field 'btnOtherBank' and method 'onViewClicked'");
    target.btnOtherBank = Utils.castView(view, R.id.btn_other_bank, "field 'btnOtherBank'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txvCurrency'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'rvList'", RecyclerView.class);
  }
}
