/*
 * Binds the result screen's views to the SamuhResultActivity fields by id and sends clicks on
 * save, OK, share and home to onViewClicked. Every lookup is required, so a layout missing any of
 * these ids fails at bind time with a message naming the field.
 */
package com.jalretix.chharo.ui.Entertainment;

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

public class SamuhResultActivity_ViewBinding implements Unbinder {
    @UiThread
    public SamuhResultActivity_ViewBinding(final SamuhResultActivity target, View source) {
        target.txvSuccessLabel = Utils.findRequiredViewAsType(source, R.id.txv_success_label, "field 'txvSuccessLabel'", TextView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        View viewSource = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(viewSource, R.id.btn_save, "field 'btnSave'", Button.class);
        // The debouncing listener ignores a click that arrives while a previous click is still
        // pending, so a double tap does not start save or share twice.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(viewSource, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(viewSource, R.id.btn_share, "field 'btnShare'", Button.class);
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        viewSource = Utils.findRequiredView(source, R.id.imv_home, "field 'imvHome' and method 'onViewClicked'");
        // The activity has no home field, so the view is kept only in a local. It is still looked
        // up so the required check applies and the listener can be attached.
        ImageView imvHome = Utils.castView(viewSource, R.id.imv_home, "field 'imvHome'", ImageView.class);
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenshot'", LinearLayout.class);
        // The header card is found only so that its presence is enforced and is not stored
        // anywhere.
        CardView cvHeader = Utils.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
        target.txvTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txv_transaction_description, "field 'txvTransactionDescription'", TextView.class);
    }
    /**
     * Unbinding does nothing, so the activity's fields keep their view references.
     */
    public void unbind() {}
}
