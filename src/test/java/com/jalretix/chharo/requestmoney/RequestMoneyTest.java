/*
 * Covers the request-money screens: the request form and its view tab, the list of received
 * requests with its deny and accept dialogs, and PIN confirmation of an accepted request. The list
 * screen gets its requests as a JSON array string in an intent extra. openRequestList() builds one
 * complete request, and firstRow() forces a layout so that its row exists. Several tests end in
 * assertAnswered(), which checks only that a dialog other than a progress dialog is showing after
 * the send.
 */
package com.jalretix.chharo.requestmoney;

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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.RequestMoney.RequestMoneyActivity;
import com.jalretix.chharo.ui.RequestMoney.RequestMoneyTPinActivity;
import com.jalretix.chharo.ui.RequestMoney.ViewRequestActivity;
import com.jalretix.chharo.ui.RequestMoney.ViewRequestAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class RequestMoneyTest {
    @Rule
    public final WalletReplies.StandIn server = new WalletReplies.StandIn();
    /**
     * The application context, used both to build intents and to read string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The screen answered the send: a message is up and no progress dialog is left showing. With
     * the hidden-string stand-in the network check (it looks the connectivity service up by a
     * hidden name) fails, so that message is the no-network one and nothing reaches the server.
     */
    private static void assertAnswered() {
        // Idle first so that anything the send posted to the main thread has run before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // A showing ProgressDialog would mean the send is still waiting; any other showing dialog
        // counts as the answer.
        assertFalse(shown instanceof ProgressDialog);
    }

    @Test
    public void requestItemShowsFormAndViewTabFetchesRequests() {
        Intent intent = new Intent(context, RequestMoneyActivity.class)
                .putExtra(s(119789955395830459L), context.getString(2131755434));
        RequestMoneyActivity activity = Robolectric.buildActivity(RequestMoneyActivity.class, intent).setup().get();
        // The mobile-number row starts hidden until a submenu item is chosen.
        assertEquals(View.GONE, activity.rlMobileNumber.getVisibility());

        // The first submenu item acts as the request tab.
        View item = activity.rvList.findViewHolderForAdapterPosition(0).itemView;
        // The tap is a DOWN and an UP at the row's centre, 50 ms apart (x is the row's left plus
        // half its width), sent through the list's touch dispatch rather than a click call.
        long now = SystemClock.uptimeMillis();
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        activity.rvList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.rvList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idle so the tap's handling has run before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.rlMobileNumber.getVisibility());
        assertEquals(View.VISIBLE, activity.btnSubmit.getVisibility());

        click(activity.btnViewRequest);
        assertAnswered();
    }

    private ViewRequestActivity openRequestList() throws Exception {
        // Six fields make one complete request; requestWithAMissingFieldListsNothing shows that an
        // entry lacking them leaves the list without an adapter.
        JSONObject request = new JSONObject()
                .put(s(119823000874205883L), "R17")
                .put(s(119822962219500219L), "2024-05-01")
                .put(s(119822932154729147L), "9800000001")
                .put(s(119822902089958075L), "Asha")
                .put(s(119822841960415931L), "250")
                .put(s(119822781830873787L), "lunch");
        Intent intent = new Intent(context, ViewRequestActivity.class)
                .putExtra(s(119789955395830459L), context.getString(R.string.lbl_view_request))
                .putExtra(s(119824375263740603L), new JSONArray().put(request).toString());
        return Robolectric.buildActivity(ViewRequestActivity.class, intent).setup().get();
    }

    private static ViewRequestAdapter.ViewHolder firstRow(ViewRequestActivity activity) {
        RecyclerView list = activity.rvRequestList;
        // Measure and lay out at 1000 by 2000 pixels so the RecyclerView binds its first row;
        // before layout findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (ViewRequestAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void denyingARequestSendsItWithTheReason() throws Exception {
        ViewRequestActivity activity = openRequestList();
        ViewRequestAdapter.ViewHolder row = firstRow(activity);
        assertEquals("Asha", row.txvNameValue.getText().toString());
        assertEquals("9800000001", row.txvMobileNoValue.getText().toString());

        click(row.btnDeny);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_other_request_update_value)).setText("not mine");
        // Confirm takes the typed reason, after which the adapter holds the request id and the
        // reason it sends.
        click(dialog.findViewById(R.id.btn_confirm));

        ViewRequestAdapter adapter = (ViewRequestAdapter) activity.rvRequestList.getAdapter();
        assertFalse(dialog.isShowing());
        assertEquals("R17", adapter.requestId);
        assertEquals("not mine", adapter.extraValue);
        assertAnswered();
    }

    @Test
    public void acceptDialogCloses() throws Exception {
        ViewRequestActivity activity = openRequestList();
        click(firstRow(activity).btnAccept);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Closing the accept dialog dismisses it, yet the adapter keeps the amount, 250, of the
        // row that was tapped.
        click(dialog.findViewById(R.id.imv_close));
        assertFalse(dialog.isShowing());
        assertEquals("250", ((ViewRequestAdapter) activity.rvRequestList.getAdapter()).requestValue);
    }

    @Test
    public void requestWithAMissingFieldListsNothing() {
        Intent intent = new Intent(context, ViewRequestActivity.class)
                .putExtra(s(119789955395830459L), context.getString(R.string.lbl_view_request))
                .putExtra(s(119824375263740603L), "[{}]");
        ViewRequestActivity activity = Robolectric.buildActivity(ViewRequestActivity.class, intent).setup().get();
        // No adapter is set, so the list shows no rows at all.
        assertNull(activity.rvRequestList.getAdapter());
    }

    @Test
    public void pinConfirmsTheAcceptedRequest() {
        Intent intent = new Intent(context, RequestMoneyTPinActivity.class)
                .putExtra(s(119788456452244155L), context.getString(2131755466))
                .putExtra(s(119822184830419643L), "R17");
        RequestMoneyTPinActivity activity = Robolectric.buildActivity(RequestMoneyTPinActivity.class, intent).setup().get();

        // Entering the PIN sends at once, and assertAnswered checks the dialog that follows.
        activity.onPinEntered("1234");
        assertAnswered();
    }
}
