/*
 * Tests the dashboard reached after login: its six-row menu, the profile and top-up screens it
 * opens, logout, a camera picture carried from the profile screen to a newly built dashboard, and
 * the Task row written when a reply is saved. openDashboard builds the screen with the extra
 * LoginActivity passes and registers connectivity. nextScreen drains the main looper and reads the
 * class of the next started activity. WalletReplies.rearmClicks runs before each test.
 */
package com.jalretix.chharo.dashboard;

import static com.jalretix.chharo.payments.WalletReplies.tapRow;
import static com.jalretix.chharo.payments.WalletReplies.ok;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.rearmClicks;
import static com.jalretix.chharo.payments.WalletReplies.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.Dashboard.ProfileActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;
import com.jalretix.chharo.ui.TopUp.TopUpActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DatabaseClient;

/**
 * The dashboard after login, the profile it opens and the local Task table it writes.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as LoginActivity opens it after a successful MPIN login. */
    private DashboardActivity openDashboard() {
        Intent intent = new Intent(context, DashboardActivity.class)
                .putExtra(s(119789955395830459L), s(119879514053886651L));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        online(dashboard);
        return dashboard;
    }

    private static String nextScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // If nothing was started, getNextStartedActivity returns null and this line throws, so a
        // missing navigation fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
    @org.junit.Before
    public void rearm() throws Exception {
        rearmClicks();
    }

    @Test
    public void dashboardOpensItsMenuAndProfileAndLogsOut() {
        DashboardActivity dashboard = openDashboard();
        // Six menu rows are expected; row 0 is the top-up entry tapped below.
        assertEquals(6, dashboard.rvList.getAdapter().getItemCount());

        // The profile image must have a laid-out height for the tap below to land on it.
        assertTrue(dashboard.imvProfile.getHeight() > 0);
        tap(dashboard.imvProfile);
        assertEquals(ProfileActivity.class.getName(), nextScreen(dashboard));

        tapRow(dashboard.rvList, 0);
        assertEquals(TopUpActivity.class.getName(), nextScreen(dashboard));

        // Logout first asks for confirmation in a dialog; its yes button opens LoginActivity and
        // finishes the dashboard.
        dashboard.findViewById(R.id.imvLogOutDashboard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(dashboard));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void cameraPictureIsKeptAndShownOnTheDashboard() {
        DashboardActivity dashboard = openDashboard();
        dashboard.imvProfile.performClick();
        Intent profileIntent = shadowOf(dashboard).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, profileIntent).setup().get();

        // The screen checks its permissions under the names the hidden-string stand-in gives them.
        shadowOf(profile.getApplication()).grantPermissions(s(119898837111751355L), s(119898678197961403L));
        // Idling after the grant lets any permission work the screen queued run before the image
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The image button offers sources in a dialog; txv_phone_top starts the camera for a
        // result, and that intent is kept so the reply can be matched to it.
        profile.findViewById(R.id.imv_select_image).performClick();
        Dialog sources = ShadowDialog.getLatestDialog();
        sources.findViewById(R.id.txv_phone_top).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;

        // The camera app hands back its picture under the extra the screen reads.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // receiveResult delivers the 4x4 bitmap as a RESULT_OK answer to that camera request.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(s(119850355520914107L), picture));

        // The new dashboard shows a BitmapDrawable only if the profile screen stored the picture
        // where the dashboard reads it on creation.
        DashboardActivity again = openDashboard();
        assertTrue(again.imvProfile.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void savedReplyStoresItsRecordAndShowsTheResult() throws Exception {
        // The mobile number as LoginActivity stores it.
        context.getSharedPreferences(s(119784947463963323L), Context.MODE_PRIVATE).edit()
                .putString(s(119784913104224955L), "98000001").commit();
        DashboardActivity dashboard = openDashboard();
        // The request is sent under one action, then pendingAction is switched before the reply is
        // passed in, so onResponse takes the branch that saves the record.
        dashboard.pendingAction = s(119853963293442747L);
        dashboard.sendRequest();
        shadowOf(Looper.getMainLooper()).idle();
        // The sent action and the one whose reply is saved are two hidden ids here.
        dashboard.pendingAction = s(119852790767370939L);

        // The reply data carries two fields; handing it to onResponse opens ResultScreenActivity
        // and starts the insert.
        JSONObject data = new JSONObject()
                .put(s(119853087120114363L), s(119853057055343291L))
                .put(s(119852726342861499L), "done");
        dashboard.onResponse(ok(data));
        assertEquals(ResultScreenActivity.class.getName(), nextScreen(dashboard));

        // The record is written on a background thread.
        Cursor rows = null;
        // Polls up to 50 times at 100 ms, about five seconds, until DatabaseClient exists and the
        // Task table has a row. If the client never appears, rows stays null and moveToFirst
        // throws.
        for (int i = 0; i < 50 && (rows == null || rows.getCount() == 0); i++) {
            Thread.sleep(100);
            if (DatabaseClient.instance != null) {
                rows = DatabaseClient.instance.appDatabase.getOpenHelper().getReadableDatabase()
                        .query("SELECT mobile, request FROM Task");
            }
        }
        assertTrue(rows.moveToFirst());
        assertEquals("98000001", rows.getString(0));
        // The stored request text must contain code= followed by string resource 2131755014, which
        // ties the row to the request that was sent.
        assertTrue(rows.getString(1).contains("code=" + context.getString(2131755014)));
    }
}
