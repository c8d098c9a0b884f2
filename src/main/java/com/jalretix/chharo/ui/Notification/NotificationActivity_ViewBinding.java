/*
 * Wires NotificationActivity's views to their layout ids after the base class binds its own, and
 * attaches the update button's click handler. The handler opens a URI built from a fixed prefix
 * plus the app's package name, and on ActivityNotFoundException retries with a second action and
 * prefix.
 */
package com.jalretix.chharo.ui.Notification;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import unnamed.StringDecryptor;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding
{
    @UiThread
    public NotificationActivity_ViewBinding(final NotificationActivity target, View source)
    {
        // Base binding runs first so the PostLoginBaseActivity fields are set before these.
        super(target, source);
        // findRequiredViewAsType fails with the quoted description if the id is absent from the
        // layout or holds another view type.
        target.txvUpdate = Utils.findRequiredViewAsType(source, R.id.txvUpdate, "field 'txvUpdate'", TextView.class);
        // The button view is found once and used both for the field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid
        // double tap does not launch the target twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                if (clickedView.getId() == R.id.btnUpdate) {
                    // Both URIs are the decrypted prefix followed by the running app's package
                    // name.
                    String packageName = target.getPackageName();
                    try {
                        target.startActivity(new Intent(StringDecryptor.decrypt(119835834236486331L),
                                Uri.parse(StringDecryptor.decrypt(119835718272369339L) + packageName)));
                    } catch (ActivityNotFoundException e) {
                        // Falls back to the second link when no app can open the first one
                        target.startActivity(new Intent(StringDecryptor.decrypt(119835628078056123L),
                                Uri.parse(StringDecryptor.decrypt(119835512113939131L) + packageName)));
                    }
                }
            }
        });
        target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rlUpdate, "field 'rlUpdate'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.txvMessage = Utils.findRequiredViewAsType(source, R.id.txvMessage, "field 'txvMessage'", TextView.class);
    }
}
