package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Settings.EnhanceLimitConf;

/**
 * Retake text of EnhanceLimitConf, shown once an ID image is captured: opens the camera again
 * for a new picture.
 */
public class RetakeClickListener implements View.OnClickListener {
    public final EnhanceLimitConf activity;

    public RetakeClickListener(EnhanceLimitConf activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionAndLaunchCamera();
    }
}
