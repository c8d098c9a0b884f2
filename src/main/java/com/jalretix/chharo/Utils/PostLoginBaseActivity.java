/*
 * Wraps each post-login screen's layout in a shared frame with a header (title, back, notification
 * and logout icons) and a five-item footer. setContentView styles these views and wires them up
 * according to screenName, which onCreate reads from the launching intent, so onCreate must run
 * first. Footer and header taps start other activities, most of them in a cleared task. The
 * notification icon sets requestType and calls requestData; the asynchronous reply reaches
 * onFetchResponse, which shows a dialog or opens NotificationActivity. Both the back icon and
 * onBackPressed start a fresh dashboard when this activity is the task root, because finishing the
 * root would leave the app.
 */
package com.jalretix.chharo.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.jalretix.chharo.R;

import com.jalretix.chharo.ui.BeneficiaryManagement.BeneficiaryManagementActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;
import com.jalretix.chharo.ui.Dashboard.SettingsActivity;
import com.jalretix.chharo.ui.Entertainment.EntertainmentActivity;
import com.jalretix.chharo.ui.Notification.NotificationActivity;
import com.jalretix.chharo.ui.ScanAndPay.PostLoginScanAndPayActivity;
import com.jalretix.chharo.ui.Statement.StatementActivity;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.DialogDismissListener2;
import unnamed.ErrorInfo;
import unnamed.LogoutConfirmListener;
import unnamed.MiscHelpers;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseCallback;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Custom Base Activity Class to add Footer To Screen screen.
 */

public class PostLoginBaseActivity extends AppCompatActivity implements ResponseCallback {
    /**
     * Footer views: an icon, a label and a clickable row for each of five items. ButterKnife.bind
     * in setContentView fills them from the wrapper layout, so they stay null until a subclass
     * calls setContentView.
     */
    @BindView(2131231051)
    public ImageView ivHome;
    @BindView(2131231333)
    public TextView tvHome;
    @BindView(2131231088)
    public LinearLayout llHome;
    @BindView(2131231053)
    public ImageView ivOffers;
    @BindView(2131231335)
    public TextView tvOffers;
    @BindView(2131231090)
    public LinearLayout llOffers;
    @BindView(2131231054)
    public ImageView ivScanPay;
    @BindView(2131231338)
    public TextView tvScanPay;
    @BindView(2131231094)
    public LinearLayout llScanPay;
    @BindView(2131231056)
    public ImageView ivStatement;
    @BindView(2131231340)
    public TextView tvStatement;
    @BindView(2131231097)
    public LinearLayout llStatement;
    @BindView(2131231055)
    public ImageView ivSettings;
    @BindView(2131231339)
    public TextView tvSettings;
    @BindView(2131231096)
    public LinearLayout llSettings;
    /**
     * Header views, bound at the same time as the footer fields; setContentView hides some of them
     * for certain screen names.
     */
    @BindView(2131231441)
    public TextView txvTitle;
    @BindView(2131231034)
    public ImageView imvLogOut;
    @BindView(2131231087)
    public RelativeLayout llHeader;
    @BindView(2131231022)
    public ImageView imvBack;
    @BindView(2131231036)
    public ImageView imvNotification;
    @BindView(2131231065)
    public RelativeLayout layoutFooter;
    /**
     * screenName and parentScreen come from intent extras in onCreate. requestType must be set
     * before requestData() runs, and onFetchResponse reads it again.
     */
    public String screenName, parentScreen, requestType;
    /**
     * Holds the most recent request only. onFetchResponse dismisses this task's progress dialog, so
     * each call to requestData replaces it.
     */
    public ApiTask fetchTask;

