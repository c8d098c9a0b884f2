package com.jalretix.chharo.preLogin;

import android.os.Bundle;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

/**
 * Contact-us screen that the pre-login shortcut bar opens. It shows the shared shortcut bar and
 * side menu, with the contact shortcut marked by the origin extra it is opened with.
 */
public class ContactUsActivity extends PreLoginBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
