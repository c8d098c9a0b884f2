/*
 * Shows the result of a split-bill action from a JSON string passed in the launching intent, and
 * lets the user save or share a JPEG image of the llScreenshot panel. onCreate reads the JSON into
 * the success label, the details text, one value handed to SessionStore, and the two options
 * saveAllowed and shareAllowed, which decide whether Save and Share are shown. Save and Share
 * first record the pending action in pendingView, then on API 23 and up pass through
 * checkPermissions; if that raises a request, onRequestPermissionsResult later resumes the
 * recorded action. Both capture methods grey the panel and hide the buttons before capturing, and
 * restore them afterwards using the same options. OK, Home and Back each restart DashboardActivity
 * as a fresh task.
 */
package com.jalretix.chharo.ui.SplitBills;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class SplitBillsResultScreenActivity extends AppCompatActivity {
    @BindView(R.id.imvBack)
    public ImageView imvBack;
    @BindView(R.id.txvTitle)
    public TextView txvTitle;
    @BindView(R.id.txvSuccessLabel)
    public TextView txvSuccessLabel;
    @BindView(R.id.llScreenshot)
    public LinearLayout llScreenshot;
    @BindView(R.id.txvTranDetails)
    public TextView txvTranDetails;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.btnOk)
    public Button btnOk;
    @BindView(R.id.btnShare)
    public Button btnShare;
    /**
     * Permissions that checkPermissions tests one by one. Each name is produced by StringDecryptor
     * when the activity object is built.
     */
    public String[] storagePermissions =
            {StringDecryptor.decrypt(119807594826515131L)};
    /**
     * Starts as a default from StringDecryptor, and onCreate replaces it with the save option read
     * from the intent JSON. Save is shown only while this equals a fixed value from
     * StringDecryptor, and that test is repeated after every capture.
     */
    public String saveAllowed =StringDecryptor
            .decrypt(119807414437888699L);
    /**
     * Same role as saveAllowed, but for the Share button; onCreate overwrites it from the same
     * options object.
     */
    public String shareAllowed = StringDecryptor
            .decrypt(119807410142921403L);

    /**
     * True when the pending permission request came from Save, false when it came from Share.
     */
    private boolean pendingView;

    /**
     * Collects every entry of storagePermissions that is not yet granted. If any are missing, it
     * asks for them with request code 1 and returns false, so the caller must not act yet and
     * onRequestPermissionsResult takes over. It returns true only when the list stays empty; for
     * example, a single permission already granted gives true and no dialog.
     */
    public final boolean checkPermissions() {
        ArrayList<String> reqd_permissions = new ArrayList<>();

        for (String storage_permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(this,
                    storage_permission) != PackageManager.PERMISSION_GRANTED)
                reqd_permissions.add(storage_permission);
        }

        if (!reqd_permissions.isEmpty()) {
            // toArray fills the presized array, which turns the list into the String[] that
            // requestPermissions takes.
            String[] reqd_permissions_list = new String[reqd_permissions.size()];
            reqd_permissions_list = reqd_permissions.toArray(reqd_permissions_list);
            ActivityCompat.requestPermissions(this, reqd_permissions_list, 1);
            return false;
        }

        return true;
    }

    /**
     * Captures llScreenshot into a JPEG inside a subfolder of the public Downloads directory,
     * shows the receipt_saved toast, then starts a viewer intent on the file. Any Throwable from
     * the capture, the write or the launch is shown through AppDialogs. In either case the closing
     * block puts the panel and the buttons back.
     */
    public final void saveAndViewScreenshot() {
        // Sets the capture look: grey panel and all three buttons gone. The block after the try
        // undoes this whether or not the save succeeded.
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.bg_grey));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);

        // The name is the app's short name, a fixed piece, the current time in milliseconds and a
        // fixed ending. Two saves made even one millisecond apart therefore get different files.
        String filename =
                getResources().getString(R.string.app_short_name) +
                        StringDecryptor.decrypt(119805932674171579L) +
                        System.currentTimeMillis() +
                        StringDecryptor.decrypt(119805924084236987L);
        try {
            View v = this.findViewById(R.id.llScreenshot);
            // The drawing cache is switched on only long enough to read the view's current
            // rendering into a Bitmap.
            v.setDrawingCacheEnabled(true);
            Bitmap screenshot = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            File save_dir =
                    new File(Environment.
                            getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                            StringDecryptor.decrypt(119805902609400507L));
            // If the folder already exists, mkdirs has nothing to do. If the folder still does not
            // exist, createNewFile throws an IOException, which the outer catch shows.
            save_dir.mkdirs();
            File file = new File(save_dir, filename);
            file.createNewFile();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // compress returns false when it cannot encode. The stream is then closed and an
                // IOException raised, so the error dialog appears instead of the viewer.
                if (!screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.close();
                    throw new IOException("Could not write " + filename);
                }
                fos.flush();
                fos.close();
            } catch (IOException e) {
                throw e;
            }
            Toast.makeText(this, getResources().getString(com.jalretix
                    .chharo.R.string.receipt_saved), Toast.LENGTH_SHORT).show();
            // From API 24 the file is exposed through FileProvider, using an authority made of the
            // package name plus a fixed suffix; older versions pass a plain file Uri. The
            // read-grant flag lets the receiving app open it.
            Intent view_intent =
                    new Intent(StringDecryptor.decrypt(119805894019465915L))

                    .setDataAndType(
                            Build.VERSION.SDK_INT >= 24 ?
                                    FileProvider.getUriForFile(
                                            this,
                                            getApplicationContext().getPackageName() +
                                                    StringDecryptor.decrypt(119805778055348923L), file) :
                                    Uri.fromFile(file),
                            StringDecryptor.decrypt(119805735105675963L)
                    ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(view_intent);
        } catch (Throwable e) {
            AppDialogs.showMessageBox(e.getMessage(), this);
        }

        // Runs after both success and failure. The white background comes back, OK is always
        // shown, and Save and Share are shown only if their options match fixed values.
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.bg_white));
        if (this.saveAllowed.equals(StringDecryptor
                .decrypt(119806413710508731L))) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }
        btnOk.setVisibility(View.VISIBLE);
        if (shareAllowed.equals(StringDecryptor
                .decrypt(119806405120574139L))) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the same capture and file as saveAndViewScreenshot, then offers the file through a
     * chooser instead of a viewer. Three nested catches all report through AppDialogs: the
     * innermost handles IOException from writing and sharing, and the middle one handles anything
     * else thrown during capture or launch. The panel and buttons are restored afterwards exactly
     * as in the save path.
     */
    public final void saveAndShareScreenshot() {
        llScreenshot.setBackgroundColor(getResources().getColor(R.color.bg_grey));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        try {
            String filename =
                    getResources().getString(R.string.app_short_name) +
                            StringDecryptor.decrypt(119806396530639547L) +
                            System.currentTimeMillis() +
                            StringDecryptor.decrypt(119806387940704955L);
            try {
                View v = this.findViewById(R.id.llScreenshot);
                v.setDrawingCacheEnabled(true);
                Bitmap screenshot =
                        Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);
                File save_dir =
                        new File(Environment.
                                getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + StringDecryptor.decrypt(119806366465868475L));
                save_dir.mkdirs();
                File file = new File(save_dir, filename);
                file.createNewFile();
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // Here FileProvider is used on every API level, and its authority is a single
                    // fixed value from StringDecryptor rather than one built from the package
                    // name.
                    Uri screenshotUri = FileProvider.getUriForFile(this,
                            StringDecryptor.decrypt(119806357875933883L), file);
                    Intent shareIntent = new Intent(StringDecryptor.decrypt(119806250501751483L));
                    shareIntent.setType(StringDecryptor.decrypt(119806134537634491L));
                    shareIntent.addFlags(Intent.
                            FLAG_GRANT_READ_URI_PERMISSION);
                    // The Uri travels as an extra under a fixed key, relying on the read-grant
                    // flag set above. The chooser title is also a fixed value.
                    shareIntent.putExtra(StringDecryptor.decrypt(119806100177896123L), screenshotUri);
                    startActivity(Intent.createChooser(shareIntent, StringDecryptor
                            .decrypt(119805979918811835L)));

                } catch (IOException e) {
                    AppDialogs.showMessageBox(e.getMessage(), this);
                }
            } catch (Throwable e) {
                AppDialogs.showMessageBox(e.getMessage(), this);
            }
        } catch (Exception e) {
            AppDialogs.showMessageBox(e.getMessage(), this);
        }

        llScreenshot.setBackgroundColor(getResources().getColor(R.color.bg_white));
        if (this.saveAllowed.equals(StringDecryptor
                .decrypt(119806430890377915L))) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }
        btnOk.setVisibility(View.VISIBLE);
        if (shareAllowed.equals(StringDecryptor
                .decrypt(119806422300443323L))) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
    }

    /**
     * Back does not return to the previous screen. It starts DashboardActivity with one fixed
     * extra and clears the task, so this screen and everything below it are dropped.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra(StringDecryptor.decrypt(119807156739850939L),
                StringDecryptor.decrypt(119807088020374203L));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Binds the views and applies fonts, then fills the screen from the JSON string in the intent.
     * A JSONException at any key stops the parse at that point and is only printed. Texts after
     * the failing key keep their layout state, and saveAllowed and shareAllowed may keep their
     * defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.splitbill_result_screen);
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvSuccessLabel.setTypeface(AppFonts.titleTypeface);
        txvTranDetails.setTypeface(AppFonts.bodyTypeface);
        btnSave.setTypeface(AppFonts.bodyTypeface);
        btnOk.setTypeface(AppFonts.bodyTypeface);
        btnShare.setTypeface(AppFonts.bodyTypeface);

        try {
            JSONObject jsonBody = new JSONObject(getIntent().getStringExtra(
                    StringDecryptor
                            .decrypt(119807066545537723L)));
            String param = jsonBody.getString(StringDecryptor
                    .decrypt(119807045070701243L));
            txvSuccessLabel.setText(param);

            // Reads a field from a nested object and stores it through SessionStore before the
            // save and share options are read.
            param = jsonBody.getJSONObject(
                    StringDecryptor.decrypt(119806946286453435L))
                    .getString(StringDecryptor.decrypt(119806903336780475L));
            SessionStore.saveString(this, param);

            JSONObject saveShareOptions = jsonBody.getJSONObject(
                    StringDecryptor.decrypt(119806843207238331L));
            saveAllowed = saveShareOptions.getString(
                    StringDecryptor.decrypt(119806770192794299L));
            shareAllowed = saveShareOptions.getString(
                    StringDecryptor.decrypt(119806748717957819L));
            // Only an exact, case-sensitive match with the fixed value shows Save; any other value
            // hides it.
            if (saveAllowed.equals(StringDecryptor.decrypt(119806710063252155L))) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
            btnOk.setVisibility(View.VISIBLE);
            if (shareAllowed.equals(StringDecryptor.decrypt(119806701473317563L))) {
                btnShare.setVisibility(View.VISIBLE);
            } else {
                btnShare.setVisibility(View.GONE);
            }
            String message = jsonBody.getString(StringDecryptor.decrypt(119806692883382971L));
            txvTranDetails.setText(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The title comes from a separate intent extra and is set outside the try, so it appears
        // even when the JSON parse fails.
        imvBack.setVisibility(View.GONE);
        txvTitle.setText(getIntent().getStringExtra(
                StringDecryptor
                        .decrypt(119807405847954107L)));
    }

    /**
     * Request code 1 matches checkPermissions. An empty results array (dialog dismissed) does
     * nothing. The grant is re-read with checkSelfPermission, and when granted the action that
     * asked for it (save and view, or share) runs.
     */
    @Override
    public void onRequestPermissionsResult(int request_code, @NonNull String[] permissions, @NonNull int[] results) {
        if (request_code == 1) {
            if (results.length > 0) {
                if (ContextCompat.checkSelfPermission(this,
                        StringDecryptor.decrypt(119806611279004347L))
                        == PackageManager.PERMISSION_GRANTED) {
                    if (pendingView) {
                        saveAndViewScreenshot();
                    } else {
                        saveAndShareScreenshot();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.perm_refused),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Handles the four clicks wired by the view binding: Save, OK, Share and Home.
     */
    @OnClick({R.id.btnSave, R.id.btnOk, R.id.imvHome,
            R.id.btnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                try {
                    // pendingView is set before checkPermissions because a permission request
                    // finishes later in onRequestPermissionsResult, which reads this flag to
                    // choose the action. Below API 23 the action runs straight away.
                    pendingView = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermissions()) {
                            saveAndViewScreenshot();
                        }
                    } else {
                        saveAndViewScreenshot();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // OK and Home both build the same kind of intent as onBackPressed: a fixed extra and a
            // new, cleared task for DashboardActivity.
            case R.id.btnOk:
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119807337128477371L),
                        StringDecryptor.decrypt(119807268409000635L));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.imvHome:
                intent = new Intent(this, DashboardActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119807246934164155L),
                        StringDecryptor.decrypt(119807178214687419L));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.btnShare:
                try {
                    // false marks Share as the pending action, so a later permission grant runs
                    // saveAndShareScreenshot.
                    pendingView = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermissions()) {
                            saveAndShareScreenshot();
                        }
                    } else {
                        saveAndShareScreenshot();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
