/*
 * Binds the scan screen's views to their fields on PostLoginScanAndPayActivity and routes clicks
 * on both tab views to onViewClicked. Each lookup throws an exception naming the field if the
 * layout lacks the view, and clicks go through DebouncingOnClickListener, which drops a second
 * click arriving before the first has been handled.
 */
package com.jalretix.chharo.ui.ScanAndPay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostLoginScanAndPayActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public PostLoginScanAndPayActivity_ViewBinding(final PostLoginScanAndPayActivity target,
      View source) {
    super(target, source);

    View view;
    target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
    target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    // The view is kept in a local so the same instance receives both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.txv_scan_to_pay, "field 'txvScanToPay' and method 'onViewClicked'");
    target.txvScanToPay = Utils.castView(view, R.id.txv_scan_to_pay, "field 'txvScanToPay'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txvMyQR also routes to onViewClicked, where its id matches no case.
    view = Utils.findRequiredView(source, R.id.txv_my_qr, "field 'txvMyQR' and method 'onViewClicked'");
    target.txvMyQR = Utils.castView(view, R.id.txv_my_qr, "field 'txvMyQR'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txvScanPayLabel = Utils.findRequiredViewAsType(source, R.id.txv_scan_pay_label, "field 'txvScanPayLabel'", TextView.class);
    target.layoutQRTop = Utils.findRequiredViewAsType(source, R.id.layout_qr_top, "field 'layoutQRTop'", ViewGroup.class);
  }
}
