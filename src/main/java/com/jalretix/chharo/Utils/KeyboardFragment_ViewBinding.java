/*
 * Wires KeyboardFragment's keypad. For each of thirteen ids it finds the view in the inflated
 * layout, casts it to its expected type, and installs a DebouncingOnClickListener that forwards
 * the click to target.onViewClicked. The ten digit buttons are stored in the fragment's fields.
 * The delete button, the backspace layout and the clear button are cast only into locals, so after
 * the constructor they are reached only through their click listeners. Both lookup helpers throw
 * if a view is missing or of the wrong type, naming the field and method in the message.
 */
package com.jalretix.chharo.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KeyboardFragment_ViewBinding implements Unbinder {
    @UiThread
    public KeyboardFragment_ViewBinding(final KeyboardFragment target, View source) {
        // findRequiredView fails at once when the id is absent, and castView fails when the view
        // is not a Button. A layout change that drops or retypes a key therefore breaks binding
        // instead of a later click.
        View clickable = Utils.findRequiredView(source, 2131230832, "field 'btnOne' and method 'onViewClicked'");
        target.btnOne = Utils.castView(clickable, 2131230832, "field 'btnOne'", Button.class);
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by every instance
        // and re-enables it by posting to the main thread after a handled click. A second tap on
        // any key before that post runs is dropped, so two keys pressed in the same frame give one
        // callback.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can switch on its id; target is final
                // so each anonymous listener can capture it.
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230844, "field 'btnTwo' and method 'onViewClicked'");
        target.btnTwo = Utils.castView(clickable, 2131230844, "field 'btnTwo'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230843, "field 'btnThree' and method 'onViewClicked'");
        target.btnThree = Utils.castView(clickable, 2131230843, "field 'btnThree'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230829, "field 'btnFour' and method 'onViewClicked'");
        target.btnFour = Utils.castView(clickable, 2131230829, "field 'btnFour'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230828, "field 'btnFive' and method 'onViewClicked'");
        target.btnFive = Utils.castView(clickable, 2131230828, "field 'btnFive'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230840, "field 'btnSix' and method 'onViewClicked'");
        target.btnSix = Utils.castView(clickable, 2131230840, "field 'btnSix'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230838, "field 'btnSeven' and method 'onViewClicked'");
        target.btnSeven = Utils.castView(clickable, 2131230838, "field 'btnSeven'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230827, "field 'btnEight' and method 'onViewClicked'");
        target.btnEight = Utils.castView(clickable, 2131230827, "field 'btnEight'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230830, "field 'btnNine' and method 'onViewClicked'");
        target.btnNine = Utils.castView(clickable, 2131230830, "field 'btnNine'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230848, "field 'btnZero' and method 'onViewClicked'");
        target.btnZero = Utils.castView(clickable, 2131230848, "field 'btnZero'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230824, "field 'btnDelete' and method 'onViewClicked'");
        // Kept in a local because KeyboardFragment declares no field for the delete button; only
        // the type check and the listener take effect.
        Button btnDelete = Utils.castView(clickable, 2131230824, "field 'btnDelete'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131231063, "field 'layoutBackspace' and method 'onViewClicked'");
        // Cast to LinearLayout, so this clickable target is a layout rather than a Button; its
        // click is forwarded like every other key.
        LinearLayout layoutBackspace = Utils.castView(clickable, 2131231063, "field 'layoutBackspace'", LinearLayout.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(source, 2131230823, "field 'btnClear' and method 'onViewClicked'");
        // Like the delete button, this is held nowhere after the constructor and lives on only
        // through its listener.
        Button btnClear = Utils.castView(clickable, 2131230823, "field 'btnClear'", Button.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Empty: the click listeners stay attached and the fragment's button fields keep their views
     * after unbinding.
     */
    @Override
    public void unbind() {
    }
}
