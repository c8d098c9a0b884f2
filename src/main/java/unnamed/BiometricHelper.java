package unnamed;

import com.jalretix.chharo.preLogin.LoginActivity;

/**
 * Fingerprint login for LoginActivity. Once the sensor accepts a finger, it sends the login
 * request that carries the saved mobile number in place of the MPIN.
 */
public class BiometricHelper {
    public final LoginActivity activity;

    public BiometricHelper(LoginActivity activity) {
        this.activity = activity;
    }

    public void login() {
        activity.userName = SessionStore.getSavedMobile(activity);
        // The request type of LoginActivity.sendRequest's branch that sends userName without MPIN.
        activity.requestType = StringDecryptor.decrypt(119881932120474299L);
        activity.sendRequest();
    }
}
