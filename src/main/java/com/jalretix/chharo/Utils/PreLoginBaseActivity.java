/*
 * Base for the screens seen before login. It wraps each subclass layout in a shell with a side
 * drawer and a bar of five shortcuts: locate, contact, scan and pay, FAQ and forex. onCreate
 * stores the origin extra, and setContentView compares it against fixed values, so onCreate must
 * run first and the extra must be present. Locate, contact, scan and pay, and drawer item 1 start
 * activities directly. FAQ, forex and drawer item 0 set selectedAction and call startRequest; a
 * LoadingTask sends the request and its reply reaches onMenuResponse, which reads selectedAction
 * again to open the matching screen.
 */
package com.jalretix.chharo.Utils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.preLogin.ContactUsActivity;
import com.jalretix.chharo.preLogin.FAQActivity;
import com.jalretix.chharo.preLogin.Forex.ForexActivity;
import com.jalretix.chharo.preLogin.LocateUs.LocateUsActivity;
import com.jalretix.chharo.preLogin.PostFeedBack;
import com.jalretix.chharo.preLogin.PreLGMenuAdapter;
import com.jalretix.chharo.ui.ScanAndPay.PreLoginScanAndPayActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.LoadingTask;
import unnamed.ResponseHandler;
import unnamed.StringDecryptor;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ConfirmDialog;
import unnamed.ErrorInfo;
import unnamed.ApiResponse;
import unnamed.MenuItem;
import unnamed.RequestBuilder;
import unnamed.RecyclerItemClickListener;

public class PreLoginBaseActivity extends AppCompatActivity implements ResponseHandler {

    @BindView(2131231057)
    public ImageView iv_premenu;
    @BindView(2131231200)
    public RecyclerView rvSlide;
    /**
     * Not annotated. setContentView looks it up by id, so it is null until then and toggleDrawer
     * must not run earlier.
     */
    public DrawerLayout drawerLayout;

    @BindView(2131231334)
    public TextView tvLocate;
    @BindView(2131231329)
    public TextView tvContact;
    @BindView(2131231338)
    public TextView tvScanPay;
    @BindView(2131231331)
    public TextView tvFaq;
    @BindView(2131231332)
    public TextView tvForex;

    @BindView(2131231052)
    public ImageView ivLocateUs;
    @BindView(2131231047)
    public ImageView ivContact;
    @BindView(2131231054)
    public ImageView ivScanPay;
    @BindView(2131231048)
    public ImageView ivFaq;
    @BindView(2131231049)
    public ImageView ivForex;

    @BindView(2131231089)
    public LinearLayout llLocateUs;
    @BindView(2131231081)
    public LinearLayout llContactUs;
    @BindView(2131231094)
    public LinearLayout llScanPay;
    @BindView(2131231084)
    public LinearLayout llFaq;
    @BindView(2131231086)
    public LinearLayout llForex;

    /**
     * Replaced on every request that is sent. onMenuResponse dismisses this task's progress
     * dialog, so a reply must come from a task started by startRequest.
     */
    public LoadingTask loadTask;

    /**
     * Marks which shortcut screen this activity is. It picks the highlighted icon, makes a tap on
     * the current screen's shortcut do nothing, and decides whether navigating away also finishes
     * this activity.
     */
    public String origin;
    /**
     * Set just before startRequest. onMenuResponse reads it to decide which screen to open.
     */
    public String selectedAction;

    /**
     * Paired by index with iconResIds when the drawer list is built, so both arrays must have the
     * same length. The loop counts titles, so a shorter icon array would throw.
     */
    public String[] menuTitles;
    public int[] iconResIds;

    /**
     * After the build loop it holds the last item created.
     */
    public MenuItem currentMenuItem;
    public ArrayList<MenuItem> menuItems;
    /**
     * The last reply parsed by onMenuResponse, overwritten on every reply that gets that far.
     */
    public ApiResponse response;

