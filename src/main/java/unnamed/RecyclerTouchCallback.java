package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.BeneficiaryManagement.BeneficiaryManagementActivity;

/**
 * Taps on BeneficiaryManagementActivity's two-cell grid. The first cell starts the add step and the
 * second fetches the saved beneficiaries, the same as the screen's two buttons; the tapped cell is
 * highlighted.
 */
public class RecyclerTouchCallback implements RecyclerItemClickListener.OnItemClickListener {

    public final BeneficiaryManagementActivity activity;

    public RecyclerTouchCallback(BeneficiaryManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            activity.btnAddBeneficiary.performClick();
        } else {
            activity.btnDeleteBeneficiary.performClick();
        }
        SelectionState.selectedPosition = position;
        activity.rvList.getAdapter().notifyDataSetChanged();
    }
}
