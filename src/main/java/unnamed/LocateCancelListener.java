package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.preLogin.LocateUs.LocateUsActivity;

/**
 * Cancel button of LocateUsActivity's location-services dialog: closes the dialog and leaves
 * location services off.
 */
public class LocateCancelListener implements View.OnClickListener {
    public final LocateUsActivity activity;
    public final Dialog dialog;

    public LocateCancelListener(LocateUsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
