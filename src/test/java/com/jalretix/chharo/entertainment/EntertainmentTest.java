/*
 * Tests the entertainment screens: the menu opening the plan form, the mobile number check, the
 * contacts permission, the movie list and its confirmation, choosing a plan type and plan, the
 * auto-renewal rows, the earlier Samuh screen's renewal list, and the result screen with its
 * screenshot share. Each screen is built with the extras that normally reach it, often JSON
 * strings whose keys and separators come from WalletReplies.s, so the text matches what the screen
 * splits. follow checks which activity a step started and builds it from that same intent, so the
 * next screen sees exactly what the previous one sent.
 */
package com.jalretix.chharo.entertainment;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.ok;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.Entertainment.AutoRenuwalActivity;
import com.jalretix.chharo.ui.Entertainment.EntertainmentActivity;
import com.jalretix.chharo.ui.Entertainment.SamuhActivity;
import com.jalretix.chharo.ui.Entertainment.SamuhActivityBackup;
import com.jalretix.chharo.ui.Entertainment.SamuhPaymentDeatils;
import com.jalretix.chharo.ui.Entertainment.SamuhResultActivity;
import com.jalretix.chharo.ui.Entertainment.VCimenaActivity;
import com.jalretix.chharo.ui.TopUp.TopUpTPinActivity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiTask;


@RunWith(RobolectricTestRunner.class)
public class EntertainmentTest {
    /**
     * The rule starts the local HTTP server that the screens' requests go to, once for each test.
     */
    @Rule
    public final WalletReplies.StandIn server = new WalletReplies.StandIn();
    private final Context context = RuntimeEnvironment.getApplication();

