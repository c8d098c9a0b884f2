/*
 * ButterKnife binding for AutoRenuwalActivity: the base binding constructor runs first, then the
 * five view fields declared in AutoRenuwalActivity are filled from source.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AutoRenuwalActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public AutoRenuwalActivity_ViewBinding(AutoRenuwalActivity target, View source) {
        super(target, source);

        // Each lookup throws IllegalStateException, naming the quoted field, if the layout lacks
        // the id or holds a view of another type, so the layout must contain all five views.
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txv_balancelabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }
}
