/*
 * Shows a list of ContactItem entries in a RecyclerView, with one text row per item. The adapter
 * keeps the caller's list reference, so changes the caller makes appear after a notify call. Each
 * row is inflated from app_dropdown_layout, and its holder binds txvData through ButterKnife and
 * applies the body typeface once.
 */
package com.jalretix.chharo.Utils;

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
import unnamed.ContactItem;
import unnamed.MiscHelpers;

public class AppDropDownAdapter extends RecyclerView.Adapter
{
    /**
     * The same list object the caller passed in, and it must not be null, because getItemCount
     * reads its size.
     */
    public ArrayList<ContactItem> items;

    public AppDropDownAdapter(Context context, ArrayList<ContactItem> items)
    {
        this.items=items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Only the item's text field is shown. A null text leaves the row empty.
        viewHolder.txvData.setText(items.get(position).text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = MiscHelpers.inflateView(parent, R.layout.app_dropdown_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txvData)    public TextView txvData;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // The bind call has to come before setTypeface, or txvData is still null.
            ButterKnife.bind(this, itemView);

            /*... Set Fonts ...*/
            txvData.setTypeface(AppFonts.bodyTypeface);
        }
    }
}
