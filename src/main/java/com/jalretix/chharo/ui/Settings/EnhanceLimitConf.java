/*
 * Screen that shows the photo taken in CustomCameraActivity, collects text in edt_tpin, and can
 * reopen the camera after a permission check. onCreate binds the views and applies the body font.
 * When the incoming string extra equals a fixed value, it also swaps the camera prompt for
 * SelectionState.capturedBitmap. The click and text listeners are separate classes that each get
 * this activity, and the next listener also gets the extra value. Server replies arrive in
 * onResponse, which closes requestTask's progress dialog and picks a dialog from the reply's code
 * and data.
 */
package com.jalretix.chharo.ui.Settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.StringDecryptor;
import unnamed.SelectionState;
import unnamed.ResponseListener;
import unnamed.RetakeClickListener;
import unnamed.TpinTextWatcher;
import unnamed.AppFonts;
import unnamed.NextClickListener;
import unnamed.BackClickListener;
import unnamed.ApiResponse;
import unnamed.CameraClickListener;
import unnamed.PermissionUtils;

public class EnhanceLimitConf extends PostLoginBaseActivity implements ResponseListener {

    @BindView(2131231022)
    public ImageView imvBack;
    @BindView(2131231441)
    public TextView txvTitle;
    @BindView(2131230959)
    public TextView edt_id_number;
    @BindView(2131231186)
    public TextView retake;
    @BindView(2131230973)
    public NoMenuEditText edt_tpin;
    @BindView(2131231141)
    public ImageView next;
    @BindView(2131231050)
    public ImageView ivFronts;
    @BindView(2131230851)
    public ImageView camera;
    @BindView(2131230852)
    public RelativeLayout cameralayout;


    public ApiTask requestTask;
    /**
     * Set to this in onCreate.
     */
    public EnhanceLimitConf self;


    /**
     * extraKey and extraValue are passed to launchCustomCamera as the values of the two extras
     * given to CustomCameraActivity.
     */
    @NonNull
    public String extraKey = StringDecryptor.decrypt(119812684362760891L);

    @NonNull
    public String extraValue = StringDecryptor.decrypt(119812680067793595L);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.initialize();
        AppDialogs.setup(this);

        setContentView(2131427370);
        ButterKnife.bind(this);
        self=this;

        txvTitle.setText(StringDecryptor.decrypt(119812675772826299L));
        txvTitle.setTypeface(AppFonts.bodyTypeface);
        edt_id_number.setTypeface(AppFonts.bodyTypeface);
        retake.setTypeface(AppFonts.bodyTypeface);
        edt_tpin.setTypeface(AppFonts.bodyTypeface);

        Intent intent = getIntent();

        String value = intent.getStringExtra(StringDecryptor.decrypt(119812615643284155L));

        // When the extra matches, the captured bitmap replaces the camera layout and the retake
        // text becomes visible; otherwise the camera prompt stays.
        if (value.equals(StringDecryptor.decrypt(119812546923807419L))) {
            // capturedBitmap is a static field that this class never assigns; the image view shows
            // whatever it holds at this point.
            ivFronts.setImageBitmap(SelectionState.capturedBitmap);
            ivFronts.setVisibility(View.VISIBLE);
            cameralayout.setVisibility(View.GONE);
            retake.setVisibility(View.VISIBLE);
        }


        retake.setOnClickListener(new RetakeClickListener(this));

        edt_tpin.addTextChangedListener(new TpinTextWatcher(this));

        // The listener receives the extra value along with the activity.
        next.setOnClickListener(new NextClickListener(this, value));

        imvBack.setOnClickListener(new BackClickListener(this));

