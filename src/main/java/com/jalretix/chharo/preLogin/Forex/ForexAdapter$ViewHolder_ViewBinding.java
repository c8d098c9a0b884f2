/*
 * Fills the four view fields of ForexAdapter.ViewHolder from one row view, reached through
 * ButterKnife.bind(this, itemView) in the holder's constructor. unbind does nothing, so the fields
 * keep their views for the holder's lifetime.
 */
package com.jalretix.chharo.preLogin.Forex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class ForexAdapter$ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ForexAdapter$ViewHolder_ViewBinding(ForexAdapter.ViewHolder target, View source) {
        // Ids are looked up under the row view passed as source, so txv_currency here is the row's
        // cell, not the activity's header cell with the same id.
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBuy = Utils.findRequiredViewAsType(source, R.id.txv_buy, "field 'txvBuy'", TextView.class);
        target.txvSell = Utils.findRequiredViewAsType(source, R.id.txv_sell, "field 'txvSell'", TextView.class);
        target.llForex = Utils.findRequiredViewAsType(source, R.id.ll_forex, "field 'llForex'", LinearLayout.class);
    }
    public void unbind() {}
}
