package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Stand-in for the camera library: takes a picture with the camera.
 */
public final class TakePictureOperation implements Callable<Bitmap> {

    public final CameraDevice device;

    public TakePictureOperation(CameraDevice device) {
        this.device = device;
    }

    @Override
    public Bitmap call() {
        return device.takePicture();
    }
}
