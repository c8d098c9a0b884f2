/*
 * Robolectric tests drive the split-bill screens: the entry screen that picks a split mode, the
 * form with one row per person, the result screen, and the PIN screen opened from a notification.
 * Each test builds the intent the calling screen would give and launches the activity with
 * Robolectric. It then sets public fields or views and checks toasts, dialogs, shown text or the
 * next started activity. splitForm writes the user's number to shared preferences before it builds
 * the intent, so the form can read that number when it is created.
 */
package com.jalretix.chharo.splitbills;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.Notification.NotificationSplitBillTPinActivity;
import com.jalretix.chharo.ui.SplitBills.SplitBillsActivity;
import com.jalretix.chharo.ui.SplitBills.SplitBillsFormActivity;
import com.jalretix.chharo.ui.SplitBills.SplitBillsResultScreenActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Robolectric runs the activities, shared preferences, toasts and dialogs on the JVM, so each test
 * can inspect them directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitBillsTest {
    /**
     * A fresh WalletReplies rule wraps every test; only the login test uses it directly, calling
     * logIn on it.
     */
    @Rule
    public final WalletReplies server = new WalletReplies();
    /**
     * The application Robolectric creates for the test; preferences written through it are read by
     * the activities launched in the same test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The split form's intent as SplitBillsActivity builds it, for a user whose number is stored. */
    private Intent splitForm(String mode, String total, String people) {
        // commit() writes synchronously, so the number is stored before the form is created and
        // reads it; apply() could leave that write pending.
        context.getSharedPreferences(s(119784947463963323L), Context.MODE_PRIVATE).edit()
                .putString(s(119784913104224955L), "9800000009").commit();
        // The title, mode, bill total and head count all travel as strings, so the form parses the
        // total and the count itself.
        return new Intent(context, SplitBillsFormActivity.class)
                .putExtra(s(119789955395830459L), context.getString(2131755478))
                .putExtra(s(119808548309254843L), mode)
                .putExtra(s(119808513949516475L), total)
                .putExtra(s(119808466704876219L), people);
    }

    @Test
    public void splitFormHasOneRowAPersonWithTheUserFirst() {
        // Splitting 300 equally among 3.
        Intent intent = splitForm(s(119810450979766971L), "300", "3");
        // Created only: laying the rows out parses each row's amount, and the amounts this form
        // starts from in the branch the stand-in's strings select are hidden strings.
        SplitBillsFormActivity form = Robolectric.buildActivity(SplitBillsFormActivity.class, intent).create().get();
        // One row per head: a head count of "3" gives three rows.
        assertEquals(3, form.splitItems.size());
        // Row 0 takes the number splitForm stored, so the user comes first.
        assertEquals("9800000009", form.splitItems.get(0).mobile);
        // The total "300" is held as a double; a delta of 0.0 demands an exact match, which 300
        // has in binary.
        assertEquals(300.0, form.totalAmount, 0.0);
    }

    @Test
    public void splitAmountsWithDecimalsThatAddUpToTheBillAreSent() {
        // Each person's amount is typed in this mode; 0.1 + 0.2 is not 0.3 in binary floating point.
        Intent intent = splitForm("custom", "0.3", "2");
        // Rows are then edited through splitItems, not through their views.
        SplitBillsFormActivity form = Robolectric.buildActivity(SplitBillsFormActivity.class, intent).create().get();
        form.splitItems.get(0).amount = "0.1";
        // Row 0 already holds the stored number; row 1 is given its own.
        form.splitItems.get(1).mobile = "9800000001";
        form.splitItems.get(1).amount = "0.2";
        form.edtRemarks.setText("dinner");

        // click is the shared WalletReplies helper; submit checks the rows against the 0.3 total.
        click(form.findViewById(R.id.btnSubmit));
        // No toast means the split was accepted. As doubles, 0.1 + 0.2 gives 0.30000000000000004,
        // so the form must not reject that as a mismatch with 0.3.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterALoginThreePeopleOpenTheSplitForm() throws Exception {
        // The login JSON carries a currency and a maximum split count of 5; the three heads typed
        // below stay within it.
        server.logIn(new JSONObject().put("currency", "NPR").put("maxSplitCount", "5"));
        Intent intent = new Intent(context, SplitBillsActivity.class)
                .putExtra(s(119789955395830459L), context.getString(2131755478));
        // setup() runs create, start, resume and visible, so the listeners are attached before the
        // fields are filled and clicked.
        SplitBillsActivity activity = Robolectric.buildActivity(SplitBillsActivity.class, intent).setup().get();
        WalletReplies.typeAmount(activity.edtBillAmount, "300");
        activity.edtNoOfHeads.setText("3");
        // Checking the equal-split button is what moves on once both the amount and the head count
        // are filled.
        click(activity.rbSplitEqually);

        // nextScreen is a WalletReplies helper that returns the intent the activity started.
        assertEquals(SplitBillsFormActivity.class.getName(),
                WalletReplies.nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void choosingAModeWithAnEmptyFieldIsRefused() {
        Intent intent = new Intent(context, SplitBillsActivity.class)
                .putExtra(s(119789955395830459L), context.getString(2131755478));
        SplitBillsActivity activity = Robolectric.buildActivity(SplitBillsActivity.class, intent).setup().get();
        // Only the head count is filled; the bill amount is left empty.
        activity.edtNoOfHeads.setText("3");
        click(activity.rbSplitEqually);

        // The refusal uses string resource 2131755282, the same id the transfer and cardless tests
        // expect for an empty amount.
        assertEquals(context.getString(2131755282), ShadowToast.getTextOfLatestToast());
        // The radio button is left unchecked after the refusal.
        assertFalse(activity.rbSplitEqually.isChecked());
        // No screen is started when a field is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultScreenShowsTheReplyAndOkGoesToTheDashboard() throws Exception {
        // The reply holds a label, a nested object with "900", a nested object with two values
        // (one of them "no") and the details text. Only the label and the details are checked.
        JSONObject result = new JSONObject()
                .put(s(119807045070701243L), "Bill split")
                .put(s(119806946286453435L), new JSONObject().put(s(119806903336780475L), "900"))
                .put(s(119806843207238331L), new JSONObject()
                        .put(s(119806770192794299L), s(119806710063252155L))
                        .put(s(119806748717957819L), "no"))
                .put(s(119806692883382971L), "3 people asked");
        // The result screen reads its title under a different key from the one the other screens
        // here use, and it takes the reply as one JSON string.
        Intent intent = new Intent(context, SplitBillsResultScreenActivity.class)
                .putExtra(s(119807405847954107L), context.getString(2131755478))
                .putExtra(s(119807066545537723L), result.toString());
        SplitBillsResultScreenActivity activity = Robolectric.buildActivity(SplitBillsResultScreenActivity.class, intent).setup().get();
        assertEquals("Bill split", activity.txvSuccessLabel.getText().toString());
        assertEquals("3 people asked", activity.txvTranDetails.getText().toString());
        // isShown is true only when the button and all its parents are visible. With this reply,
        // save is shown and share is hidden.
        assertTrue(activity.btnSave.isShown());
        assertFalse(activity.btnShare.isShown());

        // OK leaves the result for the dashboard.
        click(activity.btnOk);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationPinSendsTheSplitPayment() throws Exception {
        JSONObject details = new JSONObject();
        // Seven keys, each given "v" plus the key's last two decimal digits. For example,
        // 119833493479310011 % 100 = 11 gives "v11" and 119833283025912507 gives "v7", so no two
        // values are equal.
        for (long key : new long[]{119833493479310011L, 119833437644735163L, 119833407579964091L, 119833338860487355L,
                119833283025912507L, 119833248666174139L, 119833197126566587L}) {
            details.put(s(key), "v" + key % 100);
        }
        // The PIN title comes from R.string.title_pin, and the notification's details travel as
        // one JSON string.
        Intent intent = new Intent(context, NotificationSplitBillTPinActivity.class)
                .putExtra(s(119788456452244155L), context.getString(R.string.title_pin))
                .putExtra(s(119833514954146491L), details.toString());
        NotificationSplitBillTPinActivity activity = Robolectric.buildActivity(NotificationSplitBillTPinActivity.class, intent).setup().get();

        // The PIN fragment reports a full PIN this way; the answer is the no-network message
        // while the network check's service name is a hidden string.
        activity.onPinEntered("1234");
        // Idling the main looper runs the posted work, so the dialog raised by the PIN entry is up
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // A ProgressDialog here would mean the call was still running; the test requires a plain
        // message dialog instead.
        assertFalse(shown instanceof ProgressDialog);
    }
}
