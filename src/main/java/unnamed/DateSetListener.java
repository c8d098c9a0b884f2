package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chharo.preLogin.ForgotMPin.ForgotMpinActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Takes the date of birth chosen in ForgotMpinActivity's picker: it is shown in the date field and
 * kept as the value the request sends.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ForgotMpinActivity activity;

    public DateSetListener(ForgotMpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.gregorianCalendar = new GregorianCalendar(year, month, dayOfMonth);
        activity.pendingValue = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(activity.gregorianCalendar.getTime());
        activity.edtDob.setText(activity.pendingValue);
    }
}
