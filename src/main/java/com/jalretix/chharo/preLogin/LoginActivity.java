/*
 * Runs the login screen. The user enters a mobile number and a four-digit MPIN, and sendRequest
 * builds a request whose shape depends on requestType, then hands it to ApiTask, which reports the
 * raw reply back through onResponse. onResponse parses that reply and does one of three things:
 * shows a message, offers a Yes/No dialog whose Yes sets a new requestType and sends again, or, on
 * success, commits the returned session, profile and menu data to shared preferences and
 * SessionStore before opening a PIN-change screen, the dashboard or a scan-and-pay form.
 * Separately, onCreate requests runtime permissions, stores the device id and local IP, and posts
 * a delayed message whose handler calls setupFingerprint; that method checks the hardware,
 * generates a keystore key, initialises a cipher and starts fingerprint authentication.
 * requestType ties sendRequest to onResponse: it must be set before every send and is read again
 * when the reply arrives.
 */
package com.jalretix.chharo.preLogin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.ChharoApp;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;
import com.jalretix.chharo.preLogin.ForgotMPin.ForgotMpinActivity;
import com.jalretix.chharo.preLogin.SignUp.SignUpActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.ScanAndPay.PostLoginScanAndPayFormActivity;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.BiometricHelper;
import unnamed.ErrorInfo;
import unnamed.FingerprintAuthCallback;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class LoginActivity extends PreLoginBaseActivity implements ResponseListener {


    @BindView(R.id.edtMobileNumber)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.edtMpin)
    public NoMenuEditText edtMpin;

    @BindView(R.id.txvForgotMpinClick)
    public TextView txvForgotMpinClick;

    @BindView(R.id.ll_fingerPrint)
    public LinearLayout llFingerPrint;


    @BindView(R.id.txvPoweredBhutan)
    public TextView txvPoweredBhutan;

    @BindView(R.id.txvEnglishLaabel)
    public TextView txvEnglishLaabel;

    @BindView(R.id.txvDzangoLabel)
    public TextView txvDzangoLabel;

    @BindView(R.id.txvForgotMpinLabel)
    public TextView txvForgotMpinLabel;



    @BindView(R.id.txvOrLabel)
    public TextView txvOrLabel;

    @BindView(R.id.txvFpLabel)
    public TextView txvFpLabel;

    @BindView(R.id.txvNewUser)
    public TextView txvNewUser;

    @BindView(R.id.txvNewUserSignUp)
    public TextView txvNewUserSignUp;

    /**
     * generateFingerprintKey loads this store, and setupFingerprint reloads the same instance to
     * fetch the generated key, so the two share it through this field.
     */
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    /**
     * setupFingerprint obtains this and initialises it for encryption with the keystore key;
     * cryptoObject wraps it so that authentication is bound to it.
     */
    public Cipher cipher;
    /**
     * setupFingerprint assigns both managers from system services; they are null until that
     * delayed call has run.
     */
    public KeyguardManager keyguardManager;
    public FingerprintManager fingerprintManager;

    public android.hardware.fingerprint.FingerprintManager.CryptoObject cryptoObject;
    /**
     * Kept so that onDestroy can reach the callback's CancellationSignal and stop a pending
     * authentication.
     */
    public FingerprintAuthCallback fingerprintCallback;

    /**
     * Holds whatever Settings.Secure returned in onCreate; stays null if that lookup failed or
     * gave null.
     */
    public String androidId = null;
    /**
     * Replaced on every sendRequest that finds a network. onResponse dismisses this task's
     * progressDialog first, so a reply must belong to the task stored here.
     */
    public ApiTask networkTask;


    /**
     * The parsed form of the most recent reply, rebuilt at the start of each onResponse.
     */
    public ApiResponse response2;



    /**
     * Set in onCreate and committed to shared preferences straight away.
     */
    public String lastAction;

    public String pendingAction = null;

    public String pendingTarget = null;

    /**
     * Chooses the branch in sendRequest and, once the reply arrives, the handling in onResponse. A
     * null value makes the equals calls in sendRequest throw, so each caller sets it before
     * sending.
     */
    public String requestType;

    /**
     * The first request branch in sendRequest sets this from the mobile number text, and the
     * second branch sends it. The second branch therefore carries a number only after a
     * first-branch request has run on this instance.
     */
    public String userName;

    public String  dialCode;

    public int loginStep = 1;

    /**
     * Built without a Looper argument, so it is bound to the thread that constructs the activity.
     * Only what == 0 is acted on; any other message is ignored.
     */
    public Handler delayHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what)
            {
                case 0:
                    // Runs about 100 ms after onCreate posted the message. By then the bound views
                    // that setupFingerprint may hide, such as llFingerPrint, exist.
                    setupFingerprint(LoginActivity.this);
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Copied once from ChharoApp.appKey when the instance is constructed, not read live.
     */
    public String appKey = ChharoApp.appKey;

    public LoginActivity() {
        // Decoded values are discarded.
        StringDecryptor.decrypt(119883744596673211L);
        StringDecryptor.decrypt(119883572797981371L);
        StringDecryptor.decrypt(119883396704322235L);
        StringDecryptor.decrypt(119883216315695803L);
        StringDecryptor.decrypt(119883104646546107L);
        StringDecryptor.decrypt(119882932847854267L);
        StringDecryptor.decrypt(119882791113933499L);
    }

/**
 * The forgot-MPIN link opens ForgotMpinActivity directly with one extra. The sign-up link opens no
 * screen itself: it sets requestType and sends a request, and SignUpActivity opens only if
 * onResponse sees a matching status.
 */
@OnClick({R.id.txvForgotMpinClick, R.id.txvNewUserSignUp})
public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txvForgotMpinClick:
                Intent intent = new Intent(LoginActivity.this, ForgotMpinActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119882297192694459L), StringDecryptor.decrypt(119882228473217723L));
                startActivity(intent);
                break;
            case R.id.txvNewUserSignUp:
                requestType = StringDecryptor.decrypt(119882181228577467L);
                sendRequest();
                break;

        }

        }



    /**
     * Each branch replaces the empty RequestParams made above with one from utility.build, then
     * adds fields. If requestType matches none of the five branches, that empty object is encoded
     * and sent unchanged. Without a network connection, only an info dialog appears and
     * networkTask is left as it was.
     */
    public void sendRequest() {
        RequestParams requestParams = new RequestParams();
        RequestBuilder utility = new RequestBuilder();

        if (requestType.equals(StringDecryptor.decrypt(119882151163806395L))) {
            requestParams = utility.build(getResources().getString(R.string.login_function_name),
                    StringDecryptor.decrypt(119882125394002619L), this);
            // The userName field, which the next branch sends, takes the mobile number text. The
            // local below shadows it and holds a key.
            this.userName = edtMobileNumber.getText().toString();
            String userNameKey = StringDecryptor.decrypt(119882116804068027L);
            // The String this call returns becomes the key argument of the MPIN call below, and
            // that call's return value becomes a key for requestParams.put. The three entries
            // therefore depend on each other and must be made in this order.
            String userName = MiscHelpers.putTextAndGetKey(edtMobileNumber, requestParams,
                    userNameKey, 119882099624198843L);
            requestParams.put(MiscHelpers.putTextAndGetKey(edtMpin, requestParams, userName, 119882082444329659L),
                    StringDecryptor.decrypt(119882030904722107L));

            // getDeviceToken can return null, for example before the Firebase listener registered
            // in onCreate has stored a token; a fixed pair is then put in its place.
            String token = SessionStore.getDeviceToken(this);

            if (token != null) {
                requestParams.put(StringDecryptor.decrypt(119882022314787515L), token);
            } else {

                requestParams.put(StringDecryptor.decrypt(119881979365114555L), StringDecryptor.decrypt(119881936415441595L));
            }
        } else if (requestType.equals(StringDecryptor.decrypt(119881932120474299L))) {

            // Unlike the first branch, this one reads no text field. It sends dialCode, the device
            // id, the userName field saved by the first branch and the device token. showDialog's
            // Yes button sets the requestType that leads here.
            requestParams = utility.build(getResources().getString(R.string.login_function_name),
                    StringDecryptor.decrypt(119881854811062971L), this);
            requestParams.put(StringDecryptor.decrypt(119881846221128379L), dialCode);
            requestParams.put(StringDecryptor.decrypt(119881829041259195L), StringDecryptor.decrypt(119881803271455419L));
            requestParams.put(StringDecryptor.decrypt(119881794681520827L), SessionStore.getDeviceId(this));
            requestParams.put(StringDecryptor.decrypt(119881773206684347L), userName);
            requestParams.put(StringDecryptor.decrypt(119881747436880571L), StringDecryptor.decrypt(119881695897273019L));
            String token = SessionStore.getDeviceToken(this);

            if (token != null) {
                requestParams.put(StringDecryptor.decrypt(119881687307338427L), token);
            } else {

                requestParams.put(StringDecryptor.decrypt(119881644357665467L), StringDecryptor.decrypt(119881601407992507L));
            }
        } else if (requestType.equals(StringDecryptor.decrypt(119881597113025211L))) {
            requestParams = utility.build(getString(2131755085), StringDecryptor.decrypt(119881567048254139L), this);
        } else if (requestType.equals(StringDecryptor.decrypt(119881558458319547L))) {
            // Built with the current session key instead of a fixed key, and it again reads both
            // text fields.
            requestParams = utility.build(getString(R.string.profile_function_name), SessionStore.getSessionKey(this), this);

            String userNameKey = StringDecryptor.decrypt(119881511213679291L);
            String userName = MiscHelpers.putTextAndGetKey(edtMobileNumber, requestParams,
                    userNameKey, 119881463969039035L);
            // The key returned for the mobile field is reused here as the key for the MPIN text.
            MiscHelpers.putTextValue(edtMpin, requestParams, userName);
        } else if (requestType.equals(StringDecryptor.decrypt(119881442494202555L))) {
            requestParams = utility.build(getString(2131755014), SessionStore.getSessionKey(this), this);
        }

        if (AppDialogs.isNetworkConnected(this)) {
            // A fresh task on each send, with this activity as both its host and its listener, so
            // its reply comes back to onResponse.
            networkTask = new ApiTask();
            networkTask.activity = this;
            networkTask.listener = this;
            // The request travels as the single String that RequestParams.encode produces from the
            // whole parameter set.
            networkTask.execute(RequestParams.encode(requestParams));
        } else {
            AppDialogs.showInfoDialog(getResources().getString(R.string.no_internet_connection_label), this);
        }
    }


    /**
     * Clears the MPIN, so retrying means typing four digits again, which fires the text watcher
     * and resends. Any exception while clearing or showing the box is swallowed, so error display
     * never throws back into onResponse.
     */
    private void showError(String errorMessage) {
        try {

            this.edtMpin.getText().clear();
            AppDialogs.showMessageBox(errorMessage,LoginActivity.this);
        } catch (Exception e) {

        }
    }

    /**
     * Checks run in a fixed order: blank reply, connection-failure marker, a status that asks
     * about logging out another device, a status that carries a message, a code that shows a
     * custom dialog, and only then handling chosen by requestType. Every path returns to a waiting
     * state, or navigates away, without rethrowing.
     */
    @Override
    public void onResponse(String response) {
        // Dismissed before any early return, so the progress dialog closes on every path through
        // this method.
        networkTask.progressDialog.dismiss();

        // A reply that is empty, or blank once AppFonts.trimToEmpty has been applied, shows the
        // generic failure text.
        if (response.isEmpty() || AppFonts.trimToEmpty(response).length() == 0) {
            AppDialogs.showMessageBox(getResources().getString(R.string.sorry_unable_to_process_your_request), LoginActivity.this);

            return;
        }

        // A reply equal, ignoring case, to one fixed marker is reported as a socket error and is
        // not parsed.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119881412429431483L))) {
            AppDialogs.showMessageBox(getResources().getString(R.string.socket_error), LoginActivity.this);
            return;
        }

        try {

            response2 = new ApiResponse(response);

            String data = response2.getData();

            String status = response2.getStatus();

            String errorType = response2.getCode();

            // Builds the stored message in three ways: one fixed text if the reply has no fields,
            // another if the expected key is absent, and otherwise the trimmed value under that
            // key. It then asks whether to log out the previous device.
            if (status.equals(StringDecryptor.decrypt(119881373774725819L))) {

                String errorMessage = "";

                if (response2.fields.isEmpty()) {
                    errorMessage = StringDecryptor.decrypt(119903076244472507L);
                } else {

                    if (!response2.fields.containsKey(StringDecryptor.decrypt(119903071949505211L))) {
                        errorMessage = StringDecryptor.decrypt(119903028999832251L);
                    } else {
                        errorMessage = AppFonts.trimToEmpty(response2.fields.get(StringDecryptor.decrypt(119903024704864955L)));
                    }
                }

                SessionStore.saveStatusMessage(LoginActivity.this, errorMessage);

                // Yes in this dialog sets a new requestType and resends; No only clears the MPIN.
                showDialog(LoginActivity.this,getString(R.string.doyoulogoutpreviousdevice));

            } else if (status.equals(StringDecryptor.decrypt(119881360889823931L))) {
                // This status is treated as a rejected attempt: the MPIN is cleared and the
                // reply's data is shown as the message.
                this.edtMpin.getText().clear();

                AppDialogs.showMessageBox(data, LoginActivity.this);
            } else if (errorType.equalsIgnoreCase(StringDecryptor.decrypt(119881348004922043L))) {

                AppDialogs.showCustomDialog(LoginActivity.this, response2.getData());
            } else {
                // Two request types share this success path; the sign-up type and the other type
                // are handled in the else branch further down.
                if (requestType.equals(StringDecryptor.decrypt(119881322235118267L)) || requestType.equals(StringDecryptor.decrypt(119881296465314491L))) {
                    ErrorInfo info = new ErrorInfo(response);
                    String code = info.getCode();

                    // A code equal to one fixed value is invalid; any other code is valid only if
                    // it is longer than five characters. For example, "12345" gives false and
                    // "123456" gives true.
                    boolean validCode = (code.equals(StringDecryptor.decrypt(119904609547797179L))) ? false : (code.length() > 5) ? true : false;
                    if (validCode) {
                        // Only a non-empty message goes on to be parsed as JSON; an empty one
                        // shows the generic error through showError.
                        if (info.getMessage().length() != 0 && !info.getMessage().isEmpty() && info.getMessage() != null) {

                            try {

                                SessionStore.saveStatusMessage(this, info.getCode());

                                // The message is a JSON object. Every value below is read with
                                // getString, getJSONArray or getJSONObject before anything is
                                // written, so a missing key throws into the catch here before any
                                // preference file is touched. Only the two AppFonts statics and
                                // the status message may already have been set.
                                JSONObject jsonObject = new JSONObject(info.getMessage());

                                SessionStore.saveStatusMessage(this, info.getCode());


                                // Static fields on AppFonts, read again just below to decide
                                // whether a PIN change is forced.
                                AppFonts.mpinStatus = jsonObject.getString(StringDecryptor.decrypt(119881219155903163L));
                                AppFonts.tpinStatus = jsonObject.getString(StringDecryptor.decrypt(119881154731393723L));


                                String userName = jsonObject.getString(StringDecryptor.decrypt(119881086011916987L));

                                String userId = jsonObject.getString(StringDecryptor.decrypt(119881030177342139L));

                                String loginStatus = jsonObject.getString(StringDecryptor.decrypt(119880987227669179L));

                                String serviceKey = jsonObject.getString(StringDecryptor.decrypt(119880948572963515L));

                                String categoryId = jsonObject.getString(StringDecryptor.decrypt(119880888443421371L));

                                String categoryName = jsonObject.getString(StringDecryptor.decrypt(119880849788715707L));

                                String emailId = jsonObject.getString(StringDecryptor.decrypt(119880768184337083L));

                                String solId = jsonObject.getString(StringDecryptor.decrypt(119880686579958459L));

                                String userNameLoginLimit = jsonObject.getString(StringDecryptor.decrypt(119880562025906875L));

                                String sessionToken = jsonObject.getString(StringDecryptor.decrypt(119880484716495547L));

                                String refreshToken = jsonObject.getString(StringDecryptor.decrypt(119880373047345851L));

                                JSONArray menusArray = jsonObject.getJSONArray(StringDecryptor.decrypt(119880244198326971L));
                                JSONObject userDetailsObj = jsonObject.getJSONObject(StringDecryptor.decrypt(119880196953686715L));


                                JSONArray imeiSoldIDObj = jsonObject.getJSONArray(StringDecryptor.decrypt(119880123939242683L));


                                // The trimmed user name is what goes into the first preference
                                // file.
                                String tokenComit = userName.trim();

                                // Each value goes to its own preference file through commit(),
                                // which writes synchronously. The screens started below can
                                // therefore read the values as soon as they open.
                                SharedPreferences sharedpreferences = getSharedPreferences(StringDecryptor.decrypt(119785471449973435L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString(StringDecryptor.decrypt(119785437090235067L), tokenComit);
                                editor.commit();


                                // Stored from the mobile number field on screen, not from the
                                // reply.
                                String password = edtMobileNumber.getText().toString();

                                SharedPreferences sharedpreferencess = getSharedPreferences(StringDecryptor.decrypt(119784947463963323L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editors = sharedpreferencess.edit();
                                editors.putString(StringDecryptor.decrypt(119784913104224955L), password);
                                editors.commit();


                                SharedPreferences sharedpreferencesUserID = getSharedPreferences(StringDecryptor.decrypt(119786235954152123L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorUserID = sharedpreferencesUserID.edit();
                                editorUserID.putString(StringDecryptor.decrypt(119786201594413755L), userId);
                                editorUserID.commit();

                                SessionStore.saveUserKey(this, serviceKey);

                                SharedPreferences categoryId1 = getSharedPreferences(StringDecryptor.decrypt(119782769915544251L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorCategoryId = categoryId1.edit();
                                editorCategoryId.putString(StringDecryptor.decrypt(119782735555805883L), categoryId);
                                editorCategoryId.commit();

                                SharedPreferences categoryName1 = getSharedPreferences(StringDecryptor.decrypt(119782611001754299L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorCategoryName = categoryName1.edit();
                                editorCategoryName.putString(StringDecryptor.decrypt(119782576642015931L), categoryName);
                                editorCategoryName.commit();


                                SharedPreferences emailID1 = getSharedPreferences(StringDecryptor.decrypt(119781979641561787L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorEmailID = emailID1.edit();
                                editorEmailID.putString(StringDecryptor.decrypt(119781945281823419L), emailId);
                                editorEmailID.commit();

                                // The menus array is kept as JSON text, so whoever reads it must
                                // parse it back.
                                String jsonText = menusArray.toString();

                                SharedPreferences menusArray1 = getSharedPreferences(StringDecryptor.decrypt(119781743418360507L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorMenusArray = menusArray1.edit();
                                editorMenusArray.putString(StringDecryptor.decrypt(119781709058622139L), jsonText);
                                editorMenusArray.commit();

                                SharedPreferences solId1 = getSharedPreferences(StringDecryptor.decrypt(119781588799537851L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorSolId = solId1.edit();
                                editorSolId.putString(StringDecryptor.decrypt(119781554439799483L), solId);
                                editorSolId.commit();

                                String userDetailsJsonText = userDetailsObj.toString();

                                SharedPreferences userDetailsObj1 = getSharedPreferences(StringDecryptor.decrypt(119781270971957947L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor edituserDetailsObj = userDetailsObj1.edit();
                                edituserDetailsObj.putString(StringDecryptor.decrypt(119781236612219579L), userDetailsJsonText);
                                edituserDetailsObj.commit();

                                SharedPreferences userNameLoginLimit1 = getSharedPreferences(StringDecryptor.decrypt(119781116353135291L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorUserNameLoginLimit = userNameLoginLimit1.edit();
                                editorUserNameLoginLimit.putString(StringDecryptor.decrypt(119781081993396923L), userNameLoginLimit);
                                editorUserNameLoginLimit.commit();

                                SharedPreferences imeiSolId1 = getSharedPreferences(StringDecryptor.decrypt(119780935964508859L), Context.MODE_PRIVATE);
                                SharedPreferences.Editor editorimeiSolId = imeiSolId1.edit();
                                // String.valueOf on a JSONArray gives its JSON text, the same
                                // result as toString().
                                editorimeiSolId.putString(StringDecryptor.decrypt(119780901604770491L), String.valueOf(imeiSoldIDObj));
                                editorimeiSolId.commit();

                                SessionStore.saveSessionToken(this, sessionToken);
                                SessionStore.saveRefreshToken(this, refreshToken);

                                // The login flag is true only when loginStatus equals one fixed
                                // value; any other value stores false.
                                if (loginStatus.equals(StringDecryptor.decrypt(119880085284537019L))) {

                                    SessionStore.setLoginFlag(this, true);
                                } else {
                                    SessionStore.setLoginFlag(this, false);
                                }

                                // Navigation priority: a forced MPIN change first, then a forced
                                // TPIN change, then the dashboard when the launch intent lacks the
                                // extra, then scan-and-pay when that extra equals a fixed value.
                                // The two PIN-change cases do not call finish(), so Back returns
                                // here. If the extra is present but different, no screen opens.
                                if (AppFonts.mpinStatus.equals(StringDecryptor.decrypt(119880076694602427L))) {


                                    this.edtMpin.getText().clear();

                                    Intent intent = new Intent(LoginActivity.this, ForceChangeMPinActivity.class);
                                    intent.putExtra(StringDecryptor.decrypt(119880068104667835L), getString(R.string.you_are_required_to_change_mpin_before_proceeding_furtheer));
                                    startActivity(intent);
                                }
                                else if (AppFonts.tpinStatus.equals(StringDecryptor.decrypt(119879999385191099L))) {

                                    this.edtMpin.getText().clear();

                                    Intent intent = new Intent(LoginActivity.this, ForceChangeTPinActivity.class);
                                    intent.putExtra(StringDecryptor.decrypt(119879990795256507L), getString(R.string.you_are_required_to_change_tpin_before_proceeding_furtheer));
                                    startActivity(intent);
                                }
                                else if (getIntent().getStringExtra(StringDecryptor.decrypt(119879922075779771L)) == null)
                                {
                                    Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                    intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119879514053886651L));
                                    startActivity(intent);
                                    finish();
                                }
                                else
                                {
                                    // The extra is known to be non-null here, because the branch
                                    // above handled the null case.
                                    if (getIntent().getStringExtra(StringDecryptor.decrypt(119879887716041403L)).equals(StringDecryptor.decrypt(119879853356303035L)))
                                    {


                                        // Passes an extra from this screen's launch intent on to
                                        // the scan-and-pay form, and starts it with
                                        // FLAG_ACTIVITY_NEW_TASK.
                                        Intent scan_and_pay = new Intent(LoginActivity.this, PostLoginScanAndPayFormActivity.class);
                                        scan_and_pay.putExtra(StringDecryptor.decrypt(119879818996564667L),getIntent().getStringExtra(StringDecryptor.decrypt(119879771751924411L)));
                                        scan_and_pay.putExtra(StringDecryptor.decrypt(119879724507284155L),getString(R.string.scan_and_pay_));
                                        scan_and_pay.putExtra(StringDecryptor.decrypt(119879655787807419L),StringDecryptor.decrypt(119879621428069051L));
                                        scan_and_pay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(scan_and_pay);
                                        finish();


                                    }


                                }


                            } catch (Exception ex) {
                                ex.printStackTrace();

                                showError(getResources().getString(R.string.sorry_unable_to_process_your_request));
                            }

                            // Returns after either a completed success or a caught failure, so
                            // neither reaches the fallbacks below.
                            return;
                        } else {
                            showError(getResources().getString(R.string.sorry_unable_to_process_your_request));
                        }
                    } else if (info.getMessage().length() != 0) {
                        showError(info.getMessage());
                    } else if (info.getDescription().length() != 0) {
                        showError(info.getDescription());
                    } else {
                        showError(getResources().getString(R.string.sorry_unable_to_process_your_request));
                    }
                } else {

                    // For sign-up, the data is itself JSON with a status field. A matching status
                    // opens SignUpActivity carrying txnKey; a second known status shows the
                    // returned message; any other status shows nothing.
                    if (requestType.equals(StringDecryptor.decrypt(119879492579050171L))) {

                        JSONObject object = new JSONObject(response2.getData());

                        String status1 = object.getString(StringDecryptor.decrypt(119879462514279099L));

                        if (status1.equals(StringDecryptor.decrypt(119879432449508027L))) {

                            JSONObject dataObject = object.getJSONObject(StringDecryptor.decrypt(119879419564606139L));

                            String txnKey = dataObject.getString(StringDecryptor.decrypt(119879385204867771L));


                            Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119879303600489147L), StringDecryptor.decrypt(119879234881012411L));
                            intent.putExtra(StringDecryptor.decrypt(119879161866568379L), txnKey);
                            startActivity(intent);
                            return;
                        } else if (object.getString(StringDecryptor.decrypt(119879080262189755L)).equals(StringDecryptor.decrypt(119879050197418683L))) {
                            String mesg = object.getString(StringDecryptor.decrypt(119879037312516795L));

                            AppDialogs.showMessageBox(mesg, LoginActivity.this);
                        }

                        return;
                    }

                    // A matching status opens ResetIMETOTPActivity, and a second known status
                    // shows its message. Any other status ends the method silently.
                    if (requestType.equals(StringDecryptor.decrypt(119879002952778427L))) {
                        JSONObject object = new JSONObject(response2.getData());

                        String status1 = object.getString(StringDecryptor.decrypt(119878955708138171L));

                        if (status1.equals(StringDecryptor.decrypt(119878925643367099L))) {


                            Intent intent = new Intent(LoginActivity.this, ResetIMETOTPActivity.class);
                            startActivity(intent);
                            return;
                        } else if (object.getString(StringDecryptor.decrypt(119878912758465211L)).equals(StringDecryptor.decrypt(119878882693694139L))) {
                            String mesg = object.getString(StringDecryptor.decrypt(119878869808792251L));

                            AppDialogs.showMessageBox(mesg, LoginActivity.this);

                            return;
                        }


                    }

                }
            }
        } catch (Exception ex) {

            // Any exception while parsing or handling is wrapped together with the raw reply. Its
            // message or description goes through showError, which also clears the MPIN; the last
            // fallback shows the generic box without clearing it.
            ErrorInfo errorInfo = MiscHelpers.wrapException(ex, response);
            if (errorInfo.getMessage().length() != 0) {
                showError(errorInfo.getMessage());
            } else if (errorInfo.getDescription().length() != 0) {
                showError(errorInfo.getDescription());
            } else {
                AppDialogs.showMessageBox(getResources().getString(R.string.sorry_unable_to_process_your_request), LoginActivity.this);
                return;
            }
        }
    }

    /**
     * Builds a two-button confirmation dialog on activity. Yes dismisses it, sets requestType and
     * calls sendRequest, so the reply comes back through onResponse. No dismisses it and clears
     * the MPIN.
     */
    public void showDialog(Context activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The findViewById calls below depend on this call having put custom_logout_alert_l into
        // the dialog; a different layout would make them return null.
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog,
                false, R.layout.custom_logout_alert_l);


        TextView title, text;
        Button btn_active, btn_deactive;


        title = (TextView) dialog.findViewById(R.id.title);
        text = (TextView) dialog.findViewById(R.id.message);
        btn_active = (Button) dialog.findViewById(R.id.btn_yes);
        btn_deactive = (Button) dialog.findViewById(R.id.btn_no);


        text.setText(msg);

        title.setTypeface(AppFonts.bodyTypeface, Typeface.BOLD);
        text.setTypeface(AppFonts.bodyTypeface, Typeface.BOLD);
        btn_active.setTypeface(AppFonts.bodyTypeface, Typeface.BOLD);
        btn_deactive.setTypeface(AppFonts.bodyTypeface, Typeface.BOLD);


        // The No button is forced visible, whatever the layout's default.
        btn_deactive.setVisibility(View.VISIBLE);


        btn_active.setText(activity.getResources().getString(R.string.yes_label));
        btn_active.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                dialog.dismiss();

                requestType = StringDecryptor.decrypt(119883985114841787L);

                sendRequest();

            }
        });

        btn_deactive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                edtMpin.getText().clear();


            }
        });
        dialog.show();
    }


    /**
     * Loads the keystore with a null parameter, then on API 23 and later configures the generator
     * for an encrypt/decrypt key that needs user authentication before generating it.
     * setupFingerprint later fetches this key from keyStore by alias. Any of the six listed
     * checked exceptions is rethrown wrapped in KeyGenerationException.
     */
    public final void generateFingerprintKey() throws KeyGenerationException
    {
        try
        {
            keyStore = KeyStore.getInstance(StringDecryptor.decrypt(119878470376833723L));
            keyGenerator = KeyGenerator.getInstance(StringDecryptor.decrypt(119878401657356987L), StringDecryptor.decrypt(119878384477487803L));

            keyStore.load(null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                keyGenerator.init(new KeyGenParameterSpec
                        .Builder(StringDecryptor.decrypt(119878315758011067L), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(StringDecryptor.decrypt(119878251333501627L))
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(StringDecryptor.decrypt(119878234153632443L))
                        .build());
            }

            keyGenerator.generateKey();
        }
        catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException | CertificateException | IOException exc)
        {
            throw new KeyGenerationException(exc);
        }
    }

    /**
     * An inner, non-static class, so an instance exists only alongside a LoginActivity. It prints
     * the cause's stack trace when constructed, so a caller that prints it as well logs the
     * failure twice.
     */
    public class KeyGenerationException extends Exception
    {
        public KeyGenerationException(Exception exc)
        {
            super(exc);

            exc.printStackTrace();
        }
    }


    /**
     * Static, and takes the activity explicitly. The only thing it throws is a
     * NullPointerException for a null activity; every other failure is caught and printed. On a
     * failed hardware check it hides the fingerprint row and turns the saved flag off. It starts
     * authentication only when the flag is still on, the lock screen is secure, and key, cipher
     * and permission all succeed.
     */
    public static void setupFingerprint(LoginActivity activity)
    {
        if (activity == null)
        {
            throw new NullPointerException();
        }

        try
        {
            BiometricHelper biometricHelper = null;

            // biometricHelper is created only when the saved flag is on; otherwise null is later
            // handed to the callback.
            boolean enabled = SessionStore.isFingerprintEnabled(activity);

            if (enabled)
            {
                StringDecryptor.decrypt(119878771024544443L);
                StringDecryptor.decrypt(119878758139642555L);
                biometricHelper = new BiometricHelper(activity);
            }

            // Below API 23 the method returns here, after possibly creating the helper.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                return;
            }

            try
            {
                activity.keyguardManager = (KeyguardManager)activity.
                        getSystemService(StringDecryptor.decrypt(119878710895002299L));

                activity.fingerprintManager =
                        (FingerprintManager)activity.getSystemService(StringDecryptor.decrypt(119878672240296635L));

                boolean samsungDevice = SsdkVendorCheck.isSamsungDevice();

                // On non-Samsung devices, missing hardware or any exception from the check hides
                // the row and clears the flag.
                if (!samsungDevice)
                {
                    try
                    {
                        boolean fingerPrintAvailable = activity.fingerprintManager.isHardwareDetected();

                        if (!fingerPrintAvailable)
                        {
                            activity.llFingerPrint.setVisibility(View.GONE);
                            SessionStore.setFingerprintEnabled(activity, false);
                        }
                    }
                    catch (Exception exc)
                    {
                        exc.printStackTrace();

                        activity.llFingerPrint.setVisibility(View.GONE);
                        SessionStore.setFingerprintEnabled(activity, false);
                    }
                }
                else
                {
                    // On Samsung devices the manager is fetched again, and a null manager counts
                    // as unavailable instead of throwing.
                    activity.fingerprintManager = (FingerprintManager)activity.
                            getSystemService(StringDecryptor.decrypt(119878023700234939L));

                    boolean fingerPrintAvailable = (activity.fingerprintManager != null) &&
                            activity.fingerprintManager.isHardwareDetected();

                    // Falls back to the Spass SDK. If it cannot initialise, fingerPrintAvailable
                    // stays false and the row is hidden below.
                    if (!fingerPrintAvailable && SsdkVendorCheck.isSamsungDevice())
                    {
                        Spass pass = new Spass();

                        try
                        {
                            pass.initialize(activity);
                            fingerPrintAvailable = pass.isFeatureEnabled(Spass.
                                    DEVICE_FINGERPRINT);
                        }
                        catch (SsdkUnsupportedException |
                                UnsupportedOperationException usExc)
                        {
                        }
                    }

                    if (!fingerPrintAvailable)
                    {
                        activity.llFingerPrint.setVisibility(View.GONE);
                        SessionStore.setFingerprintEnabled(activity, false);
                    }
                }

                // The result of this check is discarded; the check that actually gates
                // authenticate comes further down.
                ContextCompat.checkSelfPermission(activity, StringDecryptor.decrypt(119878620700689083L));

                // Re-reads the flag, which the checks above may have just cleared, and also
                // requires a secure lock screen.
                if ((SessionStore.isFingerprintEnabled(activity)) &&
                        activity.keyguardManager.isKeyguardSecure())
                {

                    try
                    {
                        // A failed generation is only printed. If no key then exists, cipher.init
                        // below throws and cipherOk becomes false.
                        activity.generateFingerprintKey();
                    }
                    catch (KeyGenerationException genExc)
                    {
                        genExc.printStackTrace();
                    }

                    // cipherOk tracks two steps, creating the cipher and initialising it; failure
                    // at either skips authentication entirely.
                    boolean cipherOk = true;


                    try
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            activity.cipher = Cipher.getInstance(StringDecryptor.decrypt(119878178319057595L));
                        }
                    }
                    catch (NoSuchAlgorithmException | NoSuchPaddingException noAlgPaddExc)
                    {
                        cipherOk = false;
                    }

                    if (cipherOk)
                    {
                        try
                        {
                            // Reloads the store that generateFingerprintKey populated before
                            // reading the key with a null password.
                            activity.keyStore.load(null);

                            // Initialize the cipher.

                            SecretKey key =
                                    (SecretKey)activity.keyStore.getKey(StringDecryptor.decrypt(119878088124744379L), null);

                            activity.cipher.init(Cipher.ENCRYPT_MODE, key);
                        }
                        catch (Exception exc)
                        {
                            cipherOk = false;
                        }
                    }

                    if (cipherOk)
                    {

                        activity.cryptoObject =
                                new android.hardware.fingerprint.FingerprintManager.
                                        CryptoObject(activity.cipher);

                        FingerprintAuthCallback callback = new FingerprintAuthCallback(activity);
                        activity.fingerprintCallback = callback;
                        // A fresh signal is stored on the callback so that onDestroy can cancel
                        // this authentication.
                        callback.cancellationSignal = new CancellationSignal();
                        if (ContextCompat.checkSelfPermission(callback.context,
                                StringDecryptor.decrypt(119906074131645115L)) == PackageManager.PERMISSION_GRANTED)
                        {
                            // Authenticates with flags 0 and no handler. Without the granted
                            // permission no scan starts, but the callback is still stored.
                            activity.fingerprintManager.authenticate(activity.cryptoObject,
                                    callback.cancellationSignal, 0, callback, null);
                        }

                        // The helper is attached after authenticate has been called, and it may be
                        // null.
                        activity.fingerprintCallback.biometricHelper = biometricHelper;
                    }
                }
            }
            catch (Exception exc)
            {
                exc.printStackTrace();
            }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }


    static
    {
        // Decoded value is discarded.
        StringDecryptor.decrypt(119877920621019835L);
    }

    /**
     * Used by onCreate when the SDK level is below 33; permissionsApi33 replaces it from 33
     * onward.
     */
    @SuppressLint("InlinedApi")
    public static String[] permissionsBeforeApi33 = new String[]
            {
                    StringDecryptor.decrypt(119877856196510395L),
                    StringDecryptor.decrypt(119877684397818555L),
                    StringDecryptor.decrypt(119877508304159419L),
                    StringDecryptor.decrypt(119877327915532987L),
                    StringDecryptor.decrypt(119877216246383291L),
                    StringDecryptor.decrypt(119877044447691451L),
                    StringDecryptor.decrypt(119876902713770683L)
            };

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static String[] permissionsApi33 = new String[]
            {
                    StringDecryptor.decrypt(119876752389915323L),
                    StringDecryptor.decrypt(119876580591223483L),
                    StringDecryptor.decrypt(119876421677433531L),
                    StringDecryptor.decrypt(119876267058610875L),
                    StringDecryptor.decrypt(119876112439788219L),
                    StringDecryptor.decrypt(119876000770638523L),
                    StringDecryptor.decrypt(119875828971946683L),
                    StringDecryptor.decrypt(119875687238025915L)
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: typefaces load before they are applied, setContentView runs before
        // ButterKnife.bind, and the views are used only after bind.
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);


        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);


        txvPoweredBhutan.setTypeface(AppFonts.bodyTypeface);
        txvEnglishLaabel.setTypeface(AppFonts.bodyTypeface);
        txvDzangoLabel.setTypeface(AppFonts.bodyTypeface);
        txvForgotMpinLabel.setTypeface(AppFonts.bodyTypeface);
        txvForgotMpinClick.setTypeface(AppFonts.bodyTypeface);
        txvOrLabel.setTypeface(AppFonts.bodyTypeface);
        txvFpLabel.setTypeface(AppFonts.bodyTypeface);
        txvNewUser.setTypeface(AppFonts.bodyTypeface);
        txvNewUserSignUp.setTypeface(AppFonts.bodyTypeface);

        txvForgotMpinClick.setPaintFlags(txvForgotMpinClick.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txvNewUserSignUp.setPaintFlags(txvNewUserSignUp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            ArrayList<String> requestedPermissions = new ArrayList<>();




            // SDK 33 and above uses the eight-entry list; older levels use the seven-entry one.
            String[] permissions = (Build.VERSION.SDK_INT >= 33) ? permissionsApi33 : permissionsBeforeApi33;

            // Only permissions not yet granted are requested, with request code 1; if all are
            // granted, no prompt appears.
            for (String permission : permissions)
            {

                int check = ContextCompat.checkSelfPermission(this, permission);

                if (check != PackageManager.PERMISSION_GRANTED)
                {
                    requestedPermissions.add(permission);
                }
            }

            if (!requestedPermissions.isEmpty())
            {
                String[] permissionArr = new String[requestedPermissions.size()];

                permissionArr = requestedPermissions.toArray(permissionArr);

                ActivityCompat.requestPermissions(this, permissionArr, 1);
            }
        }


        try
        {

            // A separate single-permission request with code 22, made when
            // AppDialogs.hasPermission reports false; any exception from it is ignored.
            boolean checkPerm = AppDialogs.hasPermission(this);

            if (!checkPerm && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                String perm = StringDecryptor.decrypt(119882460401451707L);

                String[] permArr = new String[] { perm };

                requestPermissions(permArr, 22);
            }
        }
        catch (Exception e)
        {

        }


        try
        {
            // Either a null result or a SecurityException leads to a fixed fallback being saved in
            // place of the id.
            String idObtained = Settings.Secure.getString(
                    getContentResolver(), StringDecryptor.decrypt(119878835449053883L));

            androidId = idObtained;

            if (idObtained != null)
            {
                SessionStore.saveAndroidId(this, idObtained);
            }
            else
            {
                SessionStore.saveAndroidId(this, StringDecryptor.decrypt(119878788204413627L));
            }
        }
        catch (SecurityException exc)
        {
            exc.printStackTrace();

            SessionStore.saveAndroidId(this, StringDecryptor.decrypt(119878779614479035L));
        }

        // The local IP text is committed to its own preference file on every onCreate.
        String ip = AppDialogs.getLocalIpAddresses();

        SharedPreferences sharedpreferences = getSharedPreferences(StringDecryptor.decrypt(119785626068796091L), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(StringDecryptor.decrypt(119785591709057723L), ip);
        editor.commit();


        lastAction = StringDecryptor.decrypt(119882640790078139L);

        MiscHelpers.putStringCommit(119784582391743163L, getSharedPreferences(StringDecryptor.decrypt(119784616751481531L),
                Context.MODE_PRIVATE).edit(), lastAction);

        // Fires the login request when the MPIN reaches exactly four characters and the mobile
        // field is not empty. Typing a fifth character does not fire it, but deleting back to four
        // fires it again. Clearing the field after an error gives length 0 and sends nothing.
        edtMpin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 4) {


                    if(edtMobileNumber.getText().toString().length()!=0)
                    {
                        AppDialogs.hideKeyboard(LoginActivity.this);

                        requestType = StringDecryptor.decrypt(119884010884645563L);

                        sendRequest();
                    }

                }
            }
        });


        // With a saved mobile number, the field is filled and made non-focusable, so it cannot be
        // edited. The fingerprint row is shown only if fingerprints are enrolled.
        if (!SessionStore.getSavedMobile(this).isEmpty()) {

            edtMobileNumber.setText(SessionStore.getSavedMobile(this));
            edtMobileNumber.setFocusable(false);
            edtMobileNumber.setFocusableInTouchMode(false);

            boolean fingerPrintEnabled = false;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    FingerprintManager fingerprintManager = (FingerprintManager) this.getSystemService(StringDecryptor.decrypt(119877972160627387L));
                    fingerPrintEnabled = fingerprintManager.hasEnrolledFingerprints();
                }
            } catch (Exception exc) {
            }

            if (!fingerPrintEnabled) {
                llFingerPrint.setVisibility(View.GONE);
            } else {
                llFingerPrint.setVisibility(View.VISIBLE);
            }
        } else {
            llFingerPrint.setVisibility(View.GONE);
        }

        // Every branch of this block sets the row's visibility, so the saved fingerprint flag and
        // the SDK level decide its final state, replacing the choice made just above.
        if (SessionStore.isFingerprintEnabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                llFingerPrint.setVisibility(View.VISIBLE);
            } else {
                llFingerPrint.setVisibility(View.GONE);
            }

        } else {
            llFingerPrint.setVisibility(View.GONE);
        }


        // When the launch intent carries this extra with a matching value, focus moves to the MPIN
        // and the soft keyboard is forced open.
        if(getIntent().getStringExtra(StringDecryptor.decrypt(119882619315241659L))!=null)
        {
            if(getIntent().getStringExtra(StringDecryptor.decrypt(119882584955503291L)).equals(StringDecryptor.decrypt(119882550595764923L)))
            {
                edtMpin.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(119882516236026555L));
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }
        }


        // Registered with the activity, so the Task API drops this listener when the activity
        // stops; a non-null token is saved for later requests.
        FirebaseInstanceId.getInstance().getInstanceId().
                addOnSuccessListener(LoginActivity.this, instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();

                    if (newToken != null) {

                        SessionStore.saveDeviceToken(getApplicationContext(), newToken);

                    }
                });



        // Setup is posted with a 100 ms delay instead of run inline; onDestroy removes the message
        // if it is still pending.
        Message message = new Message();
        message.what = 0;
        delayHandler.sendMessageDelayed(message, 100);


    }


    /**
     * Removes the pending setup message so setupFingerprint cannot run on a destroyed activity,
     * then cancels any running authentication. The signal is set to null after cancel, so a
     * repeated call skips it.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        delayHandler.removeMessages(0);

        try
        {
            if (fingerprintCallback != null)
            {
                FingerprintAuthCallback callback = fingerprintCallback;

                try
                {
                    if (callback.cancellationSignal != null)
                    {
                        callback.cancellationSignal.cancel();
                        callback.cancellationSignal = null;
                    }
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }

    }

}
