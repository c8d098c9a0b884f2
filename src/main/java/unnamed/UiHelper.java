/*
 * Gives a second entry point to five MiscHelpers methods. Each one passes its arguments through
 * unchanged and returns whatever MiscHelpers returns, so its results and its effects on the given
 * RequestParams or Intent are those of MiscHelpers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.jalretix.chharo.Utils.NoMenuEditText;

/**
 * Another name some screens use for MiscHelpers; each member hands over to the MiscHelpers one.
 */
public class UiHelper {

    public static void styleDialog(int color, Window window, Dialog dialog, boolean cancelable, int layoutResId) {
        MiscHelpers.styleDialog(color, window, dialog, cancelable, layoutResId);
    }

    public static int getTrimmedLength(NoMenuEditText editText) {
        return MiscHelpers.getTrimmedLength(editText);
    }

    /**
     * The returned key comes straight from MiscHelpers, with the same arguments in the same order.
     */
    public static String putTextAndGetKey(NoMenuEditText editText, RequestParams params, String key, long nextKeyId) {
        return MiscHelpers.putTextAndGetKey(editText, params, key, nextKeyId);
    }

    public static void putTextValue(NoMenuEditText editText, RequestParams params, String key) {
        MiscHelpers.putTextValue(editText, params, key);
    }

    public static String putEncodedExtra(long valueId, Intent intent, String key, long nextKeyId) {
        return MiscHelpers.putEncodedExtra(valueId, intent, key, nextKeyId);
    }
}
