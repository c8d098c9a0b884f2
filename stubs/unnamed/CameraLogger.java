package unnamed;

import android.util.Log;

/**
 * Stand-in for the camera library's logger: writes to the debug log.
 */
public final class CameraLogger {

    private static final String TAG = "Camera";

    /**
     * Logs the name of the method that calls this one.
     */
    public void logMethodCall() {
        Log.d(TAG, Thread.currentThread().getStackTrace()[3].getMethodName());
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
