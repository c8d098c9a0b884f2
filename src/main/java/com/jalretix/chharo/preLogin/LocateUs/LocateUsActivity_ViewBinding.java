/*
 * ButterKnife view binding for LocateUsActivity: it looks up each annotated view in the source
 * view and assigns it to the activity's public fields. The back image gets a debounced click
 * listener that closes the activity.
 */
package com.jalretix.chharo.preLogin.LocateUs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocateUsActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {
  @UiThread
  public LocateUsActivity_ViewBinding(LocateUsActivity target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, so each bound id must exist in
    // activity_locate_us.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    // The debouncing listener ignores repeated taps arriving before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvBranch = Utils.findRequiredViewAsType(source, R.id.txv_branch, "field 'txvBranch'", TextView.class);
    target.llBranch = Utils.findRequiredViewAsType(source, R.id.ll_branch, "field 'llBranch'", LinearLayout.class);
    target.txvAtm = Utils.findRequiredViewAsType(source, R.id.txv_atm, "field 'txvAtm'", TextView.class);
    target.llAtm = Utils.findRequiredViewAsType(source, R.id.ll_atm, "field 'llAtm'", LinearLayout.class);
    target.txvBobConnect = Utils.findRequiredViewAsType(source, R.id.txv_bob_connect, "field 'txvBobConnect'", TextView.class);
    target.llBobConnect = Utils.findRequiredViewAsType(source, R.id.ll_bob_connect, "field 'llBobConnect'", LinearLayout.class);
  }
}
