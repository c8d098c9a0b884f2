package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chharo.ui.Statement.StatementActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Takes the statement's start date from the picker: kept as a calendar for the range check and as
 * text (day/month/year) for the field and the request.
 */
public class StartDateListener implements DatePickerDialog.OnDateSetListener {
    public final StatementActivity activity;

    public StartDateListener(StatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.startCalendar = new GregorianCalendar(year, month, dayOfMonth);
        activity.accountNumber = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(activity.startCalendar.getTime());
        activity.edtStartDate.setText(activity.accountNumber);
    }
}
