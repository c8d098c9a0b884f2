package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Entertainment.SamuhActivityBackup;

/**
 * Taps on SamuhActivityBackup's two menu items: the tapped item is highlighted, item 0 opens the
 * request form and item 1 the view form, as the two tab buttons do.
 */
public class TouchGestureListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SamuhActivityBackup activity;

    public TouchGestureListener(SamuhActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.rvList.getAdapter().notifyDataSetChanged();
        if (position == 0) {
            activity.onViewClicked(activity.btnRequestMoney);
        } else if (position == 1) {
            activity.onViewClicked(activity.btnViewRequest);
        }
    }
}
