/*
 * Turns a JSON string from the launching intent into a result screen: onCreate fills an optional
 * header and description, stores session values through SessionStore, uses the button object to
 * choose which of the save and share buttons appear, and hands a split text field to ResultAdapter
 * for the RecyclerView. The save and share buttons check storage-related permissions by Android
 * version. Each then either captures the ll_screenshot layout as a JPEG in the public Downloads
 * folder or requests permissions with codes 23 and 21, which onRequestPermissionsResult maps back
 * to the matching capture. The status and channel fields are set in onCreate and read by both
 * capture methods to restore the buttons afterwards. The OK button, the home icon and Back each
 * start DashboardActivity in a cleared task.
 */
package com.jalretix.chharo.ui.Result;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.StringDecryptor;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.PermissionUtils;

public class ResultScreenActivity extends AppCompatActivity {

    @BindView(R.id.rv_result)
    public RecyclerView rvResult;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.imv_back)
    public ImageView imvBack;
    @BindView(R.id.txv_title)
    public TextView txvTitle;

    /**
     * Defaults from decrypted constants. onCreate overwrites both from the intent's button object,
     * but if parsing fails before that object is read, these defaults stay in effect for the
     * visibility restore in saveScreenshot and shareScreenshot.
     */
    public String status = StringDecryptor.decrypt(119821514815521467L);
    public String channel = StringDecryptor.decrypt(119821510520554171L);
    /**
     * This layout is the region captured as the image, so only views inside it appear in saved or
     * shared files.
     */
    @BindView(R.id.ll_screenshot)
    public LinearLayout llScreenshot;
    @BindView(R.id.txv_success_label)
    public TextView txvSuccessLabel;
    @BindView(R.id.cvHeader)
    public CardView cvHeader;
    @BindView(R.id.txv_transaction_description)
    public TextView txvTransactionDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_result_screen);

        setContentView(R.layout.activity_result_screen);
        // Must come after setContentView, because binding looks up views in the inflated layout,
        // and before any field access below.
        ButterKnife.bind(this);
        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvSuccessLabel.setTypeface(AppFonts.titleTypeface);
        txvTransactionDescription.setTypeface(AppFonts.titleTypeface);
        btnSave.setTypeface(AppFonts.bodyTypeface);
        btnOk.setTypeface(AppFonts.bodyTypeface);
        btnShare.setTypeface(AppFonts.bodyTypeface);
        // A JSONException stops this block at the failing key: later views keep their layout
        // defaults and the list stays empty, while the title below is still set because it is
        // outside the try.
        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(StringDecryptor.decrypt(119821166923170491L)));
            // optString returns an empty string for a missing key, so an absent label hides its
            // view instead of throwing.
            String successMainLabel = jsonObject.optString(StringDecryptor.decrypt(119821145448334011L));
            String desciptionLabel = jsonObject.optString(StringDecryptor.decrypt(119821072433889979L));

            if (!successMainLabel.isEmpty()) {
                cvHeader.setVisibility(View.VISIBLE);
                txvSuccessLabel.setText(successMainLabel);

            } else {
                cvHeader.setVisibility(View.GONE);
            }
            if (!desciptionLabel.isEmpty()) {
                txvTransactionDescription.setVisibility(View.VISIBLE);
                txvTransactionDescription.setText(desciptionLabel);

            } else {
                txvTransactionDescription.setVisibility(View.GONE);
            }

            // Unlike the labels, the session object and its token are read with getJSONObject and
            // getString, which throw if the key is missing; the second session value is optional
            // because of the has check.
            JSONObject sessionObj = jsonObject.getJSONObject(StringDecryptor.decrypt(119820973649642171L));
            SessionStore.saveToken(this, sessionObj.getString(StringDecryptor.decrypt(119820930699969211L)));
            if (sessionObj.has(StringDecryptor.decrypt(119820870570427067L)))
                SessionStore.saveValue(this, sessionObj.getString(StringDecryptor.decrypt(119820870570427067L)));

            // The button object is required. status chooses whether Save is shown and channel
            // chooses whether Share is shown. OK is shown either way, and saveScreenshot and
            // shareScreenshot repeat this same logic.
            JSONObject buttonObj = jsonObject.getJSONObject(StringDecryptor.decrypt(119820647232127675L));
            status = buttonObj.getString(StringDecryptor.decrypt(119820574217683643L));
            channel = buttonObj.getString(StringDecryptor.decrypt(119820552742847163L));
            if (status.equals(StringDecryptor.decrypt(119820514088141499L))) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
            btnOk.setVisibility(View.VISIBLE);
            if (channel.equals(StringDecryptor.decrypt(119820505498206907L))) {
                btnShare.setVisibility(View.VISIBLE);
            } else {
                btnShare.setVisibility(View.GONE);
            }

            // The required text field is trimmed first, so leading or trailing whitespace does not
            // reach the split. SessionStore.splitString then cuts it on a decrypted separator, and
            // ResultAdapter gets the resulting array.
            String[] values = SessionStore.splitString(jsonObject.getString(StringDecryptor.decrypt(119820496908272315L)).trim(), StringDecryptor.decrypt(119820415303893691L));
            rvResult.setLayoutManager(new LinearLayoutManager(this));
            ResultAdapter addressAdapter = new ResultAdapter(this, values);
            rvResult.setAdapter(addressAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The back arrow is hidden; Back is handled by onBackPressed instead.
        imvBack.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent, and setText(null) leaves the title
        // empty.
        String title = getIntent().getStringExtra(StringDecryptor.decrypt(119821506225586875L));
        txvTitle.setText(title);
    }


    @OnClick({R.id.btn_save, R.id.btn_ok, R.id.btn_share, R.id.imv_home})
    public void onViewClicked(View view) {
        // One handler serves all four bound views and chooses the action by view ID.
        switch (view.getId()) {
            case R.id.btn_save:
                try {
                    // Below M there are no runtime permissions, so the else branch saves directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean storagePermission = false;
                        try {
                            // Two version bands are checked. From M up to below S_V2, both
                            // permissions of one pair must be granted; from TIRAMISU up, both of
                            // another pair. Levels from S_V2 up to below TIRAMISU match neither
                            // band and reach the final else as granted.
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2)
                                    &&
                                    (PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119900125601940155L)) ||
                                            PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119899945213313723L)))
                            ) {
                                storagePermission = false;
                            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    &&
                                    (
                                            (PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119899769119654587L)))
                                                    ||
                                                    (PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119899610205864635L)))
                                    )
                            ) {
                                storagePermission = false;
                            } else storagePermission = true;
                        } catch (Exception e) {
                            // An exception during the check counts as granted, so capture is tried
                            // and saveScreenshot reports any failure in its own dialog.
                            storagePermission = true;
                        }
                        if (storagePermission) {
                            saveScreenshot();
                        } else {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // PermissionUtils.permissions is shared static state,
                                    // overwritten here with the pair for this version before it is
                                    // passed to requestPermissions.
                                    PermissionUtils.permissions = new String[]{
                                            StringDecryptor.decrypt(119896298786079419L)
                                            ,
                                            StringDecryptor.decrypt(119896139872289467L)
                                    };
                                } else {
                                    PermissionUtils.permissions = new String[]{
                                            StringDecryptor.decrypt(119895976663532219L)
                                            ,
                                            StringDecryptor.decrypt(119895796274905787L)
                                    };
                                }
                            } catch (Exception e) {
                            }
                            // Request code 23 marks a save; onRequestPermissionsResult calls
                            // saveScreenshot for it once everything is granted.
                            requestPermissions(PermissionUtils.permissions, 23);
                        }

                    } else {
                        saveScreenshot();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_ok:
                // FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK finishes this activity and everything
                // under it, so DashboardActivity starts as the root; the extra matches the one
                // sent from the home icon and Back.
                Intent intent = new Intent(ResultScreenActivity.this, DashboardActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119791011957785275L));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.btn_share:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean storagePermission = false;
                        try {
                            // Same banding as Save, but the TIRAMISU band checks only one
                            // permission here.
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2)
                                    &&
                                    (
                                            (PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119900640998015675L)))
                                                    ||
                                                    (PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119900460609389243L)))
                                    )
                            ) {
                                storagePermission = false;
                            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    &&
                                    (
                                            (PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecryptor.decrypt(119900284515730107L)))
                                    )
                            ) {
                                storagePermission = false;
                            }else storagePermission = true;
                        } catch (Exception e) {
                            storagePermission = true;
                        }
                        if (storagePermission) {
                            shareScreenshot();
                        } else {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    PermissionUtils.permissions = new String[]{
                                            StringDecryptor.decrypt(119896814182154939L)
                                    };
                                } else {
                                    PermissionUtils.permissions = new String[]{
                                            StringDecryptor.decrypt(119896655268364987L)
                                            ,
                                            StringDecryptor.decrypt(119896474879738555L)
                                    };
                                }
                            } catch (Exception e) {
                            }
                            // Request code 21 marks a share and routes back to shareScreenshot
                            // after the permission result.
                            requestPermissions(PermissionUtils.permissions, 21);
                        }

                    } else {
                        shareScreenshot();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imv_home:
                // Same navigation as the OK button.
                Intent I = new Intent(ResultScreenActivity.this, DashboardActivity.class);
                I.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119791011957785275L));
                I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(I);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent I = new Intent(this, DashboardActivity.class);
        I.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119791011957785275L));
        I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(I);
    }

    public final void saveScreenshot() {
        // Before capture the three buttons are hidden and the background becomes fragment_bg, so
        // the image holds only the content; the scan_bg background and the buttons are restored
        // after the catch, whether or not the capture worked.
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.fragment_bg));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        // The current time in milliseconds is in the name, so each save makes a new file rather
        // than replacing an earlier one.
        String fname = getResources().getString(R.string.app_name) + StringDecryptor.decrypt(119819891317883579L) + System.currentTimeMillis() + StringDecryptor.decrypt(119819882727948987L);
        try {
            View v1 = findViewById(R.id.ll_screenshot);
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + StringDecryptor.decrypt(119819861253112507L));
            // The results of mkdirs and createNewFile are not checked; if the directory or file
            // cannot be made, opening the stream throws an IOException, which reaches the
            // Throwable handler.
            myDir.mkdirs();
            String fname1 = fname;
            File file = new File(myDir, fname1);
            file.createNewFile();
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // A false return from compress becomes an IOException, so a failed encode goes
                    // down the same error path as a write failure; finally closes the stream in
                    // both cases.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out))
                        throw new IOException("Could not write " + fname1);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // Rethrown unchanged, so it reaches the Throwable handler below.
                throw e;
            }

            // The toast appears once the file is written. If the view intent then fails, for
            // example with no app to handle it, the error dialog also shows even though the file
            // exists.
            Toast.makeText(ResultScreenActivity.this, getResources().getString(R.string.alert_287), Toast.LENGTH_SHORT).show();

            Intent shareIntent = new Intent(StringDecryptor.decrypt(119819852663177915L));
            Uri screenshotUri;
            // From N on, file URIs passed to other apps throw FileUriExposedException, so a
            // FileProvider content URI is used. The authority is the package name plus a suffix
            // and must match a provider declared for this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = getApplicationContext().getPackageName() + StringDecryptor.decrypt(119819736699060923L);
                screenshotUri = FileProvider.getUriForFile(this, authority, file);
            } else {
                screenshotUri = Uri.fromFile(file);
            }
            shareIntent.setDataAndType(screenshotUri, StringDecryptor.decrypt(119819693749387963L));
            // Grants the receiving app read access to the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);

        } catch (Throwable e) {
            AppDialogs.showMessageBox(e.getMessage(), ResultScreenActivity.this);

        }

        // Mirrors the visibility rules in onCreate using the stored status and channel, so both
        // places must change together.
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.scan_bg));
        if (status.equals(StringDecryptor.decrypt(119820514088141499L))) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }
        btnOk.setVisibility(View.VISIBLE);
        if (channel.equals(StringDecryptor.decrypt(119820505498206907L))) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
    }

    public final void shareScreenshot() {

        // Same hide, capture and restore steps as saveScreenshot.
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.fragment_bg));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        try {
            // The file name again contains the current time in milliseconds, so repeated shares
            // write separate files.
            String fname = getResources().getString(R.string.app_name) + StringDecryptor.decrypt(119820355174351547L) + System.currentTimeMillis() + StringDecryptor.decrypt(119820346584416955L);
            try {
                View v1 = findViewById(R.id.ll_screenshot);
                v1.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                v1.setDrawingCacheEnabled(false);
                File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + StringDecryptor.decrypt(119820325109580475L));
                myDir.mkdirs();
                String fname1 = fname;
                File file = new File(myDir, fname1);
                file.createNewFile();

                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Here the compress result is not checked, so a failed encode still shares
                        // the file that was written.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    // Unlike saveScreenshot, the authority is a fixed decrypted string on every
                    // version; if it does not match a declared provider, getUriForFile throws
                    // IllegalArgumentException, which the Throwable handler shows.
                    Uri outUri = FileProvider.getUriForFile(this, StringDecryptor.decrypt(119820316519645883L), file);
                    Intent shareIntent = new Intent(StringDecryptor.decrypt(119820209145463483L));
                    shareIntent.setType(StringDecryptor.decrypt(119820093181346491L));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(StringDecryptor.decrypt(119820058821608123L), outUri);
                    // The content URI goes in a stream extra and a chooser lets the user pick the
                    // receiving app.
                    startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(119819938562523835L)));

                } catch (IOException e) {
                    // Three nested handlers cover I/O errors, any throwable from the capture, and
                    // failures while building the name; each shows the message in the same dialog.
                    AppDialogs.showMessageBox(e.getMessage(), ResultScreenActivity.this);

                }
            } catch (Throwable e) {
                AppDialogs.showMessageBox(e.getMessage(), ResultScreenActivity.this);

            }
        } catch (Exception e) {
            AppDialogs.showMessageBox(e.getMessage(), ResultScreenActivity.this);

        }
        // Restores the background and the status- and channel-driven buttons whether or not
        // sharing succeeded.
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.scan_bg));
        if (status.equals(StringDecryptor.decrypt(119820514088141499L))) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }
        btnOk.setVisibility(View.VISIBLE);
        if (channel.equals(StringDecryptor.decrypt(119820505498206907L))) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // check stays true when grantResults is empty, as in an interrupted request. That case
        // goes to the switch, where the length test fails and the toast shows.
        boolean check = true;

        if (grantResults.length > 0) {
            // Stops at the first denial, so check is true only if every result was granted.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    check = true;
                } else {
                    check = false;
                    break;
                }
            }
        }
        if (!check) {
            boolean permissionDenied = false;
            // If any permission may still show a rationale, the method returns silently and the
            // user can tap again; only permissions denied with no rationale left (permanently
            // denied) lead to the settings dialog.
            for (String perm : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ResultScreenActivity.this, perm)) {
                    return;
                }
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(ResultScreenActivity.this, perm)) {
                    permissionDenied = true;
                }
            }
            if (permissionDenied) {
                String message = getResources().getString(R.string.alert_97);
                // Not cancelable, so the user must choose between opening settings and dismissing.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.alert_title))
                        .setMessage(message)
                        .setPositiveButton(getResources().getString(R.string.alert_82),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the screen named by the decrypted action, with a
                                        // URI built from this app's package name; NEW_TASK starts
                                        // it in its own task.
                                        Intent intent = new Intent(StringDecryptor.decrypt(119821746743755451L), Uri.fromParts(StringDecryptor.decrypt(119821549175259835L), getPackageName(), null));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.alert_183), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        } else {
            // The codes match those passed to requestPermissions in onViewClicked: 21 for share,
            // 23 for save.
            switch (requestCode) {
                case 21:
                    // All results are already known to be granted here, so the else branch runs
                    // only when grantResults is empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        shareScreenshot();
                    } else {
                        Toast.makeText(ResultScreenActivity.this, StringDecryptor.decrypt(119820398124024507L) + getString(R.string.alert_16), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 23:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveScreenshot();
                    } else {
                        Toast.makeText(ResultScreenActivity.this, StringDecryptor.decrypt(119820393829057211L) + getString(R.string.alert_16), Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    }

}
