package unnamed;

/**
 * Stand-in for the camera library: told on the main thread when a camera operation fails.
 */
public interface CameraErrorCallback {

    void onError(Exception e);
}
