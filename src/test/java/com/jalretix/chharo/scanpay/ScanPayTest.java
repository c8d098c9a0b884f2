package com.jalretix.chharo.scanpay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.ScanAndPay.PreLoginScanAndPayActivity;
import com.jalretix.chharo.ui.Settings.ChangeMPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringDecryptor;

/** A gallery image holding a QR code is decoded by the scan-and-pay screen; change-MPIN's PIN check. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    @Test
    public void galleryQrImageIsDecodedAndAForeignCodeIsRejected() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("not-a-wallet-code", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap image = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreLoginScanAndPayActivity.class);
        intent.putExtra(StringDecryptor.decrypt(119787606048719547L), StringDecryptor.decrypt(119870455967859387L));
        PreLoginScanAndPayActivity screen = Robolectric.buildActivity(PreLoginScanAndPayActivity.class, intent).setup().get();

        assertEquals("not-a-wallet-code", screen.decodeQRCodeFromBitmap(image));
        assertEquals(screen.getString(R.string.error_invalid_qr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeMpinRejectsAShortNewPin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeMPinActivity.class);
        // PostLoginBaseActivity reads the screen title under its own key.
        intent.putExtra(StringDecryptor.decrypt(119789955395830459L), "Change MPIN");
        ChangeMPinActivity screen = Robolectric.buildActivity(ChangeMPinActivity.class, intent).setup().get();
        screen.edtDefaultMpin.setText("1234");
        screen.edtNewMpin.setText("56");
        screen.edtConfirmNewMpin.setText("56");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(2131755249), ShadowToast.getTextOfLatestToast());
    }
}
