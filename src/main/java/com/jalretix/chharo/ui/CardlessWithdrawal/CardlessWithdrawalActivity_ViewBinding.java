package com.jalretix.chharo.ui.CardlessWithdrawal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Every id looked up here must exist in the layout. The text argument names the field or method
 * that each view serves.
 */
public class CardlessWithdrawalActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public CardlessWithdrawalActivity_ViewBinding(final CardlessWithdrawalActivity target, View source) {
        // The base binding runs first and binds the views of PostLoginBaseActivity.
        super(target, source);
        target.txvBalanceLabel = ViewFinder.findTypedView(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = ViewFinder.findTypedView(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = ViewFinder.findTypedView(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.edtMobileNumber = ViewFinder.findTypedView(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        // This view is only held in a local. The activity has no field that receives it.
        TextInputLayout tilMobileNumber = ViewFinder.findTypedView(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
        // imvContact only needs its click wired. The activity has no field for it.
        View findView = ViewFinder.findView(source, R.id.imvContact, "field 'imvContact' and method 'onViewClicked'");
        ImageView imvContact = ViewFinder.castView(findView, R.id.imvContact, "field 'imvContact'", ImageView.class);
        // All three clickable views go to the same onViewClicked, which picks its action from the
        // view id.
        findView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMobileNumber = ViewFinder.findTypedView(source, R.id.rlMobileNumber, "field 'rlMobileNumber'", RelativeLayout.class);
        target.edtAmount = ViewFinder.findTypedView(source, R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
        target.tilAmount = ViewFinder.findTypedView(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
        View findView2 = ViewFinder.findView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        // The field and the click listener share one found view, so the button the activity holds
        // is the one that fires submit.
        target.btnSubmit = ViewFinder.castView(findView2, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        findView2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = ViewFinder.findTypedView(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        View findView3 = ViewFinder.findView(source, R.id.llOther, "field 'llOther' and method 'onViewClicked'");
        target.llOther = ViewFinder.castView(findView3, R.id.llOther, "field 'llOther'", LinearLayout.class);
        findView3.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txvOther = ViewFinder.findTypedView(source, R.id.txvOther, "field 'txvOther'", TextView.class);
        target.imvother = ViewFinder.findTypedView(source, R.id.imvother, "field 'imvother'", ImageView.class);
        target.llAmount = ViewFinder.findTypedView(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.txvSelectAmount = ViewFinder.findTypedView(source, R.id.txvSelectAmount, "field 'txvSelectAmount'", TextView.class);
        target.txvor = ViewFinder.findTypedView(source, R.id.txvor, "field 'txvor'", TextView.class);
        target.rvAmount = ViewFinder.findTypedView(source, R.id.rvAmount, "field 'rvAmount'", RecyclerView.class);
    }
}
