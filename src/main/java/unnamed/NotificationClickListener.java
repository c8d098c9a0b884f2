/*
 * When a notification row is tapped, parses that item's details JSON into the adapter and records
 * the row as selected. For two item types it then shows the adapter's confirm dialog with a string
 * field from the JSON; other types only update the selection.
 */
package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Notification.NotificationAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final int position;

    public NotificationClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // If parsing fails, data and selectedPosition stay unchanged and the error is only
            // printed. If a later getString throws, both have already been updated.
            adapter.data = new JSONObject(adapter.items.get(position).details);
            adapter.selectedPosition = position;
            if (adapter.items.get(position).type.equals(StringDecryptor.decrypt(119834949473223355L))) {
                NotificationAdapter.showConfirmDialog(adapter, adapter.data.getString(StringDecryptor.decrypt(119834893638648507L)));
            } else if (adapter.items.get(position).type.equals(StringDecryptor.decrypt(119834829214139067L))) {
                NotificationAdapter.showConfirmDialog(adapter, adapter.data.getString(StringDecryptor.decrypt(119834781969498811L)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
