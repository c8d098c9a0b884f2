/*
 * Sets up ProfileActivity's views after the base activity's binding. Each view is looked up as
 * required and cast to its field's type. The select-image view is not stored in a field. Its
 * debounced click starts the picture flow through checkPermissions on API 23 and above, or
 * showImageSourceDialog below that, and prints any exception.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity profileActivity, View view) {
        super(profileActivity, view);
        profileActivity.txvMyProfile = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_my_profile, "field 'txvMyProfile'", TextView.class);
        // findRequiredView throws, naming the quoted field and method, if imv_select_image is
        // missing from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.imv_select_image, "field 'imvSelectImage' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView.
        ImageView imvSelectImage = (ImageView) Utils.castView(findRequiredView, R.id.imv_select_image, "field 'imvSelectImage'", ImageView.class);
        // DebouncingOnClickListener ignores taps until its reset runs on the main thread after a
        // handled tap, so rapid taps trigger one permission request or dialog.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ProfileActivity activity = profileActivity;
                if (activity != null) {
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            activity.checkPermissions();
                        } else {
                            activity.showImageSourceDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    throw null;
                }
            }
        });
        profileActivity.txvNameLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_name_label, "field 'txvNameLabel'", TextView.class);
        profileActivity.txvNameSep = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_name_sep, "field 'txvNameSep'", TextView.class);
        profileActivity.txvNameVal = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_name_val, "field 'txvNameVal'", TextView.class);
        profileActivity.txvMobLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_mob_label, "field 'txvMobLabel'", TextView.class);
        profileActivity.txvMobSep = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_mob_sep, "field 'txvMobSep'", TextView.class);
        profileActivity.txvMobVal = (TextView) Utils.findRequiredViewAsType(view, R.id.txv_mob_val, "field 'txvMobVal'", TextView.class);
        // The profile picture view must be a CircleImageView in activity_profile, or this cast
        // check fails.
        profileActivity.imvProfile = (CircleImageView) Utils.findRequiredViewAsType(view, R.id.imv_profile, "field 'imvProfile'", CircleImageView.class);
    }
}
