/*
 * Binds the forgot T-PIN screen's views into ForgotTPinActivity with ButterKnife. The
 * date-of-birth and ID-number fields are looked up and cast to NoMenuEditText. Debounced clicks on
 * both the date field and the submit button are forwarded to the same onViewClicked method, which
 * receives the clicked view.
 */
package com.jalretix.chharo.ui.Settings;

import android.view.View;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotTPinActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public ForgotTPinActivity_ViewBinding(ForgotTPinActivity target, View view) {
        super(target, view);
        // edtDob is both a stored field and a click source, so its view is fetched once and then
        // used for the cast and for the listener. findRequiredView fails at bind time if the
        // layout has no view with this id.
        View view2 = Utils.findRequiredView(view, R.id.edtDob, "field 'edtDob' and method 'onViewClicked'");
        target.edtDob = Utils.castView(view2, R.id.edtDob, "field 'edtDob'", NoMenuEditText.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.edtIdNumber = Utils.findRequiredViewAsType(view, R.id.edtIdNumber, "field 'edtIdNumber'", NoMenuEditText.class);
        // The submit button is only a click source, so it is not stored in any field.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }
}
