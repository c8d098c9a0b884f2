package com.jalretix.chharo.preLogin.ForgotMPin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds the title and message. The back icon gets only a listener, not a field.
 */
public class ForgotMPinOTPActivity_ViewBinding implements Unbinder {

    @UiThread
    public ForgotMPinOTPActivity_ViewBinding(ForgotMPinOTPActivity target, View source) {
        target.txvTitle = ViewFinder.findTypedView(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvMessage = ViewFinder.findTypedView(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        ViewFinder.findView(source, R.id.imv_back, "method 'onViewClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Finishing returns to the details form, which stays in the stack underneath this
                // screen.
                target.finish();
            }
        });
    }
}
