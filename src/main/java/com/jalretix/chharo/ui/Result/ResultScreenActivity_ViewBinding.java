/*
 * Binds ResultScreenActivity's views for ButterKnife. The constructor looks up each view by ID in
 * source and assigns it to the target field. A missing view or wrong type fails with a message
 * naming the field. Save, OK, share and home get debounced click listeners that forward to
 * onViewClicked.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResultScreenActivity_ViewBinding implements Unbinder {
    @UiThread
    public <T extends ResultScreenActivity> ResultScreenActivity_ViewBinding(final T target, View source) {
      target.txvSuccessLabel = Utils.findRequiredViewAsType(source, R.id.txv_success_label, "field 'txvSuccessLabel'", TextView.class);
      target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
      View view;
      // findRequiredView and castView are separate steps because the same view reference is reused
      // below to attach the click listener.
      view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start
        // the capture or navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
      target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.imv_home, "field 'imvHome' and method 'onViewClicked'");
        // The home icon is kept only as a local for its listener; the activity has no field for
        // it.
        ImageView imvHome = Utils.castView(view, R.id.imv_home, "field 'imvHome'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {target.onViewClicked(v);
      }
    });target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenshot'", LinearLayout.class);
      target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cvHeader, "field 'cvHeader'", CardView.class);
      target.txvTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txv_transaction_description, "field 'txvTransactionDescription'", TextView.class);
    }

    /**
     * Empty, so after unbind the target's fields still reference the views and the listeners stay
     * attached.
     */
    public void unbind() {}
  }
