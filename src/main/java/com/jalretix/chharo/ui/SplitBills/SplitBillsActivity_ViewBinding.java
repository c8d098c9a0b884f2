/*
 * Binds SplitBillsActivity's views and adds two debounced click handlers. The submit button
 * repeats the radio listener's checks, but uses whichever radio button is checked at click time
 * instead of a change event, and then opens SplitBillsFormActivity. Unlike the radio listener, it
 * never clears the selection. The back image calls finish().
 */
package com.jalretix.chharo.ui.SplitBills;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplitBillsActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public SplitBillsActivity_ViewBinding(SplitBillsActivity target, View view) {
        super(target, view);
        target.txvBillAmount = Utils.findRequiredViewAsType(view, R.id.txvBillAmount, "field 'txvBillAmount'", TextView.class);
        target.edtBillAmount = Utils.findRequiredViewAsType(view, R.id.edtBillAmount, "field 'edtBillAmount'", NoMenuEditText.class);
        target.txvNoOfHeads = Utils.findRequiredViewAsType(view, R.id.txvNoOfHeads, "field 'txvNoOfHeads'", TextView.class);
        target.edtNoOfHeads = Utils.findRequiredViewAsType(view, R.id.edtNoOfHeads, "field 'edtNoOfHeads'", NoMenuEditText.class);
        target.rgSplit = Utils.findRequiredViewAsType(view, R.id.rgSplit, "field 'rgSplit'", RadioGroup.class);
        // The submit view is fetched once and used both for the type-checked cast and for the
        // listener. The Button itself is kept only in a local variable.
        View view2 = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        Button button = Utils.castView(view2, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                SplitBillsActivity activity = target;
                if (activity == null) {
                    // throw null raises a NullPointerException when target is null.
                    throw null;
                } else if (view.getId() == R.id.btnSubmit) {
                    // The checked id is read when the button is clicked; -1 means no option is
                    // chosen.
                    int checkedRadioButtonId = activity.rgSplit.getCheckedRadioButtonId();
                    AppDialogs.hideKeyboard(activity);
                    // A missing option gets the same toast as an empty field. Example: amount
                    // valid, heads "3", nothing checked gives the first toast.
                    if (MiscHelpers.isEmpty(activity.edtBillAmount) || MiscHelpers.isEmpty(activity.edtNoOfHeads) || checkedRadioButtonId == -1) {
                        Toast.makeText(activity, activity.getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                    } else if (!AppDialogs.isValidAmount(activity.edtBillAmount.getText().toString())) {
                        Toast.makeText(activity, 2131755242, Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(activity.edtNoOfHeads.getText().toString()).intValue() < 2) {
                        Toast.makeText(activity, activity.getString(2131755332), Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(activity.edtNoOfHeads.getText().toString()).intValue() > Integer.valueOf(SessionStore.getMaxSplitCount(activity)).intValue()) {
                        // Example: with heads "12" and max "10", the toast shows the message, a
                        // fixed separator, and "10".
                        Toast.makeText(activity, activity.getString(2131755329) + StringDecryptor.decrypt(119810038662906555L) + SessionStore.getMaxSplitCount(activity), Toast.LENGTH_SHORT).show();
                    } else if (checkedRadioButtonId == 2131231181) {
                        Intent intent = new Intent(activity, SplitBillsFormActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L), activity.getString(2131755478));
                        // The return value of putExtraAndGetKey is used as the key for the bill
                        // amount extra. The first number passed to it differs between the two
                        // branches.
                        intent.putExtra(MiscHelpers.putExtraAndGetKey(119809926993756859L, intent, StringDecryptor.decrypt(119808548309254843L), 119808513949516475L), activity.edtBillAmount.getText().toString());
                        intent.putExtra(StringDecryptor.decrypt(119808466704876219L), activity.edtNoOfHeads.getText().toString());
                        activity.startActivity(intent);
                    } else if (checkedRadioButtonId == 2131231180) {
                        Intent intent2 = new Intent(activity, SplitBillsFormActivity.class);
                        intent2.putExtra(StringDecryptor.decrypt(119789955395830459L), activity.getString(2131755478));
                        intent2.putExtra(MiscHelpers.putExtraAndGetKey(119809673590686395L, intent2, StringDecryptor.decrypt(119808548309254843L), 119808513949516475L), activity.edtBillAmount.getText().toString());
                        intent2.putExtra(StringDecryptor.decrypt(119808466704876219L), activity.edtNoOfHeads.getText().toString());
                        activity.startActivity(intent2);
                    }
                }
            }
        });
        // The radio buttons are bound after the submit listener is created. This order is harmless
        // because the listener reads the fields only when a click happens.
        target.rbSplitEqually = Utils.findRequiredViewAsType(view, R.id.rbSplitEqually, "field 'rbSplitEqually'", RadioButton.class);
        target.rbSplitByAmount = Utils.findRequiredViewAsType(view, R.id.rbSplitByAmount, "field 'rbSplitByAmount'", RadioButton.class);
        // The back image is not stored in a field; a debounced click on it simply finishes the
        // activity.
        Utils.findRequiredView(view, R.id.imvBack, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });
    }
}
