package unnamed;

import android.graphics.Bitmap;

/**
 * State shared between screens and adapters: the highlighted list row, whether the profile was
 * changed since the dashboard last showed it, and the last photo captured for the ID upload.
 */
public class SelectionState {
    /** -1 highlights no row. */
    public static int selectedPosition = -1;
    public static boolean changed;
    public static Bitmap capturedBitmap;
}
