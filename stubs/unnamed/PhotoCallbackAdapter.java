package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library: hands a finished picture to the app's photo callback.
 */
public final class PhotoCallbackAdapter {

    public final PhotoResultCallback callback;

    public PhotoCallbackAdapter(PhotoResultCallback callback) {
        this.callback = callback;
    }

    public void deliver(Bitmap photo) {
        callback.onPhoto(photo);
    }
}
