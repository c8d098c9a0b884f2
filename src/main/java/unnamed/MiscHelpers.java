package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalretix.chharo.Utils.NoMenuEditText;

/**
 * The screens' names for the helpers that UiUtils holds; each one hands over to the UiUtils
 * member that does the work.
 */
public class MiscHelpers {

    /** Sets the resource as the marker's icon and adds the marker to the map. */
    public static void addMarkerWithIcon(int resId, MarkerOptions markerOptions, GoogleMap googleMap) {
        UiUtils.addMarkerToMap(resId, markerOptions, googleMap);
    }

    public static MarkerOptions buildMarkerOptions(LatLng latLng, String title, String snippet) {
        return UiUtils.buildMarkerOptions(latLng, title, snippet);
    }

    /** Window background of the given colour, cancelable flag, then the layout as content. */
    public static void styleDialog(int color, Window window, Dialog dialog, boolean cancelable, int layoutResId) {
        UiUtils.applyDialogWindow(color, window, dialog, cancelable, layoutResId);
    }

    public static void setupDialog(int color, Window window, Dialog dialog, boolean cancelable, int layoutResId) {
        styleDialog(color, window, dialog, cancelable, layoutResId);
    }

    /** Only the text of the reply is kept; the exception itself is not shown. */
    public static ErrorInfo wrapException(Exception e, String response) {
        return UiUtils.wrapException(e, response);
    }

    public static ErrorInfo parseError(Exception e, String response) {
        return wrapException(e, response);
    }

    public static RequestBuilder newRequest() {
        return UiUtils.newRequest();
    }

    public static View inflateView(ViewGroup itemView, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        return UiUtils.inflateView(itemView, layoutResId, parent, attachToRoot);
    }

    /** Length of the field's text without leading and trailing whitespace. */
    public static int getTrimmedLength(NoMenuEditText editText) {
        return UiUtils.getTrimmedTextLength(editText);
    }

    public static int textLength(NoMenuEditText editText) {
        return getTrimmedLength(editText);
    }

    /** Whitespace-only text is not empty. */
    public static boolean isEmpty(NoMenuEditText editText) {
        return UiUtils.isEditTextEmpty(editText);
    }

    public static boolean isTextEmpty(NoMenuEditText editText) {
        return isEmpty(editText);
    }

    /** Whitespace-only text is blank. */
    public static boolean isTextBlank(NoMenuEditText editText) {
        return UiUtils.isEditTextBlank(editText);
    }

    /** Puts the field's text under key and returns the next key, StringDecryptor.decrypt(nextKeyId). */
    public static String putTextAndGetKey(NoMenuEditText editText, RequestParams params, String key, long nextKeyId) {
        return UiUtils.putEditTextAndReturnKey(editText, params, key, nextKeyId);
    }

    public static String putText(NoMenuEditText editText, RequestParams params, String key, long nextKeyId) {
        return putTextAndGetKey(editText, params, key, nextKeyId);
    }

    public static String putFieldAndNextKey(NoMenuEditText editText, RequestParams params, String key, long nextKeyId) {
        return putTextAndGetKey(editText, params, key, nextKeyId);
    }

    public static String putTextField(NoMenuEditText editText, RequestParams params, String key, long nextKeyId) {
        return putTextAndGetKey(editText, params, key, nextKeyId);
    }

    /** Puts the field's text under key. */
    public static void putTextValue(NoMenuEditText editText, RequestParams params, String key) {
        UiUtils.putEditTextInParams(editText, params, key);
    }

    public static void putText(NoMenuEditText editText, RequestParams params, String key) {
        putTextValue(editText, params, key);
    }

    public static void putField(NoMenuEditText editText, RequestParams params, String key) {
        putTextValue(editText, params, key);
    }

    public static void putLastText(NoMenuEditText editText, RequestParams params, String key) {
        putTextValue(editText, params, key);
    }

    public static void addMobileNumber(NoMenuEditText editText, RequestParams params, String key) {
        putTextValue(editText, params, key);
    }

    /**
     * Puts the intent's string extra named StringDecryptor.decrypt(extraNameId) into the params
     * under key and returns the next key, StringDecryptor.decrypt(nextKeyId).
     */
    public static String copyStringExtra(long extraNameId, Intent intent, RequestParams params, String key, long nextKeyId) {
        return UiUtils.copyValueToParams(extraNameId, intent, params, key, nextKeyId);
    }

    public static String putIntentExtra(long extraNameId, Intent intent, RequestParams params, String key, long nextKeyId) {
        return copyStringExtra(extraNameId, intent, params, key, nextKeyId);
    }

    /**
     * Puts StringDecryptor.decrypt(valueId) into the intent under key and returns the next key,
     * StringDecryptor.decrypt(nextKeyId).
     */
    public static String putEncodedExtra(long valueId, Intent intent, String key, long nextKeyId) {
        return UiUtils.putExtraAndReturnValue(valueId, intent, key, nextKeyId);
    }

    public static String putExtraAndGetKey(long valueId, Intent intent, String key, long nextKeyId) {
        return putEncodedExtra(valueId, intent, key, nextKeyId);
    }

    /** Stores value under StringDecryptor.decrypt(keyId) and commits at once. */
    public static void putStringCommit(long keyId, SharedPreferences.Editor editor, String value) {
        UiUtils.putStringAndCommit(keyId, editor, value);
    }

    /** Drops fromEnd characters at the end and start characters at the front. */
    public static String substringTrimmed(String text, int fromEnd, int start) {
        return UiUtils.removeLastCharacters(text, fromEnd, start);
    }

    public static String concatTwo(String first, String second) {
        return UiUtils.concatenateStrings(first, second);
    }

    public static StringBuilder newBuilder(String initialText) {
        return UiUtils.createNewStringBuilder(initialText);
    }
}
