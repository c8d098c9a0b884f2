/*
 * Feeds a RecyclerView with MenuItem rows, each showing a title plus an icon, text color and
 * background chosen by whether its position equals the shared SelectionState.selectedPosition.
 * Rows are inflated in onCreateViewHolder, bound through ButterKnife in the ViewHolder, and
 * restyled on every bind.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.AppFonts;
import unnamed.MenuItem;
import unnamed.SelectionState;
import unnamed.UiUtils;

public class SubMenuAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MenuItem> items;

    public SubMenuAdapter(Context context2, ArrayList<MenuItem> items2) {
        this.context = context2;
        this.items = items2;
        // selectedPosition is static, so a new adapter clears the highlight for every user of
        // SelectionState; -1 matches no position, so all rows start unselected.
        SelectionState.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        viewHolder2.txvTitle.setText(this.items.get(position).title);
        if (SelectionState.selectedPosition == position) {
            viewHolder2.imvImage.setImageResource(this.items.get(position).selectedIcon);
            viewHolder2.txvTitle.setTextColor(this.context.getResources().getColor(2131034335));
            viewHolder2.llbg.setBackgroundResource(2131165298);
            return;
        }
        viewHolder2.imvImage.setImageResource(this.items.get(position).unselectedIcon);
        viewHolder2.txvTitle.setTextColor(this.context.getResources().getColor(2131034163));
        viewHolder2.llbg.setBackgroundResource(2131165297);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored; every row uses the same layout.
        return new ViewHolder(UiUtils.inflateView(viewGroup, 2131427527, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131231033)
        public ImageView imvImage;
        @BindView(2131231077)
        public LinearLayout llbg;
        @BindView(2131231441)
        public TextView txvTitle;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Binding must come before the typeface call, since txvTitle is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            this.txvTitle.setTypeface(AppFonts.bodyTypeface);
        }
    }
}
