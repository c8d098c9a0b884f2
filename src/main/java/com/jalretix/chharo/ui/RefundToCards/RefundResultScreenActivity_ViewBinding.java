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

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the activity's views by id and routes all four clickable views to the one onViewClicked,
 * which dispatches on the view id. The description strings name the field and, for clickable
 * views, the handler each lookup belongs to.
 */
public class RefundResultScreenActivity_ViewBinding implements Unbinder {
  @UiThread
  public RefundResultScreenActivity_ViewBinding(final RefundResultScreenActivity target,
      View source) {
    target.txvSuccessLabel = ViewFinder.findRequiredViewAsType(source, R.id.txvSuccessLabel, "field 'txvSuccessLabel'", TextView.class);
    target.txvMsgHeader = ViewFinder.findRequiredViewAsType(source, R.id.txvMsgHeader, "field 'txvMsgHeader'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = ViewFinder.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imvBack = ViewFinder.findRequiredViewAsType(source, R.id.imvBack, "field 'imvBack'", ImageView.class);
    target.txvTitle = ViewFinder.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.imvHome, "field 'imvHome' and method 'onViewClicked'");
    // imvHome is looked up only to attach its click listener. It is not stored on the target,
    // because the activity has no field for it.
    ImageView imvHome = ViewFinder.castView(view, R.id.imvHome, "field 'imvHome'", ImageView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llScreenshot = ViewFinder.findRequiredViewAsType(source, R.id.llScreenshot, "field 'llScreenshot'", LinearLayout.class);
    target.txvTranDetails = ViewFinder.findRequiredViewAsType(source, R.id.txvTranDetails, "field 'txvTranDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
