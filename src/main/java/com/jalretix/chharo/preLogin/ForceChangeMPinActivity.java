package com.jalretix.chharo.preLogin;

import com.jalretix.chharo.ui.Settings.ChangeMPinActivity;

/**
 * Opened by LoginActivity when the server requires a new MPIN before going further: the
 * change-MPIN screen itself (current, new and confirmed MPIN), reached straight from login.
 */
public class ForceChangeMPinActivity extends ChangeMPinActivity {
}
