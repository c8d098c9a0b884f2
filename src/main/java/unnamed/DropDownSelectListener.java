package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.BeneficiaryManagement.BeneficiaryManagementActivity;

import java.util.ArrayList;

/**
 * Row taps in BeneficiaryManagementActivity's beneficiary drop-down: the chosen row fills the
 * beneficiary field and sets the id sent with the next request, then the drop-down closes.
 */
public class DropDownSelectListener implements RecyclerItemClickListener.OnItemClickListener {

    public final BeneficiaryManagementActivity activity;
    public final ArrayList<ContactItem> items;
    public final Dialog dialog;

    public DropDownSelectListener(BeneficiaryManagementActivity activity, ArrayList<ContactItem> items, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.edtBeneficiary.setText(items.get(position).text);
        activity.beneficiaryId = items.get(position).name;

        dialog.dismiss();
    }
}
