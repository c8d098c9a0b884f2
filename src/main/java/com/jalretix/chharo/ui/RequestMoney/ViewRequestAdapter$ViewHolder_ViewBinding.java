/*
 * Binds each view of a money-request row to its field in ViewRequestAdapter.ViewHolder by looking
 * up an id in the row view and casting the result to the widget type the field expects. Every
 * lookup is required, so a row layout that lacks one of these ids fails here instead of leaving a
 * null field for onBindViewHolder to hit later.
 */
package com.jalretix.chharo.ui.RequestMoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class ViewRequestAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Runs once per holder on the UI thread. The quoted field names only appear in the error
     * raised when a view is absent or has the wrong type.
     */
    @UiThread
    public ViewRequestAdapter$ViewHolder_ViewBinding(ViewRequestAdapter.ViewHolder holder, View view)
    {
        // Label views and their "Value" partners are bound as separate fields, so the layout must
        // define both ids of each pair.
        holder.txvName = Utils.findRequiredViewAsType(view, R.id.txv_name, "field 'txvName'", TextView.class);
        holder.txvNameValue = Utils.findRequiredViewAsType(view, R.id.txv_name_value, "field 'txvNameValue'", TextView.class);
        holder.txvMobileNo = Utils.findRequiredViewAsType(view, R.id.txv_mobile_no, "field 'txvMobileNo'", TextView.class);
        holder.txvMobileNoValue = Utils.findRequiredViewAsType(view, R.id.txv_mobile_no_value, "field 'txvMobileNoValue'", TextView.class);
        holder.txvDate = Utils.findRequiredViewAsType(view, R.id.txv_date, "field 'txvDate'", TextView.class);
        holder.txvDateValue = Utils.findRequiredViewAsType(view, R.id.txv_date_value, "field 'txvDateValue'", TextView.class);
        holder.txvAmount = Utils.findRequiredViewAsType(view, R.id.txv_amount, "field 'txvAmount'", TextView.class);
        holder.txvAmountValue = Utils.findRequiredViewAsType(view, R.id.txv_amount_value, "field 'txvAmountValue'", TextView.class);
        holder.txvRemarks = Utils.findRequiredViewAsType(view, R.id.txv_remarks, "field 'txvRemarks'", TextView.class);
        holder.txvRemarksValue = Utils.findRequiredViewAsType(view, R.id.txv_remarks_value, "field 'txvRemarksValue'", TextView.class);
        // The two action buttons are cast to Button rather than TextView, so the layout must use
        // Button or a subclass for these ids.
        holder.btnAccept = Utils.findRequiredViewAsType(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
        holder.btnDeny = Utils.findRequiredViewAsType(view, R.id.btn_deny, "field 'btnDeny'", Button.class);
    }
    /**
     * Unbinding releases nothing, so the holder keeps its view references afterwards.
     */
    public void unbind() {}
}
