/*
 * Shows the result of a refund and lets the user save or share an image of it. onCreate reads a
 * JSON string from an intent extra, fills the header and details text, stores one value through
 * SessionStore and sets which buttons are visible from resultType and resultKind. A Save or Share
 * tap goes through onViewClicked, which records the choice in pendingSave and, on API 23 and up,
 * may first request permission; onRequestPermissionsResult then resumes the chosen action. Both
 * capture methods hide the buttons, render llScreenshot to a JPEG under the public Downloads
 * folder, pass the file to another activity, and restore the buttons. Back, OK and home each open
 * DashboardActivity in a cleared task.
 */
package com.jalretix.chharo.ui.RefundToCards;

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

public class RefundResultScreenActivity extends AppCompatActivity {

    /**
     * Holds one decrypted permission name; requestStoragePermissions checks each entry, while
     * onRequestPermissionsResult checks a name decrypted separately.
     */
    public String[] permissions= new String[]{StringDecryptor.decrypt(119827553539539643L)};

    /**
     * resultType and resultKind are compared with decrypted constants to decide whether Save and
     * Share are shown, both in onCreate and after each capture.
     */
    public String resultType;
    public String resultKind;
    /**
     * True when Save was tapped last and false when Share was; onRequestPermissionsResult reads it
     * to choose which action to resume after a grant.
     */
    private boolean pendingSave;
    @BindView(R.id.txvSuccessLabel) public TextView txvSuccessLabel;
    @BindView(R.id.txvMsgHeader) public TextView txvMsgHeader;
    @BindView(R.id.btnSave) public Button btnSave;
    @BindView(R.id.btnOk) public Button btnOk;
    @BindView(R.id.btnShare) public Button btnShare;

    @BindView(R.id.imvBack) public ImageView imvBack;
    @BindView(R.id.txvTitle) public TextView txvTitle;
    @BindView(R.id.llScreenshot) public LinearLayout llScreenshot;
    @BindView(R.id.txvTranDetails) public TextView txvTranDetails;

    /**
     * Both fields come from decrypted constants and nothing shown changes them afterwards, so the
     * button rule is the same for every instance.
     */
    public RefundResultScreenActivity() {
        resultType = StringDecryptor.decrypt(119827373150913211L);
        resultKind = StringDecryptor.decrypt(119827368855945915L);
    }

    /**
     * Collects the permissions not yet granted. If any are missing, it requests them with code 1
     * and returns false, so the caller waits for onRequestPermissionsResult; if the single entry
     * is already granted, the list stays empty and it returns true so the caller acts at once.
     */
    public final boolean requestStoragePermissions() {
        ArrayList<String> allDeniedPermissions = new ArrayList<>();
        for(String permission:permissions){
            if(ContextCompat.checkSelfPermission(RefundResultScreenActivity.this,permission)!= PackageManager.PERMISSION_GRANTED)
                allDeniedPermissions.add(permission);

        }

        if(!allDeniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(RefundResultScreenActivity.this, allDeniedPermissions.toArray(new String[allDeniedPermissions.size()]), 1);
            return false;
        }
        return true;
    }

