/*
 * Links SignUpOTPActivity's two text fields to their views by id and makes the back image close
 * the activity. Each lookup requires its view to be present in the given source view.
 */
package com.jalretix.chharo.preLogin.SignUp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpOTPActivity_ViewBinding implements Unbinder {

    @UiThread
    public SignUpOTPActivity_ViewBinding(final SignUpOTPActivity signUpOTPActivity, View source) {
        signUpOTPActivity.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        signUpOTPActivity.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imvBack, "method 'onViewClicked'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap does not run finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                signUpOTPActivity.finish();
            }
        });
    }

    public void unbind() {
    }
}
