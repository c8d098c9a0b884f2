/*
 * Binds a submenu row's image, title and background container from the row view into the
 * ViewHolder's fields, throwing if any id is missing.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SubMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SubMenuAdapter$ViewHolder_ViewBinding(SubMenuAdapter.ViewHolder ViewHolder, View view) {
        
        
        ViewHolder.imvImage = Utils.findRequiredViewAsType(view, 2131231033, "field 'imvImage'", ImageView.class);
        ViewHolder.txvTitle = Utils.findRequiredViewAsType(view, 2131231441, "field 'txvTitle'", TextView.class);
        ViewHolder.llbg = Utils.findRequiredViewAsType(view, 2131231077, "field 'llbg'", LinearLayout.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }

}
