/*
 * Wires CardlessWithdrawalActivity to its layout: after the base binding runs, each view field is
 * filled by id, and the submit button, the contact icon and llOther get click listeners that call
 * onViewClicked. An absent id or a wrong view type makes binding throw, so the layout and these
 * fields must change together.
 */
package com.jalretix.chharo.ui.CardlessWithdrawal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardlessWithdrawalActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public CardlessWithdrawalActivity_ViewBinding(final CardlessWithdrawalActivity target, View source) {
        // The base binding runs first, so inherited fields are set before this class's own.
        super(target, source);
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        // tilMobileNumber and imvContact are kept only in locals, yet the required lookup still
        // fails binding if either is absent.
        TextInputLayout tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
        View findView = Utils.findRequiredView(source, R.id.imvContact, "field 'imvContact' and method 'onViewClicked'");
        ImageView imvContact = Utils.castView(findView, R.id.imvContact, "field 'imvContact'", ImageView.class);
        // DebouncingOnClickListener suppresses a second tap posted before the next frame, so rapid
        // double taps reach onViewClicked once.
        findView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlMobileNumber is the row the activity shows or hides on llOther clicks.
        target.rlMobileNumber = Utils.findRequiredViewAsType(source, R.id.rlMobileNumber, "field 'rlMobileNumber'", RelativeLayout.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
        target.tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
        // findRequiredView followed by castView checks both id and type while keeping the raw view
        // to attach the listener to.
        View findView2 = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(findView2, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        findView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // llOther gets the same debounced dispatch; onViewClicked tells the three sources apart by
        // id.
        View findView3 = Utils.findRequiredView(source, R.id.llOther, "field 'llOther' and method 'onViewClicked'");
        target.llOther = Utils.castView(findView3, R.id.llOther, "field 'llOther'", LinearLayout.class);
        findView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txvOther = Utils.findRequiredViewAsType(source, R.id.txvOther, "field 'txvOther'", TextView.class);
        target.imvother = Utils.findRequiredViewAsType(source, R.id.imvother, "field 'imvother'", ImageView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.txvSelectAmount = Utils.findRequiredViewAsType(source, R.id.txvSelectAmount, "field 'txvSelectAmount'", TextView.class);
        target.txvor = Utils.findRequiredViewAsType(source, R.id.txvor, "field 'txvor'", TextView.class);
        // The order of these lookups is free, but all must succeed before ButterKnife.bind returns
        // to onCreate.
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rvAmount, "field 'rvAmount'", RecyclerView.class);
    }
}
