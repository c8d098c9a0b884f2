/*
 * Exercises the scan-and-pay paths: decoding a QR code from a gallery image, reading codes with
 * the camera before and after login, the payment form, its TPIN step and the result screen, and
 * change-MPIN's check on the new PIN. Gallery is a content provider registered under the authority
 * gallery that serves one PNG file, so the screen's image pick resolves to a real file.
 * openCamera() grants the permissions, registers a back camera and sets the camera feature before
 * the screen is built. openForm() builds the form with the payload under the keys it reads.
 * Answers are set up on the WalletReplies rule, and its request list is counted after each submit.
 */
package com.jalretix.chharo.scanpay;

import static com.jalretix.chharo.payments.WalletReplies.click;
import static com.jalretix.chharo.payments.WalletReplies.online;
import static com.jalretix.chharo.payments.WalletReplies.s;
import static com.jalretix.chharo.payments.WalletReplies.typeAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalretix.chharo.R;
import com.jalretix.chharo.payments.WalletReplies;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;
import com.jalretix.chharo.ui.ScanAndPay.PostLoginScanAndPayActivity;
import com.jalretix.chharo.ui.ScanAndPay.PostLoginScanAndPayFormActivity;
import com.jalretix.chharo.ui.ScanAndPay.PostLoginScanToPayTPinActivity;
import com.jalretix.chharo.ui.ScanAndPay.PreLoginScanAndPayActivity;
import com.jalretix.chharo.ui.Settings.ChangeMPinActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringDecryptor;

