/*
 * Empty RecyclerView.ViewHolder subclass whose only constructor is protected and passes null as
 * the item view.
 */
package com.jalretix.chharo.ui.Entertainment;

import androidx.recyclerview.widget.RecyclerView;

public class RenuwalListDisAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected RenuwalListDisAdapter$ViewHolder() {
        super(null);
    }
}
