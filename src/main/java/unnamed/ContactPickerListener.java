package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.ui.BeneficiaryManagement.BeneficiaryManagementActivity;
import com.jalretix.chharo.ui.PayMoney.PayMoneyActivity;

/**
 * Taps on PayMoneyActivity's two-cell grid. The first cell (add beneficiary) opens the beneficiary
 * screen, which starts on its add step when it is given a title; the second (my beneficiaries)
 * fetches the saved beneficiaries, as the via-beneficiary button does.
 */
public class ContactPickerListener implements RecyclerItemClickListener.OnItemClickListener {

    public final PayMoneyActivity activity;

    public ContactPickerListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.rvList.getAdapter().notifyDataSetChanged();

        if (position == 0) {
            Intent intent = new Intent(activity, BeneficiaryManagementActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119789955395830459L), activity.getString(2131755326));
            activity.startActivity(intent);
        } else {
            activity.btnViaBeneficiary.performClick();
        }
    }
}
