package unnamed;

/**
 * Checks of the app's own running code.
 */
public class EnvironmentChecks {

    /**
     * True when a method-hooking framework (Xposed, Cydia Substrate) stands in the app's own call
     * stack, which is how such a framework changes what the app's code does.
     */
    public static boolean isTampered() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String className = frame.getClassName();
            if (className.startsWith("de.robv.android.xposed.") || className.startsWith("com.saurik.substrate.")) {
                return true;
            }
        }
        return false;
    }
}
