/*
 * Lets a user pick one of three kinds of places (the llBranch, llAtm and llBobConnect rows),
 * checks network, device location setting and runtime permission, then reads the last known device
 * location. The location is stored in shared preferences, and a LocationFetchTask posts two values
 * tied to the chosen kind to a server on a background thread. A non-empty JSON array reply is
 * saved to preferences and MapActivity is opened with the chosen kind. The shared field
 * locationType must be set by a click handler before the location callback runs, because that
 * callback uses it to choose the request values.
 */
package com.jalretix.chharo.preLogin.LocateUs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;

import unnamed.AppDialogs;
import unnamed.LocateSettingsListener;
import unnamed.LocateCancelListener;
import unnamed.UiUtils;
import unnamed.StringDecryptor;
import unnamed.AppFonts;

public class LocateUsActivity extends PreLoginBaseActivity {

    /**
     * One code is used both when asking for the permission and when matching the answer in
     * onRequestPermissionsResult, so the two must stay equal.
     */
    private static final int PERMISSION_REQUEST_CODE = 3;
    @BindView(R.id.txv_title)
    public TextView txvTitle;
    @BindView(R.id.txv_branch)
    public TextView txvBranch;
    @BindView(R.id.ll_branch)
    public LinearLayout llBranch;
    @BindView(R.id.txv_atm)
    public TextView txvAtm;
    @BindView(R.id.ll_atm)
    public LinearLayout llAtm;
    @BindView(R.id.txv_bob_connect)
    public TextView txvBobConnect;
    @BindView(R.id.ll_bob_connect)
    public LinearLayout llBobConnect;

    /**
     * Created afresh on each requestCurrentLocation call rather than once in onCreate.
     */
    public FusedLocationProviderClient fusedLocationClient;
    @BindView(R.id.imv_back)
    public ImageView imvBack;
    /**
     * Written by each row's click handler and read later by the location callback and by
     * onPostExecute, so it holds the most recent choice.
     */
    public String locationType;
    /**
     * Replaced by onPostExecute on every reply, and left null if that reply fails to parse.
     */
    public JSONArray locations = new JSONArray();

    static {
        StringDecryptor.decrypt(119889164845400763L);
    }

