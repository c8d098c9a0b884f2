package com.jalretix.chharo.Utils;

import android.app.Application;

/**
 * The app's Application class (declared in AndroidManifest.xml). It holds the app's own keys.
 */
public class ChharoApp extends Application {
    /**
     * Key of the AES/GCM text encryption in AppDialogs.encryptString and decryptString. Its bytes
     * are the raw AES key, so it must be 16, 24 or 32 characters long: this one is 32 (AES-256).
     * The value is the app's own choice; the first commit does not carry it.
     */
    public static final String aesKey = "ChharoWalletLocalAesKey-32bytes!";

    /** The app's own identifier, read by LoginActivity. */
    public static final String appKey = "com.jalretix.chharo";
}
