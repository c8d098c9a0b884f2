package unnamed;

import android.content.Context;

/**
 * Stand-in for the camera library: the parts a CameraController is made from.
 */
public final class CameraBuilder {

    public final Context context;
    public PreviewRenderer renderer;
    public ScaleMode scaleType = ScaleMode.CenterCrop;
    public SelectorFunction lensSelector = LensMode.defaultLensSelector();
    public CameraConfig configuration = new CameraConfig(null, null, null, null, null, null, null, null, null, null, 1023);
    /**
     * Null: failures are only logged.
     */
    public CameraErrorCallback callback;
    public CameraLogger logger = new CameraLogger();

    public CameraBuilder(Context context) {
        this.context = context;
    }
}
