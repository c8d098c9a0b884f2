/*
 * Click handler for a dialog shown by LocateUsActivity: it dismisses the dialog, then launches a
 * decrypted intent action from that activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.preLogin.LocateUs.LocateUsActivity;

public class LocateSettingsListener implements View.OnClickListener {
    public final LocateUsActivity activity;
    public final Dialog dialog;

    public LocateSettingsListener(LocateUsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent gpsOptionsIntent = new Intent(StringDecryptor.decrypt(119890771163169467L));
        // The activity's onActivityResult receives request code 3 when the launched screen
        // returns.
        activity.startActivityForResult(gpsOptionsIntent, 3);
    }
}
