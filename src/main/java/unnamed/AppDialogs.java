/*
 * Static helpers shared by the app's screens. They cover connectivity, location and permission
 * checks, checks of the device against file paths and Build values, and validators for numeric
 * text, PINs and codes. They also build dialogs, encrypt and decrypt strings with AES-GCM using
 * the key in ChharoApp.aesKey, and attach numeric input filters to edit fields. Most strings come
 * at run time from StringDecryptor.decrypt with a numeric id. The static initializer fills the
 * text fields once at class load, and most dialog helpers hand one of them plus
 * AppFonts.bodyTypeface (assigned in loadTypefaces) to ConfirmDialog. The one-line methods at the
 * end only forward to the helpers above.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.jalretix.chharo.R;

import com.jalretix.chharo.Utils.ChharoApp;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.preLogin.LoginActivity;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AppDialogs {

    /**
     * Walks every NetworkInfo from getAllNetworkInfo and returns true at the first one whose state
     * is CONNECTED, whatever its network type. A missing manager, a null array or no connected
     * entry all give false. The service name is decrypted anew on each call.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        String serviceName = StringDecryptor.decrypt(119776838565708475L);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(serviceName);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        return connected;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Passes the layout id to MiscHelpers.styleDialog, so the view lookups that follow depend on
     * that call having set the content first. Both buttons dismiss the dialog before starting the
     * next screen. The positive one opens a decrypted action with a decrypted URI, and the
     * negative one opens LoginActivity carrying a decrypted extra key and value.
     */
    public static void showCustomDialog(final Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427428);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        TextView messageView = (TextView) dialog.findViewById(com.google.android.material.R.id.message);
        Button positiveButton = (Button) dialog.findViewById(2131230925);
        Button negativeButton = (Button) dialog.findViewById(2131230853);
        messageView.setText(message);
        titleView.setTypeface(AppFonts.bodyTypeface);
        messageView.setTypeface(AppFonts.bodyTypeface);
        positiveButton.setTypeface(AppFonts.bodyTypeface);
        negativeButton.setTypeface(AppFonts.bodyTypeface);
        positiveButton.setText(context.getResources().getString(2131755501));
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(StringDecryptor.decrypt(119778573732496059L), Uri.parse(StringDecryptor.decrypt(119778457768379067L)));
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(268435456);
                intent.putExtra(StringDecryptor.decrypt(119778303149556411L), StringDecryptor.decrypt(119778234430079675L));
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Only API 33 and newer are checked, and the result counts as granted only when
     * checkSelfPermission returns 0. On older platforms, and when the check throws, the method
     * returns true, so an API 30 device is reported as having the permission without any check.
     */
    public static boolean hasPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                String permission = StringDecryptor.decrypt(119773136303899323L);
                return context.checkSelfPermission(permission) == 0;
            }
        } catch (Exception e) {
            return true;

        }
        return true;
    }

    /*
     * Returns true when a file exists under any of the known directories.
     */
    public static boolean isRooted() {
        boolean found = false;
        String str = StringDecryptor.decrypt(119777813523284667L);
        String[] paths = new String[8];
        paths[0] = StringDecryptor.decrypt(119777800638382779L);
        paths[1] = StringDecryptor.decrypt(119777770573611707L);
        paths[2] = StringDecryptor.decrypt(119777714739036859L);
        paths[3] = StringDecryptor.decrypt(119777654609494715L);
        paths[4] = StringDecryptor.decrypt(119777577300083387L);
        paths[5] = StringDecryptor.decrypt(119777504285639355L);
        paths[6] = StringDecryptor.decrypt(119777431271195323L);
        paths[7] = StringDecryptor.decrypt(119777336781914811L);

        int length = paths.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            // Each candidate is the directory entry joined to the same decrypted suffix through
            // MiscHelpers.concatTwo. The loop stops at the first existing file, so at most eight
            // File.exists calls run, and false means none of the eight was found.
            if (new File(MiscHelpers.concatTwo(paths[i], str)).exists()) {
                found = true;
                break;
            }
            i++;
        }

        return found;
    }

    /**
     * The prefix checks use the trimmed text, but the number is parsed from the original string,
     * which Double.valueOf trims as well. Zero or a negative value gives false. Text that is not a
     * number throws NumberFormatException instead of returning false, and null throws at trim. For
     * instance "0" returns false, and "2.5" returns true when it starts with neither decrypted
     * prefix.
     */
    public static boolean isPositiveNumber(String str) {
        if (str.trim().startsWith(StringDecryptor.decrypt(119774390434349755L)) || str.trim().startsWith(StringDecryptor.decrypt(119774381844415163L))) {
            return false;
        }
        return Double.valueOf(str).doubleValue() > 0.0d;
    }

    /*
     * Shows a toast and returns true when any of the fields is empty.
     */
    public static boolean hasEmptyField(String[] strArr, Activity activity) {
        // The scan stops at the first entry that is null, empty or blank after trimming.
        boolean empty = false;
        try {
            for (int i = 0; i < strArr.length; i++) {
                if (TextUtils.isEmpty(strArr[i]) || AppFonts.trimToEmpty(strArr[i].trim()).length() == 0) {
                    empty = true;
                    break;
                }
                AppFonts.trimToEmpty(strArr[i].trim());
            }
        } catch (Exception unused) {
            // Any exception during the scan, such as a null array, makes the method report no
            // empty field and show no toast.
            return false;
        }
        if (!empty) {
            return false;
        }
        try {
            // A failure to show the toast is ignored, and the method still returns true.
            Toast.makeText(activity, activity.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
        }
        return true;
    }

    /**
     * Rejects empty text and anything BluetoothAdapter.checkBluetoothAddress refuses. That check
     * wants six colon-separated uppercase hex pairs, so "00:11:22:aa:bb:cc" fails on case. One
     * decrypted address is also excluded by equality.
     */
    public static boolean isValidBluetoothAddress(String str) {
        if (TextUtils.isEmpty(str) || !BluetoothAdapter.checkBluetoothAddress(str) || str.equals(StringDecryptor.decrypt(119776413363946171L))) {
            return false;
        }
        return true;
    }

    /**
     * No content check is made, so any four characters pass.
     */
    public static boolean hasLength4(String str) {
        return str.length() == 4;
    }

    /**
     * The numeric parse runs first, so non-numeric text throws NumberFormatException and
     * "00000000" returns false before the length test. Otherwise the text must be exactly eight
     * characters long and start with one of two decrypted prefixes.
     */
    public static boolean isValidPrefixedCode(String str) {
        boolean z = false;
        if (Double.valueOf(str).doubleValue() == 0.0d) {
            return false;
        }
        if (str.length() == 8 && (str.startsWith(StringDecryptor.decrypt(119775726169178811L)) || str.startsWith(StringDecryptor.decrypt(119775717579244219L)))) {
            z = true;
        }
        return z;
    }

    /**
     * Length counts characters, not digits, so "12345678" and "1234.567" both pass. "00000000"
     * fails on the zero test, and non-numeric text throws NumberFormatException from the parse.
     */
    public static boolean isEightDigits(String str) {
        if (Double.valueOf(str).doubleValue() == 0.0d) {
            return false;
        }
        return str.length() == 8;
    }

    /**
     * The result depends only on whether CodeLookup.parse returns non-null for the text.
     */
    public static boolean isKnownCode(String str) {
        new HashMap<>();
        return CodeLookup.parse(str) != null;
    }

    public static boolean isFourLong(String code) {
        return code.length() == 4;
    }

    /**
     * Returns the decrypted value held in str when the number passes, and a resource message
     * otherwise. Zero or fewer than eight characters gives one message, and eight or more
     * characters without either decrypted prefix gives another. Non-numeric text throws from the
     * parse. For instance "1234" gets the first message even though it is non-zero.
     */
    public static String mobileNumberError(Activity activity, String number) {
        String str = StringDecryptor.decrypt(119775708989309627L);
        if (Double.valueOf(number).doubleValue() == 0.0d) {
            return activity.getResources().getString(2131755246);
        }
        if (number.length() < 8) {
            return activity.getResources().getString(2131755246);
        }

        if (number.startsWith(StringDecryptor.decrypt(119775704694342331L)) || number.startsWith(StringDecryptor.decrypt(119775696104407739L))) {
            return str;
        } else {
            return activity.getResources().getString(2131755245);
        }

    }

    /**
     * Uses the same zero and length tests as mobileNumberError but no prefix test, and a short
     * number gets a different resource message from the zero case. Anything of eight or more
     * non-zero characters returns the decrypted validNumber value.
     */
    public static String shortMobileNumberError(Activity activity, String number) {
        String validNumber = StringDecryptor.decrypt(119775687514473147L);

        if (Double.valueOf(number).doubleValue() == 0.0d) {
            return activity.getResources().getString(2131755246);
        }
        if (number.length() < 8) {
            return activity.getResources().getString(2131755247);
        }
        return validNumber;
    }

    /**
     * The last ConfirmDialog argument comes from rulesText, set in the static initializer. The two
     * resource strings fill the slots before the typeface.
     */
    public static void showAlert(String str, Activity activity) {
        new ConfirmDialog(activity, str, activity.getResources().getString(2131755035), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, rulesText).show();
    }

    /**
     * Java binds && tighter than ||, so the BRAND and DEVICE prefix tests form one term that needs
     * both to hold. Each other test is enough on its own to return true.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith(StringDecryptor.decrypt(119777280947339963L))
                || Build.FINGERPRINT.startsWith(StringDecryptor.decrypt(119777246587601595L))
                || Build.MODEL.contains(StringDecryptor.decrypt(119777212227863227L))
                || Build.MODEL.contains(StringDecryptor.decrypt(119777164983222971L))
                || Build.MODEL.contains(StringDecryptor.decrypt(119777126328517307L))
                || Build.MANUFACTURER.contains(StringDecryptor.decrypt(119777014659367611L))
                || Build.BRAND.startsWith(StringDecryptor.decrypt(119776967414727355L))
                && Build.DEVICE.startsWith(StringDecryptor.decrypt(119776933054988987L))
                || StringDecryptor.decrypt(119776898695250619L).equals(Build.PRODUCT)
                ;

    }

    /**
     * String.replace swaps every occurrence literally, with no regular expression, so marker
     * characters need no escaping. When the contains test fails, the same string instance is
     * returned.
     */
    public static String normalizeSeparator(String str) {

        String str4;
        if (str.contains(StringDecryptor.decrypt(119773179253572283L))) {
            str4 = str.replace(StringDecryptor.decrypt(119773170663637691L), StringDecryptor.decrypt(119773162073703099L));
        } else {
            str4 = str;
        }
        return str4;
    }


    /**
     * When the trimmed message contains a decrypted marker, the caller's text is replaced by a
     * fixed resource message. Both branches pass dismissText last and use the same two resource
     * strings.
     */
    public static void showNotice(final String message, final Activity activity) {
        StringDecryptor.decrypt(119776069766562491L);
        if (AppFonts.trimToEmpty(message).contains(StringDecryptor.decrypt(119776065471595195L))) {
            String b = activity.getResources().getString(2131755029);
            new ConfirmDialog(activity, b, activity.getResources().getString(2131755035), activity.getResources().getString(2131755009), AppFonts.bodyTypeface, dismissText).show();
            return;
        }
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755035), activity.getResources().getString(2131755009), AppFonts.bodyTypeface, dismissText).show();

    }


    /**
     * Applies the same marker swap as showNotice, but its second resource string is the one the
     * info, error and settings dialogs use, not showNotice's.
     */
    public static void showLoginNotice(final String message, final Activity activity) {
        StringDecryptor.decrypt(119776035406824123L);
        if (AppFonts.trimToEmpty(message).contains(StringDecryptor.decrypt(119776031111856827L))) {
            String b = activity.getResources().getString(2131755029);
            new ConfirmDialog(activity, b, activity.getResources().getString(2131755035), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, dismissText).show();
            return;
        }
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755035), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, dismissText).show();

    }

    /**
     * Shares both resource strings with showWarningNotice and differs only in the static text
     * passed last, errorDialogText here.
     */
    public static void showErrorMessage(String message, Activity activity) {
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755141), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, errorDialogText).show();
    }

    /**
     * Differs from showSettingsDialog only in passing infoDialogText as the last argument.
     */
    public static void showInfoDialog(String message, Activity activity) {
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755035), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, infoDialogText).show();
    }

    public static void showSettingsDialog(String message, Activity activity) {
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755035), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, settingsDialogText).show();
    }

    public static void showWarningNotice(String message, Activity activity) {
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755141), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, warningDialogText).show();

    }

    /**
     * Both decrypted patterns must match the whole input, since matches() is used rather than
     * find(). The second is tried only when the first matches, and both are compiled again on
     * every call.
     */
    public static boolean matchesPattern(String password) {
        StringDecryptor.decrypt(119774373254480571L);
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(119774188570886843L));
        Matcher matcher = pattern.matcher(password);
        if (matcher.matches()) {
            StringDecryptor.decrypt(119774003887293115L);
            String patterngotmatch = StringDecryptor.decrypt(119773647405007547L);
            Pattern pattern3 = Pattern.compile(patterngotmatch);
            return pattern3.matcher(password).matches();
        }
        return false;
    }

    /**
     * Asks the LocationManager whether one decrypted provider is enabled. The service and provider
     * names are decrypted on each call.
     */
    public static boolean isLocationEnabled(Context context) {
        String serviceName = StringDecryptor.decrypt(119775356801991355L);
        String provider = StringDecryptor.decrypt(119775318147285691L);
        LocationManager locationManager = (LocationManager) context.getSystemService(serviceName);
        return locationManager.isProviderEnabled(provider);
    }


    /**
     * The dialog is not cancelable, so only its two buttons close it. The negative listener is
     * empty and relies on AlertDialog dismissing after any button click. Any exception while
     * building or showing is swallowed, and then nothing appears.
     */
    public static void showSettingsPrompt(String message, final Activity activity) {
        try {
            int i = 2131820546;
            new AlertDialog.Builder(activity, i).setTitle(activity.getResources().getString(2131755138)).setMessage(message).setPositiveButton(activity.getResources().getString(2131755140), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Cancels the dialog first, then opens a decrypted action with a URI built
                    // from a decrypted scheme and this app's package name.
                    dialogInterface.cancel();
                    Intent intent = new Intent(StringDecryptor.decrypt(119778208660275899L), Uri.fromParts(StringDecryptor.decrypt(119778011091780283L), activity.getPackageName(), null));
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                }
            }).setNegativeButton(activity.getResources().getString(2131755161), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            }).setCancelable(false).create().show();
        } catch (Exception unused) {
        }
    }

    /*
     * Decrypts Base64 text whose leading bytes hold the GCM nonce.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decryptString(String ciphertext) {
        // Expects Base64 of the nonce followed by the ciphertext and tag, the layout that
        // encryptString writes. The key is the raw bytes of ChharoApp.aesKey in the platform
        // default charset.
        String str = ChharoApp.aesKey;


        try {
            byte[] s = Base64.decode(ciphertext.getBytes(), Base64.DEFAULT);
            // The nonce length is parsed from a decrypted number. If the decoded input is shorter,
            // copyOfRange pads with zero bytes, and the later decryption then throws and null is
            // returned.
            byte[] r = Arrays.copyOfRange(s, 0, Integer.parseInt(StringDecryptor.decrypt(119776336054534843L)));

            SecretKeySpec k = new SecretKeySpec(str.getBytes(), StringDecryptor.decrypt(119776323169632955L));

            Cipher c = Cipher.getInstance(StringDecryptor.decrypt(119776305989763771L));

            // The tag length in bits is a decrypted byte count times Byte.SIZE, so a count of n
            // gives 8n bits.
            c.init(Cipher.DECRYPT_MODE, k, new GCMParameterSpec(Integer.parseInt(StringDecryptor.decrypt(119776228680352443L)) * Byte.SIZE, r));

            // Decryption starts right after the nonce and covers the rest of the array. A wrong
            // key, altered data or a tag mismatch throws, and the catch returns null.
            byte[] decrypted = c.doFinal(s, Integer.parseInt(StringDecryptor.decrypt(119776215795450555L)), s.length - Integer.parseInt(StringDecryptor.decrypt(119776202910548667L)));

            String result = new String(decrypted, StandardCharsets.UTF_8);

            return result;


        } catch (Exception e) {
            return null;
        }
    }

    /*
     * Encrypts text with a random nonce and returns the nonce and ciphertext as Base64.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String encryptString(String plaintext) {
        try {
            // A fresh nonce is drawn from SecureRandom on each call, so encrypting the same text
            // twice gives different output.
            int ivLength = Integer.parseInt(StringDecryptor.decrypt(119776190025646779L));
            byte[] iv = new byte[ivLength];
            new SecureRandom().nextBytes(iv);
            String str = ChharoApp.aesKey;

            SecretKeySpec k = new SecretKeySpec(str.getBytes(), StringDecryptor.decrypt(119776177140744891L));

            Cipher c = Cipher.getInstance(StringDecryptor.decrypt(119776159960875707L));

            c.init(Cipher.ENCRYPT_MODE, k, new GCMParameterSpec(Integer.parseInt(StringDecryptor.decrypt(119776082651464379L)) * Byte.SIZE, iv));

            byte[] encrypted = c.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            // The output holds the nonce, then the ciphertext with the GCM tag appended. For a
            // 5-byte UTF-8 plaintext the array is nonce length + 5 + tag length bytes.
            byte[] combined = new byte[encrypted.length + ivLength];
            System.arraycopy(iv, 0, combined, 0, ivLength);
            System.arraycopy(encrypted, 0, combined, ivLength, encrypted.length);
            // Base64.DEFAULT wraps long output with line breaks, which Base64.decode in
            // decryptString accepts. Any failure above returns null.
            return Base64.encodeToString(combined, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes permissionMessage in the last slot, with the same resource strings as
     * showErrorMessage.
     */
    public static void showMessageBox(String message, Activity activity) {
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755141), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, permissionMessage).show();
    }

    /**
     * Passes the caller's title where the other helpers pass a static text field.
     */
    public static void showMessageWithTitle(String message, String title, Activity activity) {
        new ConfirmDialog(activity, message, activity.getResources().getString(2131755141), activity.getResources().getString(2131755016), AppFonts.bodyTypeface, title).show();
    }


    /**
     * For "abcdefghij" the result is "cdefghij". Text of eight characters or fewer comes back
     * unchanged, and null throws.
     */
    public static String lastEightChars(String password) {
        if (password.length() <= 8) {
            return password;
        }
        return password.substring(password.length() - 8);
    }


    /**
     * The key is the password encoded in a decrypted charset, and the cipher transformation is
     * decrypted too. If the key length does not suit that algorithm, init throws, the trace is
     * printed and null is returned. Output is URL-safe Base64, which uses '-' and '_' in place of
     * '+' and '/'.
     */
    public static String encryptAes(String password, String data) {
        final byte[] bytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        SecretKeySpec secretKey = null;
        try {
            secretKey = new SecretKeySpec(password.getBytes(StringDecryptor.decrypt(119775300967416507L)), StringDecryptor.decrypt(119775275197612731L));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(119775258017743547L));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(bytes));
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.URL_SAFE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts from a decrypted prefix and appends every non-loopback IPv4 address of every
     * interface, each followed by a decrypted separator, so the separator also trails the last
     * address. With no such address only the prefix is returned, and a SocketException gives null.
     */
    public static String getLocalIpAddresses() {
        StringBuilder value = null;
        try {
            String prefix = StringDecryptor.decrypt(119776851450610363L);
            value = new StringBuilder(prefix);
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            String add = inetAddress.getHostAddress().toString() + StringDecryptor.decrypt(119776847155643067L);
                            value.append(add);
                        }
                    }
                }
            }
            return value.toString();
        } catch (SocketException ex) {

        }
        return null;
    }


    /*
     * Hides the soft keyboard for the currently focused view.
     */
    public static void hideKeyboard(Activity activity) {
        // When no view has focus, getCurrentFocus returns null and the resulting exception is
        // swallowed, so the call does nothing.
        try {
            ((InputMethodManager) activity.getSystemService(StringDecryptor.decrypt(119775872198066875L)))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }



    /*
     * This method loads fonts for the ui elements in the app
     */
    public static void loadTypefaces(Activity activity) {
        Typeface.createFromAsset(activity.getAssets(), StringDecryptor.decrypt(119775683219505851L));
        Typeface primaryTypeface = Typeface.createFromAsset(activity.getAssets(), StringDecryptor.decrypt(119775610205061819L));
        Typeface secondaryTypeface = Typeface.createFromAsset(activity.getAssets(), StringDecryptor.decrypt(119775520010748603L));
        Typeface.createFromAsset(activity.getAssets(), StringDecryptor.decrypt(119775434111402683L));
        // These assignments are what the dialog helpers read through AppFonts.bodyTypeface and
        // titleTypeface. A missing asset makes createFromAsset throw before either is set, because
        // nothing here catches it.
        AppFonts.titleTypeface = primaryTypeface;
        AppFonts.bodyTypeface = secondaryTypeface;



    }


    /**
     * Target of the init, initScreen, initialize, prepareScreen and onClickAction aliases, which
     * therefore do nothing.
     */
    public static void noOp() {
        ;;
    }

    /*
     * Switches the key listener of the field between whole and decimal digits
     * depending on what has been typed.
     */
    public static void attachDigitWatcher(final NoMenuEditText inputEditText, final Activity activity) {
        // Exceptions while adding or running the watcher are swallowed, leaving the key listener
        // as it was.
        try {
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if (editable.length() > 0) {
                            // The length bound is the same integer resource that
                            // attachInputFilters passes as the filter's first count. When the text
                            // has exactly that many characters and equals the second integer
                            // resource written in decimal, getInstance(false, false) allows digits
                            // only. Otherwise getInstance(false, true) also allows a decimal
                            // point. Empty text leaves the listener unchanged.
                            if (editable.toString().length() == activity.getResources().getInteger(2131296262) && editable.toString().equalsIgnoreCase(String.valueOf(activity.getResources().getInteger(2131296274)))) {
                                inputEditText.setKeyListener(DigitsKeyListener.getInstance(false, false));
                            } else {
                                inputEditText.setKeyListener(DigitsKeyListener.getInstance(false, true));
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /*
     * Attaches the digits filter and the digit watcher to each field.
     */
    public static void attachInputFilters(NoMenuEditText[] editTexts, Activity activity) {
        // A null array throws outside the try. An exception on one field returns at once, so later
        // fields keep their old filters and get no watcher.
        for (int i = 0; i < editTexts.length; i++) {
            try {
                // setFilters replaces any filters the field already had, such as a maximum length,
                // with this single DigitsInputFilter.
                editTexts[i].setFilters(new InputFilter[]{new DigitsInputFilter(activity.getResources().getInteger(2131296262), activity.getResources().getInteger(2131296261))});
                attachDigitWatcher(editTexts[i], activity);
            } catch (Exception unused) {
                return;
            }
        }
    }


    /**
     * Accepts an edit only when the whole resulting text matches mPattern, which the constructor
     * builds from decrypted pieces placed around the two counts.
     */
    public static class DigitsInputFilter implements InputFilter {
        public Pattern mPattern;

        public DigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            // A null count falls back to 100.
            int digitBeforeZero = digitsBeforeZero != null ? digitsBeforeZero : 100;
            int digitAfterZero = digitsAfterZero != null ? digitsAfterZero : 100;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecryptor.decrypt(119777976732041915L));
            stringBuilder.append(digitBeforeZero);
            stringBuilder.append(StringDecryptor.decrypt(119777929487401659L));
            stringBuilder.append(digitAfterZero);
            stringBuilder.append(StringDecryptor.decrypt(119777865062892219L));
            mPattern = Pattern.compile(stringBuilder.toString());
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            // Builds the text the edit would produce: the destination before dstart (i3), the
            // inserted source slice, then the destination after dend (i4). For a destination of
            // "12" with the cursor at the end and "3" typed, i3 and i4 are both 2 and the
            // candidate is "123".
            String sourceString = charSequence.subSequence(i, i2).toString();
            String destString = spanned.subSequence(0, i3).toString() + sourceString + spanned.subSequence(i4, spanned.length()).toString();
            // Returning null keeps the edit exactly as typed.
            if (mPattern.matcher(destString).matches()) {
                return null;
            }
            if (TextUtils.isEmpty(charSequence)) {
                return spanned.subSequence(i3, i4);
            }
            // Returning the span being replaced undoes the edit. For an insertion i3 equals i4, so
            // the empty span drops the typed text, and for a deletion the removed text is put
            // back.
            return spanned.subSequence(i3, i4);
        }
    }


    /**
     * Derives a key from the password characters and the salt bytes in the default charset, using
     * a decrypted SecretKeyFactory algorithm, 10 iterations and a 256-bit length, so success gives
     * 32 bytes. The two checked exceptions give an empty array, which callers must test for. An
     * empty salt makes PBEKeySpec throw IllegalArgumentException, which is not caught.
     */
    public static byte[] deriveKey(String str, String str2) {
        try {
            return SecretKeyFactory.getInstance(StringDecryptor.decrypt(119776001047085755L)).generateSecret(new PBEKeySpec(str.toCharArray(), str2.getBytes(), 10, 256)).getEncoded();
        } catch (InvalidKeySpecException | NoSuchAlgorithmException unused) {
            return new byte[0];
        }
    }


    /**
     * Filled once by the static initializer. The dialog helpers pass one of these, such as
     * dismissText or rulesText, as the last ConfirmDialog argument.
     */
    public static String noNetworkMessage;
    public static String invalidInputMessage;
    public static String invalidAmountMessage;
    public static String retryMessage;
    public static String statusText;
    public static String helpText;
    public static String noticeText;
    public static String supportText;
    public static String titleText;
    public static String locationMessage;
    public static String footerText;
    public static String hintText;
    public static String promptText;
    public static String warningText;
    public static String detailText;
    public static String settingsText;
    public static String connectionMessage;
    public static String contactText;
    public static String dismissText;
    public static String pinTitle;
    public static String infoDialogText;
    public static String permissionMessage;
    public static String rulesText;
    public static String captionText;
    public static String labelText;
    public static String summaryText;
    public static String errorDialogText;
    public static String headerText;
    public static String warningDialogText;
    public static String settingsDialogText;
    public static String subtitleText;
    public static String bannerText;
    public static String descriptionText;
    public static String privacyText;
    /** Kind of SignUpOTPActivity's login-or-cancel dialog, handed to ConfirmDialog. */
    public static String aboutText;
    /**
     * Address of the branch/ATM locator that LocateUsActivity posts to: the app's server on this
     * machine, or the chharo.server.url system property when that is set.
     */
    public static String appPackage = System.getProperty(NetworkHelper.SERVER_URL_PROPERTY, "http://localhost:8085/");

    static {
        // Runs once when the class is first used, before any of its static methods, so the dialog
        // helpers see these fields already set. Each decrypt call runs in order even when its
        // result is not kept.
        StringDecryptor.decrypt(119772973095142075L);
        StringDecryptor.decrypt(119772805591417531L);
        StringDecryptor.decrypt(119772638087692987L);
        StringDecryptor.decrypt(119772461994033851L);
        StringDecryptor.decrypt(119772285900374715L);
        StringDecryptor.decrypt(119772006727500475L);
        StringDecryptor.decrypt(119771727554626235L);
        StringDecryptor.decrypt(119771448381751995L);
        StringDecryptor.decrypt(119771169208877755L);
        StringDecryptor.decrypt(119771130554172091L);
        StringDecryptor.decrypt(119771040359858875L);
        StringDecryptor.decrypt(119770958755480251L);
        StringDecryptor.decrypt(119770885741036219L);
        StringDecryptor.decrypt(119770812726592187L);
        StringDecryptor.decrypt(119770799841690299L);
        StringDecryptor.decrypt(119770786956788411L);
        StringDecryptor.decrypt(119770739712148155L);
        noNetworkMessage = StringDecryptor.decrypt(119770662402736827L);
        invalidInputMessage = StringDecryptor.decrypt(119770533553717947L);
        invalidAmountMessage = StringDecryptor.decrypt(119770211431170747L);
        retryMessage = StringDecryptor.decrypt(119770091172086459L);
        statusText = StringDecryptor.decrypt(119769970913002171L);
        StringDecryptor.decrypt(119769648790454971L);
        StringDecryptor.decrypt(119769541416272571L);
        // These four decrypted strings are passed to Logger.log at class load.
        Logger.log(StringDecryptor.decrypt(119769434042090171L));
        Logger.log(StringDecryptor.decrypt(119769326667907771L));
        Logger.log(StringDecryptor.decrypt(119769219293725371L));
        Logger.log(StringDecryptor.decrypt(119769026020197051L));
        helpText = StringDecryptor.decrypt(119768832746668731L);
        noticeText = StringDecryptor.decrypt(119768725372486331L);
        supportText = StringDecryptor.decrypt(119768617998303931L);
        titleText = StringDecryptor.decrypt(119768510624121531L);
        locationMessage = StringDecryptor.decrypt(119768403249939131L);
        footerText = StringDecryptor.decrypt(119768295875756731L);
        hintText = StringDecryptor.decrypt(119768188501574331L);
        promptText = StringDecryptor.decrypt(119767995228046011L);
        warningText = StringDecryptor.decrypt(119767887853863611L);
        detailText = StringDecryptor.decrypt(119767780479681211L);
        settingsText = StringDecryptor.decrypt(119767673105498811L);
        connectionMessage = StringDecryptor.decrypt(119767565731316411L);
        contactText = StringDecryptor.decrypt(119767458357134011L);
        dismissText = StringDecryptor.decrypt(119767350982951611L);
        pinTitle = StringDecryptor.decrypt(119767295148376763L);
        infoDialogText = StringDecryptor.decrypt(119767230723867323L);
        StringDecryptor.decrypt(119767183479227067L);
        permissionMessage = StringDecryptor.decrypt(119767144824521403L);
        StringDecryptor.decrypt(119767106169815739L);
        StringDecryptor.decrypt(119767058925175483L);
        StringDecryptor.decrypt(119766994500666043L);
        StringDecryptor.decrypt(119766895716418235L);
        StringDecryptor.decrypt(119766809817072315L);
        StringDecryptor.decrypt(119766715327791803L);
        rulesText = StringDecryptor.decrypt(119766663788184251L);
        StringDecryptor.decrypt(119766607953609403L);
        captionText = StringDecryptor.decrypt(119766569298903739L);
        labelText = StringDecryptor.decrypt(119766487694525115L);
        summaryText = StringDecryptor.decrypt(119766397500211899L);
        errorDialogText = StringDecryptor.decrypt(119766324485767867L);
        headerText = StringDecryptor.decrypt(119766268651193019L);
        warningDialogText = StringDecryptor.decrypt(119766187046814395L);
        settingsDialogText = StringDecryptor.decrypt(119766118327337659L);
        subtitleText = StringDecryptor.decrypt(119766066787730107L);
        bannerText = StringDecryptor.decrypt(119766019543089851L);
        descriptionText = StringDecryptor.decrypt(119765955118580411L);
        StringDecryptor.decrypt(119765886399103675L);
        StringDecryptor.decrypt(119765779024921275L);
        StringDecryptor.decrypt(119765675945706171L);
    }

    // The screens call the members above under these names too.
    public static boolean isNetworkAvailable(Context context) { return isNetworkConnected(context); }
    public static boolean isConnected(Context context) { return isNetworkConnected(context); }
    public static void showMessage(String message, Activity activity) { showMessageBox(message, activity); }
    public static void showSuccessDialog(String message, Activity activity) { showMessageBox(message, activity); }
    public static void showError(String message, Activity activity) { showErrorMessage(message, activity); }
    public static void showErrorAlert(String message, Activity activity) { showErrorMessage(message, activity); }
    public static void showErrorDialog(String message, Activity activity) { showErrorMessage(message, activity); }
    public static void showFailureDialog(String message, Activity activity) { showErrorMessage(message, activity); }
    public static void showNetworkError(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showNetworkAlert(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showNetworkErrorDialog(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showNoConnection(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showNoInternetMessage(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showNoInternetDialog(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showConnectionError(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showOfflineMessage(String message, Activity activity) { showInfoDialog(message, activity); }
    public static void showNoticeAlert(String message, Activity activity) { showNotice(message, activity); }
    public static void showSessionDialog(String message, Activity activity) { showLoginNotice(message, activity); }
    public static void showPermissionDialog(String message, Activity activity) { showSettingsPrompt(message, activity); }
    /**
     * These six names only hide the soft keyboard and do nothing else to the window or screen.
     */
    public static void setupWindow(Activity activity) { hideKeyboard(activity); }
    public static void setupScreen(Activity activity) { hideKeyboard(activity); }
    public static void setup(Activity activity) { hideKeyboard(activity); }
    public static void setupActivity(Activity activity) { hideKeyboard(activity); }
    public static void configureScreen(Activity activity) { hideKeyboard(activity); }
    public static void configureWindow(Activity activity) { hideKeyboard(activity); }
    /**
     * These five names do nothing, since noOp has an empty body.
     */
    public static void init() { noOp(); }
    public static void initScreen() { noOp(); }
    public static void initialize() { noOp(); }
    public static void prepareScreen() { noOp(); }
    public static void onClickAction() { noOp(); }
    public static void setupInputs(NoMenuEditText[] editTexts, Activity activity) { attachInputFilters(editTexts, activity); }
    public static void setupEditTexts(NoMenuEditText[] editTexts, Activity activity) { attachInputFilters(editTexts, activity); }
    public static void setupAmountFields(NoMenuEditText[] editTexts, Activity activity) { attachInputFilters(editTexts, activity); }
    public static void configureAmountInputs(NoMenuEditText[] editTexts, Activity activity) { attachInputFilters(editTexts, activity); }
    public static void applyInputFilters(NoMenuEditText[] editTexts, Activity activity) { attachInputFilters(editTexts, activity); }
    /**
     * The PIN checks test length only, so "12ab" passes and "123" fails.
     */
    public static boolean isValidTpin(String pin) { return isFourLong(pin); }
    public static boolean isValidMpin(String pin) { return isFourLong(pin); }
    public static boolean isValidPin(String pin) { return isFourLong(pin); }
    /**
     * These return false for "0" and throw NumberFormatException on non-numeric text instead of
     * returning false.
     */
    public static boolean isValidAmount(String amount) { return isPositiveNumber(amount); }
    public static boolean isNumeric(String amount) { return isPositiveNumber(amount); }
    /**
     * These inherit the zero, eight-character and prefix tests of isValidPrefixedCode, so
     * non-numeric input throws.
     */
    public static boolean isValidMobile(String number) { return isValidPrefixedCode(number); }
    public static boolean isValidMobileNumber(String number) { return isValidPrefixedCode(number); }
    public static String getMobileError(Activity activity, String number) { return mobileNumberError(activity, number); }
    public static String getMobileNumberError(Activity activity, String number) { return mobileNumberError(activity, number); }
    /**
     * All four names perform the same literal marker replacement and strip or reformat no other
     * characters.
     */
    public static String normalizeMobileNumber(String number) { return normalizeSeparator(number); }
    public static String normalizeNumber(String number) { return normalizeSeparator(number); }
    public static String normalizePhoneNumber(String number) { return normalizeSeparator(number); }
    public static String formatMobileNumber(String number) { return normalizeSeparator(number); }
}
