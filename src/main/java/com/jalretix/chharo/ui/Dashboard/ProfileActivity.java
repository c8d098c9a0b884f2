/*
 * Shows the signed-in user's name and mobile number and lets them set or remove a profile picture.
 * The picture is stored as a Base64 string under one key in a private SharedPreferences file.
 * onCreate decodes it into the circular view, onActivityResult writes it from the camera or
 * gallery result, and the dialog's remove option clears the file. A tap on the select-image view
 * calls checkPermissions. That method requests missing permissions with code 210 or opens
 * showImageSourceDialog, and onRequestPermissionsResult returns to it after a grant. Each picture
 * change sets SelectionState.changed to true.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.PermissionUtils;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

public class ProfileActivity extends PostLoginBaseActivity {

    @BindView(R.id.txv_my_profile)
    public TextView txvMyProfile;
    @BindView(R.id.txv_name_label)
    public TextView txvNameLabel;
    @BindView(R.id.txv_name_sep)
    public TextView txvNameSep;
    @BindView(R.id.txv_name_val)
    public TextView txvNameVal;
    @BindView(R.id.txv_mob_label)
    public TextView txvMobLabel;
    @BindView(R.id.txv_mob_sep)
    public TextView txvMobSep;
    @BindView(R.id.txv_mob_val)
    public TextView txvMobVal;
    @BindView(R.id.imv_profile)
    public CircleImageView imvProfile;

    /**
     * Holds the last Base64 picture written by onActivityResult; it is only assigned within this
     * class.
     */
    public String encodedImage;
    public SharedPreferences prefs;
    /**
     * Name of the preferences file that holds the picture; the remove option clears this entire
     * file.
     */
    public String prefsName = StringDecryptor.decrypt(119851068485485243L);
    /**
     * Copy of the stored Base64 picture, reloaded in onCreate and each time the source dialog
     * opens; null means no picture is stored.
     */
    public String savedImage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();

        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        txvNameLabel.setTypeface(AppFonts.bodyTypeface);
        txvNameSep.setTypeface(AppFonts.bodyTypeface);
        txvNameVal.setTypeface(AppFonts.bodyTypeface);

        txvMobLabel.setTypeface(AppFonts.bodyTypeface);
        txvMobSep.setTypeface(AppFonts.bodyTypeface);
        txvMobVal.setTypeface(AppFonts.bodyTypeface);

        txvNameVal.setText(SessionStore.getUserName(this));
        txvMobVal.setText(SessionStore.getUserMobile(this));

        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key gives null, which leaves the layout's default image in place.
        savedImage = prefs.getString(StringDecryptor.decrypt(119850334046077627L), null);
        if (savedImage != null) {
            // Base64.DEFAULT matches the flag used when onActivityResult encodes the picture.
            byte[] decodedString = Base64.decode(savedImage, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imvProfile.setImageBitmap(decodedByte);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try{
            // allPermitted stays true only if every result is granted. An empty grantResults array
            // also leaves it true.
            boolean allPermitted = true;
            for (int result : grantResults) {
                allPermitted = result == PackageManager.PERMISSION_GRANTED;
                if (!allPermitted) break;
            }

            if (!allPermitted) {
                boolean permanentlyDenied = false;
                // If any permission can still show a rationale, the request is made again through
                // checkPermissions and the loop stops. Otherwise, a permission that is still
                // denied marks the denial as permanent, which leads to the settings prompt.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        permanentlyDenied = false;
                        checkPermissions();
                        break;
                    } else if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permanentlyDenied = true;
                    }
                }

                if (permanentlyDenied) {
                    AppDialogs.showSettingsPrompt(getResources().getString(R.string.settings_string2), this);
                }

            } else {
                // Only code 210, the one checkPermissions uses, moves on to the image source
                // dialog after a full grant.
                if (requestCode == 210) {
                    checkPermissions();
                }
            }
        }catch (Exception e){
            e.getStackTrace();
        }

    }
    public final void checkPermissions() {
        try{
            // Below API 23, permissions are granted at install, so the dialog opens directly.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.hasPermissions(this)) {
                    // The outcome comes back through onRequestPermissionsResult with code 210.
                    requestPermissions(PermissionUtils.loadPermissions(), 210);
                } else {
                    showImageSourceDialog();
                }
            } else {
                showImageSourceDialog();
            }
        }catch (Exception e){
            e.getStackTrace();
        }


    }

    /**
     * Request code 0 sends the result to the camera branch of onActivityResult, which reads a
     * bitmap from the result's extras.
     */
    public static void launchCamera(ProfileActivity activity) {
        Intent intent = new Intent(StringDecryptor.decrypt(119850690528363195L));
        activity.startActivityForResult(intent, 0);
    }
    /**
     * Request code 1 sends the chosen item to the gallery branch of onActivityResult, which reads
     * its content Uri from the result.
     */
    public static void launchGallery(ProfileActivity activity) {
        Intent i = new Intent();
        i.setType(StringDecryptor.decrypt(119850922456597179L));
        i.setAction(StringDecryptor.decrypt(119850888096858811L));
        activity.startActivityForResult(Intent.createChooser(i, StringDecryptor.decrypt(119850742067970747L)), 1);
    }

    // Decodes the image scaled down to about 120px, rotated by its stored orientation.
    @SuppressWarnings("deprecation")
    public Bitmap loadThumbnail(Context ctx, Uri selectedImage) throws IOException {
        InputStream is = ctx.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        // The first pass reads only the dimensions into dbo without allocating pixels. The stream
        // is then closed and opened again for the real decode.
        dbo.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, dbo);
        is.close();

        int rotatedWidth, rotatedHeight;
        int orientation;
        Cursor cursor = ctx.getContentResolver().query(selectedImage, new String[] { StringDecryptor.decrypt(119850407060521659L) }, null, null, null);
        // The orientation comes from a single-row query. Any other cursor result falls back to 0
        // degrees.
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            orientation = cursor.getInt(0);
        } else {
            orientation = 0;
        }
        if (cursor != null) {
            cursor.close();
        }

        // At 90 or 270 degrees, width and height swap, so the size check compares the image as it
        // will appear.
        if(orientation == 90 || orientation == 270) {
            rotatedWidth = dbo.outHeight;
            rotatedHeight = dbo.outWidth;
        } else {
            rotatedWidth = dbo.outWidth;
            rotatedHeight = dbo.outHeight;
        }

        Bitmap srcBitmap;
        is = ctx.getContentResolver().openInputStream(selectedImage);
        int width = 120;
        int height = 120;
        // inSampleSize is the larger ratio, truncated. A 1000x600 image gives ratios 8.33 and 5,
        // so the sample size is 8 and the decode is about 125x75. BitmapFactory rounds sample
        // sizes down to a power of two. Images no larger than 120 in either dimension decode at
        // full size.
        if (rotatedWidth > width || rotatedHeight > height) {
            float widthRatio = ((float)rotatedWidth)/((float)width);
            float heightRatio = ((float)rotatedHeight)/((float)height);
            float maxRatio = Math.max(widthRatio, heightRatio);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int)maxRatio;
            srcBitmap = BitmapFactory.decodeStream(is, null, options);
        } else {
            srcBitmap = BitmapFactory.decodeStream(is);
        }
        is.close();

        // Rotation is applied after decoding; createBitmap with the matrix returns a new, rotated
        // bitmap.
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                    srcBitmap.getHeight(), matrix,
                    true);
        }
        // The thumbnail is re-encoded at quality 100: PNG for a PNG source, JPEG for any other type.
        String type = ctx.getContentResolver().getType(selectedImage);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (StringDecryptor.decrypt(119850540204507835L).equals(type)) {
            srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } else {
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        byte[] byteArray = stream.toByteArray();
        stream.close();

        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }
    @Override
    public  void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            // Camera branch: the returned bitmap is JPEG-encoded at quality 100, stored as Base64,
            // written to external storage and shown in the view.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // This lookup expects a RESULT_OK result to come with a non-null intent whose
                    // extras hold a Bitmap.
                    Bitmap bitmap = (Bitmap) intent.getExtras().get(StringDecryptor.decrypt(119850355520914107L));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    // commit writes synchronously, so the picture is saved before
                    // SelectionState.changed is set below.
                    getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(StringDecryptor.decrypt(119850334046077627L), encodedImage).commit();

                    // The file name is the current time in milliseconds plus a fixed decrypted
                    // suffix. Write errors are only printed and do not stop the preview or the
                    // flag.
                    File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + StringDecryptor.decrypt(119850286801437371L));
                    FileOutputStream fos;
                    try {
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        fos.write(baos.toByteArray());
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    imvProfile.setImageBitmap(bitmap);
                    SelectionState.changed = true;
                }
                break;
            case 1:

                // Gallery branch: the view shows the full picked image. The stored picture is the
                // roughly 120px thumbnail from loadThumbnail, re-encoded as JPEG.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    try{
                        Uri pickedImage = intent.getData();
                        imvProfile.setImageURI(pickedImage);

                        ((BitmapDrawable) imvProfile.getDrawable()).getBitmap();
                        Bitmap thumbnail = loadThumbnail(this, pickedImage);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(StringDecryptor.decrypt(119850334046077627L), encodedImage).commit();

                        Preconditions.checkNotNull(this,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        // Loads the picked image into the view a second time through Glide.
                        // Any exception in this branch is only logged, leaving whatever was
                        // already set.
                        Glide.get(this)
                                .getRequestManagerRetriever().get(this)
                                .load(pickedImage)
                                .into(imvProfile);

                        SelectionState.changed = true;
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                break;
        }
    }
    /**
     * Builds a dialog from layout_other_options in which txv_phone_top opens the camera,
     * txv_phone_bottom opens the gallery, txv_whatsapp removes the picture, and txv_cancel closes
     * the dialog.
     */
    public final void showImageSourceDialog() {
        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = dialog.getWindow();
        UiUtils.styleDialog(0, win, dialog, false, R.layout.layout_other_options);

        TextView txvCamera = dialog.findViewById(R.id.txv_phone_top);
        TextView txvGallery= dialog.findViewById(R.id.txv_phone_bottom);
        TextView txvRemove = dialog.findViewById(R.id.txv_whatsapp);

        ImageView txvCancel = dialog.findViewById(R.id.txv_cancel);

        txvCamera.setTypeface(AppFonts.bodyTypeface);
        txvGallery.setTypeface(AppFonts.bodyTypeface);
        txvRemove.setTypeface(AppFonts.bodyTypeface);

        // The remove option appears only while a picture is stored.
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        savedImage = prefs.getString(StringDecryptor.decrypt(119850334046077627L), null);

        if (savedImage != null) {
            txvRemove.setVisibility(View.VISIBLE);
        } else {
            txvRemove.setVisibility(View.GONE);
        }

        txvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCamera(ProfileActivity.this);
                dialog.dismiss();
            }
        });

        txvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchGallery(ProfileActivity.this);
                dialog.dismiss();
            }
        });

        txvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // clear() empties the whole preferences file, not just the picture key; the view
                // then falls back to ic_user_large.
                prefs.edit().clear().commit();

                imvProfile.setImageDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_user_large));

                SelectionState.changed = true;
                dialog.dismiss();
            }
        });
        txvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Back presses and outside touches cannot close the dialog, so the cancel icon or one of
        // the three options is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }
}
