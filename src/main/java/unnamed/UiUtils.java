/*
 * Stateless static helpers used by the app's screens and by CropAnimation: string building, linear
 * interpolation, reading NoMenuEditText text, copying values into RequestParams, Intents and
 * SharedPreferences under keys from StringDecryptor, dialog window setup, and map markers. No
 * helper calls another, except the final group, which forwards to MiscHelpers. Many helpers change
 * an argument (a Parcel, StringBuilder, Intent, RequestParams, editor or MarkerOptions) and also
 * return a value, so callers must expect both effects.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalretix.chharo.Utils.NoMenuEditText;

public class UiUtils {
    public static IObjectWrapper readBinderWrapper(Parcel in) {
        // The parcel is recycled right after reading the binder, so the caller must not use it
        // afterward.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        in.recycle();
        return wrapper;
    }
    public static MarkerOptions buildMarkerOptions(LatLng latLng, String title, String snippet) {
        // Each builder call returns the same MarkerOptions, so position, title and snippet all end
        // up on one object.
        return new MarkerOptions().position(latLng).title(title).snippet(snippet);
    }

    /**
     * Builds an ErrorInfo from the given message; the exception's stack trace is read and discarded.
     */
    public static ErrorInfo wrapException(Exception e, String message) {
        e.getStackTrace();
        return new ErrorInfo(message);
    }
    public static RequestBuilder newRequest() {
        new RequestParams();
        return new RequestBuilder();
    }

    public static String concatenate(final int initialCapacity,
                                     final String str1,
                                     final int num) {

        // initialCapacity only sizes the buffer; concatenate(4, "Item ", 3) still returns "Item
        // 3".
        final StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append(str1).append(num);
        return sb.toString();
    }

    public static String concatenate2(final int initialCapacity,
                                      final String str1,
                                      final String str2,
                                      final String str3) {

        // The buffer grows as needed, so a small initialCapacity never truncates the result.
        final StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append(str1).append(str2).append(str3);
        return sb.toString();
    }
    public static float scaleFloat(final float value1,
                                   final float value2,
                                   final float dragRatio,
                                   final float originValue) {
        // Linear interpolation when originValue equals value2: scaleFloat(10, 20, 0.5f, 20) gives
        // (10 - 20) * 0.5 + 20 = 15, and a ratio of 0 or 1 gives 20 or 10. CropAnimation calls it
        // this way with the animation's interpolated time.
        return ((value1 - value2) * dragRatio + originValue);
    }

    public static int getTrimmedTextLength(final NoMenuEditText editText) {
        final Editable inputText = editText.getText();
        // Leading and trailing whitespace is not counted: "  ab " gives 2.
        final int length = inputText.toString()
                                    .trim()
                                    .length();
        return length;
    }

    public static String putExtraAndReturnValue(final long valueId,
                                                final Intent intent,
                                                final String key,
                                                final long resultId) {
        // The value and the return value are decrypted from two separate ids; the returned string
        // is not the one put into the intent.
        intent.putExtra(key, StringDecryptor.decrypt(valueId));
        return StringDecryptor.decrypt(resultId);

    }

    public static String copyValueToParams(final long stringKeyId,
                                           final Intent sourceIntent,
                                           final RequestParams targetParams,
                                           final String resultKey,
                                           final long nullValueId) {
        // The extra's name comes from decryption, while resultKey is used as given.
        final String keyAsString = StringDecryptor.decrypt(stringKeyId);
        // Intent.getStringExtra yields null when the extra is absent, and that null is what gets
        // put.
        targetParams.put(resultKey, sourceIntent.getStringExtra(keyAsString));
        return StringDecryptor.decrypt(nullValueId);

    }
    public static String appendExceptionLabel(final RecyclerView recyclerView, final StringBuilder logBuilder) {
        // RecyclerView's own exceptionLabel() is package-private; this is the same label.
        logBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return logBuilder.toString();
    }

    public static String putEditTextAndReturnKey(final NoMenuEditText editText,
                                                 final RequestParams params,
                                                 final String paramName,
                                                 final long keyStringId) {
        // The text is put under paramName before the key is decrypted, and the decrypted key is
        // what the method returns.
        params.put(paramName, editText.getText().toString());
        final String key = StringDecryptor.decrypt(keyStringId);

        return key;
    }
    public static String concatenateStringWithInt(final String prefix, final int intValue) {
        return prefix + intValue;
    }
    public static String removeLastCharacters(final String inputString, final int charactersToRemove, final int start) {
        // Keeps the text from start up to charactersToRemove before the end: ("abcdef", 2, 1)
        // gives "bcd", while ("ab", 3, 0) throws because the end index is -1.
        return inputString.substring(start, inputString.length() - charactersToRemove);
    }
    public static String concatenateStringWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }
    public static String concatenateStringWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static String concatenateStrings(final String str1, final String str2) {
        return str1 + str2;
    }
    public static String concatenateStrings(final String str1, final String str2,final String str3) {
        return str1 + str2+str3;
    }
    public static int lengthIncreaseBy(final String input, final int value) {
        // String.valueOf maps null to "null", so lengthIncreaseBy(null, 1) returns 5 instead of
        // throwing.
        int len = String.valueOf(input).length();
        return len + value;
    }
    public static String appendToStringBuilder(StringBuilder builder, int num, String text) {

        // Appends to the caller's builder, so the result is the builder's whole content, not just
        // num and text.
        return builder.append(num).append(text).toString();
    }

    public static String appendToStringBuilder(StringBuilder stringBuilder, String text1, String text2) {
        // Same as above: the caller's builder keeps both appended pieces after this returns.
        stringBuilder.append(text1);
        stringBuilder.append(text2);
        return stringBuilder.toString();
    }

    public static StringBuilder createNewStringBuilder(final String initialText) {
        // A null initialText is appended as the four characters "null".
        return new StringBuilder().append(initialText);
    }

    public static StringBuilder createStringBuilder1( final String str1,final int num,final String str2) {
        final StringBuilder sb = new StringBuilder().append(str1).append(num).append(str2);
        return sb;
    }
    public static StringBuilder createStringBuilder2( final String str1,final String str2) {
        final StringBuilder sb = new StringBuilder().append(str1).append(str2);
        return sb;
    }

    public static void applyDialogWindow(int color,Window window,Dialog dialog ,boolean cancelable,int color2) {
        // color2 is passed to setContentView as a layout resource id; color is used for the window
        // background.
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.setCancelable(cancelable);
        dialog.setContentView(color2);
    }

    /**
     * Add a marker to the GoogleMap with a resource-based bitmap.
     */
    public static void addMarkerToMap(int resId,
                                      MarkerOptions markerOptions,
                                      GoogleMap googleMap) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(resId);
        // The icon is set on the caller's MarkerOptions itself before it is passed to addMarker.
        googleMap.addMarker(markerOptions.icon(icon));
    }
    
    public static void putStringAndCommit(long key, SharedPreferences.Editor editor, String token) {
        editor.putString(StringDecryptor.decrypt(key), token);
        // commit writes synchronously on the calling thread, and its boolean result is discarded.
        editor.commit();
    }
    /*
     * Utility to put a NoMenuEditText's text into RequestParams with a string key.
     *
     * @param editText the EditText whose text is used
     * @param params   the RequestParams to add to
     * @param key      the key under which the text is put
     */
    public static void putEditTextInParams(final NoMenuEditText editText,
                                           final RequestParams params,
                                           final String key) {
        params.put(key, editText.getText().toString());
    }

    public static void concatenateStringWithUnknown(final String prefix, final Fragment fragment) {
        final String result = prefix + fragment;
    }

    public static View inflateView(final ViewGroup itemView, final int layoutResId, final ViewGroup parent, final boolean attachToRoot) {
        // The inflater uses itemView's context, but the view is inflated against parent;
        // attachToRoot decides whether it is also added to parent.
        final View view = LayoutInflater.from(itemView.getContext())
                                        .inflate(layoutResId, parent, attachToRoot);
        return view;
    }
    public static boolean isEditTextEmpty(final NoMenuEditText editText) {
        // Only a zero-length text counts as empty here; "  " is not empty.
        return editText.getText().toString().isEmpty();
    }
    public static boolean isEditTextBlank(final NoMenuEditText editText) {
        // Whitespace-only text counts as blank: "  " returns true here, while isEditTextEmpty
        // returns false for it.
        return editText.getText().toString().trim().isEmpty();
    }

    // The screens call these members of MiscHelpers through UiUtils too.
    public static void styleDialog(int color, android.view.Window window, android.app.Dialog dialog, boolean cancelable, int layoutResId) {
        // Forwards unchanged; the dialog behavior lives in MiscHelpers.
        MiscHelpers.styleDialog(color, window, dialog, cancelable, layoutResId);
    }
    public static int textLength(NoMenuEditText editText) { return MiscHelpers.textLength(editText); }
    public static boolean isTextBlank(NoMenuEditText editText) { return MiscHelpers.isTextBlank(editText); }
    /**
     * Forwards unchanged, with fromEnd and start passed in the same order.
     */
    public static String substringTrimmed(String text, int fromEnd, int start) { return MiscHelpers.substringTrimmed(text, fromEnd, start); }
    public static String putMobileParam(NoMenuEditText editText, RequestParams params, String key, long nextKeyId) {
        // The name differs from the target method; it forwards putTextAndGetKey and returns its
        // key.
        return MiscHelpers.putTextAndGetKey(editText, params, key, nextKeyId);
    }
    public static void putAmountParam(NoMenuEditText editText, RequestParams params, String key) {
        // Forwards unchanged to MiscHelpers.putTextValue.
        MiscHelpers.putTextValue(editText, params, key);
    }
}
