/*
 * Watches the TPIN field of EnhanceLimitConf and hides the soft keyboard after any edit that
 * leaves exactly four characters; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.chharo.ui.Settings.EnhanceLimitConf;

/**
 * TPIN field of EnhanceLimitConf: the keyboard is closed once four digits are entered.
 */
public class TpinTextWatcher implements TextWatcher {
    public final EnhanceLimitConf activity;

    public TpinTextWatcher(EnhanceLimitConf activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This is an exact match: a fifth character doesn't hide the keyboard again, but deleting
        // from five characters back to four does.
        if (editable.length() == 4) {
            AppDialogs.hideKeyboard(activity);
        }
    }
}
