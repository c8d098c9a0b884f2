package com.jalretix.chharo.transfers;

import android.app.Dialog;
import android.content.Intent;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.RefundToCards.RefundMoneyToCardsActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankFormActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankSelectBankTypeActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankTPinActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
import static com.jalretix.chharo.payments.WalletReplies.typeAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    private WalletReplies server;

    @Before
    public void startServer() throws Exception {
        server = new WalletReplies();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The bank-type screen as the dashboard opens it, then the form its bank button opens. */
    private static TransferToBankFormActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToBankSelectBankTypeActivity.class)
                .putExtra(s(119789955395830459L), "Transfer to bank");
        TransferToBankSelectBankTypeActivity select = Robolectric.buildActivity(
                TransferToBankSelectBankTypeActivity.class, intent).setup().get();
        click(select.btnBob);
        Intent toForm = shadowOf(select).getNextStartedActivity();
        assertEquals(TransferToBankFormActivity.class.getName(), toForm.getComponent().getClassName());
        // PostLoginBaseActivity reads the screen title under its own key, which the caller doesn't fill.
        toForm.putExtra(s(119789955395830459L), "Transfer to bank");
        TransferToBankFormActivity form = Robolectric.buildActivity(TransferToBankFormActivity.class, toForm).setup().get();
        online(form);
        return form;
    }

    @Test
    public void transferToBankSendsTheFormAndConfirmsToThePin() throws Exception {
        TransferToBankFormActivity form = openForm();
        form.edtAccountNumber.setText("123456789");
        form.edtName.setText("Dorji");
        typeAmount(form.edtAmount, "250");
        server.reply(s(119800813073154747L), s(119800783008383675L), s(119800568260018875L), new JSONObject()
                .put(s(119800533900280507L), "Amount" + s(119821819758199483L) + "250")
                .put(s(119800469475771067L), "5").put(s(119800417936163515L), "10"));
        click(form.findViewById(R.id.btn_submit));
        assertEquals(1, server.requests.size());

        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn));
        Intent toPin = shadowOf(form).getNextStartedActivity();
        assertEquals(TransferToBankTPinActivity.class.getName(), toPin.getComponent().getClassName());
        assertEquals("250", toPin.getStringExtra(s(119801590462235323L)));
    }

    @Test
    public void anEmptyTransferAmountIsNotSent() {
        TransferToBankFormActivity form = openForm();
        form.edtAccountNumber.setText("123456789");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(form.getString(2131755282), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void refundToCardSendsTheCardAndAmount() {
        // The extras TransferToBankSelectBankTypeActivity gives on a successful reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundMoneyToCardsActivity.class)
                .putExtra(s(119799941194793659L), "Refund").putExtra(s(119799872475316923L), "T-7")
                .putExtra(s(119789955395830459L), "Refund");
        RefundMoneyToCardsActivity refund = Robolectric.buildActivity(RefundMoneyToCardsActivity.class, intent).setup().get();
        online(refund);
        refund.edtCardNumber.setText("4111111111111111");
        refund.edtCurrency.setText("USD");
        typeAmount(refund.edtAmount, "50");
        click(refund.findViewById(R.id.btn_refund));
        assertEquals(1, server.requests.size());
    }
}
