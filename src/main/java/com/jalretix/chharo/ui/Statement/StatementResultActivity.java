/*
 * Shows the message text passed in the launching Intent, using the same extra key that
 * StatementActivity writes. The message and the OK button are set in the body typeface, and the
 * button's click is wired in the view binding.
 */
package com.jalretix.chharo.ui.Statement;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.StringDecryptor;

public class StatementResultActivity extends PostLoginBaseActivity {

    @BindView(R.id.btnOk) public Button btnOk;
    @BindView(R.id.txvMessage) public TextView txvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_statement_result);
        ButterKnife.bind(this);
        btnOk.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);
        // If the extra is absent, getStringExtra returns null and the TextView is left empty.
        txvMessage.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119804992076333755L)));
    }

}
