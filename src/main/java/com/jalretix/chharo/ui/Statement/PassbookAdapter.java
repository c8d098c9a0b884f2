/*
 * Feeds TransactionModel rows into the passbook RecyclerView. onCreateViewHolder inflates one
 * passbook_recycler_item per holder, and the ViewHolder binds its six text views and sets their
 * fonts once. onBindViewHolder then fills those views from the item at the given position. The
 * list is held by reference, so the count follows whatever the list contains when RecyclerView
 * asks.
 */
package com.jalretix.chharo.ui.Statement;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import java.util.ArrayList;

import unnamed.AppFonts;
import unnamed.MiscHelpers;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.TransactionModel;

public class PassbookAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<TransactionModel> items;

    public PassbookAdapter(Context context,
                           ArrayList<TransactionModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this class's ViewHolder.
        ViewHolder h = (ViewHolder) holder;

        TransactionModel mTransaction = items.get(position);

        h.txvTxnType.setText(mTransaction.type);
        // The shown id is a fixed prefix followed by the transaction id.
        h.txvTxnId.setText(StringDecryptor.decrypt(119805477407638203L) + mTransaction.id);
        h.txvTxnDate.setText(mTransaction.date);
        h.txvDebitCredit.setText(mTransaction.debitCredit);
        // context is cast to Activity for SessionStore, so the adapter must be built with an
        // Activity, as PassbookActivity does.
        h.txvCurrency.setText(SessionStore.getCurrencySymbol((Activity) context)
                + StringDecryptor.decrypt(119805438752932539L));
        h.txvAmount.setText(mTransaction.amount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = MiscHelpers.inflateView(parent, R.layout.passbook_recycler_item,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txvTxnType)
        public TextView txvTxnType;
        @BindView(R.id.txvTxnId)
        public TextView txvTxnId;
        @BindView(R.id.txvTxnDate)
        public TextView txvTxnDate;
        @BindView(R.id.txvDebitCredit)
        public TextView txvDebitCredit;
        @BindView(R.id.txvCurrency)
        public TextView txvCurrency;
        @BindView(R.id.txvAmount)
        public TextView txvAmount;

        /**
         * Fonts are set here rather than in onBindViewHolder, so they are applied once per
         * inflated row and stay in place when the row is recycled.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            txvTxnType.setTypeface(AppFonts.bodyTypeface);
            txvTxnId.setTypeface(AppFonts.bodyTypeface);
            txvTxnDate.setTypeface(AppFonts.bodyTypeface);
            txvDebitCredit.setTypeface(AppFonts.bodyTypeface);
            txvCurrency.setTypeface(AppFonts.bodyTypeface);
            txvAmount.setTypeface(AppFonts.titleTypeface);
        }
    }

}
