/*
 * Wires ForexActivity's view fields to views in the inflated layout after the base binding has
 * run. Each lookup goes through ButterKnife's Utils, which fails with an error naming the quoted
 * field when an id is missing or the view has the wrong type. The back icon is bound both as a
 * field and as a click target.
 */
package com.jalretix.chharo.preLogin.Forex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForexActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {

    @UiThread
    public ForexActivity_ViewBinding(ForexActivity target, View source) {
        super(target, source);
        // The view is fetched once and reused, so the same instance is cast into imvBack and given
        // the listener.
        View backView = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = Utils.castView(backView, R.id.imv_back, "field 'imvBack'", ImageView.class);
        // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so
        // a quick double tap does not go back twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }
        });
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBuy = Utils.findRequiredViewAsType(source, R.id.txv_buy, "field 'txvBuy'", TextView.class);
        target.txvSell = Utils.findRequiredViewAsType(source, R.id.txv_sell, "field 'txvSell'", TextView.class);
        target.rvForexList = Utils.findRequiredViewAsType(source, R.id.rv_forex_list, "field 'rvForexList'", RecyclerView.class);
    }
}
