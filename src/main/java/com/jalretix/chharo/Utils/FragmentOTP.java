/*
 * Manages a six-box OTP entry screen. appendDigit and deleteDigit keep the otpCode string and the
 * six EditTexts in step by character count, moving focus forward or back one box. When a sixth
 * digit arrives, the code goes to the listener, which onAttach takes from the host, so the host
 * must implement OnOtpEnteredListener. onCreateView binds the boxes, sets fonts and masks their
 * input. The entry methods and clearOtp touch the bound views, so they need the view to exist
 * first.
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
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;

public class FragmentOTP extends Fragment
{
    public interface OnOtpEnteredListener
    {
        void onOtpEntered(String otp);
    }

    public OnOtpEnteredListener listener;
    /**
     * Every branch in appendDigit and deleteDigit is chosen by the length of this string, so it
     * must stay in step with the boxes.
     */
    public  String otpCode = StringDecryptor.decrypt(119792210253660859L);

    @BindView(R.id.edt1)          public EditText edt1;
    @BindView(R.id.edt2)          public EditText edt2;
    @BindView(R.id.edt3)          public EditText edt3;
    @BindView(R.id.edt4)          public EditText edt4;
    @BindView(R.id.edt5)          public EditText edt5;
    @BindView(R.id.edt6)          public EditText edt6;
    @BindView(R.id.txvOtpLabel)   public TextView txvOtpLabel;

    public FragmentOTP()
    {
        // Required empty public constructor
    }

    public void clearOtp()
    {
        // The code and all six boxes are reset together, and focus returns to the first box for a
        // fresh entry.
        otpCode = StringDecryptor.decrypt(119792132944249531L);

        edt1.setText(StringDecryptor.decrypt(119792128649282235L));
        edt2.setText(StringDecryptor.decrypt(119792124354314939L));
        edt3.setText(StringDecryptor.decrypt(119792120059347643L));
        edt4.setText(StringDecryptor.decrypt(119792115764380347L));
        edt5.setText(StringDecryptor.decrypt(119792111469413051L));
        edt6.setText(StringDecryptor.decrypt(119792107174445755L));

        edt1.requestFocus();
    }

    /**
     * The branch is picked by the new length. For example, if otpCode held two digits and 7 is
     * added, the length is 3, so edt3 shows 7 and focus moves to edt4.
     */
    public void appendDigit(int digit)
    {
        String text = String.valueOf(digit);

        otpCode = otpCode.concat(text);

        if (otpCode.length() == 1)
        {
            // The first box receives the whole of otpCode, and setSelection puts the cursor after
            // its last character.
            edt1.setText(otpCode);
            edt1.setSelection(otpCode.length());
            edt2.requestFocus();
        }
        else if (otpCode.length() == 2)
        {
            text = String.valueOf(otpCode.charAt(1));
            edt2.setText(text);
            edt3.requestFocus();
        }
        else if (otpCode.length() == 3)
        {
            text = String.valueOf(otpCode.charAt(2));
            edt3.setText(text);
            edt4.requestFocus();
        }
        else if (otpCode.length() == 4)
        {
            text = String.valueOf(otpCode.charAt(3));
            edt4.setText(text);
            edt5.requestFocus();
        }
        else if (otpCode.length() == 5)
        {
            text = String.valueOf(otpCode.charAt(4));
            edt5.setText(text);
            edt6.requestFocus();
        }
        else if (otpCode.length() == 6)
        {
            text = String.valueOf(otpCode.charAt(5));
            edt6.setText(text);

            // The listener is called only on the step that reaches length six, with the full code.
            // A null listener skips the call.
            if (listener != null)
            {
                listener.onOtpEntered(otpCode);
            }
        }
        else
        {
            // At lengths above six no box changes and the listener is not called again. otpCode is
            // replaced with the result of MiscHelpers.substringTrimmed(otpCode, 1, 0).
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);
        }

    }

    public void deleteDigit()
    {
        // Because of >=, lengths above six also take this branch and clear edt6. Each branch
        // clears the box for the current length and moves focus one box back.
        if (otpCode.length() >= 6)
        {
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);

            edt6.setText(StringDecryptor.decrypt(119792102879478459L));
            edt5.requestFocus();
        }
        else if (otpCode.length() == 5)
        {
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);

            edt5.setText(StringDecryptor.decrypt(119792098584511163L));
            edt4.requestFocus();
        }
        else if (otpCode.length() >= 4)
        {
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);

            edt4.setText(StringDecryptor.decrypt(119792094289543867L));
            edt3.requestFocus();
        }
        else if (otpCode.length() == 3)
        {
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);

            edt3.setText(StringDecryptor.decrypt(119792089994576571L));
            edt2.requestFocus();
        }
        else if (otpCode.length() == 2)
        {
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);

            edt2.setText(StringDecryptor.decrypt(119792085699609275L));
            edt1.requestFocus();
        }
        else if (otpCode.length() == 1)
        {
            otpCode = MiscHelpers.substringTrimmed(otpCode, 1, 0);

            edt1.setText(StringDecryptor.decrypt(119792081404641979L));
            // At length 1 focus stays on the first box, since there is no earlier one. At length 0
            // no branch matches and nothing changes.
            edt1.requestFocus();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The host activity is cast to the listener type, and a host that does not implement
            // it fails at attach time.
            listener = (OnOtpEnteredListener) context;
        }
        catch (ClassCastException e)
        {
            // The rethrown exception names the host class and the required interface.
            throw new ClassCastException (context.getClass().getName() + StringDecryptor.decrypt(119792205958693563L) + OnOtpEnteredListener.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_otp, container, false);
        // Binding must come before the setTypeface and setTransformationMethod calls below, or
        // those fields are still null.
        ButterKnife.bind(this, view);

        /*... Set Fonts ...*/
        txvOtpLabel.setTypeface(AppFonts.bodyTypeface);
        edt1.setTypeface(AppFonts.bodyTypeface);
        edt2.setTypeface(AppFonts.bodyTypeface);
        edt3.setTypeface(AppFonts.bodyTypeface);
        edt4.setTypeface(AppFonts.bodyTypeface);
        edt5.setTypeface(AppFonts.bodyTypeface);
        edt6.setTypeface(AppFonts.bodyTypeface);

        /*... Masking Transformation ...*/
        edt1.setTransformationMethod(new MaskingTransformationMethod());
        edt2.setTransformationMethod(new MaskingTransformationMethod());
        edt3.setTransformationMethod(new MaskingTransformationMethod());
        edt4.setTransformationMethod(new MaskingTransformationMethod());
        edt5.setTransformationMethod(new MaskingTransformationMethod());
        edt6.setTransformationMethod(new MaskingTransformationMethod());
        return view;
    }
}
