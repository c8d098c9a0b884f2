/*
 * Builds and checks runtime permission name lists by Android version, with every name produced by
 * StringDecryptor. loadPermissions returns two names on Android 13 (TIRAMISU) and later, and three
 * names before that. hasPermissions splits on the same version and checks two or three names.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {
    public static String[] permissions = null;


    /**
     * Overwrites the shared permissions field on each call and returns it. If decryption throws,
     * the previous value is returned, which is null before the first successful call.
     */
    public static String[] loadPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{StringDecryptor.decrypt(119895620181246651L),
                        StringDecryptor.decrypt(119895461267456699L)};
            } else {
                permissions = new String[]{StringDecryptor.decrypt(119895349598307003L),
                        StringDecryptor.decrypt(119895169209680571L),
                        StringDecryptor.decrypt(119894993116021435L)};
            }
            return permissions;
        } catch (Exception e) {
            return permissions;
        }
    }

    public static boolean hasPermissions(Context context) {
        try {
            // Each branch requires every name in its set to be granted. Below Android 6.0 (M)
            // neither branch applies, since permissions there are granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return context.checkSelfPermission(StringDecryptor.decrypt(119899305263186619L))
                        == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(StringDecryptor.decrypt(119899124874560187L))
                        == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(StringDecryptor.decrypt(119898948780901051L))
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return context.checkSelfPermission(StringDecryptor.decrypt(119898837111751355L))
                        == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(StringDecryptor.decrypt(119898678197961403L))
                        == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
        }
        // Reached below M, and also when a check throws, because the catch ends without returning.
        return true;
    }
}
