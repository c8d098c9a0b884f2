package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.PayMoney.PayMoneyActivity;

import java.util.ArrayList;

/**
 * Row taps in PayMoneyActivity's beneficiary list: the chosen row fills the beneficiary field and
 * sets the id sent with the payment, then the list closes.
 */
public class DialogItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final PayMoneyActivity activity;
    public final ArrayList<ContactItem> items;
    public final Dialog dialog;

    public DialogItemClickListener(PayMoneyActivity activity, ArrayList<ContactItem> items, Dialog dialog) {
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
