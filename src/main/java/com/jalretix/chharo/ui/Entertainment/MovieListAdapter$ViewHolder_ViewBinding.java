/*
 * Binds and releases the single image view of MovieListAdapter.ViewHolder: the constructor fills
 * imvImage from the row view, and unbind clears it again.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class MovieListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MovieListAdapter.ViewHolder target;

    @UiThread
    public MovieListAdapter$ViewHolder_ViewBinding(MovieListAdapter.ViewHolder target, View source) {

        this.target = target;

        target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        MovieListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once;
        // clearing the field drops the holder's reference to its view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvImage = null;
    }
}
