package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.preLogin.LoginActivity;

/**
 * Yes button of the log-out dialog: closes the dialog and returns to the login screen in a fresh
 * task, so back cannot reach the post-login screens.
 */
public class LogoutConfirmListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public LogoutConfirmListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Login opens with the same extra that SplashScreen gives it.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(StringDecryptor.decrypt(119870524687336123L), StringDecryptor.decrypt(119870455967859387L));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
