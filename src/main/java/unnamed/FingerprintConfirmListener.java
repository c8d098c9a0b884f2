package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Dashboard.SettingsActivity;

/**
 * Continue on the fingerprint consent dialog. Without the consent box ticked it only asks for it;
 * with it, the dialog closes and the request that turns fingerprint unlock on is sent. Its reply
 * is handled under the same pendingAction that onResponse stores as "enabled".
 */
public class FingerprintConfirmListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final CheckBox consent;
    public final Dialog dialog;

    public FingerprintConfirmListener(SettingsActivity activity, CheckBox consent, Dialog dialog) {
        this.activity = activity;
        this.consent = consent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!consent.isChecked()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.str_check_terms_conditions), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        activity.pendingAction = StringDecryptor.decrypt(119849329023730363L);
        activity.sendRequest();
    }
}