    /**
     * Static and given the activity, so any screen using this base can show the same confirmation.
     * The cancel button is made visible here, and confirm and cancel get separate listeners that
     * both hold the activity and the dialog. The method returns right after show(); the logout
     * itself happens only in LogoutConfirmListener.
     */
    public static void showLogoutDialog(final PostLoginBaseActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MiscHelpers.setupDialog installs the dialog's layout resource, so the findViewById
        // lookups below depend on it running first.
        MiscHelpers.setupDialog(0, dialog.getWindow(), dialog, false, 2131427428);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.title);
        TextView dialogMessage = (TextView) dialog.findViewById(com.google.android.material.R.id.message);
        Button dialogButton = (Button) dialog.findViewById(2131230925);
        Button dialogCancel = (Button) dialog.findViewById(2131230853);
        dialogMessage.setText(activity.getResources().getString(2131755323));
        dialogTitle.setTypeface(AppFonts.bodyTypeface);
        dialogButton.setTypeface(AppFonts.bodyTypeface);
        dialogCancel.setTypeface(AppFonts.bodyTypeface);
        // The cancel button is shown explicitly here, so the layout need not display it by
        // default.
        dialogCancel.setVisibility(View.VISIBLE);
        dialogButton.setOnClickListener(new LogoutConfirmListener(activity, dialog));
        dialogCancel.setOnClickListener(new DialogDismissListener2(activity, dialog));
        dialog.show();
    }

    /**
     * Every subclass call to setContentView goes through here. The subclass layout is inflated
     * into a FrameLayout inside a wrapper layout, and the wrapper becomes the real content view.
     * Each branch below calls screenName.equals, so the launching intent must carry the
     * screen-name extra that onCreate reads.
     */
    @Override
    public void setContentView(int layoutResId) {
        LinearLayout fullView = (LinearLayout) getLayoutInflater().inflate(2131427508, null);
        FrameLayout contentBlock = fullView.findViewById(2131230889);
        // With attachToRoot set to true, the subclass views are added straight into contentBlock,
        // the frame inside the wrapper.
        getLayoutInflater().inflate(layoutResId, contentBlock, true);
        // Binding against fullView instead of the activity is needed because the wrapper is not
        // yet the content view, so lookups through the activity would not find these views.
        ButterKnife.bind(this, fullView);
        // The title gets the title font and the five footer labels get the body font, matching the
        // fonts showLogoutDialog uses.
        txvTitle.setTypeface(AppFonts.titleTypeface);

        tvHome.setTypeface(AppFonts.bodyTypeface);
        tvOffers.setTypeface(AppFonts.bodyTypeface);
        tvScanPay.setTypeface(AppFonts.bodyTypeface);
        tvStatement.setTypeface(AppFonts.bodyTypeface);
        tvSettings.setTypeface(AppFonts.bodyTypeface);

        // Unselected footer icons get one square size and the selected icon gets another; both
        // share the same bottom margin.
        LinearLayout.LayoutParams unselectIvparams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(2131099837),
                getResources().getDimensionPixelSize(2131099837)
        );
        unselectIvparams.setMargins(0, 0, 0,
                getResources().getDimensionPixelSize(2131099817));

        LinearLayout.LayoutParams selectIvparams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(2131099816),
                getResources().getDimensionPixelSize(2131099816)
        );
        selectIvparams.setMargins(0, 0, 0,
                getResources().getDimensionPixelSize(2131099817));

        // Only the first matching screen name applies. It gives one footer item the selected size
        // and its alternate drawable, and every other item the unselected size and default
        // drawable. Two different screen names select scan-and-pay, and settings is selected in
        // two branches. One branch and the final else leave all five unselected, and no branch
        // selects home; for example, the offers screen-name resource sets only ivOffers to
        // selectIvparams with its alternate drawable.
        if (screenName.equals(StringDecryptor.decrypt(119788645430805179L))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(selectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(unselectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165459);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165462);

        } else if (screenName.equals(getString(2131755326))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(selectIvparams);
            ivScanPay.setLayoutParams(unselectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(unselectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165424);
            ivScanPay.setImageResource(2131165457);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165462);
        } else if (screenName.equals(getString(2131755449))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(selectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(unselectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165459);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165462);

        } else if (screenName.equals(StringDecryptor.decrypt(119788623955968699L))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(unselectIvparams);
            ivStatement.setLayoutParams(selectIvparams);
            ivSettings.setLayoutParams(unselectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165457);
            ivStatement.setImageResource(2131165469);
            ivSettings.setImageResource(2131165462);
        } else if (screenName.equals(StringDecryptor.decrypt(119788581006295739L))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(unselectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(selectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165457);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165463);
        } else if (screenName.equals(StringDecryptor.decrypt(119788542351590075L))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(unselectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(unselectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165457);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165462);
        } else if (screenName.equals(getString(2131755166)) || screenName.equals(getString(2131755167))) {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(unselectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(selectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165457);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165463);
        } else {
            ivHome.setLayoutParams(unselectIvparams);
            ivOffers.setLayoutParams(unselectIvparams);
            ivScanPay.setLayoutParams(unselectIvparams);
            ivStatement.setLayoutParams(unselectIvparams);
            ivSettings.setLayoutParams(unselectIvparams);

            ivHome.setImageResource(2131165407);
            ivOffers.setImageResource(2131165423);
            ivScanPay.setImageResource(2131165457);
            ivStatement.setImageResource(2131165468);
            ivSettings.setImageResource(2131165462);
        }

        // Each footer listener does nothing when screenName already equals its target name, so
        // tapping the active item does not relaunch the screen. Home, scan-and-pay, statement and
        // settings clear the task before starting, which leaves the new screen alone in the back
        // stack; offers sets no flags and stacks on top of this activity.
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!screenName.equals(StringDecryptor.decrypt(119791011957785275L))) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(StringDecryptor.decrypt(119790990482948795L), StringDecryptor.decrypt(119790921763472059L));
                    startActivity(intent);
                }
            }
        });

        llOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!screenName.equals(getString(2131755326))) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, BeneficiaryManagementActivity.class);
                    // The name is stored under the same extra key that onCreate reads into
                    // screenName, so the offers screen's screenName equals this string resource,
                    // the same value its footer check compares with.
                    intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755326));
                    startActivity(intent);
                }
            }
        });

        llScanPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!screenName.equals(getString(2131755449))) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, PostLoginScanAndPayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(StringDecryptor.decrypt(119790831569158843L), getString(2131755449));
                    intent.putExtra(StringDecryptor.decrypt(119790762849682107L), StringDecryptor.decrypt(119790728489943739L));
                    startActivity(intent);
                }
            }
        });

        llStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!screenName.equals(StringDecryptor.decrypt(119790685540270779L))) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, StatementActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119790573871121083L));
                    startActivity(intent);
                }
            }
        });

        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like statement, settings passes its screen name under the key onCreate reads
                // before clearing the task.
                if (!screenName.equals(StringDecryptor.decrypt(119790530921448123L))) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, SettingsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119790423547265723L));
                    startActivity(intent);
                }
            }
        });

        // On the scan-and-pay screen, an intent extra is checked first, and a match goes to a
        // fresh dashboard. Otherwise, on any screen, a task-root activity restarts the dashboard
        // in a cleared task, and any other activity finishes, returning to the screen below it.
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenName.equals(getString(2131755449))) {
                    // getStringExtra returns null when the extra is absent, and calling equals on
                    // that null would throw, so scan-and-pay must be launched with this extra.
                    if (getIntent().getStringExtra(StringDecryptor.decrypt(119790384892560059L)).equals(StringDecryptor.decrypt(119790350532821691L))) {
                        Intent intent = new Intent(PostLoginBaseActivity.this, DashboardActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119790311878116027L), StringDecryptor.decrypt(119790243158639291L));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (isTaskRoot()) {
                        Intent intent = new Intent(PostLoginBaseActivity.this, DashboardActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119790221683802811L), StringDecryptor.decrypt(119790152964326075L));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Not the task root, so finishing returns to the previous activity instead
                        // of closing the app.
                        finish();
                    }
                } else if (isTaskRoot()) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, DashboardActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119790131489489595L), StringDecryptor.decrypt(119790062770012859L));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });
        // Logout always asks for confirmation first; nothing is cleared until the dialog's confirm
        // listener runs.
        imvLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog(PostLoginBaseActivity.this);
            }
        });

        // The notification fetch is asynchronous. onFetchResponse opens NotificationActivity when the
        // result arrives.
        imvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestType = StringDecryptor.decrypt(119790041295176379L);
                requestData();

            }
        });
        // For this screen name the whole header row is hidden and the footer stays.
        if (screenName.equals(StringDecryptor.decrypt(119789826546811579L))) {
            llHeader.setVisibility(View.GONE);
        }
        // For these two screen names every header icon and the footer are hidden, leaving only the
        // title. onBackPressed ignores back presses for the same two names, so such a screen
        // offers no built-in way out.
        if (screenName.equals(getString(2131755439)) || screenName.equals(getString(2131755440))) {
            imvNotification.setVisibility(View.GONE);
            imvLogOut.setVisibility(View.GONE);
            imvBack.setVisibility(View.GONE);
            layoutFooter.setVisibility(View.GONE);
        }

        // The title defaults to the raw screen name; the screen checked next replaces it with a
        // different string and also hides the footer.
        txvTitle.setText(screenName);
        if (screenName.equals(getString(2131755292))) {
            layoutFooter.setVisibility(View.GONE);
            txvTitle.setText(getString(2131755291));
        }
        // The wrapper, not layoutResId, is handed to the framework, so the subclass layout always
        // sits inside the shared header and footer.
        super.setContentView(fullView);
    }

    /**
     * Subclasses must call super.onCreate before their own setContentView; otherwise screenName is
     * still null when the overridden setContentView compares it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = getIntent().getStringExtra(StringDecryptor.decrypt(119789955395830459L));
        parentScreen = getIntent().getStringExtra(StringDecryptor.decrypt(119789886676353723L));
    }

    /**
     * The ResponseCallback entry point simply forwards to onFetchResponse. Requests started by
     * requestData reach that method directly through fetchTask.listener.
     */
    @Override
    public void onResponse(String response) {
        onFetchResponse(response);
    }

    /**
     * Called with the response of the request started in requestData. Subclasses that handle
     * their own requests in onResponse don't replace it.
     */
    private void onFetchResponse(String response) {
        // Assumes requestData has assigned fetchTask. The dialog is dismissed before any branch,
        // so it closes on every outcome, including the catch path and the empty-response message.
        fetchTask.progressDialog.dismiss();
        // Empty text, or text that is blank after AppFonts.trimToEmpty, gets the generic message in the
        // else branch.
        if (!response.isEmpty() && AppFonts.trimToEmpty(response).length() != 0) {
            try {
                // A response equal to this one constant is answered with a string-resource
                // message, without any parsing.
                if (response.equalsIgnoreCase(StringDecryptor.decrypt(119789165121847995L))) {
                    AppDialogs.showMessage(getResources().getString(2131755027), PostLoginBaseActivity.this);
                } else {
                    // Any other text is parsed by ApiResponse, and status, code and data are read
                    // from the result.
                    ApiResponse apiResponse = new ApiResponse(response);
                    String status = apiResponse.getStatus();
                    String type = apiResponse.getCode();
                    // A matching status throws, which moves control to the catch block; there
                    // MiscHelpers.wrapException turns the exception and the raw response into the
                    // message shown.
                    if (status.equalsIgnoreCase(StringDecryptor.decrypt(119789126467142331L))) {
                        throw new NullPointerException();
                    }
                    // For this code, data is alert text: one specific value is replaced by a
                    // string resource, and anything else is shown as it is.
                    if (type.equals(StringDecryptor.decrypt(119789100697338555L))) {
                        if (apiResponse.getData().equals(StringDecryptor.decrypt(119789087812436667L))) {
                            AppDialogs.showAlert(getResources().getString(2131755029), PostLoginBaseActivity.this);
                        } else {
                            AppDialogs.showAlert(apiResponse.getData(), PostLoginBaseActivity.this);
                        }
                    } else {
                        // For any other code, data must be a JSON object, and new JSONObject
                        // throws into the catch block if it is not. One field of the object
                        // chooses between the two branches below; in each, a matching requestType
                        // opens NotificationActivity with the whole object as a JSON string.
                        JSONObject responseObj = new JSONObject(apiResponse.getData());
                        if (responseObj.getString(StringDecryptor.decrypt(119789083517469371L)).equals(StringDecryptor.decrypt(119789053452698299L))) {
                            if (requestType.equals(StringDecryptor.decrypt(119789040567796411L))) {
                                // The value read here is not kept, but getString throws
                                // JSONException when the key is missing, which skips the
                                // navigation and shows an error through the catch block.
                                responseObj.getString(StringDecryptor.decrypt(119788984733221563L));
                                Intent intent = new Intent(PostLoginBaseActivity.this, NotificationActivity.class);
                                // The screen name goes under the same key onCreate reads as
                                // screenName, and the object travels as a serialized string in a
                                // second extra.
                                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755388));
                                intent.putExtra(StringDecryptor.decrypt(119836577265828539L), responseObj.toString());
                                startActivity(intent);
                            }

                        } else {
                            if (requestType.equals(StringDecryptor.decrypt(119788860179169979L))) {
                                responseObj.getString(StringDecryptor.decrypt(119788804344595131L));
                                Intent intent = new Intent(PostLoginBaseActivity.this, NotificationActivity.class);
                                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755388));
                                intent.putExtra(StringDecryptor.decrypt(119836577265828539L), responseObj.toString());
                                startActivity(intent);
                            } else {
                                // Only this branch has a fallback for other request types: it
                                // shows one text field of the object. In the first branch a
                                // non-matching requestType shows nothing at all.
                                AppDialogs.showMessage(responseObj.getString(StringDecryptor.decrypt(119788679790543547L)), PostLoginBaseActivity.this);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Error text is chosen in priority order: the wrapped message, then its
                // description, then a generic string resource. An empty string falls through to
                // the next choice.
                ErrorInfo errorInfo = MiscHelpers.wrapException(e, response);
                if (errorInfo.getMessage().length() != 0) {
                    AppDialogs.showMessage(errorInfo.getMessage(), PostLoginBaseActivity.this);
                } else if (errorInfo.getDescription().length() != 0) {
                    AppDialogs.showMessage(errorInfo.getDescription(), PostLoginBaseActivity.this);
                } else {
                    AppDialogs.showMessage(getResources().getString(2131755223), PostLoginBaseActivity.this);
                }
            }
        } else {
            AppDialogs.showMessage(getResources().getString(2131755223), PostLoginBaseActivity.this);
        }
    }

    /**
     * For the two screen names that also hide the header and footer, back presses are ignored.
     * Otherwise a task-root activity restarts the dashboard. One screen name, or one parentScreen
     * value, sends the user to EntertainmentActivity in a cleared task, and anything else uses the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (!screenName.equals(getString(2131755439)) && !screenName.equals(getString(2131755440))) {
            try {
                if (isTaskRoot()) {
                    Intent intent = new Intent(PostLoginBaseActivity.this, DashboardActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119789805071975099L), StringDecryptor.decrypt(119789736352498363L));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    if (screenName.equals(StringDecryptor.decrypt(119789714877661883L))) {
                        Intent intent = new Intent(PostLoginBaseActivity.this, EntertainmentActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789689107858107L), StringDecryptor.decrypt(119789620388381371L));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (StringDecryptor.decrypt(119789560258839227L).equals(parentScreen)) {
                        Intent intent = new Intent(PostLoginBaseActivity.this, EntertainmentActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789491539362491L), StringDecryptor.decrypt(119789422819885755L));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        super.onBackPressed();
                    }
                }
            } catch (Exception e) {
                // Any exception in the navigation above ends on a fresh dashboard, so a back press
                // never leaves the user without a screen.
                Intent intent = new Intent(PostLoginBaseActivity.this, DashboardActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789362690343611L), StringDecryptor.decrypt(119789293970866875L));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the request parameters for the current requestType with the session token and adds
     * the account id for one type. It then starts an ApiTask whose listener is onFetchResponse. If
     * requestType matches neither constant, the empty RequestParams map created first is encoded
     * and sent as it is.
     */
    public void requestData() {
        HashMap<String, String> requestMap = new RequestParams();
        RequestBuilder reqBuilder = new RequestBuilder();
        if (requestType.equals(StringDecryptor.decrypt(119789272496030395L))) {
            requestMap = reqBuilder.build(getResources().getString(2131755014), SessionStore.getSessionToken(PostLoginBaseActivity.this), PostLoginBaseActivity.this);
        } else if (requestType.equals(StringDecryptor.decrypt(119789242431259323L))) {
            requestMap = reqBuilder.build(getResources().getString(2131755075), SessionStore.getSessionToken(PostLoginBaseActivity.this), PostLoginBaseActivity.this);
            requestMap.put(StringDecryptor.decrypt(119789186596684475L), SessionStore.getAccountId(PostLoginBaseActivity.this));
        }

        // Without a network connection no task is created and fetchTask keeps its previous value;
        // only the no-internet message is shown.
        if (AppDialogs.isNetworkAvailable(PostLoginBaseActivity.this)) {
            // A new task for each call, so fetchTask always refers to the latest request, whose
            // progress dialog onFetchResponse dismisses.
            fetchTask = new ApiTask();
            // The result arrives in onFetchResponse, whatever a subclass does with onResponse.
            fetchTask.listener = this::onFetchResponse;
            // The task is given the activity because onFetchResponse later dismisses
            // fetchTask.progressDialog and the reply shows dialogs on this activity.
            fetchTask.activity = PostLoginBaseActivity.this;
            fetchTask.execute(RequestParams.encode(requestMap));
        } else {
            AppDialogs.showNoInternetMessage(getResources().getString(2131755310), PostLoginBaseActivity.this);
        }

    }
}
