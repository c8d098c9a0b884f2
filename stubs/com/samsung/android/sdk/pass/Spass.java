// Stand-in for the Samsung Pass fingerprint SDK (com.samsung.android.sdk.pass.Spass), which is not
// served. It reports every device as unsupported: initialize throws SsdkUnsupportedException and no
// feature is enabled, so LoginActivity hides its fingerprint row as it does on such devices.
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("Samsung Pass is not available on this device");
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }
}
