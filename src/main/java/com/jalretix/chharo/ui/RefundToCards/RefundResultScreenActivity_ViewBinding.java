/*
 * Connects RefundResultScreenActivity to its layout. The constructor finds each required view in
 * source, assigns it to the activity's field, and gives the four clickable views, including
 * imvHome, a debouncing listener that calls onViewClicked with the clicked view. A required view
 * that is missing or of the wrong type makes the lookup throw, so the binding fails as soon as it
 * is created.
 */
package com.jalretix.chharo.ui.RefundToCards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundResultScreenActivity_ViewBinding implements Unbinder {
  @UiThread
  public RefundResultScreenActivity_ViewBinding(final RefundResultScreenActivity target,
      View source) {
    target.txvSuccessLabel = Utils.findRequiredViewAsType(source, R.id.txvSuccessLabel, "field 'txvSuccessLabel'", TextView.class);
    target.txvMsgHeader = Utils.findRequiredViewAsType(source, R.id.txvMsgHeader, "field 'txvMsgHeader'", TextView.class);
    View view;
    // For views that also need a listener, the view is found once, cast into the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imvBack, "field 'imvBack'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imvHome, "field 'imvHome' and method 'onViewClicked'");
    // imvHome has no field on the activity, so it is kept only as a local; the cast still checks
    // that it is an ImageView before the listener is attached.
    ImageView imvHome = Utils.castView(view, R.id.imvHome, "field 'imvHome'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.llScreenshot, "field 'llScreenshot'", LinearLayout.class);
    target.txvTranDetails = Utils.findRequiredViewAsType(source, R.id.txvTranDetails, "field 'txvTranDetails'", TextView.class);
  }

  /**
   * Does no work, so the fields and listeners set in the constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
