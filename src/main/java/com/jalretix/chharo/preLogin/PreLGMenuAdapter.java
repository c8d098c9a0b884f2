/*
 * RecyclerView adapter that shows a list of MenuItem rows, each made of an icon and a title.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its two views through
 * ButterKnife. onBindViewHolder then copies iconResId and title from the item at the given
 * position and applies the shared body typeface.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.AppFonts;
import unnamed.MenuItem;
import unnamed.MiscHelpers;

public class PreLGMenuAdapter
extends RecyclerView.Adapter<PreLGMenuAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; changes to the passed list appear once the adapter is
     * notified of them.
     */
    public ArrayList<MenuItem> menuItems;

    public PreLGMenuAdapter(AppCompatActivity appCompatActivity, ArrayList<MenuItem> arrayList) {
        this.menuItems = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.menuItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int n) {
        // The position indexes straight into menuItems, so it must stay below getItemCount.
        viewHolder.custimag.setImageResource(this.menuItems.get(n).iconResId);
        viewHolder.name.setText(this.menuItems.get(n).title);
        viewHolder.name.setTypeface(AppFonts.bodyTypeface);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int n) {
        return new ViewHolder(MiscHelpers.inflateView(viewGroup, 2131427514, viewGroup, false));
    }

    public static class ViewHolder
    extends RecyclerView.ViewHolder {
        @BindView(2131230899)
        public ImageView custimag;
        @BindView(2131231138)
        public TextView name;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
