/*
 * Connects the dashboard layout to DashboardActivity. After the base binding runs, each view is
 * looked up in the source view and either stored in an activity field or kept only as a local. The
 * clickable views get a listener that forwards to onViewClicked, which switches on the clicked
 * view's id.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chharo.Utils.PostLoginBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {

    @UiThread
    public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
        // The base class binds its own fields before any dashboard view is looked up.
        super(target, source);

        View view;
        // This id is both stored as imvProfile and made clickable, so tapping the profile image
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, 2131231039, "field 'imvProfile' and method 'onViewClicked'");
        target.imvProfile = Utils.castView(view, 2131231039, "field 'imvProfile'", ImageView.class);
        // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked, so
        // a double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txvUserName = Utils.findRequiredViewAsType(source, 2131231449, "field 'txvUserName'", TextView.class);
        view = Utils.findRequiredView(source, 2131231035, "field 'imvLogOutDashboard' and method 'onViewClicked'");
        // The log-out image is only cast for a type check and kept as a local; the activity has no
        // field for it.
        ImageView imvLogOutDashboard = Utils.castView(view, 2131231035, "field 'imvLogOutDashboard'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view's click makes onViewClicked set an action and send a request.
        view = Utils.findRequiredView(source, 2131231037, "field 'imvNotificationLogOut' and method 'onViewClicked'");
        ImageView imvNotificationLogOut = Utils.castView(view, 2131231037, "field 'imvNotificationLogOut'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txvBalanceLabel = Utils.findRequiredViewAsType(source, 2131231354, "field 'txvBalanceLabel'", TextView.class);
        target.txvBalance = Utils.findRequiredViewAsType(source, 2131231353, "field 'txvBalance'", TextView.class);
        target.txvAddMoney = Utils.findRequiredViewAsType(source, 2131231345, "field 'txvAddMoney'", TextView.class);
        target.txvPayMoney = Utils.findRequiredViewAsType(source, 2131231421, "field 'txvPayMoney'", TextView.class);
        target.txvPassbook = Utils.findRequiredViewAsType(source, 2131231420, "field 'txvPassbook'", TextView.class);
        target.txvBankTransfer = Utils.findRequiredViewAsType(source, 2131231356, "field 'txvBankTransfer'", TextView.class);
        // Kept local like the log-out image; its click opens the add-money screen.
        view = Utils.findRequiredView(source, 2131231073, "field 'llAddMoney' and method 'onViewClicked'");
        LinearLayout llAddMoney = Utils.castView(view, 2131231073, "field 'llAddMoney'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, 2131231205, "field 'rvList'", RecyclerView.class);
        target.txvCurrency = Utils.findRequiredViewAsType(source, 2131231369, "field 'txvCurrency'", TextView.class);
        target.txvNotificationBadge = Utils.findRequiredViewAsType(source, 2131231413, "field 'txvNotificationBadge'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, 2131231157, "field 'mPager'", ViewPager.class);
        target.SliderDots = Utils.findRequiredViewAsType(source, 2131230735, "field 'SliderDots'", LinearLayout.class);
        // These last three ids get only a click listener and no field, because the activity
        // declares none for them.
        view = Utils.findRequiredView(source, 2131231093, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131231092, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131231076, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
