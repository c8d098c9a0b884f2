// Stand-in for the Samsung SDK's vendor check (com.samsung.android.sdk), which is not served.
// Written from LoginActivity's call only: it tells whether the device's maker is Samsung.
package com.samsung.android.sdk;

import android.os.Build;

public class SsdkVendorCheck {

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
