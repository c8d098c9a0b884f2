/*
 * Binds the map screen's layout to its activity: after the base binding runs, each required view
 * is looked up in source by resource id, and three of them are stored on the target's fields while
 * the rest are held only in locals.
 */
package com.jalretix.chharo.preLogin.LocateUs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.jalretix.chharo.Utils.PreLoginBaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MapActivity_ViewBinding extends PreLoginBaseActivity_ViewBinding {
  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    super(target, source);

    // Each findRequired lookup throws if source has no view with that id, or for the AsType form
    // if the view is of another class, so the constructor fails as soon as any of these views is
    // absent from the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, 2131231022, "field 'ivBack'", ImageView.class);
    LinearLayout lnrnew = Utils.findRequiredViewAsType(source, 2131231098, "field 'lnrnew'", LinearLayout.class);
    Utils.findRequiredView(source, 2131231457, "field 'view'");
    target.searchlocation = Utils.findRequiredViewAsType(source, 2131231236, "field 'searchlocation'", EditText.class);
    Button searchbtn = Utils.findRequiredViewAsType(source, 2131231235, "field 'searchbtn'", Button.class);
    target.mapListView = Utils.findRequiredViewAsType(source, 2131231100, "field 'mapListView'", ListView.class);
    RelativeLayout contactDetailsRelative = Utils.findRequiredViewAsType(source, 2131230885, "field 'contactDetailsRelative'", RelativeLayout.class);
    ListView searlist = Utils.findRequiredViewAsType(source, 2131231237, "field 'searlist'", ListView.class);
  }
}
