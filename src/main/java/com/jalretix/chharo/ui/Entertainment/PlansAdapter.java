/*
 * RecyclerView adapter that lists PlanItem entries as a title and an amount. It highlights the row
 * whose position equals the shared static SelectionState.selectedPosition. The constructor resets
 * that value to -1, so no row is highlighted until other code sets it and the rows are rebound.
 * Fonts are set once per holder when it is created; colours and background are set on every bind.
 */
package com.jalretix.chharo.ui.Entertainment;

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
import unnamed.PlanItem;
import unnamed.SelectionState;
import unnamed.UiUtils;

public class PlansAdapter extends RecyclerView.Adapter {


    public ArrayList<PlanItem> plans;
    public Context context;


    public PlansAdapter(Context context, ArrayList<PlanItem> plans) {
        this.context = context;
        this.plans = plans;
        SelectionState.selectedPosition = -1;
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.plan_title.setText(plans.get(position).title);
        myHolder.amount.setText(plans.get(position).amount);
        // Both branches set all three properties, so a recycled holder never keeps a highlight
        // from an earlier position. For example, with selectedPosition 2, row 2 gets the selected
        // colours and background, and rows 0, 1 and 3 get the plain ones.
        if(SelectionState.selectedPosition == position){
            myHolder.plan_title.setTextColor(context.getResources().getColor(2131034335));
            myHolder.llbg.setBackgroundResource(2131165298);
            myHolder.amount.setTextColor(context.getResources().getColor(2131034335));
        }else{
            myHolder.plan_title.setTextColor(context.getResources().getColor(2131034145));
            myHolder.llbg.setBackgroundResource(2131165297);
            myHolder.amount.setTextColor(context.getResources().getColor(2131034145));
        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, 2131427507, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plan_title)
        public TextView plan_title;
        @BindView(R.id.amount)
        public TextView amount;
        @BindView(R.id.ll_bg)
        public LinearLayout llbg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The typeface is applied once, after binding, because it does not depend on the row
            // position.
            amount.setTypeface(AppFonts.bodyTypeface);
            plan_title.setTypeface(AppFonts.bodyTypeface);
        }
    }
}
