/*
 * Binds the field, separator and value text views of a ResultAdapter row to its ViewHolder. Each
 * lookup is required and cast to TextView, so a layout lacking one of these ids fails when the
 * holder is created.
 */
package com.jalretix.chharo.ui.Result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chharo.R;

import butterknife.internal.Utils;

public class ResultAdapter$ViewHolder_ViewBinding implements Unbinder
{
    @UiThread
    public ResultAdapter$ViewHolder_ViewBinding(ResultAdapter.ViewHolder viewHolder, View view)
    {
        viewHolder.txvField = Utils.findRequiredViewAsType(view, R.id.txv_field, "field 'txvField'", TextView.class);
        viewHolder.txvFieldSep = Utils.findRequiredViewAsType(view, R.id.txv_field_sep, "field 'txvFieldSep'", TextView.class);
        viewHolder.txvValue = Utils.findRequiredViewAsType(view, R.id.txv_value, "field 'txvValue'", TextView.class);
    }
    /**
     * Nothing is released on unbind.
     */
    public void unbind() {}
}
