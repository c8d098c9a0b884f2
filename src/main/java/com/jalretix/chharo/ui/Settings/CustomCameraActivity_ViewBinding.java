/*
 * Binder that ButterKnife.bind(this) runs from CustomCameraActivity.onCreate to fill the
 * activity's seven @BindView fields from the root view. Each findRequiredViewAsType call throws,
 * naming the field, when the id is absent or the view has another type, so a layout change that
 * drops one of these views fails at bind time. unbind does nothing, so the fields keep their
 * views.
 */
package com.jalretix.chharo.ui.Settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CustomCameraActivity_ViewBinding implements Unbinder {
    @UiThread
    public CustomCameraActivity_ViewBinding(CustomCameraActivity customCameraActivity, View view) {
        customCameraActivity.scannerLayout = (LinearLayout) Utils.findRequiredViewAsType(view, 2131231218, "field 'scannerLayout'", LinearLayout.class);
        customCameraActivity.btnTakepicture = (Button) Utils.findRequiredViewAsType(view, 2131230842, "field 'btnTakepicture'", Button.class);
        customCameraActivity.firstlayout = (RelativeLayout) Utils.findRequiredViewAsType(view, 2131230988, "field 'firstlayout'", RelativeLayout.class);
        customCameraActivity.capturedImageView = (ImageView) Utils.findRequiredViewAsType(view, 2131230856, "field 'capturedImageView'", ImageView.class);
        customCameraActivity.btnReTake = (Button) Utils.findRequiredViewAsType(view, 2131230817, "field 'btnReTake'", Button.class);
        customCameraActivity.btnOk = (Button) Utils.findRequiredViewAsType(view, 2131230816, "field 'btnOk'", Button.class);
        customCameraActivity.rlBtnLayout = (RelativeLayout) Utils.findRequiredViewAsType(view, 2131231192, "field 'rlBtnLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
