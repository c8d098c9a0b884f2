/*
 * Connects the views of SamuhActivityBackup's layout to its public fields and routes five clicks
 * to onViewClicked. The constructor runs from ButterKnife.bind in the activity's onCreate, after
 * the base class binds its own views through super. Each required lookup throws, naming the field,
 * if its view is missing or has the wrong type, so layout and fields must stay in step. Every
 * click goes through a DebouncingOnClickListener, which drops rapid repeat clicks, and then to the
 * activity's one switch on view id.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SamuhActivityBackup_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public SamuhActivityBackup_ViewBinding(final SamuhActivityBackup target, View source) {
        // Must come first so the PostLoginBaseActivity fields are bound before this class's
        // fields.
        super(target, source);

        View view;
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, 2131231354, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, 2131231353, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, 2131231369, "field 'txvCurrency'", TextView.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, 2131230961, "field 'edtMobileNumber'", NoMenuEditText.class);
        // The text input layout is only checked for presence and type; no field keeps it.
        Utils.findRequiredViewAsType(source, 2131231307, "field 'tilMobileNumber'", TextInputLayout.class);
        view = Utils.findRequiredView(source, 2131231027, "field 'imvContact' and method 'onViewClicked'");
        // The contact icon is type-checked but not stored; only its click listener, which leads to
        // the contact picker case, is kept.
        Utils.castView(view, 2131231027, "field 'imvContact'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlMobileNumber = Utils.findRequiredViewAsType(source, 2131231196, "field 'rlMobileNumber'", RelativeLayout.class);
        view = Utils.findRequiredView(source, 2131230836, "field 'btnRequestMoney' and method 'onViewClicked'");
        target.btnRequestMoney = Utils.castView(view, 2131230836, "field 'btnRequestMoney'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, 2131230847, "field 'btnViewRequest' and method 'onViewClicked'");
        target.btnViewRequest = Utils.castView(view, 2131230847, "field 'btnViewRequest'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, 2131230998, "field 'getAutoRenual' and method 'onViewClicked'");
        target.getAutoRenual = Utils.castView(view, 2131230998, "field 'getAutoRenual'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The renewal list gets no listener here; its adapter is set only when an auto-renewal
        // reply arrives.
        target.rv_autorenual_list = Utils.findRequiredViewAsType(source, 2131231202, "field 'rv_autorenual_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131230841, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, 2131230841, "field 'btnSubmit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, 2131231205, "field 'rvList'", RecyclerView.class);
    }
}
