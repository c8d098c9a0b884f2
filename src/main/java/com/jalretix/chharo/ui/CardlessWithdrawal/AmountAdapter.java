/*
 * Shows a grid of preset amount strings, each prefixed with the session currency, and highlights
 * the one whose index matches the shared SelectionState.selectedPosition; each new adapter starts
 * with nothing selected.
 */
package com.jalretix.chharo.ui.CardlessWithdrawal;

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
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

// Recylerview Adapter
public class AmountAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> amounts;

    public AmountAdapter(Context context, ArrayList<String> amounts) {
        this.context = context;
        this.amounts = amounts;
        // The selection is a shared static, so a new adapter resets it to -1 to drop any highlight
        // left over from an earlier list.
        SelectionState.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // The label is the currency, then a fixed decrypted string, then the amount at this
        // position; index 0 shows the first preset.
        viewHolder.txvTitle.setText(SessionStore.getCurrency((Activity) context) + StringDecryptor.decrypt(119858382814790331L) + amounts.get(position));

        // Every bind sets one of two colour and background pairs, so a recycled view never keeps a
        // stale highlight.
        if (SelectionState.selectedPosition == position) {
            viewHolder.txvTitle.setTextColor(context.getResources().getColor(2131034335));
            viewHolder.txvTitle.setBackgroundResource(2131165347);

        } else {
            viewHolder.txvTitle.setTextColor(context.getResources().getColor(2131034145));
            viewHolder.txvTitle.setBackgroundResource(2131165345);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every item uses the same layout; the view type argument is ignored.
        View itemView = MiscHelpers.inflateView(viewGroup, 2131427415, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txvTitle)
        public TextView txvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding must come before setTypeface, since txvTitle stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            txvTitle.setTypeface(AppFonts.bodyTypeface);


        }
    }
}
