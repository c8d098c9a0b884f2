/*
 * Looks up seven views of RequestEnhanceLimit by id and stores each one in the matching field. No
 * listeners are set here, because the activity attaches its own in onCreate.
 * findRequiredViewAsType fails at bind time if an id is missing from the layout or has a different
 * view type.
 */
package com.jalretix.chharo.ui.Settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class RequestEnhanceLimit_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public RequestEnhanceLimit_ViewBinding(RequestEnhanceLimit target, View view) {
        super(target, view);
        target.imvBack = Utils.findRequiredViewAsType(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(view, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", EditText.class);
        // The date and ID fields are bound from the ids edtDob and edtIdNumber, even though the
        // Java fields are named edt_dob and edt_id_number.
        target.edt_dob = Utils.findRequiredViewAsType(view, R.id.edtDob, "field 'edt_dob'", EditText.class);
        target.edt_mail = Utils.findRequiredViewAsType(view, R.id.edt_mail, "field 'edt_mail'", EditText.class);
        target.edt_id_number = Utils.findRequiredViewAsType(view, R.id.edtIdNumber, "field 'edt_id_number'", EditText.class);
        target.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", ImageView.class);
    }
}
