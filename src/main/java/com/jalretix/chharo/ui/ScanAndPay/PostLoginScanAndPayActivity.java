/*
 * Drives the scan-to-pay screen: once camera permission is in place it inflates a QR reader into
 * the top container, and codes come either from that live reader (onQRCodeRead) or from a gallery
 * image decoded with ZXing (onActivityResult, then decodeQrFromBitmap). Both paths apply the same
 * two checks, a prefix test and AppDialogs.isKnownCode, and on success beep and hand the raw text
 * to openPaymentForm, which starts the form screen and finishes this one. The permission flow runs
 * checkCameraPermission, then onRequestPermissionsResult, which loops back into
 * checkCameraPermission. The camera views, the torch flag and the static scan lock are state
 * shared by the lifecycle callbacks and the click handlers.
 */
package com.jalretix.chharo.ui.ScanAndPay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileDescriptor;
import java.util.Hashtable;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.PermissionUtils;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Acts as its own QR read listener and as the click listener for the flash and gallery buttons
 * inflated in startCamera; the tab text views go through onViewClicked instead.
 */
public class PostLoginScanAndPayActivity extends PostLoginBaseActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    /**
     * Holds the current tab marker; onViewClicked restyles the tabs only when it does not already
     * match.
     */
    public String selectedTab = StringDecryptor.decrypt(119817516200968891L);

    @BindView(2131231354)
    public TextView txvBalanceLabel;
    @BindView(2131231353)
    public TextView txvBalance;
    @BindView(2131231369)
    public TextView txvCurrency;
    @BindView(2131231432)
    public TextView txvScanToPay;
    @BindView(2131231401)
    public TextView txvMyQR;
    @BindView(2131231431)
    public TextView txvScanPayLabel;

    @BindView(2131231064)
    public ViewGroup layoutQRTop;

    /**
     * Set only by startCamera, so these stay null until camera permission is granted; onResume,
     * onPause and toggleTorch check qrReaderView for null for that reason.
     */
    public ImageView galleryButton, flashButton;
    public QRCodeReaderView qrReaderView;
    /**
     * Records what this activity last asked the reader for, not the hardware state; toggleTorch
     * flips it only when the request was actually sent.
     */
    public Boolean torchOn = false;
    /**
     * This lock is static, so every instance of this screen shares it. Only startCamera clears it.
     * Once a code is accepted, later reads are ignored until the camera is started again.
     */
    public static boolean scanLocked = false;

    /** The last code read; the camera keeps reading it, and it is not handled again. */
    public String lastCode;

    @Override
    public void onQRCodeRead(final String text, PointF[] points) {
        // The reader can report the same code many times a second. lastCode lets only the first
        // read count, and the lock any read after an accepted code, so one scan gives at most one
        // message, or one beep and one form launch.
        if (!scanLocked && !text.equals(lastCode)) {
            // Set before validation, so a rejected code is also reported only once while it stays
            // in view.
            lastCode = text;
            // A wrong prefix gets a short toast; a right prefix that isKnownCode rejects gets a
            // modal alert instead.
            if (!text.startsWith(StringDecryptor.decrypt(119817395941884603L))) {
                Toast.makeText(this, getString(R.string.invalid_code), Toast.LENGTH_SHORT).show();
            } else if (!AppDialogs.isKnownCode(text)) {
                AppDialogs.showAlert(getString(R.string.invalid_code), this);
            } else {
                // Locks before the form launch so frames still arriving during the transition are
                // dropped.
                scanLocked = true;
                MediaPlayer beep = MediaPlayer.create(this, R.raw.beep);
                // Each accepted scan creates its own player, which frees itself after playing
                // once.
                beep.setOnCompletionListener(mp -> mp.release());
                beep.start();
                // Passes this activity, so openPaymentForm finishes this scanner screen.
                openPaymentForm(this, text);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.initialize();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_post_login_scan_and_pay);
        // Must follow setContentView and precede checkCameraPermission: startCamera inflates the
        // camera layout into layoutQRTop, which is null until bound.
        ButterKnife.bind(this);


        //Typeface setting
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvScanPayLabel.setTypeface(AppFonts.bodyTypeface);

        checkCameraPermission();
        // Appends a fixed suffix to the session's currency string before display.
        String currencyString = SessionStore.getCurrency(this) + StringDecryptor.decrypt(119817481841230523L);
        txvCurrency.setText(currencyString);
        txvBalance.setText(SessionStore.getBalance(PostLoginScanAndPayActivity.this));

    }

    public final void startCamera() {
        // Clearing the static lock here is what re-arms scanning after an accepted code.
        scanLocked = false;

        // With attachToRoot true, inflate returns layoutQRTop itself, so the lookups below search
        // the whole container.
        try {
            // Inflate the custom layout
            final View cameraLayout = getLayoutInflater().inflate(R.layout.custom_camera_view, layoutQRTop, true);

            // Initialize UI components from the custom layout
            flashButton = cameraLayout.findViewById(R.id.toggleTorch);
            galleryButton = cameraLayout.findViewById(R.id.galleryButton);
            qrReaderView = cameraLayout.findViewById(R.id.qrReaderView);

            // Set click listeners
            flashButton.setOnClickListener(this);
            galleryButton.setOnClickListener(this);

            qrReaderView.setOnQRCodeReadListener(this);
            qrReaderView.setQRDecodingEnabled(true);
            qrReaderView.setAutofocusInterval(2000L);
            qrReaderView.setTorchEnabled(true);
            // The back camera is selected last, so it is the one left in use.
            qrReaderView.setFrontCamera();
            qrReaderView.setBackCamera();
        } catch (Exception e) {
            // A failure here can leave camera fields null, which the null checks in onResume,
            // onPause and toggleTorch tolerate.
            e.printStackTrace();
        }
    }

    public final void checkCameraPermission() {
        try {
            // Runtime permission requests exist only from API 23; older versions grant at install,
            // so the camera starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.hasPermissions(this)) {
                    startCamera();
                } else {
                    // Request code 210 is matched in onRequestPermissionsResult to re-run this
                    // check once granted.
                    requestPermissions(PermissionUtils.loadPermissions(), 210);
                }
            } else {
                startCamera();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Starts true, so an empty grantResults array, as delivered when the request is
            // interrupted, takes the granted branch and re-runs checkCameraPermission.
            boolean executed = true;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    // Any single denial marks the whole request as failed.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        executed = false;
                        break;
                    }
                    executed = true;

                }

            }
            if (!executed) {
                boolean isPermissionDenied = false;
                for (String strPermissions : permissions) {

                    // If the user can still be asked, the request is repeated at once and the loop
                    // stops.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, strPermissions)) {
                        checkCameraPermission();
                        return;
                    }

                    // Reached only when no rationale is due; a permission still not granted here
                    // leads to the settings prompt below.
                    if (ContextCompat.checkSelfPermission(this, strPermissions) != PackageManager.PERMISSION_GRANTED) {
                        isPermissionDenied = true;
                    }

                }

                if (isPermissionDenied) {
                    AppDialogs.showSettingsPrompt(getResources().getString(R.string.message_permission), this);
                }
            } else {
                // Re-running the check sends startCamera through the normal permission path.
                if (requestCode == 210) {
                    checkCameraPermission();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Returns the initial text when nothing decodes, otherwise the decoded text even if it is then
     * rejected; the outcome is shown to the user inside this method, not through the return value.
     * Unlike onQRCodeRead it neither reads nor sets scanLocked or lastCode.
     */
    public String decodeQrFromBitmap(Bitmap bitmap) {
        String text = StringDecryptor.decrypt(119816786056528571L);
        Result result = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel: a 1080 x 1920 image needs 2,073,600 ints, about 8 MB, which is
            // why OutOfMemoryError is caught below.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer turns luminance into black and white with local thresholds, which
            // copes with uneven lighting in photos.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            // TRY_HARDER trades speed for accuracy, acceptable for a single still image.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

            // MultiFormatReader accepts any format ZXing supports, so a non-QR barcode can decode
            // here and is then judged by the same prefix and isKnownCode checks.
            Reader multiFormatReader = new MultiFormatReader();
            try {
                result = multiFormatReader.decode(binaryBitmap, hints);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            }

            if (result != null) {
                text = result.getText();

                // Same checks and outcomes as onQRCodeRead.
                if (!text.startsWith(StringDecryptor.decrypt(119816781761561275L))) {
                    Toast.makeText(this, getString(R.string.invalid_code), Toast.LENGTH_SHORT).show();
                } else if (!AppDialogs.isKnownCode(text)) {
                    AppDialogs.showAlert(getString(R.string.invalid_code), this);
                } else {
                    MediaPlayer beep = MediaPlayer.create(this, R.raw.beep);
                    beep.setOnCompletionListener(mp -> mp.release());
                    beep.start();
                    openPaymentForm(this, text);
                }
            } else {
                Toast.makeText(this, getString(R.string.invalid_code), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.invalid_code), Toast.LENGTH_SHORT).show();
        }

        return text;
    }

    /**
     * Sends the raw payload plus two fixed extras to the form screen, then finishes the passed
     * activity so the scanner is not left behind the form.
     */
    public void openPaymentForm(AppCompatActivity activity, String qrPayload) {
        Intent intentLoadPaymentForm = new Intent();
        intentLoadPaymentForm.setClass(activity, PostLoginScanAndPayFormActivity.class);

        intentLoadPaymentForm.putExtra(StringDecryptor.decrypt(119816768876659387L), qrPayload);
        intentLoadPaymentForm.putExtra(StringDecryptor.decrypt(119816721632019131L), getString(R.string.vpa_key_scanpay));
        intentLoadPaymentForm.putExtra(StringDecryptor.decrypt(119816652912542395L), StringDecryptor.decrypt(119816618552804027L));
        intentLoadPaymentForm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intentLoadPaymentForm);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 9 pairs with the gallery pick started in onClick; a cancelled pick or
        // missing data does nothing.
        if (requestCode == 9 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            try {
                String[] projection = {StringDecryptor.decrypt(119816820416266939L)};
                // The cursor is closed in finally even when reading the column throws.
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    String picturePath = cursor.getString(columnIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }

                Bitmap bitmap = null;
                try {
                    // Reading through a descriptor opened by the content resolver needs no file
                    // path for the URI.
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, StringDecryptor.decrypt(119816794646463163L));
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    parcelFileDescriptor.close();

                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                // decodeFileDescriptor returns null for data it cannot decode as an image; then
                // nothing is shown.
                if (bitmap == null) {
                    return;
                }

                decodeQrFromBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until startCamera has run, for instance while permission is still pending.
        if (qrReaderView != null)
            qrReaderView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (qrReaderView != null)
            qrReaderView.stopCamera();

        // Turning the torch off on pause keeps torchOn in step with the stopped camera.
        if (torchOn)
            toggleTorch();
    }

    @Override
    public void onClick(View v) {

        // Only the two buttons from the camera layout are registered with this listener.
        switch (v.getId()) {

            case R.id.galleryButton:
                // Request code 9 is what onActivityResult looks for.
                Intent shareIntent = new Intent(StringDecryptor.decrypt(119817383056982715L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(shareIntent, 9);
                break;

            case R.id.toggleTorch:
                toggleTorch();
                break;
        }
    }

    @OnClick(2131231432)
    public void onViewClicked(View view) {
        // The binding wires both tab views here, but only the scan tab is handled; a click on
        // txvMyQR matches no case.
        switch (view.getId()) {
            case R.id.txv_scan_to_pay:
                // Restyles only when selectedTab differs, so repeated taps on the active tab
                // change nothing.
                if (!selectedTab.equals(StringDecryptor.decrypt(119817473251295931L))) {
                    selectedTab = StringDecryptor.decrypt(119817434596590267L);
                    txvScanToPay.setBackgroundResource(R.drawable.tab_highlight_for_correct_chack_token);
                    txvMyQR.setBackgroundResource(R.drawable.vpa_inactive_tab);
                }
                break;
        }
    }

    /**
     * Each flip needs the device to report the feature and qrReaderView to exist; without the
     * feature a toast is shown and torchOn stays as it was, and with no reader view nothing
     * happens.
     */
    public void toggleTorch() {
        try {
            if (!torchOn) {
                if (getPackageManager().hasSystemFeature(StringDecryptor.decrypt(119817267092865723L))) {
                    if (qrReaderView != null) {
                        qrReaderView.setTorchEnabled(true);
                        torchOn = true;
                    }
                } else {
                    Toast.makeText(getBaseContext(), StringDecryptor.decrypt(119817138243846843L), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (torchOn) {
                    if (getPackageManager().hasSystemFeature(StringDecryptor.decrypt(119817043754566331L))) {
                        if (qrReaderView != null) {
                            qrReaderView.setTorchEnabled(false);
                            torchOn = false;
                        }
                    } else {
                        Toast.makeText(getBaseContext(), StringDecryptor.decrypt(119816914905547451L), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
