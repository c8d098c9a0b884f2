/*
 * Binds ForgotMpinActivity's views after the base binding and connects its clicks. The back icon
 * finishes the activity, while the date field and the submit button both call onViewClicked, which
 * switches on the clicked view's id. Every listener is a DebouncingOnClickListener, so rapid
 * repeated taps trigger one action.
 */
package com.jalretix.chharo.preLogin.ForgotMPin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotMpinActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {

    @UiThread
    public ForgotMpinActivity_ViewBinding(final ForgotMpinActivity target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.finish();
            }
        });
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", NoMenuEditText.class);
        target.edtCid = Utils.findRequiredViewAsType(source, R.id.edt_cid, "field 'edtCid'", NoMenuEditText.class);
        View dobView = Utils.findRequiredView(source, R.id.edt_dob, "field 'edtDob' and method 'onViewClicked'");
        // The date field is both a bound field and a click target; tapping it opens the date
        // picker through onViewClicked.
        target.edtDob = Utils.castView(dobView, R.id.edt_dob, "field 'edtDob'", NoMenuEditText.class);
        dobView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        // The cast only checks that the view is a Button; the result is not stored because the
        // activity declares no field for it.
        Button submitButton = Utils.castView(submitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets onViewClicked tell the submit button from the date
                // field by id.
                target.onViewClicked(clicked);
            }
        });
    }
}
