package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewFinder;

public class PostFeedBack_ViewBinding implements Unbinder {
  @UiThread
  public PostFeedBack_ViewBinding(PostFeedBack target, View source) {
    target.imvBack = ViewFinder.findTypedView(source, 2131231022, "field 'imvBack'", ImageView.class);
    target.txvTitle = ViewFinder.findTypedView(source, 2131231441, "field 'txvTitle'", TextView.class);
    target.name = ViewFinder.findTypedView(source, 2131231138, "field 'name'", EditText.class);
    target.edt_mobile_number = ViewFinder.findTypedView(source, 2131230961, "field 'edt_mobile_number'", EditText.class);
    target.edt_mail = ViewFinder.findTypedView(source, 2131230960, "field 'edt_mail'", EditText.class);
    target.etFeedBack = ViewFinder.findTypedView(source, 2131230978, "field 'etFeedBack'", EditText.class);
    target.next = ViewFinder.findTypedView(source, 2131231141, "field 'next'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
