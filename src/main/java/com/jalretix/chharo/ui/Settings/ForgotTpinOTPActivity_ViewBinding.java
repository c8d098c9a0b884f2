/*
 * Binds ForgotTpinOTPActivity's message text view and makes a debounced click on the back image
 * call finish(). Because the activity overrides onBackPressed to do nothing, this click is how the
 * screen is closed.
 */
package com.jalretix.chharo.ui.Settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotTpinOTPActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public ForgotTpinOTPActivity_ViewBinding(ForgotTpinOTPActivity target, View view) {
        super(target, view);
        target.txvMessage = Utils.findRequiredViewAsType(view, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        // The back image is not stored in a field; its only role here is the finish listener.
        Utils.findRequiredView(view, R.id.imvBack, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });
    }
}