/** A gallery image holding a QR code is read and decoded by the scan-and-pay screen; change-MPIN's PIN check. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    @Rule
    public final WalletReplies server = new WalletReplies();

    /** The gallery app's answer to a pick: one picture, read through its content URI. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set the file before Robolectric creates the provider; every
         * query and every open returns this one file.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The single row gives the file path as the value of the first requested column, which
            // is what the screen reads back.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A read-only descriptor on the same file, for readers that open the URI as a stream
            // rather than by path.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // PNG matches the format the test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWalletCodePickedFromTheGalleryIsDecodedAndHandedToLogin() throws Exception {
        // The screen's code prefix (a hidden string) followed by the fields a wallet code carries.
        String code = s(119814402349679291L) + "?merchant=42";
        // A 200 by 200 matrix; each cell becomes one pixel below, black when it is set.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A temp file holds the PNG that Gallery serves.
        Gallery.picture = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // PNG is lossless and ignores the quality value, so the decoder sees exactly the black
            // and white pixels painted above.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the authority named in the content URI below.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // The beep that greets an accepted code has no audio device here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // PreLoginBaseActivity's scan-and-pay tile; the origin is read under the base screen's own key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreLoginScanAndPayActivity.class);
        intent.putExtra(s(119787606048719547L), RuntimeEnvironment.getApplication().getString(2131755449));
        PreLoginScanAndPayActivity screen = Robolectric.buildActivity(PreLoginScanAndPayActivity.class, intent).setup().get();

        // Delivers the pick result directly, with request code 9 and the Gallery URI, instead of
        // starting a picker.
        screen.onActivityResult(9, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        Intent toLogin = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The decoded text must equal the encoded text exactly, including the appended query.
        assertEquals(code, toLogin.getStringExtra(s(119814389464777403L)));
    }

    /** The footer's scan-and-pay tab, with the camera permission held and a back camera, so its reader starts. */
    private static PostLoginScanAndPayActivity openCamera() {
        // Both permissions are granted before the screen is built, so they are held when its
        // reader starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(s(119898837111751355L), s(119898678197961403L));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing, so a lookup for the back camera finds one.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostLoginScanAndPayActivity.class)
                .putExtra(s(119789955395830459L), RuntimeEnvironment.getApplication().getString(2131755449));
        return Robolectric.buildActivity(PostLoginScanAndPayActivity.class, intent).setup().get();
    }

    @Test
    public void aCodeTheCameraReadsOpensThePaymentFormOnce() {
        PostLoginScanAndPayActivity scan = openCamera();
        String code = s(119817395941884603L) + "?merchant=42";
        // The same code read twice: the form is started only once, as the null check below shows.
        scan.onQRCodeRead(code, null);
        scan.onQRCodeRead(code, null);
        Intent toForm = shadowOf(scan).getNextStartedActivity();
        assertEquals(PostLoginScanAndPayFormActivity.class.getName(), toForm.getComponent().getClassName());
        // The scanned text reaches the form unchanged.
        assertEquals(code, toForm.getStringExtra(s(119816768876659387L)));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void aCodeTheCameraRefusesIsToldOnceAndTheNextCodeIsRead() {
        PostLoginScanAndPayActivity scan = openCamera();
        // A refused code read twice shows only one toast.
        scan.onQRCodeRead("https://example.org/menu", null);
        scan.onQRCodeRead("https://example.org/menu", null);
        assertEquals(1, ShadowToast.shownToastCount());
        // A valid code read after a refusal is still accepted and opens the form.
        scan.onQRCodeRead(s(119817395941884603L) + "?merchant=42", null);
        assertEquals(PostLoginScanAndPayFormActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        // The same before login, where an accepted code leads to the login screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreLoginScanAndPayActivity.class)
                .putExtra(s(119787606048719547L), RuntimeEnvironment.getApplication().getString(2131755449));
        PreLoginScanAndPayActivity screen = Robolectric.buildActivity(PreLoginScanAndPayActivity.class, intent).setup().get();
        screen.onQRCodeRead("https://example.org/menu", null);
        // Before login the accepted code uses a different prefix from the one after login, and it
        // leads to LoginActivity instead of the form.
        screen.onQRCodeRead(s(119815016530002619L) + "?merchant=42", null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The extras PostLoginScanAndPayActivity gives the form, plus the payload and title under the keys the form reads. */
    private static PostLoginScanAndPayFormActivity openForm(String payload) {
        // The payload goes under two keys, next to a resource string and one more value, matching
        // the extras the scan screen passes on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostLoginScanAndPayFormActivity.class)
                .putExtra(s(119816768876659387L), payload).putExtra(s(119816425279275707L), payload)
                .putExtra(s(119816721632019131L), RuntimeEnvironment.getApplication().getString(R.string.vpa_key_scanpay))
                .putExtra(s(119816652912542395L), s(119816618552804027L))
                .putExtra(s(119789955395830459L), "Scan and pay");
        PostLoginScanAndPayFormActivity form = Robolectric.buildActivity(PostLoginScanAndPayFormActivity.class, intent).setup().get();
        online(form);
        return form;
    }

    @Test
    public void aScannedPayeeIsPaidThroughTheTpin() throws Exception {
        // The payee name is URL-encoded in the payload; %20 decodes to a space in the name field.
        PostLoginScanAndPayFormActivity form = openForm("merchant?" + s(119816292135289531L) + "=Dorji%20Store");
        assertEquals("Dorji Store", form.edtName.getText().toString());
        typeAmount(form.edtAmount, "250");
        form.edtRemarks.setText("lunch");
        // Set up before submit; its data joins a label and 250 with a separator.
        server.reply(s(119815768149279419L), s(119815738084508347L), s(119815725199606459L),
                new JSONObject().put(s(119815690839868091L), "Amount" + s(119821819758199483L) + "250"));
        click(form.findViewById(R.id.btn_submit));
        // Submit sends one request and opens a confirm dialog; confirming it sends nothing more
        // and starts the PIN screen.
        assertEquals(1, server.requests.size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));

        Intent toPin = shadowOf(form).getNextStartedActivity();
        assertEquals(PostLoginScanToPayTPinActivity.class.getName(), toPin.getComponent().getClassName());
        PostLoginScanToPayTPinActivity pin = Robolectric.buildActivity(PostLoginScanToPayTPinActivity.class,
                toPin.putExtra(s(119789955395830459L), "Scan and pay")).setup().get();
        online(pin);
        // Answer for the PIN step, set up before the PIN is entered.
        server.reply(s(119815330062615227L), s(119815299997844155L), s(119815287112942267L), "Paid 250");
        pin.onPinEntered("1234");
        // Idle so the answer has reached the screen before the count of 2 and the result intent
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.requests.size());
        Intent toResult = shadowOf(pin).getNextStartedActivity();
        assertEquals(ResultScreenActivity.class.getName(), toResult.getComponent().getClassName());
        // The reply's text is carried on to the result screen.
        assertEquals("Paid 250", toResult.getStringExtra(s(119815115314250427L)));
    }

    @Test
    public void aPaymentWithoutRemarksIsNotSent() {
        PostLoginScanAndPayFormActivity form = openForm("merchant?" + s(119816292135289531L) + "=Dorji");
        typeAmount(form.edtAmount, "250");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(form.getString(2131755282), ShadowToast.getTextOfLatestToast());
        // With no remarks the submit stops at a toast and nothing is sent.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void changeMpinRejectsAShortNewPin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeMPinActivity.class);
        // PostLoginBaseActivity reads the screen title under its own key.
        intent.putExtra(StringDecryptor.decrypt(119789955395830459L), "Change MPIN");
        ChangeMPinActivity screen = Robolectric.buildActivity(ChangeMPinActivity.class, intent).setup().get();
        screen.edtDefaultMpin.setText("1234");
        // A two-digit new PIN with a matching confirm value, so the new PIN's length is what the
        // toast answers.
        screen.edtNewMpin.setText("56");
        screen.edtConfirmNewMpin.setText("56");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(2131755249), ShadowToast.getTextOfLatestToast());
    }
}
