/*
 * Keeps the app's saved values in SharedPreferences, with each write committed at once. String
 * getters give "" for a value never saved, except getDeviceToken, which gives null, and boolean
 * getters give false. Several methods often read or write one key, so a value saved under one name
 * is what every other name for it returns. The user-detail getters parse the login details JSON
 * again on each call and fall back to a fixed default when it is missing or unreadable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalretix.chharo.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * The app's saved values. Values that LoginActivity and LocateUsActivity write into preferences
 * files of their own are read back here from the same file and key, and the signed-in user's
 * values from the user details that LoginActivity stores; the rest live in one file of this
 * class. The screens call one value under several names; those names share one key here.
 */
public class SessionStore {
    /**
     * Renaming this file would leave every value already saved by this class behind in the old
     * file; the files of other screens that read() opens are not affected.
     */
    private static final String PREFS = "session_store";

    /**
     * Each call looks the preferences up again, so no instance is held across calls.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key and a saved empty string both come back as "", so callers cannot tell them
     * apart.
     */
    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        // commit() writes to storage before returning, so it blocks the calling thread; its
        // success flag is ignored, so a failed write goes unreported.
        prefs(context).edit().putString(key, value).commit();
    }

    /** A value that LoginActivity or LocateUsActivity wrote into its own file, under its own key. */
    private static String read(Context context, long file, long key) {
        // Both the file name and the key come from StringDecryptor and must equal what the writing
        // screen used; if either differs, or the file was never written, the result is "".
        return context.getSharedPreferences(StringDecryptor.decrypt(file), Context.MODE_PRIVATE)
                .getString(StringDecryptor.decrypt(key), "");
    }

    // Session token: sent with every request after login.
    public static void saveSessionToken(Context context, String token) { put(context, "sessionToken", token); }
    /**
     * Alias that writes the same sessionToken key.
     */
    public static void saveToken(Context context, String token) { saveSessionToken(context, token); }
    public static String getSessionToken(Context context) { return get(context, "sessionToken"); }
    /**
     * All these getters read sessionToken, so a token saved through saveToken is the one
     * getSession hands to RequestBuilder for every request.
     */
    public static String getSessionKey(Context context) { return getSessionToken(context); }
    public static String getSession(Context context) { return getSessionToken(context); }
    public static String getSessionId(Context context) { return getSessionToken(context); }
    public static String getToken(Context context) { return getSessionToken(context); }
    public static String getUserToken(Context context) { return getSessionToken(context); }

    public static void saveRefreshToken(Context context, String token) { put(context, "refreshToken", token); }
    /**
     * Writes the refreshToken key, the same as saveRefreshToken.
     */
    public static void saveValue(Context context, String token) { saveRefreshToken(context, token); }

    public static void saveUserKey(Context context, String key) { put(context, "userKey", key); }
    /**
     * Reads the userKey entry that saveUserKey writes.
     */
    public static String getAccountId(Context context) { return get(context, "userKey"); }

    public static void saveStatusMessage(Context context, String message) { put(context, "statusMessage", message); }
    public static void putValue(Context context, String value) { put(context, "deviceStatus", value); }

    public static void setLoginFlag(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean("loggedIn", loggedIn).commit();
    }
    /**
     * False until setLoginFlag(true) has been called, for example on a fresh install.
     */
    public static boolean isSessionActive(Context context) { return prefs(context).getBoolean("loggedIn", false); }

    public static void saveAndroidId(Context context, String id) { put(context, "androidId", id); }
    public static String getDeviceId(Context context) { return get(context, "androidId"); }

    /** Null until the push service has handed over a token. */
    public static String getDeviceToken(Context context) { return prefs(context).getString("deviceToken", null); }
    /**
     * Once saved, getDeviceToken returns this value instead of null.
     */
    public static void saveDeviceToken(Context context, String token) { put(context, "deviceToken", token); }
    public static void saveFcmToken(Context context, String token) { saveDeviceToken(context, token); }

    public static void saveFingerprintState(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("fingerprint", enabled).commit();
    }
    public static void setFingerprintEnabled(Context context, boolean enabled) { saveFingerprintState(context, enabled); }
    /**
     * False until saveFingerprintState or setFingerprintEnabled stores true.
     */
    public static boolean isFingerprintEnabled(Context context) { return prefs(context).getBoolean("fingerprint", false); }

    public static void saveScanPayState(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("scanPay", enabled).commit();
    }
    public static boolean isScanPayEnabled(Context context) { return prefs(context).getBoolean("scanPay", false); }

    public static void setNotificationCount(Context context, String count) { put(context, "notificationCount", count); }
    /**
     * Kept as text; "" when never set, so a caller that parses it as a number has to handle "".
     */
    public static String getNotificationCount(Context context) { return get(context, "notificationCount"); }

    // The balance that result screens store after a transaction.
    public static void saveSessionValue(Context context, String balance) { put(context, "balance", balance); }
    /**
     * Both aliases write the same balance key that getBalance reads.
     */
    public static void saveString(Context context, String balance) { saveSessionValue(context, balance); }
    public static void storeValue(Context context, String balance) { saveSessionValue(context, balance); }
    public static String getBalance(Context context) { return get(context, "balance"); }
    public static void saveOptionalValue(Context context, String value) { put(context, "optionalValue", value); }

    /** An entry of the user details from the login reply, as text (JSON text for a list or object). */
    private static String userDetail(Context context, String key, String fallback) {
        try {
            // loadSession gives "" when nothing is stored, and new JSONObject("") throws, which
            // lands in the fallback. A list or object entry comes back as its JSON text, so cards
            // holding [{"id":1}] returns that text.
            return new JSONObject(loadSession(context)).optString(key, fallback);
        } catch (JSONException e) {
            // Empty or malformed login details give the caller's default, so the getters below
            // never return null from here.
            return fallback;
        }
    }

    public static String getCurrency(Context context) { return userDetail(context, "currency", ""); }
    public static String getCurrencyCode(Context context) { return getCurrency(context); }
    public static String getCurrencySymbol(Context context) { return getCurrency(context); }
    /**
     * The "[]" and "{}" defaults let callers parse the result as a JSON array or object without a
     * null check.
     */
    public static String getCurrencies(Context context) { return userDetail(context, "currencies", "[]"); }
    public static String getCardListJson(Context context) { return userDetail(context, "cards", "[]"); }
    public static String getCashbackJson(Context context) { return userDetail(context, "cashback", "{}"); }
    /**
     * "0" when the details carry no limit, so the value can be parsed as a number even then.
     */
    public static String getMaxSplitCount(Context context) { return userDetail(context, "maxSplitCount", "0"); }
    /**
     * Comes from a string resource and does not depend on saved data.
     */
    public static String getDuplicateError(Context context) { return context.getString(R.string.split_duplicate_number); }

    // Written by LoginActivity after a successful login.
    public static String getUserName(Context context) { return read(context, 119785471449973435L, 119785437090235067L); }
    public static String getMobileNumber(Context context) { return read(context, 119784947463963323L, 119784913104224955L); }
    /**
     * Both aliases read the same file and key as getMobileNumber.
     */
    public static String getUserMobile(Context context) { return getMobileNumber(context); }
    public static String getSavedMobile(Context context) { return getMobileNumber(context); }
    public static String getUserId(Context context) { return read(context, 119786235954152123L, 119786201594413755L); }
    public static String getMenuItemsJson(Context context) { return read(context, 119781743418360507L, 119781709058622139L); }
    /**
     * The whole user-details text that userDetail parses for the currency, card and cashback
     * getters.
     */
    public static String loadSession(Context context) { return read(context, 119781270971957947L, 119781236612219579L); }

    // The user's own position, written by LocateUsActivity.
    public static String getCurrentLocation(Context context) { return read(context, 119783676153643707L, 119783641793905339L); }

    /** Splits text at each occurrence of the separator, taken literally. */
    public static String[] split(String text, String separator) { return text.split(Pattern.quote(separator)); }
    /**
     * All aliases quote the separator, so "|" or "." split literally; String.split also drops
     * trailing empty parts, so split("a||", "|") yields just ["a"].
     */
    public static String[] splitString(String text, String separator) { return split(text, separator); }
    public static String[] splitValues(String text, String separator) { return split(text, separator); }
    public static String[] splitPair(String text, String separator) { return split(text, separator); }
    public static String[] parseItems(String text, String separator) { return split(text, separator); }
}
