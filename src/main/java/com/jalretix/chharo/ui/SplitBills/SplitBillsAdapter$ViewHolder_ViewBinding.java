/*
 * Binds the four views of one split-bill row onto a SplitBillsAdapter.ViewHolder. Each view is
 * looked up by its resource id inside the row view and cast to the declared widget type. The
 * constructor does all the work, and unbind leaves the fields as they are.
 */
package com.jalretix.chharo.ui.SplitBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.Utils.NoMenuEditText;

import butterknife.internal.Utils;

public class SplitBillsAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SplitBillsAdapter$ViewHolder_ViewBinding(SplitBillsAdapter.ViewHolder target, View view) {
        // Each lookup is required, so a row layout without one of these ids fails while the holder
        // is built rather than later, when the holder uses the field.
        target.txvCount = Utils.findRequiredViewAsType(view, 2131231368, "field 'txvCount'", TextView.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(view, 2131230961, "field 'edtMobileNumber'", NoMenuEditText.class);
        target.imvContact = Utils.findRequiredViewAsType(view, 2131231027, "field 'imvContact'", ImageView.class);
        target.edtAmount = Utils.findRequiredViewAsType(view, 2131230945, "field 'edtAmount'", NoMenuEditText.class);
    }
    public void unbind() {}
}
