/*
 * Shows an array of strings as label/value rows on a result screen. onBindViewHolder trims each
 * entry, splits it with SessionStore.splitPair around its own decoded separator, and shows the
 * first part as the label and the second as the value. It uses its own row layout but the same
 * holder setup as ConfirmationAdapter.
 */
package com.jalretix.chharo.ui.Result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import unnamed.AppFonts;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

public class ResultAdapter extends RecyclerView.Adapter
{
    public String[] items;

    public ResultAdapter(Context context, String[] trans)
    {
        // The context is not kept. The array is stored as passed, and its length gives the row
        // count.
        items = trans;
    }

    @Override
    public int getItemCount()
    {
        return this.items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i)
    {
        ResultAdapter.ViewHolder holder = (ResultAdapter.ViewHolder) viewHolder;

        StringDecryptor.decrypt(119821806873297595L);
        this.items.toString();

        // Every entry must split into at least two parts, because str[1] is read without a check.
        // A separator that appears more than once is handled however splitPair decides.
        String[] str = SessionStore.splitPair(this.items[i].trim(), StringDecryptor.decrypt(119821759628657339L));

        holder.txvField.setText(str[0]);
        holder.txvValue.setText(str[1]);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // This row layout id differs from the one in ConfirmationAdapter, but it must contain the
        // same three text view ids.
        View view = UiUtils.inflateView(viewGroup, 2131427519, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txv_field)
        public TextView txvField;
        @BindView(R.id.txv_field_sep)
        public TextView txvFieldSep;
        @BindView(R.id.txv_value)
        public TextView txvValue;

        /**
         * Binds the fields first, then gives the label and separator the title typeface and the
         * value the body typeface.
         */
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

            txvField.setTypeface(AppFonts.titleTypeface);
            txvFieldSep.setTypeface(AppFonts.titleTypeface);
            txvValue.setTypeface(AppFonts.bodyTypeface);
        }
    }
}
