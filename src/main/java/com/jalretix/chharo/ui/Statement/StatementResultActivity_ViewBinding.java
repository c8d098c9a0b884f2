/*
 * Binds the OK button and the message view of StatementResultActivity. Unlike a plain binding, the
 * button's listener does the navigation itself: it starts DashboardActivity with one extra and
 * with flags that start a new task and clear the old one, so the statement screens are gone from
 * the back stack.
 */
package com.jalretix.chharo.ui.Statement;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StatementResultActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public StatementResultActivity_ViewBinding(final StatementResultActivity target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    // The listener is attached only to btnOk, yet it still checks the clicked view's id before
    // acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Return to the dashboard, clearing the back stack
        if (clickedView.getId() == R.id.btnOk) {
          Intent intent = new Intent(target, DashboardActivity.class);
          intent.putExtra(StringDecryptor.decrypt(119804854637380283L), StringDecryptor.decrypt(119804785917903547L));
          // CLEAR_TASK takes effect only together with NEW_TASK, which is why both flags are set.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          target.startActivity(intent);
        }
      }
    });
    // The message view is bound after the listener but still inside the constructor, so it is set
    // before any click can arrive.
    target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
  }
}
