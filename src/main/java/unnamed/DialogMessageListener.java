package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.Notification.NotificationAdapter;

/**
 * Yes on the delete confirmation: closes it and sends the reject request for the field the delete
 * icon's listener picked. Its successful reply removes the row (onResponse's branch for this
 * type).
 */
public class DialogMessageListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final Dialog dialog;
    public final String message;

    public DialogMessageListener(NotificationAdapter adapter, Dialog dialog, String message) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        adapter.type = StringDecryptor.decrypt(119834099069698747L);
        adapter.sendRequest(message, null);
    }
}
