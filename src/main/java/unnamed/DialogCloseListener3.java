package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.Dashboard.SettingsActivity;

/**
 * Close icon on the fingerprint consent dialog: nothing was agreed, so the switch goes back off.
 * ignoreToggle makes that switch-off skip the disable request once.
 */
public class DialogCloseListener3 implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    public DialogCloseListener3(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.ignoreToggle = true;
        activity.scFingerprint.setChecked(false);
    }
}
