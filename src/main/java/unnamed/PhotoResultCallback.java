package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.jalretix.chharo.ui.Settings.CustomCameraActivity;

/**
 * CustomCameraActivity's answer to a captured picture: keeps it for EnhanceLimitConf, shows it,
 * and swaps the camera for the retake and OK buttons (btnReTake swaps them back).
 */
public final class PhotoResultCallback {

    public final CustomCameraActivity activity;

    public PhotoResultCallback(CustomCameraActivity activity) {
        this.activity = activity;
    }

    public void onPhoto(Bitmap photo) {
        SelectionState.capturedBitmap = photo;
        activity.capturedImageView.setImageBitmap(photo);
        activity.cameraView.setVisibility(View.GONE);
        activity.firstlayout.setVisibility(View.GONE);
        activity.rlBtnLayout.setVisibility(View.VISIBLE);
    }
}
