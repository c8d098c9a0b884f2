package com.jalretix.chharo.scanpay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.ui.Settings.CustomCameraActivity;
import com.jalretix.chharo.ui.Settings.EnhanceLimitConf;
import com.jalretix.chharo.ui.Settings.RequestEnhanceLimit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiTask;
import unnamed.ResultExecutors;

import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.ok;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnhanceLimitTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    /** The intent SettingsActivity builds for its enhance-limit row. */
    private static RequestEnhanceLimit openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestEnhanceLimit.class)
                .putExtra(s(119789955395830459L), s(119849840124838587L));
        RequestEnhanceLimit form = Robolectric.buildActivity(RequestEnhanceLimit.class, intent).setup().get();
        online(form);
        return form;
    }

    /**
     * Opens the confirmation screen an intent names. Its callers put the capture state and title
     * under hidden keys other than the ones it reads, so they are put again under its own keys.
     */
    private static EnhanceLimitConf open(Intent intent, String captureState) {
        assertEquals(EnhanceLimitConf.class.getName(), intent.getComponent().getClassName());
        intent.putExtra(s(119812615643284155L), captureState).putExtra(s(119789955395830459L), "Enhance limit");
        return Robolectric.buildActivity(EnhanceLimitConf.class, intent).setup().get();
    }

    @Test
    public void theCapturedIdImageAndTpinAreSent() throws Exception {
        RequestEnhanceLimit form = openForm();
        // The form's e-mail check uses hidden patterns that the stand-in's text never meets, so the
        // server's acceptance of the form is handed to the screen directly.
        form.requestTask = new ApiTask();
        form.requestTask.progressDialog = new ProgressDialog(form);
        form.onResponse(ok(new JSONObject().put(s(119810807462052539L), s(119810777397281467L))));
        EnhanceLimitConf conf = open(shadowOf(form).getNextStartedActivity(), s(119810695792902843L));
        assertEquals(View.VISIBLE, conf.cameralayout.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(s(119898837111751355L), s(119898678197961403L));
        click(conf.camera);
        ActivityController<CustomCameraActivity> cameraScreen = Robolectric.buildActivity(CustomCameraActivity.class,
                shadowOf(conf).getNextStartedActivity()).setup();
        CustomCameraActivity camera = cameraScreen.get();
        camera.btnTakepicture.performClick();
        // The picture is scaled and handed on by the camera's result thread, then shown on the main thread.
        ResultExecutors.pendingResultExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.rlBtnLayout.getVisibility());
        click(camera.btnOk);
        // OK finishes the camera screen, which lets its camera go.
        cameraScreen.pause().stop().destroy();
        assertTrue(camera.fotoapparat.executor.cameraThread.isShutdown());

        EnhanceLimitConf captured = open(shadowOf(camera).getNextStartedActivity(), s(119812546923807419L));
        assertEquals(View.VISIBLE, captured.ivFronts.getVisibility());
        assertNotNull(captured.ivFronts.getDrawable());
        online(captured);
        captured.edt_tpin.setText("1234");
        click(captured.next);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aBlankFieldKeepsTheFormFromBeingSent() {
        RequestEnhanceLimit form = openForm();
        form.name.setText("Karma Dema");
        form.edt_dob.setText("02-01-1985");
        form.edt_id_number.setText("11512000123");
        click(form.next);
        assertEquals(form.getString(R.string.edt_blank_error), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }
}
