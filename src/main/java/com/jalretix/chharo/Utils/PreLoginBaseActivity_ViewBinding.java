/*
 * A constructor that looks up the views of PreLoginBaseActivity under a root view by resource id
 * and assigns them to the activity's public fields: the menu icon, the drawer list, and the text,
 * image and row views of the five shortcuts. The ids match the BindView annotations on the
 * activity. The drawer layout is not among them; the activity looks it up itself in
 * setContentView.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PreLoginBaseActivity_ViewBinding implements Unbinder {

    /**
     * Each findRequiredViewAsType call throws when its id is missing under the view or the view
     * has another type, so the shell layout must contain all seventeen views.
     */
    @UiThread
    public PreLoginBaseActivity_ViewBinding(PreLoginBaseActivity target, View view) {
        target.tvLocate = Utils.findRequiredViewAsType(view, 2131231334, "field 'tvLocate'", TextView.class);
        target.iv_premenu = Utils.findRequiredViewAsType(view, 2131231057, "field 'iv_premenu'", ImageView.class);
        target.rvSlide = Utils.findRequiredViewAsType(view, 2131231200, "field 'rvSlide'", RecyclerView.class);
        target.tvContact = Utils.findRequiredViewAsType(view, 2131231329, "field 'tvContact'", TextView.class);
        target.tvScanPay = Utils.findRequiredViewAsType(view, 2131231338, "field 'tvScanPay'", TextView.class);
        target.tvFaq = Utils.findRequiredViewAsType(view, 2131231331, "field 'tvFaq'", TextView.class);
        target.tvForex = Utils.findRequiredViewAsType(view, 2131231332, "field 'tvForex'", TextView.class);
        target.ivLocateUs = Utils.findRequiredViewAsType(view, 2131231052, "field 'ivLocateUs'", ImageView.class);
        target.ivContact = Utils.findRequiredViewAsType(view, 2131231047, "field 'ivContact'", ImageView.class);
        target.ivScanPay = Utils.findRequiredViewAsType(view, 2131231054, "field 'ivScanPay'", ImageView.class);
        target.ivFaq = Utils.findRequiredViewAsType(view, 2131231048, "field 'ivFaq'", ImageView.class);
        target.ivForex = Utils.findRequiredViewAsType(view, 2131231049, "field 'ivForex'", ImageView.class);
        target.llLocateUs = Utils.findRequiredViewAsType(view, 2131231089, "field 'llLocateUs'", LinearLayout.class);
        target.llContactUs = Utils.findRequiredViewAsType(view, 2131231081, "field 'llContactUs'", LinearLayout.class);
        target.llScanPay = Utils.findRequiredViewAsType(view, 2131231094, "field 'llScanPay'", LinearLayout.class);
        target.llFaq = Utils.findRequiredViewAsType(view, 2131231084, "field 'llFaq'", LinearLayout.class);
        target.llForex = Utils.findRequiredViewAsType(view, 2131231086, "field 'llForex'", LinearLayout.class);
    }

    /**
     * Does nothing, so the activity's fields keep their views after unbind.
     */
    public void unbind() {}
}
