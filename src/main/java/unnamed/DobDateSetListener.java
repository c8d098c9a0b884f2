package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chharo.ui.Settings.ForgotTPinActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Takes the date of birth chosen in ForgotTPinActivity's picker: it becomes the picker's next
 * default, is shown in the date field and is kept as the value the request sends.
 */
public class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ForgotTPinActivity activity;

    public DobDateSetListener(ForgotTPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.dobYear = year;
        activity.dobMonth = month;
        activity.dobDay = dayOfMonth;
        activity.selectedCalendar = new GregorianCalendar(year, month, dayOfMonth);
        activity.pinValue = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(activity.selectedCalendar.getTime());
        activity.edtDob.setText(activity.pinValue);
    }
}
