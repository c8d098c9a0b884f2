/*
 * Click listener that dismisses the dialog it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import android.app.Activity;

public class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog; // Own dialog reference

    public DialogDismissListener2(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
