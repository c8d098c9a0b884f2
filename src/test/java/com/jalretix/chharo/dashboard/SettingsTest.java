/*
 * Tests SettingsActivity against WalletReplies, whose reply method is given the answer a request
 * should receive. The first test turns scan-and-pay on, follows the change-MPIN link and consents
 * to fingerprint unlock. It expects the request to finish with a dialog still showing. The second
 * closes the consent dialog without consenting and expects the switch back off and no request. The
 * third taps the notification bell and expects NotificationActivity to open.
 */
package com.jalretix.chharo.dashboard;

import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.Dashboard.SettingsActivity;
import com.jalretix.chharo.ui.Notification.NotificationActivity;
import com.jalretix.chharo.ui.Settings.ChangeMPinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Settings: scan-and-pay and fingerprint unlock switches, the screens its labels open, and the
 * header's bell on a screen that handles its own replies too.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final WalletReplies server = new WalletReplies();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the footer's settings tab opens it. */
    private SettingsActivity openSettings() {
        Intent intent = new Intent(context, SettingsActivity.class)
                .putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119790423547265723L));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Connectivity is registered so that the screen's requests are sent instead of being
        // stopped by the network check.
        online(settings);
        return settings;
    }

    @Test
    public void switchesAreStoredAndFingerprintIsSentAfterConsent() {
        SettingsActivity settings = openSettings();

        settings.scScanPay.performClick();
        // The switch's click stores the setting right away, which SessionStore reads back.
        assertTrue(SessionStore.isScanPayEnabled(settings));

        settings.txvChangeMpin.performClick();
        assertEquals(ChangeMPinActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.scFingerprint.performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        ((CheckBox) consent.findViewById(R.id.chckConsent)).setChecked(true);
        // With consent ticked, yes closes the dialog and sends the request. Idling lets the reply
        // arrive; afterwards the progress dialog is hidden and another dialog is showing.
        consent.findViewById(R.id.btnYes).performClick();
        assertFalse(consent.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.requestTask.progressDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fingerprintWithoutConsentSendsNothingAndClosingTurnsItBackOff() {
        SettingsActivity settings = openSettings();
        settings.scFingerprint.performClick();
        Dialog consent = ShadowDialog.getLatestDialog();

        // Without the tick, yes only shows the terms toast and keeps the consent dialog open.
        consent.findViewById(R.id.btnYes).performClick();
        assertEquals(context.getString(R.string.str_check_terms_conditions), ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());

        // Closing turns the switch back off and leaves ignoreToggle false; requestTask stays null
        // because nothing was sent.
        consent.findViewById(R.id.imvClose).performClick();
        assertFalse(consent.isShowing());
        assertFalse(settings.scFingerprint.isChecked());
        assertFalse(settings.ignoreToggle);
        assertNull(settings.requestTask);
    }

    @Test
    public void bellOpensTheNotificationList() throws Exception {
        SettingsActivity settings = openSettings();
        // The queued reply's last part is an empty JSON array.
        server.reply(s(119789083517469371L), s(119789053452698299L), s(119788984733221563L), "[]");

        settings.imvNotification.performClick();
        // The tap's request type and the one the reply is read for are two hidden ids here.
        settings.requestType = s(119789040567796411L);
        // The reply is processed only during idle, after requestType was switched, so onResponse
        // reads it under the second id.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NotificationActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
