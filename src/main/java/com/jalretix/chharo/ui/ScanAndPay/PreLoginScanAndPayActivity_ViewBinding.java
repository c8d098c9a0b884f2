/*
 * Binds the four ButterKnife fields of PreLoginScanAndPayActivity after the base binding has bound
 * the inherited views. The reader, torch and gallery views are not bound here, because they come
 * from the overlay that startScanner inflates later. Each missing or mistyped id makes
 * findRequiredViewAsType throw, naming the field.
 */
package com.jalretix.chharo.ui.ScanAndPay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PreLoginScanAndPayActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {

    @UiThread
    public PreLoginScanAndPayActivity_ViewBinding(PreLoginScanAndPayActivity target, View source) {
        super(target, source);

        target.txvScanPayLabel = Utils.findRequiredViewAsType(source, R.id.txvScanPayLabel, "field 'txvScanPayLabel'", TextView.class);
        target.layoutQRTop = Utils.findRequiredViewAsType(source, R.id.layoutQRTop, "field 'layoutQRTop'", ViewGroup.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.imvBack = Utils.findRequiredViewAsType(source, R.id.imgLogoUI, "field 'imvBack'", ImageView.class);
    }


}
