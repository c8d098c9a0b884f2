/*
 * Follows the PIN step from a hand-built intent through a queued reply to ResultScreenActivity,
 * then checks that the title, header card and buttons match a top-up. TopUpActivity is opened as
 * from the dashboard for two more checks. One check is that an empty amount sends no request. The
 * other is that its confirmation dialog shows one close icon that dismisses it.
 */
package com.jalretix.chharo.payments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;
import com.jalretix.chharo.ui.TopUp.TopUpActivity;
import com.jalretix.chharo.ui.TopUp.TopUpTPinActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * TopUpActivity's own number check wants an operator prefix that is a hidden string, so no real
 * number passes it under the stand-in; the PIN step is opened with the intent that screen's
 * confirmation builds.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    @Test
    public void topUpPinGoesToTheResult() throws Exception {
        // The title goes under s(119788456452244155L) here, a different key from the one the
        // dashboard intent uses, alongside an s(...) value under s(119802836002751163L).
        Intent fromTopUp = new Intent(RuntimeEnvironment.getApplication(), TopUpTPinActivity.class)
                .putExtra(s(119802836002751163L), s(119802793053078203L))
                .putExtra(s(119788456452244155L), "Top up");
        TopUpTPinActivity pin = Robolectric.buildActivity(TopUpTPinActivity.class, fromTopUp).setup().get();
        online(pin);
        // Unlike the pay-money result, this one has no "Paid" label entry, and the header card is
        // expected hidden. "none" sits in the nested object's first value, and only Share is
        // expected to show.
        JSONObject result = new JSONObject()
                .put(s(119820973649642171L), new JSONObject().put(s(119820930699969211L), "token-3"))
                .put(s(119820647232127675L), new JSONObject().put(s(119820574217683643L), "none")
                        .put(s(119820552742847163L), s(119820505498206907L)))
                .put(s(119820496908272315L), "Amount" + s(119821759628657339L) + "100");
        server.reply(s(119802393621119675L), s(119802363556348603L), s(119802350671446715L), result.toString());
        pin.onPinEntered("5678");
        shadowOf(Looper.getMainLooper()).idle();
        // The PIN screen sends the only request in this test.
        assertEquals(1, server.requests.size());

        ResultScreenActivity shown = Robolectric.buildActivity(ResultScreenActivity.class,
                shadowOf(pin).getNextStartedActivity()).setup().get();
        assertEquals("Top up", shown.txvTitle.getText().toString());
        assertEquals(View.GONE, shown.cvHeader.getVisibility());
        assertEquals(View.VISIBLE, shown.btnShare.getVisibility());
        assertEquals(View.GONE, shown.btnSave.getVisibility());
    }

    /** TopUpActivity as the dashboard opens it, with its title. */
    private static TopUpActivity openTopUp() {
        Intent fromDashboard = new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class)
                .putExtra(s(119789955395830459L), "Top up");
        // online is not called on this screen; neither test using it expects a request to be sent.
        return Robolectric.buildActivity(TopUpActivity.class, fromDashboard).setup().get();
    }

    @Test
    public void anEmptyAmountIsNotSent() {
        TopUpActivity topUp = openTopUp();
        topUp.edtMobileNumber.setText("17123456");
        // The submit button is found by id, not through a field.
        click(topUp.findViewById(R.id.btn_submit));
        assertEquals(topUp.getString(2131755282), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void theConfirmationShowsOneCloseIconAndItClosesTheDialog() {
        TopUpActivity topUp = openTopUp();
        // Calls showConfirmationDialog directly with a message, so no mobile number needs to pass
        // the screen's own check.
        topUp.showConfirmationDialog("Amount 100");
        Dialog dialog = ShadowDialog.getLatestDialog();
        int shown = 0;
        // Counts visible views among six close ids. Every id must exist in the dialog, because a
        // missing one makes findViewById return null and the call throws.
        for (int id : new int[] {R.id.img_close, R.id.imvClose, R.id.cross_icon, R.id.close, R.id.iv_close, R.id.imvCross}) {
            shown += dialog.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        // Clicking the view with id close must dismiss the dialog.
        click(dialog.findViewById(R.id.close));
        assertFalse(dialog.isShowing());
    }
}
