package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Settings.EnhanceLimitConf;

/**
 * Camera button of EnhanceLimitConf: opens CustomCameraActivity once the camera permissions are
 * held.
 */
public class CameraClickListener implements View.OnClickListener {
    public final EnhanceLimitConf activity;

    public CameraClickListener(EnhanceLimitConf activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionAndLaunchCamera();
    }
}
