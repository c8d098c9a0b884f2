package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.CardlessWithdrawal.CardlessWithdrawalActivity;

/**
 * Taps on the cardless-withdrawal menu grid: item 0 is the withdrawal for oneself (no mobile
 * number), item 1 the withdrawal for another number, the same two modes llOther switches between.
 */
public class MenuClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final CardlessWithdrawalActivity activity;

    public MenuClickListener(CardlessWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.rvList.getAdapter().notifyDataSetChanged();
        if (position == 0) {
            activity.imvother.setImageResource(2131165528);
            activity.rlMobileNumber.setVisibility(View.GONE);
            activity.selectedMode = StringDecryptor.decrypt(119857489461592763L);
        } else {
            activity.imvother.setImageResource(2131165529);
            activity.rlMobileNumber.setVisibility(View.VISIBLE);
            activity.selectedMode = StringDecryptor.decrypt(119857515231396539L);
            activity.edtMobileNumber.requestFocus();
        }
    }
}
