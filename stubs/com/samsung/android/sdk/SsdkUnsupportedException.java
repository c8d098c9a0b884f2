// Stand-in for the Samsung SDK's exception (com.samsung.android.sdk), which is not served.
// The Spass stand-in throws it: no device here supports Samsung Pass.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {

    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
