/*
 * A TextInputEditText whose only change in behaviour is reporting suggestions as disabled; the
 * getSelectionStart and onTouchEvent overrides just call the superclass.
 */
package com.jalretix.chharo.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

public class NoMenuEditText extends TextInputEditText{


    /**
     * There is no single-argument constructor, so instances come from layout inflation or from
     * callers that supply an AttributeSet.
     */
    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public int getSelectionStart() {
        return super.getSelectionStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent m) {
        return super.onTouchEvent(m);
    }


}
