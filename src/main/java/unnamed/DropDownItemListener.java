package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.AddMoney.AddMoneyFromCardsActivity;

import java.util.ArrayList;

/**
 * Row tap in the add-money card picker: the field shows the picked row's text, its other part
 * becomes the code sent with the amount, and the picker closes. For the one code that needs a
 * conversion rate, the rate is requested at once.
 */
public class DropDownItemListener implements RecyclerItemClickListener.OnItemClickListener {
    public final AddMoneyFromCardsActivity activity;
    public final ArrayList<ContactItem> items;
    public final Dialog dialog;

    public DropDownItemListener(AddMoneyFromCardsActivity activity, ArrayList<ContactItem> items, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.edtCurrency.setText(items.get(position).text);
        activity.currencyCode = items.get(position).name;
        dialog.dismiss();
        if (activity.currencyCode.equals(StringDecryptor.decrypt(119867926232122043L))) {
            activity.requestType2 = StringDecryptor.decrypt(119867844627743419L);
            activity.sendRequest();
        }
    }
}
