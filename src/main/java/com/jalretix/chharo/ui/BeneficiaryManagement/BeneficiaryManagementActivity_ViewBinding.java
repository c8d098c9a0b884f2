/*
 * Connects the activity's annotated fields to views found under the given root view, failing on
 * any required id that is missing or of the wrong type. Clicks on the five click-bound views are
 * sent to the activity's single onViewClicked(). The superclass constructor runs first, so the
 * base activity's own bindings are in place before these fields are assigned.
 */
package com.jalretix.chharo.ui.BeneficiaryManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this) in the activity's onCreate() creates this class, and its constructor
 * assigns every field before onCreate() goes on to use them.
 */
public class BeneficiaryManagementActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public BeneficiaryManagementActivity_ViewBinding(BeneficiaryManagementActivity target, View source) {
        super(target, source);

        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.txvBalanceLabel, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, R.id.txvBalance, "field 'txvBalance'", TextView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txvCurrency, "field 'txvCurrency'", TextView.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        TextInputLayout tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
        View view;
        // Each click-bound view is fetched once, cast into its field, and given a
        // DebouncingOnClickListener, which drops rapid repeated clicks before they reach
        // onViewClicked().
        view = Utils.findRequiredView(source, R.id.imvContact, "field 'imvContact' and method 'onViewClicked'");
        target.imvContact = Utils.castView(view, R.id.imvContact, "field 'imvContact'", ImageView.class);
        // The listener passes the clicked view on unchanged, so onViewClicked() can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMobileNumber = Utils.findRequiredViewAsType(source, R.id.rlMobileNumber, "field 'rlMobileNumber'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAddBeneficiary, "field 'btnAddBeneficiary' and method 'onViewClicked'");
        target.btnAddBeneficiary = Utils.castView(view, R.id.btnAddBeneficiary, "field 'btnAddBeneficiary'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeleteBeneficiary, "field 'btnDeleteBeneficiary' and method 'onViewClicked'");
        target.btnDeleteBeneficiary = Utils.castView(view, R.id.btnDeleteBeneficiary, "field 'btnDeleteBeneficiary'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", NoMenuEditText.class);
        target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", NoMenuEditText.class);
        target.tilNickName = Utils.findRequiredViewAsType(source, R.id.tilNickName, "field 'tilNickName'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.edtBeneficiary, "field 'edtBeneficiary' and method 'onViewClicked'");
        target.edtBeneficiary = Utils.castView(view, R.id.edtBeneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txlBeneficiary = Utils.findRequiredViewAsType(source, R.id.txlBeneficiary, "field 'txlBeneficiary'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvList is bound last; it is required, so a layout without this id fails here.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }
}
