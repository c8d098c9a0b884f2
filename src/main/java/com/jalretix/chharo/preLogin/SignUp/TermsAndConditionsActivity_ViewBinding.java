/*
 * Binds TermsAndConditionsActivity's back image, title text and web view, after first running the
 * base class binding on the same source view. A tap on the back image runs the activity's normal
 * back handling.
 */
package com.jalretix.chharo.preLogin.SignUp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsAndConditionsActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {
	
    @UiThread
    public TermsAndConditionsActivity_ViewBinding(final TermsAndConditionsActivity termsAndConditionsActivity, View source) {
        // The parent binding runs first, so any views shared with PreLoginBaseActivity are bound
        // before the ones below.
        super(termsAndConditionsActivity, source);
        // The one view found here is both stored as imvBack and given the click handler, so the
        // field and the listener always refer to the same widget.
        View view = Utils.findRequiredView(source, R.id.imvBack, "field 'imvBack' and method 'onViewClicked'");
        termsAndConditionsActivity.imvBack = Utils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                // onBackPressed is used instead of finish, so any back handling the activity or
                // its base class defines still applies.
                termsAndConditionsActivity.onBackPressed();
            }
        });
        termsAndConditionsActivity.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        termsAndConditionsActivity.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    }
}