    /** The screen a step opened, opened with the intent that step built. */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        // If the step started nothing, this returns null and the next line throws, failing the
        // test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private SamuhActivity openSamuhFromMenu() {
        EntertainmentActivity menu = Robolectric.buildActivity(EntertainmentActivity.class,
                new Intent(context, EntertainmentActivity.class)
                        .putExtra(s(119789955395830459L), s(119855333388010171L))).setup().get();
        // Row 0 of the entertainment menu opens SamuhActivity.
        tapRow(menu.rvList, 0);
        return follow(menu, SamuhActivity.class);
    }

    @Test
    public void menuOpensThePlanFormWhichSendsTheNumber() {
        SamuhActivity samuh = openSamuhFromMenu();
        online(samuh);
        // The number field stays hidden until a plan row is chosen; tapping row 0 shows it.
        assertEquals(View.GONE, samuh.rlMobileNumber.getVisibility());
        tapRow(samuh.rvList, 0);
        assertEquals(View.VISIBLE, samuh.rlMobileNumber.getVisibility());

        samuh.edtMobileNumber.setText("98000001");
        // With an eight-digit number the submit sends a request; afterwards the progress dialog is
        // hidden and the reply's dialog is showing.
        click(samuh.btnSubmit);
        assertFalse(samuh.requestTask.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shortNumberIsRefusedWithoutARequest() {
        SamuhActivity samuh = openSamuhFromMenu();
        // The view-request tab is chosen before a four-digit number is typed. The submit then
        // shows the toast from string 2131755247 and never creates a request task.
        click(samuh.btnViewRequest);
        samuh.edtMobileNumber.setText("1234");
        click(samuh.btnSubmit);
        assertEquals(context.getString(2131755247), ShadowToast.getTextOfLatestToast());
        assertNull(samuh.requestTask);
    }

    @Test
    public void contactPermissionOpensThePicker() {
        EntertainmentActivity menu = Robolectric.buildActivity(EntertainmentActivity.class,
                new Intent(context, EntertainmentActivity.class)
                        .putExtra(s(119789955395830459L), s(119855333388010171L))).setup().get();
        // The permission is granted on the application, and the result callback is called directly
        // with request code 1 and grant result 0, PackageManager.PERMISSION_GRANTED. The screen
        // then starts the contact picker for result with request code 1.
        shadowOf((Application) context).grantPermissions(s(119847379108577979L));
        menu.onRequestPermissionsResult(1, new String[]{s(119847379108577979L)}, new int[]{0});
        assertEquals(1, shadowOf(menu).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void tappedMovieIsSentAndItsConfirmationLeadsToThePin() throws Exception {
        // A single movie whose id field is M7, with a title, a time and the other fields the row
        // reads.
        JSONObject movie = new JSONObject()
                .put(s(119837230100857531L), "")
                .put(s(119837187151184571L), "x")
                .put(s(119837135611577019L), "Film")
                .put(s(119837071187067579L), "Today")
                .put(s(119837045417263803L), "M7")
                .put(s(119837011057525435L), "");
        // The movie list reaches the screen as a JSON string that holds an array under one key.
        Intent intent = new Intent(context, VCimenaActivity.class)
                .putExtra(s(119789955395830459L), s(119845489322967739L))
                .putExtra(s(119837316000203451L), new JSONObject()
                        .put(s(119837281640465083L), new JSONArray().put(movie)).toString());
        VCimenaActivity activity = Robolectric.buildActivity(VCimenaActivity.class, intent).setup().get();
        online(activity);

        // Tapping the row stores its id and sends a request; after the reply the progress dialog
        // is hidden and another dialog is showing.
        tapRow(activity.rvList, 0);
        assertEquals("M7", activity.selectedId);
        assertFalse(activity.dialogHolder.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // showConfirmationDialog is called directly with title and time joined by the separator;
        // confirm closes it and opens TopUpTPinActivity.
        activity.showConfirmationDialog("Film" + s(119836594445697723L) + "Today");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        assertFalse(confirm.isShowing());
        follow(activity, TopUpTPinActivity.class);
    }

    @Test
    public void chosenPlanAndTypeAreSent() throws Exception {
        // A plan is one string of id, price and duration joined by the same separator; the screen
        // splits it and keeps P1 as the selected id.
        String plan = "P1" + s(119840305297441467L) + "100" + s(119840305297441467L) + "One month";
        // The extra's JSON lists the plan types under one key and, under each type's own name, the
        // plans of that type.
        Intent intent = new Intent(context, SamuhPaymentDeatils.class)
                .putExtra(s(119789955395830459L), s(119845725546169019L))
                .putExtra(s(119840395491754683L), new JSONObject()
                        .put(s(119840361132016315L), new JSONArray().put("Basic"))
                        .put("Basic", new JSONArray().put(plan)).toString());
        SamuhPaymentDeatils activity = Robolectric.buildActivity(SamuhPaymentDeatils.class, intent).setup().get();
        online(activity);

        // Tapping the type field opens a dialog of types; picking row 0 closes it, writes Basic
        // into the field and fills the plan list tapped next.
        click(activity.edtPlanType);
        Dialog types = ShadowDialog.getLatestDialog();
        tapRow(types.findViewById(R.id.rv_list), 0);
        assertFalse(types.isShowing());
        assertEquals("Basic", activity.edtPlanType.getText().toString());

        tapRow(activity.rvList, 0);
        assertEquals("P1", activity.selectedPlanId);
        click(activity.findViewById(R.id.btn_submit));
        assertFalse(activity.apiTask.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void renewalRowsListAndDelete() throws Exception {
        // A renewal line packs three pairs: amount and currency, name and duration, id and price.
        // Each pair is joined by its own separator, and the pairs by another. The row then shows
        // amount and currency joined by a further separator.
        String line = "100" + s(119849109980398267L) + "NPR"
                + s(119849127160267451L) + "Gold" + s(119849101390463675L) + "30 days"
                + s(119849127160267451L) + "G30" + s(119849092800529083L) + "300";
        Intent intent = new Intent(context, AutoRenuwalActivity.class)
                .putExtra(s(119849161520005819L), new JSONArray().put(line).toString())
                .putExtra(s(119789955395830459L), s(119839742656725691L));
        AutoRenuwalActivity activity = Robolectric.buildActivity(AutoRenuwalActivity.class, intent).setup().get();
        RecyclerView list = activity.rvList;
        tapRow(list, 0);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("100" + s(119847237374657211L) + "NPR",
                ((TextView) row.findViewById(R.id.amount)).getText().toString());

        // Delete removes the row from the adapter, which leaves the list empty.
        row.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theEarlierSamuhScreenListsTheRenewalsItsReplyCarries() throws Exception {
        SamuhActivityBackup screen = Robolectric.buildActivity(SamuhActivityBackup.class,
                new Intent(context, SamuhActivityBackup.class).putExtra(s(119789955395830459L), "Samuh")).setup().get();
        // The renewal link's action, under the reply branch's own copy of that hidden value.
        screen.currentAction = s(119842461371024059L);
        // The reply's line has four parts joined by segments, the last being the pair A and B.
        // requestTask and its ProgressDialog are set by hand because onResponse is called without
        // any request having been sent.
        String segments = s(119842366881743547L);
        String line = "100" + s(119842349701874363L) + "NPR" + segments + "Gold" + s(119842341111939771L) + "30 days"
                + segments + "G30" + s(119842332522005179L) + "300" + segments + "A" + s(119842323932070587L) + "B";
        screen.requestTask = new ApiTask();
        screen.requestTask.progressDialog = new ProgressDialog(screen);
        screen.onResponse(ok(new JSONObject().put(s(119842993946968763L), s(119842963882197691L))
                .put(s(119842401241481915L), new JSONArray().put(line).toString())));
        // As on the renewal screen, the first row shows amount and currency joined by the same
        // separator.
        tapRow(screen.rv_autorenual_list, 0);
        View row = screen.rv_autorenual_list.getLayoutManager().findViewByPosition(0);
        assertEquals("100" + s(119847237374657211L) + "NPR",
                ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void resultListsTheMessageAndOkGoesHome() throws Exception {
        // The result screen gets a title, a message of label and value pairs joined by two
        // separators, and a JSON reply; that message gives two rows.
        Intent intent = new Intent(context, SamuhResultActivity.class)
                .putExtra(s(119839304570061499L), "Plan")
                .putExtra(s(119838965267645115L), "Plan" + s(119821759628657339L) + "Gold" + s(119838514296079035L)
                        + "Amount" + s(119821759628657339L) + "100")
                .putExtra(s(119838943792808635L), new JSONObject().put(s(119838922317972155L),
                        new JSONObject().put(s(119838879368299195L), "5000")).toString());
        SamuhResultActivity activity = Robolectric.buildActivity(SamuhResultActivity.class, intent).setup().get();
        assertEquals("Plan", activity.txvTitle.getText().toString());
        assertEquals(2, activity.rvResult.getAdapter().getItemCount());

        // Storage permission is granted and the view is given a 400 by 400 layout, so the share
        // has a nonzero area to capture.
        shadowOf((Application) context).grantPermissions(s(119839493548622523L));
        activity.llScreenshot.layout(0, 0, 400, 400);
        click(activity.btnShare);
        // The screenshot is written; handing it on needs the device's file provider roots.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                + s(119838252303073979L)).listFiles();
        // Exactly one file must be in that Downloads subfolder, which assumes the folder started
        // empty.
        assertEquals(1, saved.length);
        assertEquals(View.VISIBLE, activity.btnOk.getVisibility());

        // OK leads back to the dashboard.
        click(activity.btnOk);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
