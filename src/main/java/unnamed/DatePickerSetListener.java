package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chharo.preLogin.SignUp.SignUpFormActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Takes the date of birth chosen in SignUpFormActivity's picker: it becomes the picker's next
 * default and the text of the date field.
 */
public class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {
    public final SignUpFormActivity activity;

    public DatePickerSetListener(SignUpFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.mYear = year;
        activity.mMonth = month;
        activity.mDay = dayOfMonth;
        activity.selectedDate = new GregorianCalendar(year, month, dayOfMonth);
        activity.edtDob.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(activity.selectedDate.getTime()));
    }
}
