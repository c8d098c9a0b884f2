package unnamed;

import android.graphics.Typeface;

/**
 * Typefaces loaded once at start (SplashScreen, AppDialogs.loadTypefaces) and read by every screen,
 * plus small text helpers and the PIN states that LoginActivity keeps between its steps.
 */
public class AppFonts {
    /** Heavier face: titles and the balance line. */
    public static Typeface titleTypeface;
    /** Face for labels, fields, buttons and dialogs. */
    public static Typeface bodyTypeface;

    public static String mpinStatus;
    public static String tpinStatus;

    /** The text without leading and trailing white space; "" for null. */
    public static String trimToEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    /** Part {@code index} of the text split at the separator; "" when the text has no such part. */
    public static String splitPart(String text, String separator, int index) {
        if (text == null) {
            return "";
        }
        String[] parts = text.split(separator);
        return index < parts.length ? parts[index] : "";
    }
}
