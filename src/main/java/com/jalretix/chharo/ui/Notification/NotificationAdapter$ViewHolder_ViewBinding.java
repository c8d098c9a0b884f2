/*
 * Binds and releases the four views of one notification row held by
 * NotificationAdapter.ViewHolder. The constructor assigns each field from the row view, and unbind
 * sets them back to null so the holder no longer references those views.
 */
package com.jalretix.chharo.ui.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private NotificationAdapter.ViewHolder target;

    @UiThread
    public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source)
    {
        // Kept so unbind knows which holder to clear.
        this.target = target;
        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
        target.txvDate = Utils.findRequiredViewAsType(source, R.id.txvDate, "field 'txvDate'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imvDelete, "field 'imvDelete'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        // Read into a local first because the field itself is nulled before the view fields are
        // cleared.
        NotificationAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txvMessage = null;
        target.txvDate = null;
        target.parentLayout = null;
        target.imvDelete = null;
    }
}
