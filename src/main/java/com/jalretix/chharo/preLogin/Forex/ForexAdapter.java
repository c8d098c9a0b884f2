/*
 * Turns a list of ForexItem rows into RecyclerView rows. onCreateViewHolder inflates one row
 * layout per holder, binds its views and sets the body typeface once; onBindViewHolder then paints
 * the row background by position parity and copies the item's currency, buy and sell strings into
 * the cells. The adapter keeps the caller's list reference, so the row count follows that list's
 * size.
 */
package com.jalretix.chharo.preLogin.Forex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import java.util.ArrayList;

import unnamed.AppFonts;
import unnamed.ForexItem;
import unnamed.MiscHelpers;

public class ForexAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Assigned by reference in the constructor; changes to the list show only after the
     * RecyclerView is notified.
     */
    public ArrayList<ForexItem> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_forex)
        public LinearLayout llForex;
        @BindView(R.id.txv_buy)
        public TextView txvBuy;
        @BindView(R.id.txv_currency)
        public TextView txvCurrency;
        @BindView(R.id.txv_sell)
        public TextView txvSell;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Typeface is set once at creation rather than on every bind because it never varies
            // per row; AppFonts.bodyTypeface has to be loaded by the hosting activity first.
            this.txvCurrency.setTypeface(AppFonts.bodyTypeface);
            this.txvBuy.setTypeface(AppFonts.bodyTypeface);
            this.txvSell.setTypeface(AppFonts.bodyTypeface);
        }
    }

    public ForexAdapter(Context context, ArrayList<ForexItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(MiscHelpers.inflateView(parent, R.layout.item_forex_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Alternate row colours
        if (position % 2 == 0) {
            // Position 0 or 2 gets even_item_blue, 1 or 3 gets odd_item_blue; both branches set a
            // colour, so a recycled holder never keeps the previous row's shade.
            viewHolder.llForex.setBackgroundColor(this.context.getResources().getColor(R.color.even_item_blue));
        } else {
            viewHolder.llForex.setBackgroundColor(this.context.getResources().getColor(R.color.odd_item_blue));
        }
        viewHolder.txvCurrency.setText(this.items.get(position).currency);
        viewHolder.txvBuy.setText(this.items.get(position).buy);
        viewHolder.txvSell.setText(this.items.get(position).sell);
    }
}
