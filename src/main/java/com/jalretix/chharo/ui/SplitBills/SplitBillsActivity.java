/*
 * Takes a bill amount and a head count. When the user picks either the split-equally or the
 * split-by-amount radio button, it checks the inputs and opens SplitBillsFormActivity with the
 * amount and the count as extras. The radio group is cleared after every check, whether it fails
 * or opens the form, so picking the same option again fires the listener again. The view binding
 * runs the same checks from a submit button.
 */
package com.jalretix.chharo.ui.SplitBills;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.MiscHelpers;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class SplitBillsActivity extends PostLoginBaseActivity {
    @BindView(2131230947)
    public NoMenuEditText edtBillAmount;
    @BindView(2131230967)
    public NoMenuEditText edtNoOfHeads;
    @BindView(2131231180)
    public RadioButton rbSplitByAmount;
    @BindView(2131231181)
    public RadioButton rbSplitEqually;
    @BindView(2131231188)
    public RadioGroup rgSplit;
    @BindView(2131231359)
    public TextView txvBillAmount;
    @BindView(2131231410)
    public TextView txvNoOfHeads;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.prepareScreen();
        AppDialogs.setupScreen(this);
        setContentView(2131427402);
        ButterKnife.bind(this);
        this.txvBillAmount.setTypeface(AppFonts.titleTypeface);
        this.txvNoOfHeads.setTypeface(AppFonts.titleTypeface);
        this.edtBillAmount.setTypeface(AppFonts.titleTypeface);
        this.edtNoOfHeads.setTypeface(AppFonts.titleTypeface);
        this.rbSplitByAmount.setTypeface(AppFonts.bodyTypeface);
        this.rbSplitEqually.setTypeface(AppFonts.bodyTypeface);
        // Only the bill amount field is passed to configureAmountInputs; the head count field is
        // not.
        AppDialogs.configureAmountInputs(new NoMenuEditText[]{this.edtBillAmount}, this);
        this.rgSplit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // clearCheck makes RadioGroup call this listener with -1, and this test ignores
                // that case, so the clearCheck calls below do not trigger another round.
                if (checkedId != -1 && ((RadioButton) SplitBillsActivity.this.rgSplit.findViewById(checkedId)).isChecked()) {
                    AppDialogs.hideKeyboard(SplitBillsActivity.this);
                    // Checks go in order: empty field, invalid amount, too few heads, too many
                    // heads. Each failure shows a toast and clears the selection. Example: a valid
                    // amount with heads "1" gets the third toast.
                    if (MiscHelpers.isEmpty(SplitBillsActivity.this.edtBillAmount) || MiscHelpers.isEmpty(SplitBillsActivity.this.edtNoOfHeads) || checkedId == -1) {
                        Toast.makeText(SplitBillsActivity.this, SplitBillsActivity.this.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                        SplitBillsActivity.this.rgSplit.clearCheck();
                    } else if (!AppDialogs.isValidAmount(SplitBillsActivity.this.edtBillAmount.getText().toString())) {
                        Toast.makeText(SplitBillsActivity.this, 2131755242, Toast.LENGTH_SHORT).show();
                        SplitBillsActivity.this.rgSplit.clearCheck();
                    } else if (Integer.valueOf(SplitBillsActivity.this.edtNoOfHeads.getText().toString()).intValue() < 2) {
                        Toast.makeText(SplitBillsActivity.this, SplitBillsActivity.this.getString(2131755332), Toast.LENGTH_SHORT).show();
                        SplitBillsActivity.this.rgSplit.clearCheck();
                    } else if (Integer.valueOf(SplitBillsActivity.this.edtNoOfHeads.getText().toString()).intValue() > Integer.valueOf(SessionStore.getMaxSplitCount(SplitBillsActivity.this)).intValue()) {
                        Toast.makeText(SplitBillsActivity.this, SplitBillsActivity.this.getString(2131755329) + StringDecryptor.decrypt(119810562648916667L) + SessionStore.getMaxSplitCount(SplitBillsActivity.this), Toast.LENGTH_SHORT).show();
                        SplitBillsActivity.this.rgSplit.clearCheck();
                    } else if (checkedId == 2131231181) {
                        Intent intent = new Intent(SplitBillsActivity.this, SplitBillsFormActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L), SplitBillsActivity.this.getString(2131755478));
                        // putExtraAndGetKey is given the intent and a fixed extra, and its return
                        // value becomes the key under which the bill amount is stored.
                        intent.putExtra(MiscHelpers.putExtraAndGetKey(119810450979766971L, intent, StringDecryptor.decrypt(119808548309254843L), 119808513949516475L), SplitBillsActivity.this.edtBillAmount.getText().toString());
                        intent.putExtra(StringDecryptor.decrypt(119808466704876219L), SplitBillsActivity.this.edtNoOfHeads.getText().toString());
                        SplitBillsActivity.this.startActivity(intent);
                        // The selection is cleared after the form is launched, so when the user
                        // returns, neither option is checked.
                        SplitBillsActivity.this.rgSplit.clearCheck();
                    } else if (checkedId == 2131231180) {
                        Intent intent2 = new Intent(SplitBillsActivity.this, SplitBillsFormActivity.class);
                        intent2.putExtra(StringDecryptor.decrypt(119789955395830459L), SplitBillsActivity.this.getString(2131755478));
                        intent2.putExtra(MiscHelpers.putExtraAndGetKey(119810197576696507L, intent2, StringDecryptor.decrypt(119808548309254843L), 119808513949516475L), SplitBillsActivity.this.edtBillAmount.getText().toString());
                        intent2.putExtra(StringDecryptor.decrypt(119808466704876219L), SplitBillsActivity.this.edtNoOfHeads.getText().toString());
                        SplitBillsActivity.this.startActivity(intent2);
                        SplitBillsActivity.this.rgSplit.clearCheck();
                    }
                }
            }
        });
    }
}