    /**
     * Chooses one of four request builds by comparing selectedAction with fixed values. Each build
     * pairs a resource string with a fixed value. If nothing matches, the default RequestParams
     * built on the first line is still encoded and sent. A null selectedAction throws on the first
     * comparison.
     */
    public void startRequest() {
        RequestParams requestParams = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();
        if (selectedAction.equals(StringDecryptor.decrypt(119787464314798779L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(2131755079),
                    StringDecryptor.decrypt(119787412775191227L),
                    this
            );
        } else if (selectedAction.equals(StringDecryptor.decrypt(119787404185256635L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(2131755062),
                    StringDecryptor.decrypt(119787387005387451L),
                    this
            );
        } else if (selectedAction.equals(StringDecryptor.decrypt(119787378415452859L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(2131755021),
                    StringDecryptor.decrypt(119787356940616379L),
                    this
            );
        } else if (selectedAction.equals(StringDecryptor.decrypt(119787348350681787L))) {
            requestParams = requestBuilder.build(
                    getResources().getString(2131755010),
                    StringDecryptor.decrypt(119787309695976123L),
                    this
            );
        }
        // When offline, nothing is sent, loadTask keeps its previous value, and only an info
        // dialog is shown.
        if (AppDialogs.isNetworkConnected(this)) {
            loadTask = new LoadingTask();
            // Both fields are set before execute so the task can show its progress dialog on this
            // activity and deliver the reply to onMenuResponse, whatever a subclass does with
            // onResponse.
            loadTask.activity = this;
            loadTask.listener = this::onMenuResponse;
            loadTask.execute(RequestParams.encode(requestParams));


        } else {
            AppDialogs.showInfoDialog(
                    getResources().getString(2131755310),
                    this
            );
        }
    }

    /**
     * Replies that arrive through the ResponseHandler interface get the same handling as those
     * from tasks started here.
     */
    @Override
    public void onResponse(String response) {
        onMenuResponse(response);
    }

    /**
     * Turns a reply into navigation or a dialog. The empty, blank and fixed-error cases are
     * checked before parsing. A status match shows the data in a custom dialog. Otherwise the data
     * is read as JSON, and on the success value selectedAction picks which screen to open.
     */
    private void onMenuResponse(String response) {
        // Assumes loadTask was set by startRequest; a reply with no task started here would throw
        // here before any message is shown.
        loadTask.progressDialog.dismiss();
        if (!response.isEmpty()) {
            if (AppFonts.trimToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringDecryptor.decrypt(119787301106041531L))) {
                    AppDialogs.showMessageBox(this.getResources().getString(2131755027), this);
                } else {
                    try {
                        this.response = new ApiResponse(response);
                        String retStatus = this.response.getStatus();
                        if (retStatus.equalsIgnoreCase(StringDecryptor.decrypt(119787262451335867L))) {
                            AppDialogs.showCustomDialog(this, this.response.getData());
                        } else {
                            // The same reply string is parsed a second time here; the stored field
                            // keeps the first parse.
                            ApiResponse apiResponse = new ApiResponse(response);
                            JSONObject objBeneficiaryRegistration = new JSONObject(apiResponse.getData());
                            // Three outcomes: the success value dispatches on selectedAction; a
                            // second fixed value shows the message field; any other status value
                            // shows nothing.
                            if (objBeneficiaryRegistration.getString(StringDecryptor.decrypt(119787236681532091L)).equals(StringDecryptor.decrypt(119787206616761019L))) {

                                if (selectedAction.equals(StringDecryptor.decrypt(119787193731859131L))) {
                                    // The nested array is passed to ForexActivity as its JSON
                                    // text, so the receiver must parse it again.
                                    JSONObject aboutUs = objBeneficiaryRegistration.getJSONObject(StringDecryptor.decrypt(119787142192251579L));
                                    JSONArray docs = aboutUs.getJSONArray(StringDecryptor.decrypt(119787107832513211L));

                                    Intent nextPage = new Intent(this, ForexActivity.class);
                                    nextPage.putExtra(StringDecryptor.decrypt(119787039113036475L), StringDecryptor.decrypt(119786970393559739L));
                                    nextPage.putExtra(StringDecryptor.decrypt(119786944623755963L), docs.toString());
                                    startActivity(nextPage);

                                    // Each branch of this dispatch finishes this activity unless
                                    // origin equals a fixed value; in that case this activity
                                    // stays under the new one.
                                    if (!origin.equals(StringDecryptor.decrypt(119786923148919483L))) {
                                        finish();
                                    }


                                } else if (selectedAction.equals(StringDecryptor.decrypt(119786897379115707L))) {
                                    JSONObject getFAQ = objBeneficiaryRegistration.getJSONObject(StringDecryptor.decrypt(119786880199246523L));
                                    String doc = getFAQ.getString(StringDecryptor.decrypt(119786845839508155L));

                                    Intent nextPage = new Intent(this, FAQActivity.class);
                                    nextPage.putExtra(StringDecryptor.decrypt(119786815774737083L), StringDecryptor.decrypt(119786747055260347L));
                                    nextPage.putExtra(StringDecryptor.decrypt(119786729875391163L), doc);
                                    startActivity(nextPage);
                                    if (!origin.equals(StringDecryptor.decrypt(119786708400554683L))) {
                                        finish();
                                    }

                                } else if (selectedAction.equals(StringDecryptor.decrypt(119786682630750907L))) {
                                    // This branch only shows a dialog with the reply's message and
                                    // starts no activity.
                                    String LocateusMsg = objBeneficiaryRegistration.getString(StringDecryptor.decrypt(119786661155914427L)).toString();
                                    ConfirmDialog.show(this, LocateusMsg, StringDecryptor.decrypt(119786626796176059L));
                                    if (!origin.equals(StringDecryptor.decrypt(119786553781732027L))) {
                                        finish();
                                    }
                                } else if (selectedAction.equals(StringDecryptor.decrypt(119786528011928251L))) {

                                    // The feedback branch uses nothing from the reply beyond the
                                    // success status.
                                    Intent nextPage = new Intent(this, PostFeedBack.class);
                                    startActivity(nextPage);
                                    if (!origin.equals(StringDecryptor.decrypt(119786489357222587L))) {
                                        finish();
                                    }
                                }


                            } else if (objBeneficiaryRegistration.getString(StringDecryptor.decrypt(119786463587418811L)).equals(StringDecryptor.decrypt(119786433522647739L))) {
                                AppDialogs.showMessageBox(objBeneficiaryRegistration.getString(StringDecryptor.decrypt(119786420637745851L)), this);
                            }
                        }
                    } catch (Exception exception) {
                        // Same fallback order as elsewhere: the wrapped message, then the
                        // description, then the generic resource string.
                        ErrorInfo ei = MiscHelpers.wrapException(exception, response);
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
        } else {
            AppDialogs.showMessageBox(this.getResources().getString(2131755223), this);
        }
    }

    /**
     * An open drawer is closed; otherwise it is opened.
     */
    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent nextPage = this.getIntent();
        // Must be present: every comparison on origin below calls equals on it.
        origin = nextPage.getStringExtra(StringDecryptor.decrypt(119787606048719547L));
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(2131427512, null);
        FrameLayout frameLayout = (FrameLayout) linearLayout.findViewById(2131230889);
        getLayoutInflater().inflate(layoutResID, frameLayout, true);

        // Bound against the whole shell after the subclass layout is inside it, so shell and
        // subclass ids are both reachable.
        ButterKnife.bind(this, linearLayout);
        tvLocate.setTypeface(AppFonts.bodyTypeface);
        tvContact.setTypeface(AppFonts.bodyTypeface);
        tvScanPay.setTypeface(AppFonts.bodyTypeface);
        tvFaq.setTypeface(AppFonts.bodyTypeface);
        tvForex.setTypeface(AppFonts.bodyTypeface);

        // Two square sizes share one bottom margin: the normal icon size, and a second size used
        // for exactly one icon at a time.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131099837),
                getResources().getDimensionPixelSize(2131099837));
        layoutParams.setMargins(0, 0, 0,
                getResources().getDimensionPixelSize(2131099817));

        LinearLayout.LayoutParams layoutParamsScanPay = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131099816),
                getResources().getDimensionPixelSize(2131099816));
        layoutParamsScanPay.setMargins(0, 0, 0,
                getResources().getDimensionPixelSize(2131099817));


        // One branch per shortcut screen. Each gives one icon the second size and a different
        // drawable. For example, when origin matches the first value, scan and pay gets
        // layoutParamsScanPay and drawable 2131165459 instead of 2131165457, and the other four
        // keep the normal size. If origin matches no value, the icons keep their layout defaults.
        if (origin.equals(StringDecryptor.decrypt(119786386278007483L))) {
            ivLocateUs.setLayoutParams(layoutParams);
            ivContact.setLayoutParams(layoutParams);
            ivScanPay.setLayoutParams(layoutParamsScanPay);
            ivFaq.setLayoutParams(layoutParams);
            ivForex.setLayoutParams(layoutParams);

            ivLocateUs.setImageResource(2131165415);
            ivContact.setImageResource(2131165384);
            ivScanPay.setImageResource(2131165459);
            ivFaq.setImageResource(2131165397);
            ivForex.setImageResource(2131165402);

        } else if (origin.equals(StringDecryptor.decrypt(119786360508203707L))) {
            ivLocateUs.setLayoutParams(layoutParams);
            ivContact.setLayoutParams(layoutParams);
            ivScanPay.setLayoutParams(layoutParams);
            ivFaq.setLayoutParams(layoutParams);
            ivForex.setLayoutParams(layoutParamsScanPay);

            ivLocateUs.setImageResource(2131165415);
            ivContact.setImageResource(2131165384);
            ivScanPay.setImageResource(2131165457);
            ivFaq.setImageResource(2131165397);
            ivForex.setImageResource(2131165403);

        } else if (origin.equals(StringDecryptor.decrypt(119786334738399931L))) {
            ivLocateUs.setLayoutParams(layoutParams);
            ivContact.setLayoutParams(layoutParams);
            ivScanPay.setLayoutParams(layoutParams);
            ivFaq.setLayoutParams(layoutParamsScanPay);
            ivForex.setLayoutParams(layoutParams);

            ivLocateUs.setImageResource(2131165415);
            ivContact.setImageResource(2131165384);
            ivScanPay.setImageResource(2131165457);
            ivFaq.setImageResource(2131165398);
            ivForex.setImageResource(2131165402);


        } else if (origin.equals(StringDecryptor.decrypt(119786317558530747L))) {
            ivLocateUs.setLayoutParams(layoutParams);
            ivContact.setLayoutParams(layoutParamsScanPay);
            ivScanPay.setLayoutParams(layoutParams);
            ivFaq.setLayoutParams(layoutParams);
            ivForex.setLayoutParams(layoutParams);

            ivLocateUs.setImageResource(2131165415);
            ivContact.setImageResource(2131165385);
            ivScanPay.setImageResource(2131165457);
            ivFaq.setImageResource(2131165397);
            ivForex.setImageResource(2131165402);

        } else if (origin.equals(StringDecryptor.decrypt(119786274608857787L))) {
            ivLocateUs.setLayoutParams(layoutParamsScanPay);
            ivContact.setLayoutParams(layoutParams);
            ivScanPay.setLayoutParams(layoutParams);
            ivFaq.setLayoutParams(layoutParams);
            ivForex.setLayoutParams(layoutParams);

            ivLocateUs.setImageResource(2131165416);
            ivContact.setImageResource(2131165384);
            ivScanPay.setImageResource(2131165457);
            ivFaq.setImageResource(2131165397);
            ivForex.setImageResource(2131165402);

        }

        drawerLayout = (DrawerLayout) linearLayout.findViewById(2131230792);
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        // Registered as a drawer listener with two string resources for its open and close
        // descriptions. The drawer itself is opened and closed by iv_premenu through toggleDrawer.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                2131755227,
                2131755226
        ) {
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
                super.onDrawerSlide(arg0, arg1);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        iv_premenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawer();
            }
        });


        llLocateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignored when origin matches a fixed value. Otherwise it opens LocateUsActivity
                // with an extra, and a second comparison on origin decides whether this activity
                // finishes too. The contact handler below follows the same pattern.
                if (!origin.equals(StringDecryptor.decrypt(119788198754206395L))) {
                    Intent nextPage = new Intent(PreLoginBaseActivity.this, LocateUsActivity.class);
                    nextPage.putExtra(StringDecryptor.decrypt(119788160099500731L), StringDecryptor.decrypt(119788091380023995L));
                    startActivity(nextPage);
                    if (!origin.equals(StringDecryptor.decrypt(119788052725318331L))) {
                        finish();
                    }
                }

            }
        });
        llContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!origin.equals(StringDecryptor.decrypt(119788026955514555L))) {
                    Intent nextPage = new Intent(PreLoginBaseActivity.this, ContactUsActivity.class);

                    nextPage.putExtra(StringDecryptor.decrypt(119787984005841595L), StringDecryptor.decrypt(119787915286364859L));
                    startActivity(nextPage);
                    if (!origin.equals(StringDecryptor.decrypt(119787872336691899L))) {
                        finish();
                    }

                }

            }
        });
        llScanPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This one compares origin with a string resource instead of a fixed value, passes
                // that same resource as the extra, and never finishes this activity. It also needs
                // an active session from SessionStore; without one it only shows a message.
                if (!origin.equals(getString(2131755449))) {
                    if (SessionStore.isSessionActive(PreLoginBaseActivity.this)) {
                        Intent nextPage = new Intent(PreLoginBaseActivity.this, PreLoginScanAndPayActivity.class);
                        nextPage.putExtra(StringDecryptor.decrypt(119787846566888123L), getString(2131755449));
                        startActivity(nextPage);
                    } else {
                        AppDialogs.showMessageBox(getString(2131755417), PreLoginBaseActivity.this);
                    }
                }
            }
        });
        llFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // FAQ and forex need server data first, so they set selectedAction and send a
                // request. Navigation happens later, in onMenuResponse.
                if (!origin.equals(StringDecryptor.decrypt(119787777847411387L))) {
                    selectedAction = StringDecryptor.decrypt(119787760667542203L);
                    startRequest();
                }

            }
        });
        llForex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!origin.equals(StringDecryptor.decrypt(119787743487673019L))) {
                    selectedAction = StringDecryptor.decrypt(119787717717869243L);
                    startRequest();
                }
            }
        });


        // Two drawer entries, so only positions 0 and 1 in the click handler below do anything.
        iconResIds = new int[]{
                2131165538,
                2131165537
        };
        menuTitles = new String[]{
                StringDecryptor.decrypt(119787537329242811L),
                StringDecryptor.decrypt(119787502969504443L)
        };
        menuItems = new ArrayList<>();

        for (int i = 0; i < menuTitles.length; i++) {
            currentMenuItem = new MenuItem(menuTitles[i], iconResIds[i]);
            menuItems.add(currentMenuItem);
        }

        // A vertical divider between rows and a vertical linear list for the drawer menu.
        rvSlide.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvSlide.setLayoutManager(new LinearLayoutManager(this));

        PreLGMenuAdapter menuAdapter = new PreLGMenuAdapter(this, menuItems);
        rvSlide.setAdapter(menuAdapter);
        // Position 0 toggles the drawer and sends a request, and onMenuResponse handles what comes
        // back. Position 1 toggles the drawer and opens the feedback screen at once. It sets
        // selectedAction but sends no request and never finishes this activity.
        rvSlide.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {

                            case 0:
                                toggleDrawer();
                                selectedAction = StringDecryptor.decrypt(119787666178261691L);
                                startRequest();
                                break;
                            case 1:
                                toggleDrawer();
                                selectedAction = StringDecryptor.decrypt(119787644703425211L);
                                Intent nextPage = new Intent(PreLoginBaseActivity.this, PostFeedBack.class);
                                startActivity(nextPage);
                                break;

                        }
                    }
                })
        );
        // The shell becomes the content, so every subclass gets the drawer and shortcut bar.
        super.setContentView(linearLayout);
    }

}
