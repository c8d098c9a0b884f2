package com.jalretix.chharo.preLogin.Forex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Wires activity_forex views to ForexActivity fields on top of the base binding.
 */
public class ForexActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {

    @UiThread
    public ForexActivity_ViewBinding(ForexActivity target, View source) {
        // The base binding runs first so inherited fields are set before these.
        super(target, source);
        // One lookup serves both the field and the click listener.
        View backView = ViewFinder.findView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = ViewFinder.castView(backView, R.id.imv_back, "field 'imvBack'", ImageView.class);
        backView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // The back icon behaves like the system back key rather than calling finish
                // directly.
                target.onBackPressed();
            }
        });
        target.txvTitle = ViewFinder.findTypedView(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvCurrency = ViewFinder.findTypedView(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.txvBuy = ViewFinder.findTypedView(source, R.id.txv_buy, "field 'txvBuy'", TextView.class);
        target.txvSell = ViewFinder.findTypedView(source, R.id.txv_sell, "field 'txvSell'", TextView.class);
        target.rvForexList = ViewFinder.findTypedView(source, R.id.rv_forex_list, "field 'rvForexList'", RecyclerView.class);
    }
}
