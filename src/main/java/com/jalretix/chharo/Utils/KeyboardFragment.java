/*
 * Shows a numeric keypad and forwards each key press to a KeyboardListener, which the hosting
 * Context must implement and onAttach stores. All thirteen clickable views go through
 * onViewClicked. It switches on the view id to call onClearSelected, onDeleteSelected with the
 * view, or onDigitSelected with an int parsed from a decrypted constant. onCreateView binds and
 * styles the ten digit buttons, and the same binding attaches the click handler, so presses arrive
 * only after onCreateView.
 */
package com.jalretix.chharo.Utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;

import unnamed.AppFonts;
import unnamed.StringDecryptor;

/**
 * This fragment is keyboard input fragment.
 */
public class KeyboardFragment extends Fragment {
    @BindView(R.id.btn_one)
    public Button btnOne;
    @BindView(R.id.btn_two)
    public Button btnTwo;
    @BindView(R.id.btn_three)
    public Button btnThree;
    @BindView(R.id.btn_four)
    public Button btnFour;
    @BindView(R.id.btn_five)
    public Button btnFive;
    @BindView(R.id.btn_six)
    public Button btnSix;
    @BindView(R.id.btn_seven)
    public Button btnSeven;
    @BindView(R.id.btn_eight)
    public Button btnEight;
    @BindView(R.id.btn_nine)
    public Button btnNine;
    @BindView(R.id.btn_zero)
    public Button btnZero;

    /**
     * Callbacks for the three kinds of key press; onDeleteSelected gets the pressed view because
     * two different views can trigger it.
     */
    public interface KeyboardListener {
        void onDigitSelected(int digit);

        void onClearSelected();

        void onDeleteSelected(View view);
    }

    /**
     * Assigned in onAttach. The clear and delete branches call it without a null check, so they
     * rely on onAttach having run.
     */
    public KeyboardListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement KeyboardListener makes this cast throw; the rethrown
            // exception names the host class and the interface.
            listener = (KeyboardListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + StringDecryptor.decrypt(119791875246211771L) + String.valueOf(KeyboardListener.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keyboard, container, false);
        // Fills the digit button fields and attaches the click handler; the fields are null until
        // this runs.
        ButterKnife.bind(this, view);

        //set app fonts
        btnOne.setTypeface(AppFonts.bodyTypeface);
        btnTwo.setTypeface(AppFonts.bodyTypeface);
        btnThree.setTypeface(AppFonts.bodyTypeface);
        btnFour.setTypeface(AppFonts.bodyTypeface);
        btnFive.setTypeface(AppFonts.bodyTypeface);
        btnSix.setTypeface(AppFonts.bodyTypeface);
        btnSeven.setTypeface(AppFonts.bodyTypeface);
        btnEight.setTypeface(AppFonts.bodyTypeface);
        btnNine.setTypeface(AppFonts.bodyTypeface);
        btnZero.setTypeface(AppFonts.bodyTypeface);
        // Only the ten digit buttons are restyled; clear, delete and backspace have no fields in
        // this class.
        return view;
    }

    /**
     * One handler serves all thirteen views; the switch below picks the action by id.
     */
    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_zero, R.id.btn_delete, R.id.layout_backspace, R.id.btn_clear})
    public void onViewClicked(View view) {
        // Used only by the digit cases, and each of them assigns it before parsing.
        String digit;
        switch (view.getId()) {
            case R.id.btn_clear:
                listener.onClearSelected();
                break;
            case R.id.btn_delete:
            case R.id.layout_backspace:
                // Passes the clicked view itself so the listener knows which view triggered the
                // delete.
                listener.onDeleteSelected(view);
                break;
            case R.id.btn_one:
                // Each digit case decrypts its own constant and parses it with Integer.parseInt,
                // which throws NumberFormatException if the text is not an integer. The listener
                // receives the int, not the text.
                digit = StringDecryptor.decrypt(119791961145557691L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_two:
                digit = StringDecryptor.decrypt(119791952555623099L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_three:
                digit = StringDecryptor.decrypt(119791943965688507L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_four:
                digit = StringDecryptor.decrypt(119791935375753915L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_five:
                digit = StringDecryptor.decrypt(119791926785819323L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_six:
                digit = StringDecryptor.decrypt(119791918195884731L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_seven:
                digit = StringDecryptor.decrypt(119791909605950139L);
                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_eight:
                digit = StringDecryptor.decrypt(119791901016015547L);

                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_nine:
                digit = StringDecryptor.decrypt(119791892426080955L);

                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
            case R.id.btn_zero:
                digit = StringDecryptor.decrypt(119791883836146363L);

                if (listener != null)
                    listener.onDigitSelected(Integer.parseInt(digit));
                break;
        }
    }
}
