/*
 * Fills a PreLGMenuAdapter row holder's icon and title fields from its row view, using the ids the
 * holder declares with @BindView. Each lookup throws if the row layout lacks the id, and unbind
 * leaves both fields set.
 */
package com.jalretix.chharo.preLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PreLGMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PreLGMenuAdapter$ViewHolder_ViewBinding(PreLGMenuAdapter.ViewHolder target, View source) {
    target.custimag = Utils.findRequiredViewAsType(source, 2131230899, "field 'custimag'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131231138, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
