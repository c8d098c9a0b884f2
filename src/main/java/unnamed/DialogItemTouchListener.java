package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.Entertainment.SamuhPaymentDeatils;

/**
 * Taps on the plan-type list dialog of SamuhPaymentDeatils: the picked type's name goes into the
 * plan-type field and the dialog closes.
 */
public class DialogItemTouchListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SamuhPaymentDeatils activity;
    public final Dialog dialog;

    public DialogItemTouchListener(SamuhPaymentDeatils activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.edtPlanType.setText(activity.planTypes.get(position).name);
        dialog.dismiss();
    }
}