    /**
     * Returns true when the location permission is already granted; otherwise requests it and returns false.
     */
    public static boolean requestLocationPermission(LocateUsActivity locateUsActivity, Context c) {
        // Starts true so that devices below API 23, which have no runtime permissions, are treated
        // as already granted.
        boolean permissionRequested = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsList = new ArrayList<>();
            String[] permissionArray;
            // A result of 0 is PERMISSION_GRANTED; anything else, such as -1 for denied, adds the
            // permission to a one-element array and asks for it.
            if (c.checkSelfPermission(StringDecryptor.decrypt(119889714601214651L)) != 0) {
                permissionsList.add(StringDecryptor.decrypt(119889542802522811L));
                permissionArray = new String[permissionsList.size()];
                permissionArray = permissionsList.toArray(permissionArray);
                ActivityCompat.requestPermissions(locateUsActivity, permissionArray, PERMISSION_REQUEST_CODE);
                // False tells the caller to wait: the answer comes back asynchronously through
                // onRequestPermissionsResult with code 3.
                permissionRequested = false;
            }
        }
        return permissionRequested;
    }

    /**
     * Shows a blocking, non-cancelable progress dialog and asks the fused provider for its cached
     * last location. On success it stores "latitude + separator + longitude" and starts the fetch
     * task that matches locationType. The dialog is dismissed on both the null and non-null paths.
     */
    public final void requestCurrentLocation() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressDialog.show();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // getLastLocation can succeed with a null location when the provider has
                        // no cached fix, so this case shows an error toast instead of fetching.
                        if (location != null) {
                            String lat_long = location.getLatitude() + StringDecryptor.decrypt(119890590774543035L) + location.getLongitude();
                            // Mode 0 is MODE_PRIVATE; apply() writes to disk asynchronously, so
                            // the value is readable from memory at once.
                            SharedPreferences.Editor editor = LocateUsActivity.this.getSharedPreferences(StringDecryptor.decrypt(119783676153643707L), 0).edit();
                            editor.putString(StringDecryptor.decrypt(119783641793905339L), lat_long);
                            editor.apply();

                            // Dismissed before the task starts because the task shows its own
                            // progress dialog in onPreExecute.
                            progressDialog.dismiss();
                            // Each branch passes [target, first value, second value] to
                            // doInBackground; if locationType matches none of the three, no
                            // request is made and only the dismissed dialog remains.
                            if (locationType.equals(StringDecryptor.decrypt(119890582184608443L))) {
                                String params[] = new String[]{AppDialogs.appPackage, StringDecryptor.decrypt(119890496285262523L), StringDecryptor.decrypt(119890466220491451L)};
                                LocationFetchTask aBranchTask = new LocationFetchTask();
                                aBranchTask.execute(params);
                            } else if (locationType.equals(StringDecryptor.decrypt(119890440450687675L))) {
                                String params[] = new String[]{AppDialogs.appPackage, StringDecryptor.decrypt(119890380321145531L), StringDecryptor.decrypt(119890363141276347L)};
                                LocationFetchTask aBranchATMTask = new LocationFetchTask();
                                aBranchATMTask.execute(params);
                            } else if (locationType.equals(StringDecryptor.decrypt(119890337371472571L))) {
                                String params[] = new String[]{AppDialogs.appPackage, StringDecryptor.decrypt(119890255767093947L), StringDecryptor.decrypt(119890229997290171L)};
                                LocationFetchTask bBoBTask = new LocationFetchTask();
                                bBoBTask.execute(params);
                            }

                        } else {
                            Toast.makeText(LocateUsActivity.this, getString(R.string.lat_lng_fetch_error), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Writes one string to a private preferences file with apply(), so a later key replaces an
     * earlier value under the same key.
     */
    public static void savePreference(LocateUsActivity context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptor.decrypt(119889199205139131L), 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Shows a dialog with no title bar (feature 1 is FEATURE_NO_TITLE) using the shared permission
     * layout, with allow and cancel buttons wired to LocateSettingsListener and
     * LocateCancelListener.
     */
    public static void showGpsDialog(LocateUsActivity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        UiUtils.styleDialog(0, dialog.getWindow(), dialog, false, R.layout.dialog_askpermission);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        Button allow = (Button) dialog.findViewById(R.id.allow);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        title.setTypeface(AppFonts.bodyTypeface);
        message.setTypeface(AppFonts.bodyTypeface);
        allow.setTypeface(AppFonts.bodyTypeface);
        cancel.setTypeface(AppFonts.bodyTypeface);

        title.setText(context.getResources().getString(R.string.app_name));
        message.setText(context.getResources().getString(R.string.gps_req));
        allow.setText(context.getString(R.string.btn_enable_gps));
        cancel.setText(context.getString(R.string.cancel));
        // The allow button is made visible explicitly, since the shared layout may hide it by
        // default.
        allow.setVisibility(View.VISIBLE);
        allow.setOnClickListener(new LocateSettingsListener(context, dialog));
        cancel.setOnClickListener(new LocateCancelListener(context, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Typefaces are loaded before setContentView and ButterKnife.bind, and the bind must
        // follow setContentView so the annotated views exist before their typefaces are set.
        super.onCreate(savedInstanceState);

        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_locate_us);
        ButterKnife.bind(this);

        txvTitle.setTypeface(AppFonts.bodyTypeface);
        txvBranch.setTypeface(AppFonts.bodyTypeface);
        txvAtm.setTypeface(AppFonts.bodyTypeface);
        txvBobConnect.setTypeface(AppFonts.bodyTypeface);

        txvTitle.setText(R.string.how_to_locate_us_heading);

        // Captured so the anonymous listeners can pass the activity as a context and as the
        // permission target.
        final LocateUsActivity LUA = this;
        llBranch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set first so that even if the permission dialog interrupts, the later location
                // callback still knows which kind was chosen.
                locationType = StringDecryptor.decrypt(119890848472580795L);

                if (!AppDialogs.isNetworkConnected(LUA)) {
                    AppDialogs.showInfoDialog(getResources().getString(R.string.Txt_Down), LUA);
                    return;
                }

                // Order of checks: network, then device location setting, then permission; only
                // when all pass is the location requested right away.
                if (!AppDialogs.isLocationEnabled(LUA))
                    showGpsDialog(LUA);
                else if (requestLocationPermission(LUA, LUA)) {
                    requestCurrentLocation();
                } else
                    Toast.makeText(LUA, getResources().getString(R.string.permission_request), Toast.LENGTH_SHORT).show();

            }
        });

        // Same flow as the branch row, with a different locationType value.
        llAtm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                locationType = StringDecryptor.decrypt(119890818407809723L);

                if (!AppDialogs.isNetworkConnected(LUA)) {
                    AppDialogs.showInfoDialog(getResources().getString(R.string.Txt_Down), LUA);
                    return;
                }

                if (!AppDialogs.isLocationEnabled(LUA))
                    showGpsDialog(LUA);
                else if (requestLocationPermission(LUA, LUA))
                    requestCurrentLocation();
                else
                    Toast.makeText(LUA, getResources().getString(R.string.permission_request), Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow again for the third kind of place.
        llBobConnect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                locationType = StringDecryptor.decrypt(119890801227940539L);

                if (!AppDialogs.isNetworkConnected(LUA)) {
                    AppDialogs.showInfoDialog(getResources().getString(R.string.Txt_Down), LUA);
                    return;
                }

                if (!AppDialogs.isLocationEnabled(LUA))
                    showGpsDialog(LUA);
                else if (requestLocationPermission(LUA, LUA))
                    requestCurrentLocation();
                else
                    Toast.makeText(LUA, getResources().getString(R.string.permission_request), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3)
            requestCurrentLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if ((grantResults.length > 0) && (ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(119889371003830971L)) == PackageManager.PERMISSION_GRANTED)) {
                    requestCurrentLocation();
                }
                return;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LocationFetchTask extends AsyncTask<String, String, String> {

        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... params) {
            StringDecryptor.decrypt(119890199932519099L);
            int HTTP_PORT_INT = 80;
            int HTTPS_PORT_INT = 443;
            int SOCKET_TIMEOUT_INT = 30 * 1000;

            String URL = params[0];
            String FIRST_VALUE = params[1];
            String SECOND_VALUE = params[2];
            StringDecryptor.decrypt(119889916464677563L);

            String resultToDisplay;
            ClientConnectionManager cm = null;
            try {
                SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme(StringDecryptor.decrypt(119889912169710267L), PlainSocketFactory.getSocketFactory(), HTTP_PORT_INT));
                schemeRegistry.register(new Scheme(StringDecryptor.decrypt(119889890694873787L), sslSocketFactory, HTTPS_PORT_INT));

                HttpParams httpParams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParams, SOCKET_TIMEOUT_INT);
                HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT_INT);

                cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

                DefaultHttpClient client = new DefaultHttpClient(cm, httpParams);

                HttpPost httpPost = new HttpPost(URL);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
                nameValuePairs.add(new BasicNameValuePair(StringDecryptor.decrypt(119889864925070011L), FIRST_VALUE));
                nameValuePairs.add(new BasicNameValuePair(StringDecryptor.decrypt(119889830565331643L), SECOND_VALUE));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse httpResponse = client.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();

                InputStream inputStream = httpEntity.getContent();

                // Reads the body in the charset named by the decrypted value through an
                // 8-character buffer; each line gets a suffix appended, so line breaks are
                // rebuilt.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StringDecryptor.decrypt(119889791910625979L)), 8);
                StringBuilder sb = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null)
                    sb.append(line + StringDecryptor.decrypt(119889766140822203L));

                inputStream.close();

                resultToDisplay = sb.toString();

            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                resultToDisplay = StringDecryptor.decrypt(119889757550887611L);
            } finally {
                // cm stays null if an exception occurs before it is constructed; otherwise
                // shutdown releases its connections on both the success and failure paths.
                if (cm != null)
                    cm.shutdown();
            }

            return resultToDisplay;
        }

        @Override
        public void onPreExecute() {
            // The standard dialog is shown and then its content is replaced with a custom layout
            // whose transparent background leaves only the spinner visible.
            progressDialog = ProgressDialog.show(LocateUsActivity.this, StringDecryptor.decrypt(119890204227486395L), getString(R.string.loading));
            progressDialog.setContentView(R.layout.progress_dialog_corporate);

            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            ImageView img = (ImageView) progressDialog.findViewById(R.id.spinnerImageView);
            final AnimationDrawable animationDrawable = (AnimationDrawable) img.getDrawable();

            // Starting the AnimationDrawable is posted to the image's queue so it runs after the
            // view is attached, when start() takes effect.
            img.post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            });

            TextView loadingMessage = (TextView) progressDialog.findViewById(R.id.loading_message);

            loadingMessage.setText(getString(R.string.loading));

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            if (result.isEmpty()) {
                Toast.makeText(LocateUsActivity.this, R.string.request_timeout_error, Toast.LENGTH_SHORT)
                        .show();
            } else {
                locations = null;
                try {
                    locations = new JSONArray(result);
                    if (locations.length() < 1) {
                        Toast.makeText(LocateUsActivity.this, R.string.server_error,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The whole array is stored as JSON text, and a second preference is set
                        // to a fixed value, before MapActivity is launched.
                        savePreference(LocateUsActivity.this, StringDecryptor.decrypt(119890195637551803L),
                                locations.toString());
                        savePreference(LocateUsActivity.this,
                                StringDecryptor.decrypt(119890152687878843L),
                                StringDecryptor.decrypt(119890114033173179L));
                        Intent i = new Intent(LocateUsActivity.this, MapActivity.class);
                        i.putExtra(StringDecryptor.decrypt(119890075378467515L), StringDecryptor.decrypt(119890006658990779L));
                        // Passes the kind of place chosen so MapActivity gets the same
                        // locationType that chose the request values.
                        i.putExtra(StringDecryptor.decrypt(119889968004285115L), locationType);
                        startActivity(i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
