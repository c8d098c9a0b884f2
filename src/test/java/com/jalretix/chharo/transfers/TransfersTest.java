/*
 * Robolectric tests cover money leaving the wallet. One path is a bank transfer through its form,
 * confirm dialog and PIN screen. Another is the other-bank path into a refund to a card, with its
 * PIN and result screens. The third is a cardless withdrawal and its PIN screen. Each test queues
 * a reply with server.reply before the action that sends a request, then counts server.requests:
 * one after a send, none when a check refuses the input. The helpers open each screen with its
 * caller's extras and call online on it; enterPin empties a PIN fragment and then types four
 * digits through the keyboard listener.
 */
package com.jalretix.chharo.transfers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.FragmentTPIN;
import com.jalretix.chharo.Utils.KeyboardFragment;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.CardlessWithdrawal.CardlessWithdrawalActivity;
import com.jalretix.chharo.ui.CardlessWithdrawal.CardlessWithdrawalTPinActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.RefundToCards.RefundMoneyToCardsActivity;
import com.jalretix.chharo.ui.RefundToCards.RefundResultScreenActivity;
import com.jalretix.chharo.ui.RefundToCards.RefundToCardTPinActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankFormActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankSelectBankTypeActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankTPinActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.tapRow;
import static com.jalretix.chharo.payments.WalletReplies.typeAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the activities, dialogs, toasts, file system and looper these flows need.
 */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    /**
     * A fresh rule wraps each test, so server.requests starts empty and earlier replies do not
     * carry over.
     */
    @Rule
    public final WalletReplies server = new WalletReplies();

    /** The bank-type screen as the dashboard opens it. */
    private static TransferToBankSelectBankTypeActivity openSelect() {
        // The only extra is the title, as the dashboard gives it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToBankSelectBankTypeActivity.class)
                .putExtra(s(119789955395830459L), "Transfer to bank");
        return Robolectric.buildActivity(TransferToBankSelectBankTypeActivity.class, intent).setup().get();
    }

    /** The form the bank-type screen's bank button opens. */
    private static TransferToBankFormActivity openForm() {
        // The form is reached the way a user reaches it, so the form starts from the extras the
        // bank button really puts.
        TransferToBankSelectBankTypeActivity select = openSelect();
        click(select.btnBob);
        Intent toForm = shadowOf(select).getNextStartedActivity();
        // This check fails early if the bank button ever opens another screen, before the form is
        // built from that intent.
        assertEquals(TransferToBankFormActivity.class.getName(), toForm.getComponent().getClassName());
        // PostLoginBaseActivity reads the screen title under its own key, which the caller doesn't fill.
        toForm.putExtra(s(119789955395830459L), "Transfer to bank");
        // The caller's own extras stay on the intent alongside the title added above.
        TransferToBankFormActivity form = Robolectric.buildActivity(TransferToBankFormActivity.class, toForm).setup().get();
        // online is applied here, after setup, so every test that uses openForm starts with it.
        online(form);
        return form;
    }

    @Test
    public void transferToBankSendsTheFormAndConfirmsToThePin() throws Exception {
        TransferToBankFormActivity form = openForm();
        form.edtAccountNumber.setText("123456789");
        form.edtName.setText("Dorji");
        // The amount goes through typeAmount, while the account number and name are set as plain
        // text.
        typeAmount(form.edtAmount, "250");
        // The queued reply joins "Amount" and "250" with a separator from s(), and adds "5" and
        // "10" under two more keys. These are the same values the PIN test later passes as the
        // form's extras.
        server.reply(s(119800813073154747L), s(119800783008383675L), s(119800568260018875L), new JSONObject()
                .put(s(119800533900280507L), "Amount" + s(119821819758199483L) + "250")
                .put(s(119800469475771067L), "5").put(s(119800417936163515L), "10"));
        // One submit with all three fields filled sends exactly one request.
        click(form.findViewById(R.id.btn_submit));
        assertEquals(1, server.requests.size());

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The button with id btn in the confirm dialog starts the PIN screen.
        click(confirm.findViewById(R.id.btn));
        Intent toPin = shadowOf(form).getNextStartedActivity();
        assertEquals(TransferToBankTPinActivity.class.getName(), toPin.getComponent().getClassName());
        // The amount typed on the form reaches the PIN screen as the same string.
        assertEquals("250", toPin.getStringExtra(s(119801590462235323L)));
    }

    @Test
    public void anEmptyTransferAmountIsNotSent() {
        TransferToBankFormActivity form = openForm();
        // Only the account number is set, so the amount is still empty.
        form.edtAccountNumber.setText("123456789");
        click(form.findViewById(R.id.btn_submit));
        // The empty amount is refused with resource 2131755282, the same id as the other
        // empty-amount checks.
        assertEquals(form.getString(2131755282), ShadowToast.getTextOfLatestToast());
        // Because of the refusal, no request is sent.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void theOtherBankButtonSendsTheOtherBankRequestAndItsReplyOpensTheCardForm() throws Exception {
        TransferToBankSelectBankTypeActivity select = openSelect();
        // Here the select screen sends its own request, so it needs online as well.
        online(select);
        // The reply body is the plain string "T-7".
        server.reply(s(119800018504204987L), s(119799988439433915L), s(119799975554532027L), "T-7");
        click(select.btnOtherBank);
        // Tapping the other-bank button sends one request before moving on.
        assertEquals(1, server.requests.size());
        Intent toCards = shadowOf(select).getNextStartedActivity();
        assertEquals(RefundMoneyToCardsActivity.class.getName(), toCards.getComponent().getClassName());
        // The select screen passes "T-7" to the refund form under this key, the same key
        // openRefund fills.
        assertEquals("T-7", toCards.getStringExtra(s(119799872475316923L)));
    }

    /** The refund form with the extras TransferToBankSelectBankTypeActivity gives on a successful reply. */
    private static RefundMoneyToCardsActivity openRefund() {
        // The title is put under two keys, one of them the key the base screen reads, and the id
        // is "T-7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundMoneyToCardsActivity.class)
                .putExtra(s(119799941194793659L), "Refund").putExtra(s(119799872475316923L), "T-7")
                .putExtra(s(119789955395830459L), "Refund");
        RefundMoneyToCardsActivity refund = Robolectric.buildActivity(RefundMoneyToCardsActivity.class, intent).setup().get();
        online(refund);
        // Currency and amount are filled here, so each refund test changes only the card number.
        refund.edtCurrency.setText("USD");
        typeAmount(refund.edtAmount, "50");
        return refund;
    }

    /** Types a four-digit PIN on the screen's keypad; the PIN's empty start is a hidden string, so it is emptied first. */
    private static void enterPin(FragmentActivity screen, int fragmentId) {
        ((FragmentTPIN) screen.getSupportFragmentManager().findFragmentById(fragmentId)).pin = "";
        // The screen is cast to its keyboard listener, and each digit is sent to it as the keypad
        // would report it. The PIN tests expect one request after all four digits.
        for (int digit : new int[] {2, 5, 8, 0}) {
            ((KeyboardFragment.KeyboardListener) screen).onDigitSelected(digit);
        }
        // Idling runs the posted work of the sent request, so the caller can check its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKeypadsBackspaceTakesOffTheLastDigit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToBankTPinActivity.class)
                .putExtra(s(119801809505567419L), "Transfer to bank");
        TransferToBankTPinActivity pin = Robolectric.buildActivity(TransferToBankTPinActivity.class, intent).setup().get();
        FragmentTPIN typed = (FragmentTPIN) pin.getSupportFragmentManager().findFragmentById(R.id.tpin_fragment);
        // The PIN is emptied so that it holds only the digits typed below.
        typed.pin = "";
        pin.onDigitSelected(2);
        // After 2 and 5 the PIN is "25".
        pin.onDigitSelected(5);

        // The backspace layout removes the last digit, leaving "2".
        click(pin.findViewById(R.id.layout_backspace));
        assertEquals("2", typed.pin);
    }

    @Test
    public void transferPinSendsTheTransferAndOpensTheResult() throws Exception {
        // The extras the form's confirm button gives.
        Intent fromForm = new Intent(RuntimeEnvironment.getApplication(), TransferToBankTPinActivity.class)
                .putExtra(s(119801809505567419L), "Transfer to bank").putExtra(s(119801672066613947L), "123456789")
                .putExtra(s(119801611937071803L), "Dorji").putExtra(s(119801590462235323L), "250")
                .putExtra(s(119801560397464251L), "rent").putExtra(s(119801526037725883L), "5")
                .putExtra(s(119801474498118331L), "10");
        // These extras carry the account, name, amount "250", remarks and the "5" and "10" values.
        TransferToBankTPinActivity pin = Robolectric.buildActivity(TransferToBankTPinActivity.class, fromForm).setup().get();
        online(pin);
        // The reply is a plain message, "Sent 250 to Dorji".
        server.reply(s(119799228230222523L), s(119799198165451451L), s(119799185280549563L), "Sent 250 to Dorji");
        // This screen's PIN fragment has the id tpin_fragment; the refund and cardless PIN screens
        // use fragment_tpin and fragmentTpin.
        enterPin(pin, R.id.tpin_fragment);
        assertEquals(1, server.requests.size());

        Intent toResult = shadowOf(pin).getNextStartedActivity();
        assertEquals(ResultScreenActivity.class.getName(), toResult.getComponent().getClassName());
        // The reply text goes to the result screen unchanged.
        assertEquals("Sent 250 to Dorji", toResult.getStringExtra(s(119799013481857723L)));
    }

    @Test
    public void refundToCardSendsTheCardAndAmount() {
        RefundMoneyToCardsActivity refund = openRefund();
        // A 16-digit card number passes the form's checks.
        refund.edtCardNumber.setText("4111111111111111");
        click(refund.findViewById(R.id.btn_refund));
        // A valid card number with the currency and amount from openRefund sends one request.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aShortCardNumberIsNotRefunded() {
        RefundMoneyToCardsActivity refund = openRefund();
        // A 4-digit card number fails the length check.
        refund.edtCardNumber.setText("4111");
        click(refund.findViewById(R.id.btn_refund));
        assertEquals(refund.getString(R.string.error_card_number_invalid), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request is sent.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void refundPinOpensTheResultWhoseOkGoesHome() throws Exception {
        // The one extra the refund form's continue button gives.
        Intent fromRefund = new Intent(RuntimeEnvironment.getApplication(), RefundToCardTPinActivity.class)
                .putExtra(s(119828146245026491L), "Refund");
        RefundToCardTPinActivity pin = Robolectric.buildActivity(RefundToCardTPinActivity.class, fromRefund).setup().get();
        online(pin);
        // The result nests a header, "Refund sent", and a balance, "950.00", under one key, and
        // puts the details text at the top level.
        String result = new JSONObject().put(s(119826784740393659L), "Card 4111, USD 50")
                .put(s(119827003783725755L), new JSONObject().put(s(119826960834052795L), "Refund sent")
                        .put(s(119826862049804987L), "950.00")).toString();
        server.reply(s(119825710998569659L), s(119825680933798587L), s(119825668048896699L), result);
        // Entering the fourth digit sends the refund request.
        enterPin(pin, R.id.fragment_tpin);
        assertEquals(1, server.requests.size());

        Intent toResult = shadowOf(pin).getNextStartedActivity();
        // The PIN screen passes the whole reply string on under its own key, unchanged.
        assertEquals(result, toResult.getStringExtra(s(119825496250204859L)));
        // The result screen reads the result and its title under its own hidden keys.
        toResult.putExtra(s(119827025258562235L), result).putExtra(s(119827364560978619L), "Refund");
        RefundResultScreenActivity shown = Robolectric.buildActivity(RefundResultScreenActivity.class, toResult).setup().get();
        // The header is read from the nested object, and the details text from the top level.
        assertEquals("Refund sent", shown.txvMsgHeader.getText().toString());
        assertEquals("Card 4111, USD 50", shown.txvTranDetails.getText().toString());
        click(shown.btnOk);
        Intent home = shadowOf(shown).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // Both flags are set exactly, so the dashboard starts in a new task and the old one is
        // cleared; back then cannot return to the refund screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void refundResultSavesAndSharesTheReceipt() throws Exception {
        // On a device the public Downloads folder lies in external storage; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // A permission named by an s() value is granted before save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(s(119827553539539643L));
        // This is the same result JSON as in the refund PIN test, given straight to the result
        // screen.
        String result = new JSONObject().put(s(119826784740393659L), "Card 4111, USD 50")
                .put(s(119827003783725755L), new JSONObject().put(s(119826960834052795L), "Refund sent")
                        .put(s(119826862049804987L), "950.00")).toString();
        // The result and its title under the result screen's own hidden keys.
        Intent fromPin = new Intent(RuntimeEnvironment.getApplication(), RefundResultScreenActivity.class)
                .putExtra(s(119827025258562235L), result).putExtra(s(119827364560978619L), "Refund");
        RefundResultScreenActivity shown = Robolectric.buildActivity(RefundResultScreenActivity.class, fromPin).setup().get();

        click(shown.btnSave);
        // The receipt folder is the Downloads folder plus a sub-path from s().
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + s(119825994466411195L));
        // One tap on save writes exactly one file into that folder.
        assertEquals(1, folder.listFiles().length);
        assertEquals(shown.getString(R.string.receipt_saved), ShadowToast.getTextOfLatestToast());
        // After saving, the screen starts an intent whose data uses the content scheme, so the
        // file is handed out through a content provider rather than as a file path.
        assertEquals("content", shadowOf(shown).getNextStartedActivity().getData().getScheme());
        click(shown.btnShare);
        // Share opens a chooser rather than one fixed app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(shown).getNextStartedActivity().getAction());
    }

    /** The cardless withdrawal as the dashboard opens it. */
    private static CardlessWithdrawalActivity openCardless() {
        Intent fromDashboard = new Intent(RuntimeEnvironment.getApplication(), CardlessWithdrawalActivity.class)
                .putExtra(s(119789955395830459L), "Cardless withdrawal");
        // The cardless screen is opened with only its title and is made online before it is
        // returned.
        CardlessWithdrawalActivity cardless = Robolectric.buildActivity(CardlessWithdrawalActivity.class, fromDashboard).setup().get();
        online(cardless);
        return cardless;
    }

    @Test
    public void cardlessWithdrawalForAnotherNumberConfirmsToThePin() throws Exception {
        CardlessWithdrawalActivity cardless = openCardless();
        // Row 1 of the mode list shows the mobile-number field.
        tapRow(cardless.rvList, 1);
        assertEquals(View.VISIBLE, cardless.rlMobileNumber.getVisibility());
        // Row 0 of the amount grid copies its value into the amount field.
        tapRow(cardless.rvAmount, 0);
        assertEquals(s(119857467986756283L), cardless.edtAmount.getText().toString());
        // The grid's amounts and the field's number format are hidden strings whose placeholders
        // are no numbers; a decimal amount is left as typed.
        cardless.edtAmount.setText("500.00");
        cardless.edtMobileNumber.setText("17123456");
        // The reply joins "Amount" and "500" with the same separator as the bank transfer reply.
        server.reply(s(119856304050619067L), s(119856273985847995L), s(119856261100946107L), "Amount" + s(119821819758199483L) + "500");
        // Submit with an amount and a number sends one request, and its reply opens the confirm
        // dialog.
        click(cardless.btnSubmit);
        assertEquals(1, server.requests.size());

        // The confirm button compares the mode with its own hidden copy of the other-number value.
        cardless.selectedMode = s(119858022037537467L);
        // btnConfirm in the newest dialog starts the PIN screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        Intent toPin = shadowOf(cardless).getNextStartedActivity();
        assertEquals(CardlessWithdrawalTPinActivity.class.getName(), toPin.getComponent().getClassName());
        assertEquals("17123456", toPin.getStringExtra(s(119857798699238075L)));
        // The other number and the amount, still as typed ("500.00"), reach the PIN screen.
        assertEquals("500.00", toPin.getStringExtra(s(119857742864663227L)));
    }

    @Test
    public void anEmptyCardlessAmountIsNotSent() {
        CardlessWithdrawalActivity cardless = openCardless();
        // Only the number is filled; the amount is left empty.
        cardless.edtMobileNumber.setText("17123456");
        click(cardless.btnSubmit);
        // An empty amount is refused with the same resource as the bank form uses.
        assertEquals(cardless.getString(2131755282), ShadowToast.getTextOfLatestToast());
        // Because of the refusal, no request is sent.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void cardlessPinSendsThePinAndShowsTheServersMessage() throws Exception {
        // The extras the withdrawal's confirm gives for another number, and the mode under the
        // hidden key this screen reads it by.
        Intent fromConfirm = new Intent(RuntimeEnvironment.getApplication(), CardlessWithdrawalTPinActivity.class)
                .putExtra(s(119857996267733691L), "Cardless withdrawal").putExtra(s(119857858828780219L), s(119857824469041851L))
                .putExtra(s(119857798699238075L), "17123456").putExtra(s(119857742864663227L), "500.00")
                .putExtra(s(119856054942515899L), s(119857824469041851L));
        // Besides the title, the intent carries the mode under two keys, the other number and
        // "500.00".
        CardlessWithdrawalTPinActivity pin = Robolectric.buildActivity(CardlessWithdrawalTPinActivity.class, fromConfirm).setup().get();
        online(pin);
        // The reply is the plain message "Code 4821 sent to 17123456".
        server.reply(s(119855926093497019L), s(119855896028725947L), s(119855883143824059L), "Code 4821 sent to 17123456");
        enterPin(pin, R.id.fragmentTpin);
        assertEquals(1, server.requests.size());
        // The reply is shown as an AlertDialog's message on this screen, not as a new screen.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Code 4821 sent to 17123456", shadowOf(shown).getMessage().toString());
    }
}
