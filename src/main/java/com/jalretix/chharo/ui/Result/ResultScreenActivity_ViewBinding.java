package com.jalretix.chharo.ui.Result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ResultScreenActivity_ViewBinding implements Unbinder {
    @UiThread
    public <T extends ResultScreenActivity> ResultScreenActivity_ViewBinding(final T target, View source) {
      target.txvSuccessLabel = ViewFinder.findRequiredViewAsType(source, R.id.txv_success_label, "field 'txvSuccessLabel'", TextView.class);
      target.rvResult = ViewFinder.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
      View view;
      view = ViewFinder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = ViewFinder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });view = ViewFinder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = ViewFinder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });view = ViewFinder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = ViewFinder.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });target.imvBack = ViewFinder.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
      target.txvTitle = ViewFinder.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
      view = ViewFinder.findRequiredView(source, R.id.imv_home, "field 'imvHome' and method 'onViewClicked'");
        // The activity has no imvHome field, so this view is kept only in a local and used just to
        // attach the click listener.
        ImageView imvHome = ViewFinder.castView(view, R.id.imv_home, "field 'imvHome'", ImageView.class);
        view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });target.llScreenshot = ViewFinder.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenshot'", LinearLayout.class);
      target.cvHeader = ViewFinder.findRequiredViewAsType(source, R.id.cvHeader, "field 'cvHeader'", CardView.class);
      target.txvTransactionDescription = ViewFinder.findRequiredViewAsType(source, R.id.txv_transaction_description, "field 'txvTransactionDescription'", TextView.class);
    }

  }
