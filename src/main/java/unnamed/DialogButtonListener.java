package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.Notification.NotificationAdapter;

/**
 * Accept on the proposal details dialog: closes it and sends the accept request. Its successful
 * reply opens the TPIN screen (onResponse's branch for this type).
 */
public class DialogButtonListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final Dialog dialog;

    public DialogButtonListener(NotificationAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        adapter.type = StringDecryptor.decrypt(119834034645189307L);
        adapter.sendRequest(null, null);
    }
}
