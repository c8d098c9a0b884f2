/*
 * Handles taps on the date-of-birth field by opening a date picker whose start date, limits and
 * result all live in fields of the activity, so each later tap reopens the picker on the last date
 * picked.
 */
package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Settings.RequestEnhanceLimit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date-of-birth field of RequestEnhanceLimit: opens a picker on the last chosen date (today at
 * first) that allows 1 January 1900 to today. The chosen date is kept and shown in the field.
 */
public class DobClickListener implements View.OnClickListener {
    public final RequestEnhanceLimit activity;

    public DobClickListener(RequestEnhanceLimit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppDialogs.hideKeyboard(activity);
        // Today is read again on every tap and is passed as the latest date the picker allows.
        activity.mcurrentDate = Calendar.getInstance();
        // calendar stays null until a date is picked, so year, month and day are seeded from today
        // only before the first pick; after that they hold the picked date.
        if (activity.calendar == null) {
            activity.year = activity.mcurrentDate.get(Calendar.YEAR);
            activity.month = activity.mcurrentDate.get(Calendar.MONTH);
            activity.dayOfMonth = activity.mcurrentDate.get(Calendar.DAY_OF_MONTH);
        }
        new AppDatePickerDialog(activity, 0, 2131820784, (view, year, month, dayOfMonth) -> {
            activity.year = year;
            activity.month = month;
            activity.dayOfMonth = dayOfMonth;
            activity.calendar = new GregorianCalendar(year, month, dayOfMonth);
            // Month is zero-based, as Calendar counts it: picking 5 March 1990 gives month 2, and
            // the pattern prints 05-03-1990.
            activity.dateText = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(activity.calendar.getTime());
            activity.edt_dob.setText(activity.dateText);
        }, new GregorianCalendar(activity.year, activity.month, activity.dayOfMonth),
                new GregorianCalendar(1900, 0, 1), activity.mcurrentDate, true, true).show();
    }
}
