/*
 * Shows the outcome of a finished operation passed in by intent. It reads a message extra and a
 * JSON extra, stores session values from the JSON, splits the message into tokens for a
 * RecyclerView, and sets the title. Save and share both go through onViewClicked. On Android M and
 * later, onViewClicked first records the chosen action in saveRequested and asks for missing
 * permissions; onRequestPermissionsResult reads that flag to resume the right action. Both actions
 * hide the buttons, capture llScreenshot as a JPEG under the public Downloads directory, then
 * restore the screen. Back, OK and home each start DashboardActivity in a cleared task.
 */
package com.jalretix.chharo.ui.Entertainment;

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

import androidx.appcompat.app.AppCompatActivity;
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
import com.jalretix.chharo.ui.Result.ResultAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class SamuhResultActivity extends AppCompatActivity {
    /**
     * Every bound field is assigned by SamuhResultActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so all of them are null before that call.
     */
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.txv_success_label)
    public TextView txvSuccessLabel;
    @BindView(R.id.txv_transaction_description)
    public TextView txvTransactionDescription;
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
    /**
     * This is the region captured into the image by both saveScreenshot and shareScreenshot. Its
     * background colour is switched just before the capture and switched back afterwards.
     */
    @BindView(R.id.ll_screenshot)
    public LinearLayout llScreenshot;

    /**
     * checkPermissions checks each entry separately and requests only the ones not yet granted.
     */
    public String[] permissions = {StringDecryptor.decrypt(119839493548622523L)};

    /**
     * onViewClicked sets this right before checkPermissions: true for save, false for share. The
     * permission callback reads it because the request result arrives later, after onViewClicked
     * has returned. Its default is false, so a grant with no prior save tap resumes as share.
     */
    private boolean saveRequested;

    /**
     * After a capture, both capture methods compare these fields with StringDecryptor values to
     * decide whether the save and share buttons reappear. This class never reassigns them.
     */
    public String saveVisibleState = StringDecryptor.decrypt(119839313159996091L);
    public String shareVisibleState = StringDecryptor.decrypt(119839308865028795L);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427393);
        setContentView(2131427393);
        // Binding must follow setContentView so that the ids resolve in the inflated layout. Every
        // setTypeface call below depends on it.
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.bodyTypeface);
        txvSuccessLabel.setTypeface(AppFonts.bodyTypeface);
        txvTransactionDescription.setTypeface(AppFonts.bodyTypeface);
        btnSave.setTypeface(AppFonts.titleTypeface);
        btnOk.setTypeface(AppFonts.titleTypeface);
        btnShare.setTypeface(AppFonts.titleTypeface);
        // One try covers all parsing. A null message, bad JSON or a missing key is printed and
        // leaves rvResult without an adapter, while the title below is still set.
        try {
            String message = getIntent().getStringExtra(StringDecryptor.decrypt(119838965267645115L));

            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(StringDecryptor.decrypt(119838943792808635L)));
            // getString throws when the key is absent, so this first session value is required.
            // The value saved below is optional.
            JSONObject jsonChharoData = jsonObject.getJSONObject(StringDecryptor.decrypt(119838922317972155L));
            SessionStore.saveSessionValue(SamuhResultActivity.this, jsonChharoData.getString(StringDecryptor.decrypt(119838879368299195L)));

            // The optional value is saved only when the nested object has the checked key, so its
            // absence does not reach the catch.
            if (jsonChharoData.has(StringDecryptor.decrypt(119838819238757051L))) {
                SessionStore.saveOptionalValue(SamuhResultActivity.this, jsonChharoData.getString(StringDecryptor.decrypt(119838707569607355L)));
            }

            StringDecryptor.decrypt(119838595900457659L);

            String delimiter = StringDecryptor.decrypt(119838514296079035L);

            // The message is trimmed and then split on the delimiter, and the token array goes
            // straight to ResultAdapter.
            String[] tokens = SessionStore.splitValues(message.trim(), delimiter);

            rvResult.setLayoutManager(new LinearLayoutManager(this));
            rvResult.setAdapter(new ResultAdapter(this, tokens));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The back arrow is hidden, so leaving this screen goes through onBackPressed, OK or home,
        // and each of those resets the task to the dashboard.
        imvBack.setVisibility(View.GONE);

        // The title is read outside the try, so it shows even when parsing failed. A missing extra
        // gives setText(null), which displays empty text.
        String title = getIntent().getStringExtra(StringDecryptor.decrypt(119839304570061499L));
        txvTitle.setText(title);
    }

    /**
     * Returns true only when every entry in permissions is already granted. Otherwise it requests
     * just the missing ones with request code 1 and returns false, and the pending action then
     * resumes in onRequestPermissionsResult. Example: if one of one permissions is denied, a
     * one-element array is requested and false is returned.
     */
    public final boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    /**
     * Handles only request code 1. An empty grantResults, as when the request is interrupted, does
     * nothing. Instead of reading grantResults, it re-checks a single permission; if that one is
     * granted, it runs save or share according to saveRequested, and otherwise it shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (ContextCompat.checkSelfPermission(SamuhResultActivity.this, StringDecryptor.decrypt(119838497116209851L)) == PackageManager.PERMISSION_GRANTED) {
                    if (saveRequested) {
                        saveScreenshot();
                    } else {
                        shareScreenshot();
                    }
                } else {
                    Toast.makeText(this, getString(2131755299), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final void saveScreenshot() {
        // The background is swapped and all three buttons are hidden before capture so that they
        // are not in the image. The steps after the catch undo this whether or not the save
        // succeeded.
        llScreenshot.setBackgroundColor(getResources().getColor(2131034335));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        String fileName = getResources().getString(2131755141);
        String extension = StringDecryptor.decrypt(119837818511377083L);
        String imageName = StringDecryptor.decrypt(119837809921442491L);
        // The name is a resource string, a StringDecryptor part, the current milliseconds and a
        // StringDecryptor suffix, so two saves a millisecond or more apart get different files.
        fileName = fileName + extension + System.currentTimeMillis() + imageName;
        try {
            View v = findViewById(R.id.ll_screenshot);

            // The drawing cache is enabled only while the bitmap is created from it, and is turned
            // off right after.
            v.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            // The results of mkdirs and createNewFile are not checked. If the file already exists,
            // FileOutputStream truncates it and writes over it.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + StringDecryptor.decrypt(119837788446606011L);
            File dir = new File(path);
            dir.mkdirs();
            File file = new File(dir, fileName);
            file.createNewFile();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Quality is 100. A false return from compress becomes an IOException, so a
                    // failed write reaches the error dialog instead of the success toast. The
                    // finally closes the stream on both paths.
                    if (!b.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                        throw new IOException("Could not write " + fileName);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (IOException e) {
                throw e;
            }
            Toast.makeText(this, getResources().getString(2131755225), Toast.LENGTH_SHORT).show();

            Uri photoURI;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(SamuhResultActivity.this,
                        getApplicationContext().getPackageName() + StringDecryptor.decrypt(119837663892554427L), file);
            } else {
                photoURI = Uri.fromFile(file);
            }
            Intent intent1 = new Intent(StringDecryptor.decrypt(119837779856671419L))
                    .setDataAndType(photoURI, StringDecryptor.decrypt(119837620942881467L))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent1);
        } catch (Throwable e) {
            AppDialogs.showMessageBox(e.getMessage(), SamuhResultActivity.this);
        }

        llScreenshot.setBackgroundColor(getResources().getColor(2131034334));

        // The OK button always comes back, while save and share reappear only when their state
        // fields match.
        if (saveVisibleState.equals(StringDecryptor.decrypt(119838299547714235L))) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }

        btnOk.setVisibility(View.VISIBLE);

        if (shareVisibleState.equals(StringDecryptor.decrypt(119838290957779643L))) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same capture as saveScreenshot. It differs in always using FileProvider, with an
     * authority taken wholly from a StringDecryptor value, and in sending the image through a
     * chooser. Each of the nested catches shows the error in a dialog and then falls through to
     * the restore steps.
     */
    public final void shareScreenshot() {
        llScreenshot.setBackgroundColor(getResources().getColor(2131034335));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        try {
            String fileName = getResources().getString(2131755141);
            String extension = StringDecryptor.decrypt(119838282367845051L);
            String imageName = StringDecryptor.decrypt(119838273777910459L);
            fileName = fileName + extension + System.currentTimeMillis() + imageName;
            try {
                View v = findViewById(R.id.ll_screenshot);

                v.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + StringDecryptor.decrypt(119838252303073979L);
                File dir = new File(path);
                dir.mkdirs();
                File file = new File(dir, fileName);
                file.createNewFile();
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }

                    Uri photoURI = FileProvider.getUriForFile(SamuhResultActivity.this,
                            StringDecryptor.decrypt(119838243713139387L), file);
                    // The image URI goes in as an extra and carries the read-grant flag.
                    // createChooser wraps the intent so the user picks the target app.
                    Intent shareIntent = new Intent(StringDecryptor.decrypt(119838136338956987L));
                    shareIntent.setType(StringDecryptor.decrypt(119838020374839995L));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(StringDecryptor.decrypt(119837986015101627L), photoURI);
                    startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(119837865756017339L)));
                } catch (IOException e) {
                    AppDialogs.showMessageBox(e.getMessage(), SamuhResultActivity.this);
                }
            } catch (Throwable e) {
                AppDialogs.showMessageBox(e.getMessage(), SamuhResultActivity.this);
            }
        } catch (Exception e) {
            AppDialogs.showMessageBox(e.getMessage(), SamuhResultActivity.this);
        }

        // Restores the background and buttons exactly as saveScreenshot does.
        llScreenshot.setBackgroundColor(getResources().getColor(2131034334));

        if (saveVisibleState.equals(StringDecryptor.decrypt(119838316727583419L))) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }

        btnOk.setVisibility(View.VISIBLE);

        if (shareVisibleState.equals(StringDecryptor.decrypt(119838308137648827L))) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
    }

    /**
     * super is not called. Starting DashboardActivity with NEW_TASK and CLEAR_TASK removes this
     * activity's task instead. The extra key is shared with OK and home, and each passes its own
     * value.
     */
    @Override
    public void onBackPressed() {
        Intent dashboard = new Intent(SamuhResultActivity.this, DashboardActivity.class);
        dashboard.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119838986742481595L));
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
    }

    /**
     * For save and share on M and later, the flag is set before checkPermissions because a refused
     * check finishes asynchronously. Below M, permissions are granted at install, so the action
     * runs at once. Exceptions from either path are only printed.
     */
    @OnClick({R.id.btn_save, R.id.btn_ok, R.id.btn_share, R.id.imv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        saveRequested = true;
                        if (checkPermissions()) {
                            saveScreenshot();
                        }
                    } else {
                        saveScreenshot();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_ok:
                Intent intent = new Intent(SamuhResultActivity.this, DashboardActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119839167131108027L));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.btn_share:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        saveRequested = false;
                        if (checkPermissions()) {
                            shareScreenshot();
                        }
                    } else {
                        shareScreenshot();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imv_home:
                Intent dashboard = new Intent(SamuhResultActivity.this, DashboardActivity.class);
                dashboard.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119839076936794811L));
                dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dashboard);
                break;
        }
    }
}
