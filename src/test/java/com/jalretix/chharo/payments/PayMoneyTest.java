/*
 * Tests PayMoneyActivity through its confirmation dialog, PayMoneyTPinActivity and
 * ResultScreenActivity, building each next screen from the intent the previous one started.
 * Replies are queued on server before the click that sends each request, and online is called on
 * every screen that sends one. One test pays a typed contact, one pays a beneficiary picked from a
 * list, and one checks that an empty amount sends nothing.
 */
package com.jalretix.chharo.payments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.BeneficiaryManagement.BeneficiaryManagementActivity;
import com.jalretix.chharo.ui.PayMoney.PayMoneyActivity;
import com.jalretix.chharo.ui.PayMoney.PayMoneyTPinActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;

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
import static com.jalretix.chharo.payments.WalletReplies.typeAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayMoneyTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    /** The intent DashboardActivity builds for its pay-money tile. */
    private static PayMoneyActivity openFromDashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMoneyActivity.class)
                .putExtra(s(119789955395830459L), "Pay money");
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, intent).setup().get();
        online(pay);
        return pay;
    }

    @Test
    public void paysAPhoneContactThroughThePinToTheResult() throws Exception {
        PayMoneyActivity pay = openFromDashboard();
        click(pay.btnPayToContact);
        pay.edtMobileNumber.setText("17123456");
        typeAmount(pay.edtAmount, "250");
        pay.edtRemarks.setText("lunch");
        // The reply text holds two label/value pairs, "To"/"17123456" and "Amount"/"250", built
        // from two different s(...) separators; that is why rv_details is expected to hold 2 rows.
        server.reply(s(119830564311614139L), s(119830534246843067L), s(119830117635015355L),
                "To" + s(119821819758199483L) + "17123456" + s(119829181332144827L) + "Amount" + s(119821819758199483L) + "250");
        click(pay.btnSubmit);
        assertEquals(1, server.requests.size());

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.rv_details)).getAdapter().getItemCount());
        click(confirm.findViewById(R.id.btn_ok));

        PayMoneyTPinActivity pin = Robolectric.buildActivity(PayMoneyTPinActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        online(pin);
        // The PIN step's result has "Paid" as its label, a token, a nested object and one "Amount"
        // entry, so the result screen shows "Paid" and 1 row.
        JSONObject result = new JSONObject()
                .put(s(119821145448334011L), "Paid")
                .put(s(119820973649642171L), new JSONObject().put(s(119820930699969211L), "token-2"))
                .put(s(119820647232127675L), new JSONObject().put(s(119820574217683643L), s(119820514088141499L))
                        .put(s(119820552742847163L), "none"))
                .put(s(119820496908272315L), "Amount" + s(119821759628657339L) + "250");
        server.reply(s(119828459777639099L), s(119828429712868027L), s(119828416827966139L), result.toString());
        // Calls onPinEntered directly instead of typing digits; idling the looper afterwards lets
        // the queued reply be handled before the request count is checked.
        pin.onPinEntered("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.requests.size());

        ResultScreenActivity shown = Robolectric.buildActivity(ResultScreenActivity.class,
                shadowOf(pin).getNextStartedActivity()).setup().get();
        // "Pay money" passes from the dashboard intent through the PIN screen to the result title.
        assertEquals("Pay money", shown.txvTitle.getText().toString());
        assertEquals("Paid", shown.txvSuccessLabel.getText().toString());
        assertEquals(1, shown.rvResult.getAdapter().getItemCount());
        // In this result the nested object's first value is set and its second is "none", so Save
        // shows and Share hides; TopUpTest puts "none" first and expects the reverse.
        assertEquals(View.VISIBLE, shown.btnSave.getVisibility());
        assertEquals(View.GONE, shown.btnShare.getVisibility());
    }

    @Test
    public void paysASavedBeneficiaryPickedFromTheList() throws Exception {
        PayMoneyActivity pay = openFromDashboard();
        // The beneficiary list reply, with one entry whose id "42" must reach the PIN intent
        // later.
        server.reply(s(119830564311614139L), s(119830534246843067L), s(119830444052529851L),
                new JSONObject().put(s(119830409692791483L), new JSONArray().put(new JSONObject()
                        .put(s(119829215691883195L), "42").put(s(119829202806981307L), "Pema Wangmo"))));
        tapRow(pay.rvList, 1);
        assertEquals(View.VISIBLE, pay.txlBeneficiary.getVisibility());

        click(pay.edtBeneficiary);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 0);
        assertEquals("Pema Wangmo", pay.edtBeneficiary.getText().toString());
        typeAmount(pay.edtAmount, "90");
        server.reply(s(119830564311614139L), s(119830534246843067L), s(119830203534361275L),
                "To" + s(119821819758199483L) + "Pema Wangmo");
        click(pay.btnSubmit);
        // Two requests in total: the beneficiary list and the confirmation.
        assertEquals(2, server.requests.size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));

        Intent toPin = shadowOf(pay).getNextStartedActivity();
        // A saved beneficiary carries its id and a fixed s(119832016010560187L) value in the PIN
        // intent.
        assertEquals("42", toPin.getStringExtra(s(119831947291083451L)));
        assertEquals(s(119832016010560187L), toPin.getStringExtra(s(119829155562341051L)));

        // Row 0 of the option list leaves this screen for BeneficiaryManagementActivity.
        tapRow(pay.rvList, 0);
        assertEquals(BeneficiaryManagementActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAmountIsNotSent() {
        PayMoneyActivity pay = openFromDashboard();
        click(pay.btnPayToContact);
        pay.edtMobileNumber.setText("17123456");
        click(pay.btnSubmit);
        // With the mobile number filled in but no amount, a toast appears and no request is sent.
        assertEquals(pay.getString(R.string.input_data), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }
}
