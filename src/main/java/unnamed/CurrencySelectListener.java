package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.RefundToCards.RefundMoneyToCardsActivity;

import java.util.ArrayList;

/**
 * Row tap in the refund currency picker: the field shows the picked row's text, its other part
 * becomes the identifier sent with the refund request, and the picker closes.
 */
public class CurrencySelectListener implements RecyclerItemClickListener.OnItemClickListener {
    public final RefundMoneyToCardsActivity activity;
    public final ArrayList<ContactItem> items;
    public final Dialog dialog;

    public CurrencySelectListener(RefundMoneyToCardsActivity activity, ArrayList<ContactItem> items, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.edtCurrency.setText(items.get(position).text);
        activity.cardIdentifier = items.get(position).name;
        dialog.dismiss();
    }
}
