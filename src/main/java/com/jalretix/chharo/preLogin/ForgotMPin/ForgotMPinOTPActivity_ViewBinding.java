/*
 * Binds the title and message views of ForgotMPinOTPActivity and makes the back icon finish the
 * activity. Unlike the other activity bindings here it extends no base binding, matching the
 * activity's direct AppCompatActivity parent.
 */
package com.jalretix.chharo.preLogin.ForgotMPin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotMPinOTPActivity_ViewBinding implements Unbinder {

    @UiThread
    public ForgotMPinOTPActivity_ViewBinding(ForgotMPinOTPActivity target, View source) {
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txv_message, "field 'txvMessage'", TextView.class);
        // The back view is not kept in a field, only given a listener; finish() closes the screen
        // directly instead of going through onBackPressed.
        Utils.findRequiredView(source, R.id.imv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });
    }
    public void unbind() {}
}
