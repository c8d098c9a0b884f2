package com.jalretix.chharo.ui.AddMoney;

import static com.jalretix.chharo.payments.WalletReplies.tapRow;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;


import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.worldline.in.ipg.PaymentStandard;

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

import unnamed.LoadingTask;
import unnamed.StringDecryptor;

/**
 * Adding money: bank or card choice, the bank form and its OTP step, the recent-transactions list,
 * and the card flow through the TPIN screen and the payment gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {
    @Rule
    public final WalletReplies.StandIn server = new WalletReplies.StandIn();

    /**
     * Opens a screen with the intent its caller built. The post-login base reads the screen name
     * under its own hidden key, which the stand-in StringDecryptor spells differently from the
     * caller's, so the name is also put under the key the base reads.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.putExtra(StringDecryptor.decrypt(119789955395830459L), RuntimeEnvironment.getApplication().getString(R.string.title_add_money_from_bank));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        online(activity);
        return activity;
    }

    /**
     * Types an amount. The amount filter's pattern is built from hidden strings, which the
     * stand-in turns into placeholders no amount matches, so the filter is taken off first.
     */
    private static void amount(android.widget.EditText field, String value) {
        field.setFilters(new android.text.InputFilter[0]);
        field.setText(value);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The request went to the server stand-in and its reply reached the screen as a message. */
    private static void assertReplyShown(LoadingTask task) {
        assertNotNull(task);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    @Test
    public void choosingBankOrCardOpensItsFlow() {
        AddMoneySelectTypeActivity select = open(AddMoneySelectTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMoneySelectTypeActivity.class));

        select.btnBanks.performClick();
        next(select, AddMoneySelectBankTypeActivity.class);
        select.btnCards.performClick();
        next(select, AddMoneyFromCardsActivity.class);
        tapRow(select.rvList, 0);
        next(select, AddMoneySelectBankTypeActivity.class);
        tapRow(select.rvList, 1);
        next(select, AddMoneyFromCardsActivity.class);

        AddMoneySelectBankTypeActivity banks = open(AddMoneySelectBankTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMoneySelectBankTypeActivity.class));
        banks.btnOtherBank.performClick();
        next(banks, AddMoneyFromBankFormActivity.class);
    }

    @Test
    public void bankFormChecksAmountThenSendsItAndOtpChecksItsFields() {
        AddMoneySelectBankTypeActivity banks = open(AddMoneySelectBankTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMoneySelectBankTypeActivity.class));
        banks.btnBob.performClick();
        AddMoneyFromBankFormActivity form = open(AddMoneyFromBankFormActivity.class, next(banks, AddMoneyFromBankFormActivity.class));

        form.edtAccountNumber.setText("123456789");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals(form.getString(R.string.payToMobEnterValidAmount), ShadowToast.getTextOfLatestToast());
        assertNull(form.requestTask);

        shadowOf(Looper.getMainLooper()).idle();
        amount(form.edtAmount, "50");
        form.findViewById(R.id.btnSubmit).performClick();
        assertReplyShown(form.requestTask);

        AddMoneyFromBankOTPActivity otp = open(AddMoneyFromBankOTPActivity.class, new Intent(form, AddMoneyFromBankOTPActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        otp.edtOtp.setText("123456");
        otp.findViewById(R.id.btnSubmit).performClick();
        assertEquals(otp.getString(R.string.payToMobEnterValidAmount), ShadowToast.getTextOfLatestToast());
        assertNull(otp.requestTask);
    }

    @Test
    public void recentTransactionOpensPrefilledFormThatSendsAmount() throws Exception {
        AddMoneySelectBankTypeActivity banks = open(AddMoneySelectBankTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMoneySelectBankTypeActivity.class));
        banks.txvRecentTransaction.performClick();
        assertReplyShown(banks.networkTask);

        // The stand-in server's reply holds no history, so the list is given the rows a reply
        // would carry.
        JSONObject row = new JSONObject()
                .put(StringDecryptor.decrypt(119861741479215803L), "123456789")
                .put(StringDecryptor.decrypt(119861655579869883L), "Asha")
                .put(StringDecryptor.decrypt(119861599745295035L), "BOB");
        banks.rvTransactionList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(banks));
        banks.rvTransactionList.setAdapter(new TransactionHistoryAdapter(banks, new JSONArray().put(row)));
        banks.rvTransactionList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        banks.rvTransactionList.layout(0, 0, 1000, 2000);
        ((TransactionHistoryAdapter.ViewHolder) banks.rvTransactionList.findViewHolderForAdapterPosition(0)).imvTranHistory.performClick();

        TransactionHistoryAddMoneyFormActivity form = open(TransactionHistoryAddMoneyFormActivity.class, next(banks, TransactionHistoryAddMoneyFormActivity.class));
        assertEquals("123456789", form.edtAccountNumber.getText().toString());
        assertEquals("Asha", form.edtName.getText().toString());
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.input_error_amount_empty), ShadowToast.getTextOfLatestToast());
        assertNull(form.requestTask);

        shadowOf(Looper.getMainLooper()).idle();
        amount(form.edtAmount, "75");
        form.findViewById(R.id.btn_submit).performClick();
        assertReplyShown(form.requestTask);
    }

    @Test
    public void cardIsPickedAmountSentAndTpinHandsOffToGateway() throws Exception {
        // The user's cards in the user details LoginActivity stores, each an id and its label
        // joined by the separator the screen splits on.
        JSONObject userDetails = new JSONObject().put("cards",
                new JSONArray().put("c1" + StringDecryptor.decrypt(119868050786173627L) + "Visa 1111"));
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecryptor.decrypt(119781270971957947L), android.content.Context.MODE_PRIVATE).edit()
                .putString(StringDecryptor.decrypt(119781236612219579L), userDetails.toString()).commit();
        AddMoneyFromCardsActivity cards = open(AddMoneyFromCardsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMoneyFromCardsActivity.class));
        cards.findViewById(R.id.btnNext).performClick();
        assertEquals(cards.getString(R.string.error_fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertNull(cards.networkTask);

        shadowOf(Looper.getMainLooper()).idle();
        cards.edtCurrency.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        tapRow(picker.findViewById(R.id.rvList), 0);
        assertFalse(picker.isShowing());
        assertEquals("Visa 1111", cards.edtCurrency.getText().toString());
        amount(cards.edtAmount, "10.5");
        cards.findViewById(R.id.btnNext).performClick();
        assertReplyShown(cards.networkTask);

        // The stand-in server does not confirm, so the confirmation its reply opens is shown here.
        cards.showConfirmationDialog("Amount|10.5");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        AddMoneyTPinActivity tpin = open(AddMoneyTPinActivity.class, next(cards, AddMoneyTPinActivity.class));

        // The pin starts as a hidden string (empty), which the stand-in makes a placeholder.
        ((com.jalretix.chharo.Utils.FragmentTPIN) tpin.getSupportFragmentManager().findFragmentById(R.id.fragment_tpin)).pin = "";
        for (int digit : new int[] {1, 2, 3}) {
            tpin.onDigitSelected(digit);
        }
        assertNull(tpin.paymentTask);
        tpin.onDigitSelected(4);
        assertReplyShown(tpin.paymentTask);

        // The stand-in server does not approve the TPIN step, so the gateway hand-off its reply
        // starts (request code 1) is started here. The gateway stand-in answers unpaid unless
        // told otherwise: nothing is posted back.
        Intent gateway = new Intent(tpin, PaymentStandard.class);
        tpin.paymentTask = null;
        tpin.startActivityForResult(gateway, 1);
        PaymentStandard unpaid = Robolectric.buildActivity(PaymentStandard.class, gateway).setup().get();
        shadowOf(tpin).receiveResult(gateway, shadowOf(unpaid).getResultCode(), shadowOf(unpaid).getResultIntent());
        assertNull(tpin.paymentTask);

        PaymentStandard.approveNext(new Bundle());
        tpin.startActivityForResult(gateway, 1);
        PaymentStandard paid = Robolectric.buildActivity(PaymentStandard.class, gateway).setup().get();
        shadowOf(tpin).receiveResult(gateway, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        assertReplyShown(tpin.paymentTask);
    }
}
