package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.R;

import com.jalretix.chharo.ui.TransferToBank.TransferToBankFormActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankSelectBankTypeActivity;

/**
 * Taps on the bank-type grid: the tapped item is highlighted, then item 0 (same bank) opens the
 * transfer form with the item's label, as the bank button does, and item 1 (other banks) sends
 * the request whose reply the screen's onResponse turns into the other-bank form.
 */
public class BankTypeItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final TransferToBankSelectBankTypeActivity activity;

    public BankTypeItemClickListener(TransferToBankSelectBankTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectionState.selectedPosition = position;
        activity.rvList.getAdapter().notifyDataSetChanged();
        if (position == 0) {
            Intent intent = new Intent(activity, TransferToBankFormActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119800138763289275L), activity.getString(2131755500));
            activity.startActivity(intent);
        } else {
            RequestParams params = MiscHelpers.newRequest().build(activity.getString(R.string.ACTION_CODE_OTHER_BANKS), SessionStore.getSession(activity), activity);
            if (AppDialogs.isNetworkConnected(activity)) {
                activity.apiTask = new ApiTask();
                activity.apiTask.listener = activity;
                activity.apiTask.activity = activity;
                activity.apiTask.execute(RequestParams.encode(params));
            } else {
                AppDialogs.showInfoDialog(activity.getString(2131755310), activity);
            }
        }
    }
}
