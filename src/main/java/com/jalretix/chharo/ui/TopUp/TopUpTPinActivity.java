/*
 * Collects a transaction PIN through a keypad fragment, sends one of four requests chosen by
 * requestType, and routes the server's reply. onCreate reads requestType from the launching
 * intent. onPinEntered uses it to pick the request name and any extra fields that go with the PIN,
 * and onResponse uses it again to choose how some replies are shown. The keypad callbacks edit the
 * PIN held by FragmentTPIN. onResponse clears that PIN after every handled reply that does not
 * open the result screen.
 */
package com.jalretix.chharo.ui.TopUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.FragmentTPIN;
import com.jalretix.chharo.Utils.KeyboardFragment;
import com.jalretix.chharo.Utils.PostLoginTPinBaseActivity;
import com.jalretix.chharo.ui.Entertainment.SamuhActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;
import unnamed.RequestBuilder;

/**
 * onPinEntered, the three keypad callbacks and onResponse make up the listener methods this screen
 * implements. Each one runs on this activity and shares the requestType and apiTask fields.
 */
public class TopUpTPinActivity extends PostLoginTPinBaseActivity implements ResponseListener, FragmentTPIN.TpinListener, KeyboardFragment.KeyboardListener {

    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.txv_message)
    public TextView txvMessage;


    /**
     * A new task is stored on every PIN submission. onResponse dismisses this task's progress
     * dialog, so it has to be the task whose reply is being handled.
     */
    public ApiTask apiTask;

    /**
     * Set once in onCreate from the launching intent and compared in both onPinEntered and
     * onResponse, so the launching screen is expected to supply it.
     */
    public String requestType;


    /**
     * Builds the request for the current requestType, adds the PIN and starts an ApiTask when the
     * device is connected. Without a connection only a network alert appears, and the PIN stays in
     * the fragment.
     */
    @Override
    public void onPinEntered(String pin) {
        HashMap<String, String> params = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();

        // Each branch names a different request through a string resource and the session. When
        // requestType matches none of them, params stays the empty RequestParams created above and
        // only the PIN goes in.
        if (requestType.equals(StringDecryptor.decrypt(119802793053078203L))) {
            params = requestBuilder.build(getResources().getString(2131755050), SessionStore.getSession(this), this);
        } else if (requestType.equals(StringDecryptor.decrypt(119802780168176315L))) {
            params = requestBuilder.build(getResources().getString(2131755098), SessionStore.getSession(this), this);
        } else if (requestType.equals(StringDecryptor.decrypt(119802754398372539L))) {
            params = requestBuilder.build(getResources().getString(2131755038), SessionStore.getSession(this), this);
            // These values are read straight from the launching intent. A missing extra puts a
            // null value into the map.
            params.put(StringDecryptor.decrypt(119802715743666875L), getIntent().getStringExtra(StringDecryptor.decrypt(119802672793993915L)));
            params.put(StringDecryptor.decrypt(119802651319157435L), getIntent().getStringExtra(StringDecryptor.decrypt(119802612664451771L)));
        } else if (requestType.equals(StringDecryptor.decrypt(119802543944975035L))) {
            params = requestBuilder.build(getResources().getString(2131755033), SessionStore.getSession(this), this);
            params.put(StringDecryptor.decrypt(119802518175171259L), getIntent().getStringExtra(StringDecryptor.decrypt(119802488110400187L)));
        }

        // Added after the branch so every request, including the fallback, carries the PIN under
        // the same key.
        params.put(StringDecryptor.decrypt(119802466635563707L), pin);

        if (AppDialogs.isConnected(this)) {
            // listener and activity are set before execute so the reply comes back to onResponse
            // on this screen.
            apiTask = new ApiTask();
            apiTask.listener = this;
            apiTask.activity = this;
            apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showNetworkAlert(getResources().getString(2131755310), this);
        }
    }

    /**
     * Checks the reply in order: blank, one fixed response string, an error status in the wrapper,
     * then the status field of the JSON payload. Any exception thrown by parsing or by a missing
     * key falls to the catch block.
     */
    @Override
    public void onResponse(String response) {
        // Dismissed first so that every branch below, including the early returns and the catch,
        // leaves no progress dialog open.
        apiTask.progressDialog.dismiss();
        // The generic resource message is shown, and the PIN is left as entered.
        if (response.isEmpty() || AppFonts.trimToEmpty(response).length() == 0) {
            AppDialogs.showAlert(getResources().getString(2131755223), this);
            return;
        }

        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119802445160727227L))) {
            AppDialogs.showAlert(getResources().getString(2131755027), this);
        } else {
            try {
                // Built inside the try, so a malformed wrapper is handled by the catch just like a
                // bad payload.
                ApiResponse apiResponse = new ApiResponse(response);
                String message = apiResponse.getData();

                // On this status the wrapper's data is shown as the error text and the JSON step
                // is skipped.
                if (apiResponse.getStatus().equals(StringDecryptor.decrypt(119802406506021563L))) {
                    AppDialogs.showErrorAlert(message, this);
                    return;
                }

                JSONObject jsonObject = new JSONObject(apiResponse.getData());

                // The status field is compared against three values in turn and the first match
                // wins. Any other value goes to the final else.
                if (jsonObject.getString(StringDecryptor.decrypt(119802393621119675L)).equals(StringDecryptor.decrypt(119802363556348603L))) {
                    String transID = jsonObject.getString(StringDecryptor.decrypt(119802350671446715L));
                    Intent intent = new Intent(this, ResultScreenActivity.class);
                    // Only this branch leaves the screen. It forwards one extra from the launching
                    // intent together with the transaction ID, and it neither clears the PIN nor
                    // finishes this activity.
                    intent.putExtra(StringDecryptor.decrypt(119821506225586875L), getIntent().getStringExtra(StringDecryptor.decrypt(119788456452244155L)));
                    intent.putExtra(StringDecryptor.decrypt(119821166923170491L), transID);
                    startActivity(intent);
                } else if (jsonObject.getString(StringDecryptor.decrypt(119802157397918395L)).equals(StringDecryptor.decrypt(119802127333147323L))) {
                    onClearSelected();
                    // Two requestType values get a plain alert here; all other values get a notice
                    // alert.
                    if (requestType.equalsIgnoreCase(StringDecryptor.decrypt(119802114448245435L)) || requestType.equalsIgnoreCase(StringDecryptor.decrypt(119802075793539771L))) {
                        AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119802050023735995L)), this);
                    } else {
                        AppDialogs.showNoticeAlert(jsonObject.getString(StringDecryptor.decrypt(119802015663997627L)), this);
                    }
                } else if (jsonObject.getString(StringDecryptor.decrypt(119801981304259259L)).equals(StringDecryptor.decrypt(119801951239488187L))) {
                    onClearSelected();
                    // One requestType value gets showMessageDialog, which can lead on to
                    // SamuhActivity; every other value gets a notice alert.
                    if (requestType.equalsIgnoreCase(StringDecryptor.decrypt(119801938354586299L))) {
                        showMessageDialog(jsonObject.getString(StringDecryptor.decrypt(119801912584782523L)));
                    } else {
                        AppDialogs.showNoticeAlert(jsonObject.getString(StringDecryptor.decrypt(119801878225044155L)), this);
                    }
                } else {
                    onClearSelected();
                    AppDialogs.showAlert(jsonObject.getString(StringDecryptor.decrypt(119801843865305787L)), this);
                }
            } catch (Exception e) {

                // MiscHelpers.parseError receives both the exception and the raw reply. Its
                // message is preferred, then its description, then the generic resource text, and
                // the PIN is cleared in all three cases.
                ErrorInfo errorInfo = MiscHelpers.parseError(e, response);

                if (errorInfo.getMessage().length() != 0) {
                    onClearSelected();
                    AppDialogs.showAlert(errorInfo.getMessage(), this);
                } else if (errorInfo.getDescription().length() != 0) {
                    onClearSelected();
                    AppDialogs.showAlert(errorInfo.getDescription(), this);
                } else {
                    onClearSelected();
                    AppDialogs.showAlert(getResources().getString(2131755223), this);
                }
            }
        }
    }

    /**
     * Keypad callbacks forward to the PIN fragment in R.id.fragment_tpin. The cast requires that
     * container to hold a FragmentTPIN.
     */
    @Override
    public void onDigitSelected(int num) {
        ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_tpin)).addDigit(num);
    }

    /**
     * Also called by onResponse after replies that keep the user on this screen.
     */
    @Override
    public void onClearSelected() {
        ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_tpin)).clear();
    }

    @Override
    public void onDeleteSelected(View view) {
        ((FragmentTPIN) getSupportFragmentManager().findFragmentById(R.id.fragment_tpin)).removeDigit();
    }

    /**
     * Shows a title-less dialog window with a title text, the server message and one button. The
     * close icon only dismisses the dialog.
     */
    public final void showMessageDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view lookups below run on the dialog after this call, which is the only step here
        // that receives a layout id.
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);


        TextView title = dialog.findViewById(R.id.title);
        TextView msg = dialog.findViewById(R.id.txv_msg);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_list);
        Button btn = dialog.findViewById(R.id.btn);
        btn.setVisibility(View.VISIBLE);


        title.setTypeface(AppFonts.bodyTypeface);
        btn.setTypeface(AppFonts.bodyTypeface);

        title.setText(getResources().getString(2131755141));
        // The shared dialog layout also holds a list; this dialog hides it and shows only the
        // message text.
        recyclerView.setVisibility(View.GONE);
        msg.setText(message);
        msg.setVisibility(View.VISIBLE);
        btn.setText(getResources().getString(2131755016));


        btn.setOnClickListener(view -> {
            Intent intent5 = new Intent(TopUpTPinActivity.this, SamuhActivity.class);
            // The calls nest. The innermost putEncodedExtra runs first with a StringDecryptor
            // value, its result becomes an argument of the outer call, and the outer result
            // becomes the key of the final putExtra.
            intent5.putExtra(MiscHelpers.putEncodedExtra(119802990621573819L, intent5, MiscHelpers.putEncodedExtra(119803085110854331L, intent5,
                    StringDecryptor.decrypt(119803119470592699L), 119803059341050555L), 119802964851770043L), StringDecryptor.decrypt(119802904722227899L));
            // NEW_TASK combined with CLEAR_TASK starts SamuhActivity as the root of a fresh task,
            // so Back cannot return to this screen or to any screen before it.
            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent5);
            finish();
            dialog.dismiss();
        });

        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Has to finish before any PIN arrives, because onPinEntered reads requestType, which is set
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        // Runs before the AppFonts typefaces are applied to the views below.
        AppDialogs.loadTypefaces(this);

        setContentView(2131427409);

        // Needs the content view set above. It fills the four @BindView fields through
        // TopUpTPinActivity_ViewBinding.
        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);

        requestType = getIntent().getStringExtra(StringDecryptor.decrypt(119802836002751163L));
        // The currency label is the session currency followed by a fixed suffix string. The
        // balance is shown exactly as the session stores it.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119802801643012795L));
        txvBalance.setText(SessionStore.getBalance(this));
        txvMessage.setVisibility(View.GONE);
    }
}
