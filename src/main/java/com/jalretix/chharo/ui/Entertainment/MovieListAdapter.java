/*
 * RecyclerView adapter that shows one image per StringHolder, loading each image with Glide from
 * the item's token into a row inflated from a raw layout id. Creating it resets the shared static
 * SelectionState.selectedPosition to -1, the same reset the plan and renewal adapters perform.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.jalretix.chharo.R;

import java.util.ArrayList;

import unnamed.MovieImageLoadListener;
import unnamed.SelectionState;
import unnamed.StringHolder;
import unnamed.UiUtils;

public class MovieListAdapter extends RecyclerView.Adapter {


    public ArrayList<StringHolder> items;
    public Context context;


    public MovieListAdapter(Context context, ArrayList<StringHolder> items) {
        this.context = context;
        this.items = items;
        // selectedPosition is static and shared, so constructing this adapter clears any selection
        // another adapter set.
        SelectionState.selectedPosition = -1;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // The 30000 ms timeout is set as default options on the RequestManager from
        // Glide.with(context) before loading; MovieImageLoadListener is given this adapter and
        // receives Glide's load callbacks for the request.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().timeout(30000)).load(items.get(position).token).listener(new MovieImageLoadListener(this)).into(myHolder.imvImage);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, 2131427458, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_image)
        public ImageView imvImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
