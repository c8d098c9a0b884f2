/*
 * ButterKnife binding for EntertainmentActivity: the base binding constructor runs first, then the
 * four view fields are looked up in source and cast; it has no unbind override of its own.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class EntertainmentActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public EntertainmentActivity_ViewBinding(EntertainmentActivity target, View source) {
        super(target, source);

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent or the view is of another type.
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balancelabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }
}
