package unnamed;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows each character of a PIN or OTP box as a mask dot instead of the digit.
 */
public class MaskingTransformationMethod extends PasswordTransformationMethod {
}
