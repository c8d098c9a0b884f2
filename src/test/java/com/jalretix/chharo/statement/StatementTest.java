/*
 * Robolectric tests cover the statement screens: the date-range form that mails a statement, its
 * result screen and the passbook list. Each test builds the intent the caller would give and
 * launches the activity. It then fills fields, works the date pickers or taps buttons, and checks
 * toasts, shown text or the next started activity. pickDate opens a field's date picker, sets a
 * date and confirms it; the first test calls it for the start date first and the end date second.
 */
package com.jalretix.chharo.statement;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.Statement.PassbookActivity;
import com.jalretix.chharo.ui.Statement.StatementActivity;
import com.jalretix.chharo.ui.Statement.StatementResultActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class StatementTest {
    /**
     * The test application; the strings the messages are compared with are read from its
     * resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the statement form with its title extra; both the key and the value come from s().
     */
    private StatementActivity openStatement() {
        Intent intent = new Intent(context, StatementActivity.class)
                .putExtra(s(119789955395830459L), s(119790573871121083L));
        return Robolectric.buildActivity(StatementActivity.class, intent).setup().get();
    }

    /**
     * Months are zero-based, as in DatePickerDialog, so (2024, 0, 31) is 31 January.
     */
    private static void pickDate(TextView field, int year, int month, int day) {
        click(field);
        // The cast assumes the picker is the newest dialog, so nothing else may open one between
        // the click and this read.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate moves the picker to the wanted date without any touch input.
        picker.updateDate(year, month, day);
        // The positive button fires the date-set listener, which writes the date into the field.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs anything the listener posted before the caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void datePickersFillTheRangeAndSubmitChecksTheEmail() {
        StatementActivity activity = openStatement();
        pickDate(activity.edtStartDate, 2024, 0, 1);
        pickDate(activity.edtEndDate, 2024, 0, 31);
        // Dates are shown as day/month/year with two digits each, so picker month 0 appears as
        // "01".
        assertEquals("01/01/2024", activity.edtStartDate.getText().toString());
        assertEquals("31/01/2024", activity.edtEndDate.getText().toString());

        activity.edtMail.setText("asha@example.com");
        // The email check runs only after both dates are set.
        click(activity.btnSubmit);
        // The email check compares against a hidden pattern, which the placeholder never matches.
        assertEquals(context.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFieldsAreRefused() {
        StatementActivity activity = openStatement();
        activity.edtMail.setText("asha@example.com");
        // No dates were picked, so the form reports a blank field even though an email is typed.
        click(activity.btnSubmit);
        assertEquals(context.getString(R.string.error_blank_input), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultShowsTheMessageAndOkGoesToTheDashboard() {
        // The result screen takes a title and the message it displays.
        Intent intent = new Intent(context, StatementResultActivity.class)
                .putExtra(s(119789955395830459L), s(119805035026006715L))
                .putExtra(s(119804992076333755L), "Statement mailed");
        StatementResultActivity activity = Robolectric.buildActivity(StatementResultActivity.class, intent).setup().get();
        assertEquals("Statement mailed", activity.txvMessage.getText().toString());

        // OK leaves the result for the dashboard.
        click(activity.btnOk);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passbookListsTheTransactions() throws Exception {
        // One transaction row with five fields; only "75.00" is checked on screen.
        JSONObject txn = new JSONObject()
                .put(s(119805670681166523L), "Top up")
                .put(s(119805627731493563L), "T9")
                .put(s(119805601961689787L), "2024-05-01")
                .put(s(119805563306984123L), "Dr")
                .put(s(119805507472409275L), "75.00");
        // The title comes from resource 2131755401, and the transactions are passed as the string
        // form of a JSON array.
        Intent intent = new Intent(context, PassbookActivity.class)
                .putExtra(s(119789955395830459L), context.getString(2131755401))
                .putExtra(s(119852812242207419L), new JSONArray().put(txn).toString());
        PassbookActivity activity = Robolectric.buildActivity(PassbookActivity.class, intent).setup().get();

        RecyclerView list = activity.rvTransactionList;
        // measure(0, 0) passes unspecified specs, and layout gives the list a 1000 by 2000 area.
        // This makes the RecyclerView bind and attach its rows; without it, getChildAt(0) would be
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The single JSON row becomes a single adapter item.
        assertEquals(1, list.getAdapter().getItemCount());
        // Child 0 is the row for the only transaction, and txvAmount shows its amount string as
        // given.
        TextView amount = list.getChildAt(0).findViewById(R.id.txvAmount);
        assertEquals("75.00", amount.getText().toString());
    }
}
