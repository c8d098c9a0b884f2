package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Date picker that opens on a given date and only allows dates between a minimum and a maximum.
 * The chosen date goes to the listener as year, zero-based month and day.
 */
public class AppDatePickerDialog extends DatePickerDialog {

    public AppDatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener listener,
                               Calendar defaultDate, Calendar minDate, Calendar maxDate,
                               boolean isDayShown, boolean isTitleShown) {
        super(context, theme != 0 ? theme : spinnerTheme, listener, defaultDate.get(Calendar.YEAR),
                defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
        getDatePicker().setMinDate(minDate.getTimeInMillis());
        getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }
}
