/*
 * Drives NotificationActivity under Robolectric with a reply that openList builds, then lays out
 * rvList so that row() can fetch view holders. The list tests click through the adapter's dialogs
 * and run the main looper. They then pass successReply straight to the adapter's onResponse and
 * check which screen starts or which rows remain. One test covers a different response code, where
 * the server text replaces the list. The last test gives the system NotificationManager to
 * register() and feeds a RemoteMessage to FCMInitializationService.
 */
package com.jalretix.chharo.notification;

import static com.jalretix.chharo.payments.WalletReplies.ok;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.jalretix.chharo.FCM.FCMInitializationService;
import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.Notification.NotificationActivity;
import com.jalretix.chharo.ui.Notification.NotificationAdapter;
import com.jalretix.chharo.ui.Notification.NotificationSplitBillTPinActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The notification list, its split-bill proposal and delete actions, and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * This rule is a WalletReplies.StandIn rather than the plain WalletReplies the payment tests
     * use, and no test here queues replies on it; answers reach the adapter through onResponse
     * instead.
     */
    @Rule
    public final WalletReplies.StandIn server = new WalletReplies.StandIn();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Message and type go in as plain strings, but details is serialized with toString, so the
     * screen receives a JSON string nested inside JSON rather than an object.
     */
    private static JSONObject entry(long messageKey, long typeKey, long detailsKey, String message, String type,
                                    JSONObject details) throws Exception {
        return new JSONObject().put(s(messageKey), message).put(s(typeKey), type)
                .put(s(detailsKey), details.toString());
    }

    /** Opened as the dashboard opens it with the notifications reply. */
    private NotificationActivity openList(String responseCode) throws Exception {
        // Fields of the split-bill proposal row; the "300" is what the first test expects at the
        // end of the details dialog's txvAmount.
        JSONObject proposal = new JSONObject().put(s(119834588695970491L), "2024-05-01")
                .put(s(119833837076693691L), "300").put(s(119833892911268539L), "Bank A")
                .put(s(119833807011922619L), "asha@example.com").put(s(119833738292445883L), "1234")
                .put(s(119833682457871035L), "98000002").put(s(119833648098132667L), "Ash")
                .put(s(119833596558525115L), "Asha");
        JSONObject message = new JSONObject().put(s(119834588695970491L), "2024-05-02")
                .put(s(119834893638648507L), "N9");
        // Each list is a JSONArray turned into a string, and the whole object is stringified again
        // inside the reply, giving two levels of string-encoded JSON. The tests expect the
        // proposal at position 0 and the message at position 1.
        JSONObject lists = new JSONObject()
                .put(s(119836478481580731L), "")
                .put(s(119836276618117819L), new JSONArray().put(entry(119836203603673787L, 119836139179164347L,
                        119836117704327867L, "Asha asks you to split 300", s(119834464141918907L), proposal)).toString())
                .put(s(119836358222496443L), new JSONArray().put(entry(119836036099949243L, 119835971675439803L,
                        119835950200603323L, "Welcome", s(119834949473223355L), message)).toString());
        // Only responseCode varies: the code used by the first two tests shows both rows, while
        // "no-records" shows "Nothing new" in txvMessage and hides the list.
        JSONObject reply = new JSONObject().put(s(119836555790992059L), responseCode)
                .put(s(119836512841319099L), lists.toString())
                .put(s(119835868596224699L), "Nothing new");
        Intent intent = new Intent(context, NotificationActivity.class)
                .putExtra(s(119789955395830459L), context.getString(R.string.title_notifications))
                .putExtra(s(119836577265828539L), reply.toString());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        online(activity);
        // RecyclerView binds no view holders until it is measured and laid out, so without these
        // calls findViewHolderForAdapterPosition in row() would return null; 1000 by 2000 leaves
        // room for both rows.
        activity.rvList.measure(0, 0);
        activity.rvList.layout(0, 0, 1000, 2000);
        return activity;
    }

    private static NotificationAdapter.ViewHolder row(NotificationActivity activity, int position) {
        return (NotificationAdapter.ViewHolder) activity.rvList.findViewHolderForAdapterPosition(position);
    }

    /**
     * One reply serves both accept and delete, because each test gives it to the adapter directly
     * instead of letting a request return it.
     */
    private static String successReply() throws Exception {
        JSONObject data = new JSONObject().put(s(119834142019371707L), s(119834111954600635L))
                .put(s(119834069004927675L), "Removed");
        return ok(data);
    }

    @Test
    public void acceptedProposalGoesToThePinScreen() throws Exception {
        NotificationActivity activity = openList(s(119836525726220987L));
        assertEquals(2, activity.notifications.size());
        assertEquals("Asha asks you to split 300", row(activity, 0).txvMessage.getText().toString());

        // Clicking the row opens the details dialog, which the test picks up as the latest
        // ShadowDialog.
        row(activity, 0).parentLayout.performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) details.findViewById(R.id.txvAmount)).getText().toString().endsWith("300"));

        details.findViewById(R.id.btnAccept).performClick();
        NotificationAdapter adapter = (NotificationAdapter) activity.rvList.getAdapter();
        // Runs the work the Accept click posted to the main looper; after that the adapter's
        // request progress dialog must already be closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.requestTask.progressDialog.isShowing());

        // The accepted proposal must start NotificationSplitBillTPinActivity, which is then built
        // from that same intent.
        adapter.onResponse(successReply());
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationSplitBillTPinActivity.class.getName(), pin.getComponent().getClassName());
        NotificationSplitBillTPinActivity pinScreen = Robolectric.buildActivity(NotificationSplitBillTPinActivity.class, pin).setup().get();
        assertEquals(View.GONE, pinScreen.txvMessage.getVisibility());
    }

    @Test
    public void deletedMessageLeavesTheList() throws Exception {
        NotificationActivity activity = openList(s(119836525726220987L));
        // Deletes the second row, the "Welcome" message, and confirms with btnYes, so only the
        // proposal should remain once the reply arrives.
        row(activity, 1).imvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        NotificationAdapter adapter = (NotificationAdapter) activity.rvList.getAdapter();
        shadowOf(Looper.getMainLooper()).idle();

        adapter.onResponse(successReply());
        assertEquals(1, activity.notifications.size());
        assertEquals("Asha asks you to split 300", activity.notifications.get(0).message);
    }

    @Test
    public void otherResponseCodeShowsTheServerMessage() throws Exception {
        // Any code other than the success one takes this path, with rvList hidden and the reply's
        // message text shown.
        NotificationActivity activity = openList("no-records");
        assertEquals(View.VISIBLE, activity.txvMessage.getVisibility());
        assertEquals("Nothing new", activity.txvMessage.getText().toString());
        assertEquals(View.GONE, activity.rvList.getVisibility());
    }

    @Test
    public void pushMessagePostsANotification() {
        FCMInitializationService service = Robolectric.buildService(FCMInitializationService.class).create().get();
        register(service, s(119906215865565883L), context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The data value is three pieces, "Paid", "x" and "You received 50", joined by the same
        // s(119906464973669051L) value.
        RemoteMessage message = new RemoteMessage.Builder("wallet")
                .addData(s(119906568052884155L), "Paid" + s(119906464973669051L) + "x"
                        + s(119906464973669051L) + "You received 50")
                .build();
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for one message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