        camera.setOnClickListener(new CameraClickListener(this));
    }

    /**
     * Static, so listeners can call it with any AppCompatActivity. It starts CustomCameraActivity
     * with the two strings as extras and finishes the caller, which removes the caller from the
     * back stack.
     */
    public static void launchCustomCamera(AppCompatActivity activity, @NonNull String str, @NonNull String str2) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomCameraActivity.class);
        intent.putExtra(StringDecryptor.decrypt(119812516859036347L), str);
        intent.putExtra(StringDecryptor.decrypt(119812482499297979L), str2);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Launches the camera directly below API 23 or when PermissionUtils reports the permissions
     * held; otherwise it requests them under code 210. Any exception is caught and not rethrown.
     */
    public final void checkPermissionAndLaunchCamera() {

        try {
            if (Build.VERSION.SDK_INT >= 23) {
                //Asking request Permissions
                if (PermissionUtils.hasPermissions(this)) {
                    //permission granted
                    launchCustomCamera(this, extraKey, extraValue);
                } else {
                    requestPermissions(PermissionUtils.loadPermissions(), 210);

                }

            } else {
                launchCustomCamera(this, extraKey, extraValue);
            }
        } catch (final Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Stops at the first result that is not granted; with results {0, -1, 0} the loop ends at the
     * second entry. An empty array counts as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        try {
            boolean permissionGranted = true;
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
            }

            if (!permissionGranted) {
                //permission not granted
                boolean boolDontAskAgain = false;
                for (String permission : permissions) {

                    // Returning here skips the permissions later in the array; the new request
                    // made by the check asks for the whole list again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        //previously denied
                        checkPermissionAndLaunchCamera();
                        return;
                    } else {
                        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
                            //permission granted
                        } else {
                            boolDontAskAgain = true;
                        }
                    }
                }

                if (boolDontAskAgain) {
                    AppDialogs.showPermissionDialog(getResources().getString(2131755159), this);
                }
            } else {
                // Only request code 210 repeats the check, which now launches the camera.
                switch (requestCode) {
                    case 210:
                        checkPermissionAndLaunchCamera();
                        break;
                }
            }
        } catch (final Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * Empty, so the back key does nothing; imvBack uses BackClickListener instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Checks the raw body against a fixed string first, then branches on ApiResponse.getCode().
     * One code shows an alert from the data or a resource string; any other code parses the data
     * as JSON and picks a notice or a message by one field. Several branches reset edt_tpin to a
     * fixed string.
     */
    @Override
    public void onResponse(String json) {
        // requestTask must already be set when a response arrives here.
        requestTask.progressDialog.dismiss();
        if (json.equalsIgnoreCase(StringDecryptor.decrypt(119812263455965883L))) {
            AppDialogs.showMessage(getResources().getString(2131755027), this);
        } else {
            ApiResponse parser = new ApiResponse(json);
            String errorCode = parser.getCode();
            try {
                if (errorCode.equals(StringDecryptor.decrypt(119812224801260219L))) {
                    if (parser.getData().equals(StringDecryptor.decrypt(119812211916358331L))) {
                        AppDialogs.showAlert(getResources().getString(2131755029), this);
                    } else {
                        AppDialogs.showAlert(parser.getData(), this);
                        edt_tpin.setText(StringDecryptor.decrypt(119812207621391035L));
                    }
                } else {
                    // JSONObject and getString throw on bad JSON or a missing key; the catch below
                    // then shows the data, or the raw json when the data is null.
                    JSONObject jobj = new JSONObject(parser.getData());
                    if (jobj.getString(StringDecryptor.decrypt(119812203326423739L)).equals(StringDecryptor.decrypt(119812173261652667L))) {
                        AppDialogs.showNotice(jobj.getString(StringDecryptor.decrypt(119812160376750779L)), this);

                    } else if (jobj.getString(StringDecryptor.decrypt(119812126017012411L)).equals(StringDecryptor.decrypt(119812095952241339L))) {
                        AppDialogs.showMessage(jobj.getString(StringDecryptor.decrypt(119812083067339451L)), this);
                        edt_tpin.setText(StringDecryptor.decrypt(119812048707601083L));

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (parser.getData() != null) {
                    AppDialogs.showMessage(parser.getData(), this);
                    edt_tpin.setText(StringDecryptor.decrypt(119812044412633787L));
                } else {
                    AppDialogs.showMessage(json, this);
                    edt_tpin.setText(StringDecryptor.decrypt(119812040117666491L));
                }
            }
        }

    }
}
