package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Notification.NotificationAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tap on a notification row. Like the delete icon's listener it stores the row's details and
 * position on the adapter; a split-bill proposal (the type bound in the proposal colours) then
 * opens its details dialog.
 */
public class ItemClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final int position;

    public ItemClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.data = new JSONObject(adapter.items.get(position).details);
            adapter.selectedPosition = position;
            if (adapter.items.get(position).type.equals(StringDecryptor.decrypt(119834464141918907L))) {
                NotificationAdapter.showDetailDialog(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
