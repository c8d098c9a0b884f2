package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.jalretix.chharo.preLogin.LoginActivity;

/**
 * Receives the fingerprint sensor's result for LoginActivity. A recognised finger logs in through
 * biometricHelper, which is null when fingerprint login is off.
 */
public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public Context context;
    public CancellationSignal cancellationSignal;
    public BiometricHelper biometricHelper;

    public FingerprintAuthCallback(LoginActivity activity) {
        this.context = activity;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (biometricHelper != null) {
            biometricHelper.login();
        }
    }
}
