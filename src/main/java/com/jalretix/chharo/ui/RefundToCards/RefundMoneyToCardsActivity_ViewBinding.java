/*
 * Binds RefundMoneyToCardsActivity's views and click handlers after the base class has done its
 * own binding. Both edt_currency and btn_refund send clicks through DebouncingOnClickListener to
 * onViewClicked, which tells them apart by view id. Every lookup is required, so a missing id or a
 * wrong type fails at bind time with a message that names the field.
 */
package com.jalretix.chharo.ui.RefundToCards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundMoneyToCardsActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public RefundMoneyToCardsActivity_ViewBinding(RefundMoneyToCardsActivity target, View view) {
        super(target, view);

        target.txvBalanceLabel = Utils.findRequiredViewAsType(view, R.id.txv_balance_label, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(view, R.id.txv_balance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(view, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        // Looked up once as a plain View so the same view serves as the edtCurrency field and as
        // the source of click events.
        View view1 = Utils.findRequiredView(view, R.id.edt_currency, "field 'edtCurrency' and method 'onViewClicked'");
        target.edtCurrency = Utils.castView(view1,R.id.edt_currency, "field 'edtCurrency'", NoMenuEditText.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.edtAmount = Utils.findRequiredViewAsType(view, R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
        // The conversion-rate layout and field are only kept in locals, never on the target, but
        // being required lookups, the layout must still contain both.
        TextInputLayout tilConversionRate = Utils.findRequiredViewAsType(view, R.id.til_conversion_rate, "field 'tilConversionRate'", TextInputLayout.class);
        NoMenuEditText edtConversionRate = Utils.findRequiredViewAsType(view, R.id.edt_conversion_rate, "field 'edtConversionRate'", NoMenuEditText.class);
        target.txvNoteLabel = Utils.findRequiredViewAsType(view, R.id.txv_note_label, "field 'txvNoteLabel'", TextView.class);
        target.txvNote = Utils.findRequiredViewAsType(view, R.id.txv_note, "field 'txvNote'", TextView.class);
        target.edtCardNumber = Utils.findRequiredViewAsType(view, R.id.edt_card_number, "field 'edtCardNumber'", NoMenuEditText.class);

        // The refund button is not stored on the target; it is only looked up so the click
        // listener can be attached.
        Utils.findRequiredView(view, R.id.btn_refund, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }
}
