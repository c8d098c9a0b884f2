/*
 * Binds the four views of a dashboard row into a DashboardAdapter.ViewHolder's fields by id, each
 * cast to the field's type; unbind clears nothing, so the holder keeps its view references.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public DashboardAdapter$ViewHolder_ViewBinding(DashboardAdapter.ViewHolder viewHolder, View view) {
        // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent
        // from the row view or the view has another type.
        viewHolder.imvImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.imv_image, "field 'imvImage'", ImageView.class);
        viewHolder.txvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_title, "field 'txvTitle'", TextView.class);
        viewHolder.txvOffer = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_offer, "field 'txvOffer'", TextView.class);
        viewHolder.txvBadge = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_badge, "field 'txvBadge'", TextView.class);
    }
    public void unbind() {}
}
