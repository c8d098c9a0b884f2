/*
 * Runs the base activity's binding through super first, then looks up the list and title views and
 * assigns them to VCimenaActivity; a missing id makes a required lookup throw.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;

import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class VCimenaActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
    @UiThread
    public VCimenaActivity_ViewBinding(VCimenaActivity target, View source) {
        super(target, source);
        target.rvList = Utils.findRequiredViewAsType(source, 2131231205, "field 'rvList'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }
}
