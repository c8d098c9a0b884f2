/*
 * Wires AddMoneyFromCardsActivity's view fields and click handling from an inflated view tree. The
 * base binding handles the parent activity's views first. Each required view is then looked up by
 * id, checked against the field's type and stored in the target. The card field and the next
 * button both get debounced listeners that forward to onViewClicked.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMoneyFromCardsActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding
{

    @UiThread
    public AddMoneyFromCardsActivity_ViewBinding(final AddMoneyFromCardsActivity target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted description if the id is missing from
        // source or the view has another type, so a layout without any of these views fails at
        // bind time.
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        View view;
        // The view with id edtDropdown is stored in edtCurrency; it is fetched once as a View so
        // that one reference can be cast for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.edtDropdown, "field 'edtCurrency' and method 'onViewClicked'");
        target.edtCurrency = Utils.castView(view, R.id.edtDropdown, "field 'edtCurrency'", NoMenuEditText.class);
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled on the main thread, so a double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
        target.tilConversionRate = Utils.findRequiredViewAsType(source, R.id.tilConversionRate, "field 'tilConversionRate'", TextInputLayout.class);
        target.edtConversionRate = Utils.findRequiredViewAsType(source, R.id.edtConversionRate, "field 'edtConversionRate'", NoMenuEditText.class);
        target.txvNoteLabel = Utils.findRequiredViewAsType(source, R.id.txvNoteLabel, "field 'txvNoteLabel'", TextView.class);
        target.txvNote = Utils.findRequiredViewAsType(source, R.id.txvNote, "field 'txvNote'", TextView.class);

        // The next button has no field; only its listener keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }
}