    public final void saveScreenshot(){
        // The background changes and the three buttons are hidden before the capture so they do
        // not appear in the image; the end of the method restores them even after a failure,
        // because the catch below takes every Throwable.
        llScreenshot.setBackgroundColor(getResources().getColor(2131034335));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        // The name joins a string resource, decrypted pieces and the current time in milliseconds,
        // so two saves made in different milliseconds write different files.
        final String receiptFileName = getResources().getString(2131755141)+ StringDecryptor.decrypt(119826024531182267L)
                + System.currentTimeMillis()+ StringDecryptor.decrypt(119826015941247675L);

        try {
            View v = findViewById(R.id.llScreenshot);
            // The drawing cache is switched on only long enough to read it; createBitmap copies it
            // so the bitmap stays usable after the cache is switched off.
            v.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(filepath + StringDecryptor.decrypt(119825994466411195L));
            // The results of mkdirs and createNewFile are not checked; if the folder or file
            // already exists they return false and the stream below writes over the file.
            dir.mkdirs();

            File file = new File(dir, receiptFileName);
            file.createNewFile();

            //Compress and Save image
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // A false return from compress becomes an IOException that is rethrown to the
                // outer catch, so the toast and the viewer are skipped and the message is shown
                // instead.
                if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, out))
                    throw new IOException("Could not write " + receiptFileName);
                out.flush();
                out.close();

            } catch (IOException e) {
                throw e;
            } finally {
                if (out != null)
                    out.close();
            }

            // Reached only after the JPEG was written and the stream closed.
            Toast.makeText(RefundResultScreenActivity.this,getResources().getString(2131755225),Toast.LENGTH_SHORT).show();

            Uri photoURI;
            Intent intent = new Intent(StringDecryptor.decrypt(119825985876476603L)) ;
            // From API 24 a FileProvider content URI is used, with an authority built from the
            // package name plus a decrypted suffix; older versions get a plain file URI. The read
            // flag lets the receiving app open the content URI.
            if(Build.VERSION.SDK_INT>=24){
                photoURI = FileProvider.getUriForFile(
                        RefundResultScreenActivity.this,
                        getApplicationContext().getPackageName() + StringDecryptor.decrypt(119825869912359611L),
                        file);
            } else {
                photoURI = Uri.fromFile(file);
            }

            intent.setDataAndType(photoURI, StringDecryptor.decrypt(119825826962686651L)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        }catch(Throwable e){
            // Any failure in capture, writing or launching is shown as a message box with the
            // exception's message.
            AppDialogs.showMessageBox(e.getMessage(),this);
        }

        // Restores the normal background; OK is always shown again, while Save and Share follow
        // the same comparisons as onCreate.
        llScreenshot.setBackgroundColor(getResources().getColor(2131034334));
        if(resultType.equals(StringDecryptor.decrypt(119826505567519419L)))
            btnSave.setVisibility(View.VISIBLE);
        else
            btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        if(resultKind.equals(StringDecryptor.decrypt(119826496977584827L)))
            btnShare.setVisibility(View.VISIBLE);
        else
            btnShare.setVisibility(View.GONE);
    }

    /**
     * Captures the layout the same way as saveScreenshot but sends the file through a chooser,
     * with a FileProvider URI on every API level and a decrypted authority instead of one built
     * from the package name. Failures are caught at three levels, each showing the message in a
     * message box.
     */
    public final void shareScreenshot(){
        //Hide certain buttons and change the layout properties before taking a screenshot
        llScreenshot.setBackgroundColor(getResources().getColor(2131034335));
        btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);

        try {

            final String receiptFileName = getResources().getString(2131755141) + StringDecryptor.decrypt(119826488387650235L)
                    + System.currentTimeMillis() + StringDecryptor.decrypt(119826479797715643L);

            try {
                View v = findViewById(R.id.llScreenshot);
                //Setup the view for taking a screenshot
                v.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);

                //Save to the folder
                File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File dir = new File(filepath + StringDecryptor.decrypt(119826458322879163L));
                dir.mkdirs();

                File file = new File(dir, receiptFileName);
                file.createNewFile();

                //Compress and Save image
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    // The URI is built only after the stream is closed and inside the same try, so
                    // an IOException while writing skips the share.
                    Uri photoURI = FileProvider.getUriForFile(
                            RefundResultScreenActivity.this,
                            StringDecryptor.decrypt(119826449732944571L),
                            file);

                    final Intent shareIntent = new Intent(StringDecryptor.decrypt(119826342358762171L));
                    shareIntent.setType(StringDecryptor.decrypt(119826226394645179L));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(StringDecryptor.decrypt(119826192034906811L), photoURI);
                    startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(119826071775822523L)));

                } catch (IOException e) {
                    // Shows the write error; the finally block then closes the stream if it was
                    // opened.
                    AppDialogs.showMessageBox(e.getMessage(),this);
                } finally {
                    if (out != null)
                        out.close();
                }

            } catch(Throwable e){
                // Catches any other Throwable from the capture or folder setup, so the restore
                // steps below still run.
                AppDialogs.showMessageBox(e.getMessage(),this);
            }
        }catch(Exception e){
            AppDialogs.showMessageBox(e.getMessage(),this);
        }

        //Change the state back again
        llScreenshot.setBackgroundColor(getResources().getColor(2131034334));
        // Same visibility rule as onCreate and saveScreenshot.
        if(resultType.equals(StringDecryptor.decrypt(119826522747388603L)))
            btnSave.setVisibility(View.VISIBLE);
        else
            btnSave.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        if(resultKind.equals(StringDecryptor.decrypt(119826514157454011L)))
            btnShare.setVisibility(View.VISIBLE);
        else
            btnShare.setVisibility(View.GONE);
    }

    /**
     * Goes to the dashboard instead of the previous screen; the two flags clear the whole task, so
     * this activity and any earlier ones are removed.
     */
    @Override
    public void onBackPressed(){
        Intent i = new Intent(RefundResultScreenActivity.this, DashboardActivity.class);
        i.putExtra(StringDecryptor.decrypt(119827115452875451L), StringDecryptor.decrypt(119827046733398715L));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        // ButterKnife.bind must follow setContentView because it looks up the bound views in the
        // content just set.
        setContentView(2131427390);
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvSuccessLabel.setTypeface(AppFonts.titleTypeface);
        txvMsgHeader.setTypeface(AppFonts.titleTypeface);
        txvTranDetails.setTypeface(AppFonts.bodyTypeface);
        btnSave.setTypeface(AppFonts.bodyTypeface);
        btnOk.setTypeface(AppFonts.bodyTypeface);
        btnShare.setTypeface(AppFonts.bodyTypeface);

        try {
            // A malformed extra or a missing key read with getJSONObject or getString throws
            // JSONException, which is only printed; the rest of the block is then skipped, leaving
            // the header, details and button visibility as the layout defines them.
            JSONObject responseJson = new JSONObject(getIntent().getStringExtra(StringDecryptor.decrypt(119827025258562235L)));
            JSONObject refundObj = responseJson.getJSONObject(StringDecryptor.decrypt(119827003783725755L));
            // optString returns an empty string when the key is absent, so a missing header does
            // not abort the block, unlike the getString calls.
            String messageHeader = refundObj.optString(StringDecryptor.decrypt(119826960834052795L));
            txvMsgHeader.setText(messageHeader);
            // getString throws when the key is absent, which skips the button setup and the
            // details text below.
            SessionStore.saveSessionValue(this,refundObj.getString(StringDecryptor.decrypt(119826862049804987L)));

            if(resultType.equals(StringDecryptor.decrypt(119826801920262843L)))
                btnSave.setVisibility(View.VISIBLE);
            else
                btnSave.setVisibility(View.GONE);

            btnOk.setVisibility(View.VISIBLE);
            if(resultKind.equals(StringDecryptor.decrypt(119826793330328251L)))
                btnShare.setVisibility(View.VISIBLE);
            else
                btnShare.setVisibility(View.GONE);

            // The details come from the top-level object, not from the nested one read above.
            String receiptDetails = responseJson.getString(StringDecryptor.decrypt(119826784740393659L));
            txvTranDetails.setText(receiptDetails);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These run after the try, so the back arrow is hidden and the title is set even when
        // parsing failed.
        imvBack.setVisibility(View.GONE);
        txvTitle.setText(getIntent().getStringExtra(StringDecryptor.decrypt(119827364560978619L)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 from requestStoragePermissions is handled. An empty grantResults, as
        // from an interrupted request, is ignored. The permission is checked again directly
        // instead of reading grantResults, and on a grant the action the user tapped is resumed.
        if (requestCode == 1 && grantResults.length > 0) {
            if (ContextCompat.checkSelfPermission(RefundResultScreenActivity.this,StringDecryptor.decrypt(119826703136015035L)) == PackageManager.PERMISSION_GRANTED) {
                if (pendingSave)
                    saveScreenshot();
                else
                    shareScreenshot();

            } else {
                // On denial nothing is saved or shared; pendingSave keeps its value until the next
                // tap.
                Toast.makeText(RefundResultScreenActivity.this, getString(2131755299), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One handler serves four ids; the binding class routes each click here.
     */
    @OnClick({R.id.btnSave, R.id.imvHome, R.id.btnOk, R.id.btnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                Intent i = new Intent(RefundResultScreenActivity.this, DashboardActivity.class);
                i.putExtra(StringDecryptor.decrypt(119827295841501883L), StringDecryptor.decrypt(119827227122025147L));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
            case R.id.btnSave:
                // Set before the permission check so that, if the request is answered
                // asynchronously, onRequestPermissionsResult resumes the save and not a share.
                pendingSave = true;
                try {
                    // Below API 23 runtime permission requests do not exist, so the action runs
                    // directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (requestStoragePermissions())
                            saveScreenshot();
                    } else
                        saveScreenshot();
                } catch (Exception e) {
                    // Exceptions from the permission check or the action are only printed, with no
                    // message to the user.
                    e.printStackTrace();
                }
                break;
            case R.id.btnShare:
                pendingSave = false;
                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (requestStoragePermissions())
                            shareScreenshot();
                    } else
                        shareScreenshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Home behaves like OK: both open the dashboard with the same kind of extra and clear
            // the task.
            case R.id.imvHome:
                Intent j = new Intent(RefundResultScreenActivity.this, DashboardActivity.class);
                j.putExtra(StringDecryptor.decrypt(119827205647188667L), StringDecryptor.decrypt(119827136927711931L));
                j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(j);
                break;
        }
    }
}
