/*
 * Opens ResultScreenActivity with the extras the PIN step supplies, after granting three
 * permissions and pointing external storage at the parent of the Downloads folder. It then checks
 * that Save writes exactly one file into a subfolder of Downloads, shows the receipt_saved toast
 * and starts an activity with a content URI, and that Share starts a chooser. No server rule is
 * used, because this screen sends no request.
 */
package com.jalretix.chharo.payments;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.jalretix.chharo.ui.Result.ResultScreenActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    @Test
    public void savesAndSharesTheReceiptPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the public Downloads folder lies in external storage; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Grants three permissions before Save so the file write is not refused under Robolectric.
        shadowOf(app).grantPermissions(s(119899769119654587L), s(119899610205864635L), s(119900284515730107L));
        // Neither value in the nested object is "none", so both Save and Share are available.
        JSONObject result = new JSONObject()
                .put(s(119820973649642171L), new JSONObject().put(s(119820930699969211L), "token-4"))
                .put(s(119820647232127675L), new JSONObject().put(s(119820574217683643L), s(119820514088141499L))
                        .put(s(119820552742847163L), s(119820505498206907L)))
                .put(s(119820496908272315L), "Amount" + s(119821759628657339L) + "250");
        // The title and result extras use their own keys, not the title key the dashboard intents
        // use.
        Intent fromPin = new Intent(app, ResultScreenActivity.class)
                .putExtra(s(119821506225586875L), "Pay money").putExtra(s(119821166923170491L), result.toString());
        ResultScreenActivity screen = Robolectric.buildActivity(ResultScreenActivity.class, fromPin).setup().get();

        // ButterKnife's click guard is static; an earlier test may have left it shut.
        WalletReplies.rearmClicks();
        screen.btnSave.performClick();
        // Lets the save finish before the folder is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // If the save created no folder, listFiles returns null and the test fails with an
        // exception rather than an assertion.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + s(119819861253112507L));
        assertEquals(1, folder.listFiles().length);
        assertEquals(app.getString(com.jalretix.chharo.R.string.receipt_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("content", shadowOf(screen).getNextStartedActivity().getData().getScheme());

        screen.btnShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Save must still be visible after sharing.
        assertTrue(screen.btnSave.isShown());
    }
}
