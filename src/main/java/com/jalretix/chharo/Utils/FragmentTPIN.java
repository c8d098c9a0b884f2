/*
 * Collects a four-digit PIN in the string pin and shows it in four masked boxes, one character per
 * box. addDigit and removeDigit grow or shrink pin by one character and move focus forward or
 * back, and clear resets it. The listener is the hosting Context, cast in onAttach, and addDigit
 * calls it when pin reaches four characters. onCreateView must have bound the views before any of
 * these three methods run, since they write to the box fields directly.
 */
package com.jalretix.chharo.Utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import unnamed.AppFonts;
import unnamed.MaskingTransformationMethod;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

/**
 * This fragment is the Tpin input fragment of the keyboard.
 */
public class FragmentTPIN extends Fragment {
    @BindView(R.id.edt1)
    public EditText edt1;
    @BindView(R.id.edt2)
    public EditText edt2;
    @BindView(R.id.edt3)
    public EditText edt3;
    @BindView(R.id.edt4)
    public EditText edt4;
    @BindView(R.id.txv_tpin_label)
    public TextView txvTpinLabel;

    /**
     * Set from the host in onAttach; addDigit skips the callback while it is null.
     */
    public TpinListener listener;
    /**
     * addDigit calls concat on this, so it must never be null.
     */
    public String pin = StringDecryptor.decrypt(119792077109674683L);

    /**
     * Resets pin and all four boxes to decrypted constants and puts focus back on the first box,
     * ready for a new entry.
     */
    public void clear() {
        pin = StringDecryptor.decrypt(119791999800263355L);
        edt1.setText(StringDecryptor.decrypt(119791995505296059L));
        edt2.setText(StringDecryptor.decrypt(119791991210328763L));
        edt3.setText(StringDecryptor.decrypt(119791986915361467L));
        edt4.setText(StringDecryptor.decrypt(119791982620394171L));
        edt1.requestFocus();
    }


    public interface TpinListener {
        void onPinEntered(String pin);
    }


    /**
     * Appends the digit's decimal text, then uses the new length to pick which box shows the
     * newest character and where focus goes. This assumes a value from 0 to 9: from an empty pin,
     * addDigit(12) gives length 2, so edt2 shows 2 and edt1 is never written.
     */
    public void addDigit(int digit) {
        String digitStr = String.valueOf(digit);
        pin = pin.concat(digitStr);
        if (pin.length() == 1) {
            edt1.setText(pin);
            edt1.setSelection(pin.length());
            edt2.requestFocus();
        } else if (pin.length() == 2) {
            String s = String.valueOf(pin.charAt(1));
            edt2.setText(s);
            edt3.requestFocus();
        } else if (pin.length() == 3) {
            String s = String.valueOf(pin.charAt(2));
            edt3.setText(s);
            edt4.requestFocus();
        } else if (pin.length() == 4) {
            String s = String.valueOf(pin.charAt(3));
            edt4.setText(s);
            // Focus stays on edt4, and the callback fires each time the length becomes exactly
            // four.
            if (listener != null) listener.onPinEntered(pin);
        } else {
            //pin is longer than four digits, trimming the extra digit
            pin = UiUtils.substringTrimmed(pin, 1, 0);
        }
    }




    /**
     * Works from the current length: the box holding the last character is overwritten with a
     * decrypted constant, and focus moves to the box before it. Example: a pin of length 3 takes
     * the second branch, so edt3 is reset and edt2 gains focus. Lengths of four or more share the
     * first branch, and an empty pin matches no branch and is left as is.
     */
    public void removeDigit() {
        if (pin.length() >= 4) {
            //deleting last digit form string
            pin = UiUtils.substringTrimmed(pin, 1, 0);
            edt4.setText(StringDecryptor.decrypt(119791978325426875L));
            edt3.requestFocus();
        } else if (pin.length() == 3) {
            //deleting last digit form string
            pin = UiUtils.substringTrimmed(pin, 1, 0);
            edt3.setText(StringDecryptor.decrypt(119791974030459579L));
            edt2.requestFocus();
        } else if (pin.length() == 2) {
            //deleting last digit form string
            pin = UiUtils.substringTrimmed(pin, 1, 0);
            edt2.setText(StringDecryptor.decrypt(119791969735492283L));
            edt1.requestFocus();
        } else if (pin.length() == 1) {
            //deleting last digit form string
            pin = UiUtils.substringTrimmed(pin, 1, 0);
            edt1.setText(StringDecryptor.decrypt(119791965440524987L));
            edt1.requestFocus();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Throws if the host does not implement TpinListener; the rethrown exception names the
            // host class and the interface.
            listener = (TpinListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + StringDecryptor.decrypt(119792072814707387L) + String.valueOf(TpinListener.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tpin, container, false);
        // Must run before the typeface and masking calls, which use the fields it assigns.
        ButterKnife.bind(this, view);

        //set app fonts
        txvTpinLabel.setTypeface(AppFonts.bodyTypeface);
        edt1.setTypeface(AppFonts.bodyTypeface);
        edt2.setTypeface(AppFonts.bodyTypeface);
        edt3.setTypeface(AppFonts.bodyTypeface);
        edt4.setTypeface(AppFonts.bodyTypeface);

        //masks editboxes
        edt1.setTransformationMethod(new MaskingTransformationMethod());
        edt2.setTransformationMethod(new MaskingTransformationMethod());
        edt3.setTransformationMethod(new MaskingTransformationMethod());
        edt4.setTransformationMethod(new MaskingTransformationMethod());

        return view;
    }
}
