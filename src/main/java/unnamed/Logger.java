package unnamed;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public class Logger {
    private static final String TAG = "Chharo";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
