/*
 * Checks ForexActivity's list of rates, passed to it as a JSON string extra, and PostFeedBack's
 * send path against the WalletReplies server. The feedback helper fills the name, number and mail
 * fields, so each test decides only the feedback text, which is what the check on empty input
 * turns on.
 */
package com.jalretix.chharo.prelogin;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.preLogin.Forex.ForexActivity;
import com.jalretix.chharo.preLogin.PostFeedBack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForexFeedbackTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    @Test
    public void forexListsTheRatesItIsGiven() throws Exception {
        // One rate row under three keys; its third value, 132.70, is what the sell column shows.
        JSONArray rates = new JSONArray().put(new JSONObject().put(s(119891836315058875L), "USD")
                .put(s(119891797660353211L), "132.10").put(s(119891763300614843L), "132.70"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForexActivity.class)
                .putExtra(s(119787606048719547L), s(119786970393559739L))
                .putExtra(s(119786944623755963L), rates.toString());
        ForexActivity activity = Robolectric.buildActivity(ForexActivity.class, intent).setup().get();
        RecyclerView list = activity.rvForexList;
        // Measuring and laying out the list binds its first row as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("USD", ((TextView) list.getChildAt(0).findViewById(R.id.txv_currency)).getText().toString());
        assertEquals("132.70", ((TextView) list.getChildAt(0).findViewById(R.id.txv_sell)).getText().toString());
    }

    private PostFeedBack feedback() {
        PostFeedBack activity = Robolectric.buildActivity(PostFeedBack.class,
                new Intent(RuntimeEnvironment.getApplication(), PostFeedBack.class)).setup().get();
        activity.name.setText("Asha");
        activity.edt_mobile_number.setText("17000001");
        activity.edt_mail.setText("asha@example.org");
        return activity;
    }

    @Test
    public void feedbackIsSentAndItsReplyShown() {
        PostFeedBack activity = feedback();
        // Connectivity is registered under the name s gives it, so the screen can check the
        // network before sending.
        WalletReplies.online(activity);
        activity.etFeedBack.setText("Quick app");
        activity.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was queued, so the server answered 200 with no body; the request is counted
        // once, the loader's dialog is gone and a message dialog is up.
        assertEquals(1, server.requests.size());
        assertFalse(activity.loader.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        PostFeedBack activity = feedback();
        // The feedback text is empty, so the screen refuses before creating a loader, which stays
        // null.
        activity.next.performClick();
        assertEquals(activity.getString(R.string.error_fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertNull(activity.loader);
        activity.imvBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
