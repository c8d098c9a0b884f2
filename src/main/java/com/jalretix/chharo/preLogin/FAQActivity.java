package com.jalretix.chharo.preLogin;

import android.os.Bundle;
import android.widget.TextView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import unnamed.AppFonts;
import unnamed.StringDecryptor;

/**
 * FAQ screen that PreLoginBaseActivity opens once the server has sent the FAQ text. It shows that
 * text under the shared pre-login shortcut bar.
 */
public class FAQActivity extends PreLoginBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        TextView txvFaq = findViewById(R.id.txvFaq);
        txvFaq.setTypeface(AppFonts.bodyTypeface);
        // The key PreLoginBaseActivity.onResponse puts the FAQ text under.
        txvFaq.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119786729875391163L)));
    }
}
