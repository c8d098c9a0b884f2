package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.CardlessWithdrawal.CardlessWithdrawalActivity;

import java.util.ArrayList;

/**
 * Taps on the cardless-withdrawal amount grid: the tapped amount is highlighted by AmountAdapter
 * and put into the amount field.
 */
public class AmountClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final CardlessWithdrawalActivity activity;
    public final ArrayList<String> amounts;

    public AmountClickListener(CardlessWithdrawalActivity activity, ArrayList<String> amounts) {
        this.activity = activity;
        this.amounts = amounts;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.rvAmount.getAdapter().notifyDataSetChanged();
        activity.edtAmount.setText(amounts.get(position));
    }
}
