/*
 * Tests BeneficiaryManagementActivity opened with the title extra its footer tab uses, with
 * replies queued on server and answered in order. One test selects the second option row, picks a
 * beneficiary from a dialog list and submits, then checks both requests and the chosen id. The
 * other submits the first, add step with nothing entered and expects a toast and no request.
 */
package com.jalretix.chharo.payments;

import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.BeneficiaryManagement.BeneficiaryManagementActivity;

import org.json.JSONArray;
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
import static com.jalretix.chharo.payments.WalletReplies.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest {
    /**
     * server.requests records each request sent, so the tests can count them.
     */
    @Rule
    public final WalletReplies server = new WalletReplies();

    /** The intent PostLoginBaseActivity's footer tab builds. */
    private static BeneficiaryManagementActivity openFromFooter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeneficiaryManagementActivity.class)
                .putExtra(s(119789955395830459L), "Beneficiaries");
        BeneficiaryManagementActivity screen = Robolectric.buildActivity(BeneficiaryManagementActivity.class, intent).setup().get();
        online(screen);
        return screen;
    }

    @Test
    public void deletesABeneficiaryPickedFromTheList() throws Exception {
        BeneficiaryManagementActivity screen = openFromFooter();
        // This reply answers the first request, the beneficiary list, and carries a single entry
        // with id "42" and the name "Pema Wangmo".
        server.reply(s(119859821628834491L), s(119859791564063419L), s(119859581110665915L),
                new JSONObject().put(s(119859546750927547L), new JSONArray().put(new JSONObject()
                        .put(s(119858434354397883L), "42").put(s(119858421469495995L), "Pema Wangmo"))));
        // Tapping the second option row must reveal the beneficiary field.
        tapRow(screen.rvList, 1);
        assertEquals(View.VISIBLE, screen.txlBeneficiary.getVisibility());

        click(screen.edtBeneficiary);
        // Picks row 0 of the dialog's list, the only beneficiary, which fills edtBeneficiary with
        // its name.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 0);
        assertEquals("Pema Wangmo", screen.edtBeneficiary.getText().toString());
        server.reply(s(119859821628834491L), s(119859791564063419L), s(119859344887464635L), "Beneficiary deleted");
        click(screen.btnSubmit);
        // Two requests in total, the list and the delete, and the picked row's id is kept in
        // beneficiaryId.
        assertEquals(2, server.requests.size());
        assertEquals("42", screen.beneficiaryId);
    }

    @Test
    public void theAddStepRefusesAnEmptyMobileNumber() {
        BeneficiaryManagementActivity screen = openFromFooter();
        // The add step is open by default with the mobile number field showing, and submitting it
        // empty must stop before any request.
        assertEquals(View.VISIBLE, screen.rlMobileNumber.getVisibility());
        click(screen.btnSubmit);
        assertEquals(screen.getString(R.string.error_enter_mobile_number_name_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }
}
