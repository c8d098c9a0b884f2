package com.jalretix.chharo.preLogin.SignUp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the title and message views. The back image finishes the activity.
 */
public class SignUpOTPActivity_ViewBinding implements Unbinder {

    @UiThread
    public SignUpOTPActivity_ViewBinding(final SignUpOTPActivity signUpOTPActivity, View source) {
        signUpOTPActivity.txvTitle = ViewFinder.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        signUpOTPActivity.txvMessage = ViewFinder.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        View view = ViewFinder.findRequiredView(source, R.id.imvBack, "method 'onViewClicked'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                signUpOTPActivity.finish();
            }
        });
    }

    /**
     * Does nothing, so the bound fields keep their references after unbind.
     */
    public void unbind() {
    }
}
