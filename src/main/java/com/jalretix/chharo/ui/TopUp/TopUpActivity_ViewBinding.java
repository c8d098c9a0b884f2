/*
 * Connects TopUpActivity's view fields and click handler to the inflated layout. Each required
 * view is found by its R.id and cast to the expected type, and a missing or mistyped view throws
 * an error that names the quoted field. The contact icon and the submit button both send clicks to
 * onViewClicked through DebouncingOnClickListener, which filters out repeated clicks in quick
 * succession.
 */
package com.jalretix.chharo.ui.TopUp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TopUpActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
        // The base class binding runs first, so its views are bound before this activity's own
        // views.
        super(target, source);

        View view;
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
        // The same view variable is reused for each clickable view, and the listener is attached
        // to the found view itself.
        view = Utils.findRequiredView(source, R.id.imvContact, "field 'imvContact' and method 'onViewClicked'");
        ImageView imvContact = Utils.castView(view, R.id.imvContact, "field 'imvContact'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are kept only in locals, so they are not stored on the activity. The lookup
        // still fails if the layout lacks them.
        RelativeLayout rlMobileNumber = Utils.findRequiredViewAsType(source, R.id.rlMobileNumber, "field 'rlMobileNumber'", RelativeLayout.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
        TextInputLayout tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        Button btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txvBhutanTelecom = Utils.findRequiredViewAsType(source, R.id.txvBhutanTelecom, "field 'txvBhutanTelecom'", TextView.class);
        target.txvTashiCell = Utils.findRequiredViewAsType(source, R.id.txvTashiCell, "field 'txvTashiCell'", TextView.class);
        target.txvBtCashback = Utils.findRequiredViewAsType(source, R.id.txvBtCashback, "field 'txvBtCashback'", TextView.class);
        target.txvTashiCashback = Utils.findRequiredViewAsType(source, R.id.txvTashiCashback, "field 'txvTashiCashback'", TextView.class);
    }
}
