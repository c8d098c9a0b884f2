/*
 * Lets a signed-out user scan a payment QR code with the camera, or pick an image from the
 * gallery, check it and hand it to LoginActivity. onCreate checks the camera permission and calls
 * startScanner, which inflates the scanner overlay into layoutQRTop and wires the torch and
 * gallery buttons. Camera frames arrive in onQRCodeRead; gallery images come back through
 * onActivityResult into decodeQRCodeFromBitmap, which uses ZXing. Both paths apply the same prefix
 * and AppDialogs.isKnownCode checks, then beep and call goToLogin, which starts login with the
 * code and finishes this activity. onResume and onPause start and stop the camera once the reader
 * view exists.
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
import android.view.LayoutInflater;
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

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;
import com.jalretix.chharo.preLogin.LoginActivity;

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
import unnamed.PermissionUtils;
import unnamed.StringDecryptor;
import unnamed.AppFonts;

public class PreLoginScanAndPayActivity extends PreLoginBaseActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener
{




    /**
     * Static, so it outlives the instance. It is set when a code is accepted and cleared only by
     * startScanner.
     */
    public  static boolean scanInProgress = false;

    /** The last code read; the camera keeps reading it, and it is not handled again. */
    public String lastCode;



    @BindView(R.id.txvScanPayLabel)
    public TextView txvScanPayLabel;



    @BindView(R.id.imgLogoUI)
    public ImageView imvBack;



    @BindView(R.id.txvTitle)
    public TextView txvTitle;

    @BindView(R.id.layoutQRTop)
    public ViewGroup layoutQRTop;


    /**
     * These come from the overlay inflated in startScanner, not from ButterKnife, so they stay
     * null until it runs; the lifecycle methods check qrReaderView for null.
     */
    public QRCodeReaderView qrReaderView;
    public ImageView torchButton;
    public ImageView galleryButton;

    /**
     * Only toggleFlash changes this; the torch call in startScanner does not update it.
     */
    public Boolean flashOn = false;






    @Override
    public void onCreate(final Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);

        setContentView(R.layout.activity_pre_login_scan_and_pay);
        ButterKnife.bind(this);


        txvScanPayLabel.setTypeface(AppFonts.bodyTypeface);

        // If permissions are missing, the scanner starts later from onRequestPermissionsResult
        // instead of here.
        checkCameraPermissionAndStart();

        txvTitle.setText(R.string.title_activity_scan_and_pay_pre);
        imvBack.setOnClickListener(this);


    }




    public final void checkCameraPermissionAndStart() {


        try {

            // Below API 23 permissions are granted at install, so the scanner starts at once; from
            // 23 on, missing ones are requested with code 210, the value
            // onRequestPermissionsResult checks.
            if (Build.VERSION.SDK_INT >= 23) {

                if (PermissionUtils.hasPermissions(this)) {

                    startScanner();
                } else {
                    requestPermissions(PermissionUtils.loadPermissions(), 210);
                }

            } else {

                startScanner();

            }


        } catch (Exception e) {
            e.getStackTrace();
        }


    }



    /**
     * Called for decoded frames; lastCode makes only the first read of a code count, and the flag
     * ends the reading once a code is accepted.
     */
    @Override
    public void onQRCodeRead(String QRCode, PointF[] points) {


        // Frames keep reporting the same code, so the first sets lastCode and the rest match it
        // and are ignored; a different code after a rejected one is checked again, and once a code
        // is accepted the flag blocks all reads until startScanner resets it.
        if(!scanInProgress && !QRCode.equals(lastCode)) {

            lastCode = QRCode;

            //TEST OUR CODE FOR VALIDITY BEFORE PROCESSING
            if(!QRCode.startsWith(StringDecryptor.decrypt(119815016530002619L))) {

                Toast.makeText(PreLoginScanAndPayActivity.this, getString(R.string.error_invalid_qr), Toast.LENGTH_SHORT).show();
            }



            else if(!AppDialogs.isKnownCode(QRCode))
            {
                AppDialogs.showLoginNotice(getString(R.string.error_invalid_qr), PreLoginScanAndPayActivity.this);
            }

            else {
                scanInProgress = true;

                MediaPlayer mp = MediaPlayer.create(this, R.raw.beep);
                // The completion listener frees the player once the beep has played.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                goToLogin(this, QRCode);
            }
        }

    }


    public final void startScanner() {

        // Reset because the static flag survives from an earlier instance that accepted a code.
        scanInProgress = false;

        try {

            LayoutInflater inflater = getLayoutInflater();

            // With attachToRoot true, inflate returns layoutQRTop itself, so the lookups below
            // search the container that now holds the overlay.
            View  overlaySuper= inflater.inflate(R.layout.layout_qr_super, layoutQRTop, true);

            torchButton = (ImageView) overlaySuper.findViewById(R.id.imvTorchFlash);
            galleryButton = (ImageView) overlaySuper.findViewById(R.id.imvSelectQR);
            qrReaderView = (QRCodeReaderView) overlaySuper.findViewById(R.id.qrdecoderview);
            torchButton.setOnClickListener(PreLoginScanAndPayActivity.this);
            galleryButton.setOnClickListener(PreLoginScanAndPayActivity.this);


            // register this activity as the QR code read listener
            qrReaderView.setOnQRCodeReadListener(this);

            // enable decoding
            qrReaderView.setQRDecodingEnabled(true);

            // change the autofocus interval
            qrReaderView.setAutofocusInterval(2000L);

            qrReaderView.setTorchEnabled(true);

            // front camera first, then the back camera, which is the one used
            qrReaderView.setFrontCamera();

            qrReaderView.setBackCamera();



        } catch(Exception e) {

            e.printStackTrace();

        }

    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 9 matches the gallery pick started in onClick; cancelled picks and results
        // without data are ignored.
        if (requestCode == 9 && resultCode == RESULT_OK && data != null)
        {
            try
            {

                Uri uri = data.getData();
                String[] projection = {StringDecryptor.decrypt(119814441004384955L)};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    cursor.getString(columnIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }


              Bitmap bitmap = null;

                try {

                    // The image is decoded straight from a descriptor opened on the picked URI; an
                    // unreadable or too-large image leaves bitmap null, and the method returns
                    // without any message.
                    ParcelFileDescriptor parcelFileDescriptor =  getContentResolver().openFileDescriptor(uri, StringDecryptor.decrypt(119814415234581179L));

                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                     bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

                    parcelFileDescriptor.close();

                } catch (Exception | OutOfMemoryError e) {

                    e.printStackTrace();
                }


                try {

                    if(bitmap == null) {
                        return;
                    }
                    decodeQRCodeFromBitmap(bitmap);


                } catch(Exception f) {

                    f.printStackTrace();
                }


            }

            catch(Exception e)
            {
                e.printStackTrace();
            }


        }
    }



    public String decodeQRCodeFromBitmap(Bitmap aBMP){


        // The default stays in place and is returned unless a code is found; the caller in this
        // class ignores the return value.
        String strCodeMessage = StringDecryptor.decrypt(119814406644646587L);

        try {


            // The pixels are copied into one int per pixel, so a 1000 by 1000 image needs
            // 1,000,000 ints, about 4 MB; the outer catch also covers OutOfMemoryError.
            int width = aBMP.getWidth();
            int height = aBMP.getHeight();
            int[] pixels = new int[width * height];
            aBMP.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer reduces luminance to black and white; with TRY_HARDER,
            // MultiFormatReader searches more thoroughly and tries several barcode formats, so a
            // non-QR barcode can decode here and then fail the prefix check.
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));

            Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

            Reader reader = new MultiFormatReader();

            Result result = null;

            try {


                // Not-found, format and checksum errors all leave result null, which shows the
                // invalid-code toast below.
                result = reader.decode(bBitmap, hints);

            } catch (NotFoundException e) {

                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            }


            if (result != null) {

                strCodeMessage = result.getText();


                //TEST OUR CODE FOR VALIDITY BEFORE PROCESSING
                if(!strCodeMessage.startsWith(StringDecryptor.decrypt(119814402349679291L))) {

                    Toast.makeText(PreLoginScanAndPayActivity.this, getString(R.string.error_invalid_qr), Toast.LENGTH_SHORT).show();
                }

                else if(!AppDialogs.isKnownCode(strCodeMessage))
                {
                    AppDialogs.showLoginNotice(getString(R.string.error_invalid_qr), PreLoginScanAndPayActivity.this);
                }

                else {

                    // Same checks as onQRCodeRead, but this path neither reads nor sets
                    // scanInProgress or lastCode.
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.beep);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    goToLogin(this, strCodeMessage);
                }

            }

            else
            {
                Toast.makeText(PreLoginScanAndPayActivity.this, getString(R.string.error_invalid_qr), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception | OutOfMemoryError e) {

            Toast.makeText(PreLoginScanAndPayActivity.this, getString(R.string.error_invalid_qr), Toast.LENGTH_SHORT).show();
        }

        return strCodeMessage;

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        try
        {
            // One denied result marks the whole request as denied.
            boolean permissionsAccepted = true;

            for (int result : grantResults)
            {
                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    permissionsAccepted = false;
                    break; //FASTER TO BREAK OUT ON THE FIRST FAILED PERMISSION INSTEAD OF CHECKING EVERY ONE
                }
            }



            if(!permissionsAccepted)
            {
                boolean showRationale = false;

                // While the system can still show a rationale for a permission, the request is
                // repeated and the method returns; once the user has chosen not to be asked again,
                // a permission that is still denied leads to the settings prompt instead.
                for (String perm : permissions)
                {
                    //TRUE EVERY TIME UNTIL USER SELECTS DONT ASK AGAIN
                    if(ActivityCompat.shouldShowRequestPermissionRationale(this, perm))
                    {
                        //REQUEST PERMISSION AGAIN FROM THE USER
                        checkCameraPermissionAndStart();
                        return;
                    }

                    //IF ANY PERMISSIONS NOT HAD ANSWER BUT DENIED (NOT GRANTED) ALLOW DRILLING DOWN TO SETTINGS
                    if(ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED)
                    {
                        showRationale = true;
                    }
                }


                if(showRationale)
                {
                    AppDialogs.showSettingsPrompt(getResources().getString(R.string.error_permission_denied), this);
                }

            }

            else if(requestCode == 210)
            {
                //NEED TO RECALL THIS FUNCTION IN CASE USER ACCEPTS PERMISSION AFTER REQUESTING PERMISSION AGAIN
                // ON RECEIVING PERMISSION RATIONALE
                checkCameraPermissionAndStart();
            }

        }


        catch(Exception e)
        {
            e.getStackTrace();
        }
    }




    public void goToLogin(AppCompatActivity aActivity, String aQRSelected)
    {

        // The intent carries the scanned code, this screen's title and a fixed third value;
        // NEW_TASK is set, and the calling activity is finished so Back does not return to the
        // scanner.
        Intent welcomeIntent = new Intent();

        welcomeIntent.setClass(aActivity, LoginActivity.class);
        welcomeIntent.putExtra(StringDecryptor.decrypt(119814389464777403L), aQRSelected);
        welcomeIntent.putExtra(StringDecryptor.decrypt(119814342220137147L), getString(R.string.title_activity_scan_and_pay_pre));
         welcomeIntent.putExtra(StringDecryptor.decrypt(119814273500660411L), StringDecryptor.decrypt(119814239140922043L));
        welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        aActivity.startActivity(welcomeIntent);
        aActivity.finish();


    }

    @Override
    public void onResume() {
        super.onResume();

        // qrReaderView is still null if startScanner has not run, for example while a permission
        // request is pending, or if it threw.
        if(qrReaderView != null) {
            qrReaderView.startCamera();
        }

    }

    @Override
    public void onPause() {

        super.onPause();
        if(qrReaderView != null) {
            qrReaderView.stopCamera();
        }

        toggleFlash();
    }


    public void toggleFlash() {

        try {

            if(!flashOn) {

                // Before touching the torch, each branch checks for a system feature given by
                // name; if it is missing, only a toast is shown and flashOn stays unchanged, as it
                // also does when the reader view is null.
                if (getPackageManager().hasSystemFeature(StringDecryptor.decrypt(119814887680983739L))) {

                    if (qrReaderView != null) {

                        qrReaderView.setTorchEnabled(true);

                        flashOn = true;
                    }


                } else {

                    Toast.makeText(getBaseContext(), StringDecryptor.decrypt(119814758831964859L), Toast.LENGTH_SHORT).show();

                }

            } else  if (flashOn) {

                if (getPackageManager().hasSystemFeature(StringDecryptor.decrypt(119814664342684347L))) {

                    if (qrReaderView != null) {

                        qrReaderView.setTorchEnabled(false);

                        flashOn = false;
                    }


                } else {

                    Toast.makeText(getBaseContext(), StringDecryptor.decrypt(119814535493665467L), Toast.LENGTH_SHORT).show();
                }

            }

        } catch(Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v)
    {
        // The gallery button opens a picker with code 9, handled in onActivityResult; the torch
        // button calls toggleFlash; the logo acts as Back and finishes the activity.
        switch (v.getId())
        {

            case R.id.imvSelectQR:

                Intent intent = new Intent(StringDecryptor.decrypt(119815003645100731L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 9);
                break;

            case R.id.imvTorchFlash:

                toggleFlash();

                break;

            case R.id.imgLogoUI:
                finish();
                break;


        }
    }


}
