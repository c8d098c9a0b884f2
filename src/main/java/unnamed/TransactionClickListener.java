/*
 * Handles a tap on one transaction history row. It marks the row as the adapter's selected one and
 * redraws the list. It then opens the add-money form with two values copied from the row's JSON
 * and the screen title resource as extras. The position, holder and JSON object are captured when
 * the listener is built, so each bound row carries its own instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.ui.AddMoney.TransactionHistoryAdapter;
import com.jalretix.chharo.ui.AddMoney.TransactionHistoryAddMoneyFormActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tap on a history row's image: the row becomes the selected one and the add-money form opens
 * prefilled with that row's account number and name.
 */
public class TransactionClickListener implements View.OnClickListener {
    public final TransactionHistoryAdapter adapter;
    public final int position;
    public final TransactionHistoryAdapter.ViewHolder holder;
    public final JSONObject transaction;

    public TransactionClickListener(TransactionHistoryAdapter adapter, int position, TransactionHistoryAdapter.ViewHolder holder, JSONObject transaction) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        // The position is set before notifyDataSetChanged so that the rebind draws the highlight
        // on this row.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // If either key is missing from the row's JSON, getString throws before startActivity, so
        // the form doesn't open, but the new selection stays.
        try {
            Intent intent = new Intent(adapter.context, TransactionHistoryAddMoneyFormActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119861462306341563L), transaction.getString(StringDecryptor.decrypt(119861741479215803L)));
            intent.putExtra(StringDecryptor.decrypt(119861402176799419L), transaction.getString(StringDecryptor.decrypt(119861655579869883L)));
            intent.putExtra(StringDecryptor.decrypt(119861071464317627L), adapter.context.getString(2131755134));
            adapter.context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
