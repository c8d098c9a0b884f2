package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.ui.AddMoney.AddMoneyFromCardsActivity;
import com.jalretix.chharo.ui.AddMoney.AddMoneySelectBankTypeActivity;
import com.jalretix.chharo.ui.AddMoney.AddMoneySelectTypeActivity;

/**
 * Taps on the add-money sub-menu grid: the tapped item is highlighted, then item 0 opens the bank
 * flow and item 1 the card flow, each with the screen title as an extra, as the two buttons do.
 */
public class SubMenuItemListener implements RecyclerItemClickListener.OnItemClickListener {
    public final AddMoneySelectTypeActivity activity;

    public SubMenuItemListener(AddMoneySelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.rvList.getAdapter().notifyDataSetChanged();
        Intent intent;
        if (position == 0) {
            intent = new Intent(activity, AddMoneySelectBankTypeActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119866998519186107L), activity.getString(2131755134));
        } else {
            intent = new Intent(activity, AddMoneyFromCardsActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119866929799709371L), activity.getString(2131755134));
        }
        activity.startActivity(intent);
    }
}
