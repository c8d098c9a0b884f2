/*
 * Wraps each subclass screen in a shared shell layout with a title, a back button and a logout
 * button, and turns server replies into dialogs. onCreate reads the screen title from the
 * launching intent. setContentView later puts it in the title view, so onCreate must run first.
 * Replies come in through onResponse, which needs a subclass to have set loadingState with a live
 * progress dialog before the reply arrives. The logout button opens the confirmation dialog built
 * by showLogoutDialog.
 */
package com.jalretix.chharo.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.jalretix.chharo.R;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiCallback;
import unnamed.LoadingTask;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.AppFonts;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;
import unnamed.LogoutConfirmListener;
import unnamed.DialogDismissListener2;

public class PostLoginTPinBaseActivity extends AppCompatActivity implements ApiCallback {

    /**
     * Filled by ButterKnife.bind in setContentView, and null before that call, like the two image
     * views below.
     */
    @BindView(2131231441)
    public TextView txvTitle;
    @BindView(2131231022)
    public ImageView imvBack;
    @BindView(2131231034)
    public ImageView imvLogOut;

    public String lastResponse;
    /**
     * Must be set by the subclass that starts the request: onResponse dismisses its progressDialog
     * before looking at the reply.
     */
    public LoadingTask loadingState;
    /**
     * Read from an intent extra in onCreate. It is null when the extra is absent, and it is what
     * setContentView writes into txvTitle.
     */
    public String title;

    @Override
    public void onResponse(String response) {
        // Runs before any branch, so the progress dialog closes on success, on an error reply and
        // on a parse failure alike.
        loadingState.progressDialog.dismiss();
        // Empty replies, and replies that AppFonts.trimToEmpty reduces to nothing, skip parsing
        // and get the generic message at the bottom.
        if (!response.isEmpty() && AppFonts.trimToEmpty(response).length() != 0) {
            // One fixed reply string, compared without case, gets its own resource message before
            // any JSON parsing is tried.
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(119788357667996347L))) {
                AppDialogs.showMessageBox(this.getResources().getString(2131755027), this);
            } else {
                try {
                    // Any exception thrown here or further down, including a JSONException from
                    // the JSONObject built on data, lands in the catch block below.
                    ApiResponse apiResponse = new ApiResponse(response);
                    String retStatus = apiResponse.getStatus();
                    String retCode = apiResponse.getCode();
                    if (retStatus.equalsIgnoreCase(StringDecryptor.decrypt(119788319013290683L))) {
                        // No handler exists for this status; it always ends up in the error path below
                        throw new NullPointerException();
                    }
                    // On a matching code, the data is shown as a notice. A data value equal to one
                    // fixed string is replaced by a resource text first.
                    if (retCode.equals(StringDecryptor.decrypt(119788293243486907L))) {
                        if (apiResponse.getData().equals(StringDecryptor.decrypt(119788280358585019L))) {
                            AppDialogs.showNotice(this.getResources().getString(2131755029), this);
                        } else {
                            AppDialogs.showNotice(apiResponse.getData(), this);
                        }
                    } else {
                        // For any other code, data must be a JSON object. Its message field is
                        // shown only when its status field differs from one fixed value; a match
                        // shows nothing.
                        JSONObject objBeneficiaryRegistration = new JSONObject(apiResponse.getData());
                        if (!objBeneficiaryRegistration.getString(StringDecryptor.decrypt(119788276063617723L)).equals(StringDecryptor.decrypt(119788245998846651L))) {
                            AppDialogs.showMessageBox(objBeneficiaryRegistration.getString(StringDecryptor.decrypt(119788233113944763L)), this);
                        }
                    }
                } catch (Exception ex) {
                    // The wrapped error is reported in a fixed order of preference: its message,
                    // then its description, then the generic resource string when both are empty.
                    ErrorInfo ei = MiscHelpers.wrapException(ex, response);
                    if (ei.getMessage().length() != 0) {
                        AppDialogs.showMessageBox(ei.getMessage(), this);
                    } else if (ei.getDescription().length() != 0) {
                        AppDialogs.showMessageBox(ei.getDescription(), this);
                    } else {
                        AppDialogs.showMessageBox(this.getResources().getString(2131755223), this);
                    }
                }
            }
        } else {
            AppDialogs.showMessageBox(this.getResources().getString(2131755223), this);
        }
    }

    /**
     * Builds and shows a yes/no dialog on the given activity. The activity is handed to both
     * button listeners together with the dialog.
     */
    public static void showLogoutDialog(final PostLoginTPinBaseActivity activity) {
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE. It is requested before styleDialog because Android
        // rejects feature requests once content is on the window, and the later lookups show that
        // styleDialog supplies the content.
        dialog.requestWindowFeature(1);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427428);
        TextView title = dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(com.google.android.material.R.id.message);
        Button buttonYes = (Button) dialog.findViewById(2131230925);
        Button buttonNo = (Button) dialog.findViewById(2131230853);
        message.setText(activity.getResources().getString(2131755323));
        title.setTypeface(AppFonts.bodyTypeface);
        buttonYes.setTypeface(AppFonts.bodyTypeface);
        buttonNo.setTypeface(AppFonts.bodyTypeface);
        // Set visible explicitly so both choices show whatever the layout's default for this
        // button is.
        buttonNo.setVisibility(View.VISIBLE);
        buttonYes.setOnClickListener(new LogoutConfirmListener(activity, dialog));
        buttonNo.setOnClickListener(new DialogDismissListener2(activity, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent nextPage = this.getIntent();
        title = nextPage.getStringExtra(StringDecryptor.decrypt(119788456452244155L));
    }

    @Override
    public void setContentView(int layoutResID) {
        // The shell is inflated without a parent, then the subclass layout is attached into the
        // shell's FrameLayout, so the subclass views end up inside the shell.
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(2131427511, null);
        FrameLayout frameLayout = (FrameLayout) linearLayout.findViewById(2131230889);
        getLayoutInflater().inflate(layoutResID, frameLayout, true);
        // Binding against the whole shell means the title, back and logout ids must exist there.
        // Subclass views bound through the same activity are reachable too, because their
        // inflation happened just above.
        ButterKnife.bind(this, linearLayout);
        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvTitle.setText(title);

        imvLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog(PostLoginTPinBaseActivity.this);
            }
        });

        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only closes this activity; nothing is saved or confirmed first.
                finish();
            }
        });

        // The shell, not the raw layout, becomes the activity's content, so a subclass calling
        // setContentView(int) gets the frame with no extra work.
        super.setContentView(linearLayout);
    }
}
