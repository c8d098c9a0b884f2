/*
 * RecyclerView adapter for RenewalItem rows, which AutoRenuwalActivity builds with its parsed
 * list. Each bind writes three combined text lines from the item's fields, hides the valid-till
 * view and attaches a RenewalDeleteClickListener that carries this adapter and the row position.
 * Like the other adapters here, its constructor resets the shared SelectionState.selectedPosition
 * to -1.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import java.util.ArrayList;

import unnamed.AppFonts;
import unnamed.RenewalDeleteClickListener;
import unnamed.RenewalItem;
import unnamed.SelectionState;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

public class RenuwalAdapter extends RecyclerView.Adapter {


    public ArrayList<RenewalItem> renewals;
    public Context context;


    public RenuwalAdapter(Context context, ArrayList<RenewalItem> renewals) {
        this.context = context;
        this.renewals = renewals;
        SelectionState.selectedPosition = -1;
    }


    @Override
    public int getItemCount() {
        return renewals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // Each line joins two item fields with a decrypted separator string; this one is amount,
        // separator, currency.
        myHolder.amount.setText(renewals.get(position).amount+StringDecryptor.decrypt(119847237374657211L)+renewals.get(position).currency);
        myHolder.plan_title.setText(renewals.get(position).planName+StringDecryptor.decrypt(119847228784722619L)+renewals.get(position).planPeriod);
        myHolder.txv_plan.setText(renewals.get(position).planCode+StringDecryptor.decrypt(119847220194788027L)+renewals.get(position).planValue);
        // The valid-till view is hidden on every bind, and GONE also removes the space it would
        // take in the layout.
        myHolder.txv_validtill.setVisibility(View.GONE);
        // The listener captures the position at bind time, and each rebind of the holder replaces
        // the previous listener with a new one.
        myHolder.tvDelete.setOnClickListener(new RenewalDeleteClickListener(this,position));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, 2131427518, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plan_title)
        public TextView plan_title;
        @BindView(R.id.amount)
        public TextView amount;
        @BindView(R.id.txv_plan)
        public TextView txv_plan;
        @BindView(R.id.txv_validtill)
        public TextView txv_validtill;
        @BindView(R.id.tv_delete)
        public ImageView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs first so the fields exist before the typefaces are set on them.
            ButterKnife.bind(this, itemView);
            amount.setTypeface(AppFonts.bodyTypeface);
            plan_title.setTypeface(AppFonts.bodyTypeface);
            txv_plan.setTypeface(AppFonts.bodyTypeface);
            txv_validtill.setTypeface(AppFonts.bodyTypeface);
        }
    }
}
