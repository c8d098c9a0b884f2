/*
 * Shows a list of DashboardMenuItem rows in a RecyclerView, each inflated from item_more_app and
 * filled with the item's icon, title, offer text and badge. On every bind, onBindViewHolder
 * reloads the stored session and parses it as JSON. Whether that gives a non-empty object decides
 * how the offer line is laid out. The badge is hidden when it equals one fixed decrypted string.
 * The ViewHolder binds its views through ButterKnife and sets the shared body typeface once per
 * holder, not on each bind.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.app.Activity;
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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppFonts;
import unnamed.DashboardMenuItem;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

public class DashboardAdapter extends RecyclerView.Adapter {
    public ArrayList<DashboardMenuItem> items;
    public Context context;


    /**
     * The list is kept by reference, so changes made through it later show up in getItemCount and
     * binds.
     */
    public DashboardAdapter(Context context, ArrayList<DashboardMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.imvImage.setBackgroundResource(items.get(position).iconRes);
        viewHolder.txvTitle.setText(items.get(position).title);
        viewHolder.txvOffer.setText(items.get(position).offer);

        // context must be an Activity, or the cast below throws on every bind. A session string
        // that fails to parse leaves res null, which is handled like an empty session.
        JSONObject res = null;
        try {
            res = new JSONObject(SessionStore.loadSession((Activity)context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no session, the offer is always collapsed. With a session, an empty offer keeps its
        // space (INVISIBLE) at positions 0 to 3 and collapses (GONE) from position 4 on. For
        // example, position 3 keeps the gap and position 4 does not.
        if(res == null || res.length() == 0) {
            viewHolder.txvOffer.setVisibility(View.GONE);
        } else {
            if (items.get(position).offer.isEmpty()) {
                if (position < 4) {
                    viewHolder.txvOffer.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.txvOffer.setVisibility(View.GONE);
                }
            } else {
                viewHolder.txvOffer.setVisibility(View.VISIBLE);
            }
        }


        // A badge equal to this string hides the badge view but keeps its space; setText is
        // skipped in that branch.
        if (items.get(position).badge.equals(StringDecryptor.decrypt(119851077075419835L))) {
            viewHolder.txvBadge.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.txvBadge.setText(items.get(position).badge);
            viewHolder.txvBadge.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent,R.layout.item_more_app,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_image)
        public ImageView imvImage;
        @BindView(R.id.txv_title)
        public TextView txvTitle;
        @BindView(R.id.txv_offer)
        public TextView txvOffer;
        @BindView(R.id.txv_badge)
        public TextView txvBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            txvTitle.setTypeface(AppFonts.bodyTypeface);
            txvOffer.setTypeface(AppFonts.bodyTypeface);
            txvBadge.setTypeface(AppFonts.bodyTypeface);

        }


    }
}
