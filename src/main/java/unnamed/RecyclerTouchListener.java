package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Entertainment.SamuhPaymentDeatils;

/**
 * Taps on SamuhPaymentDeatils' plan grid: the tapped plan is highlighted and its name becomes the
 * plan id that submit sends.
 */
public class RecyclerTouchListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SamuhPaymentDeatils activity;

    public RecyclerTouchListener(SamuhPaymentDeatils activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.plansAdapter.notifyDataSetChanged();
        activity.selectedPlanId = activity.plansAdapter.plans.get(position).title;
    }
}
