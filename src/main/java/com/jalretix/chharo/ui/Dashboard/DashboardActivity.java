/*
 * Runs the home screen shown after login. onCreate fills the header from SessionStore, decodes a
 * stored profile image, and builds the six-item menu grid, the auto-advancing image slider and the
 * notification badge. It also shows a message dialog when the launching intent carries one. Menu
 * items and header views either start another screen with a title extra, or set pendingAction and
 * call sendRequest. sendRequest turns that action into request parameters and runs an ApiTask that
 * reports back to onResponse, which branches on the same pendingAction. onResume refreshes the
 * profile image when SelectionState.changed is set, rebuilds the grid and registers the activity
 * with FCMInitializationService; onDestroy clears that registration and stops the slider timer.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.jalretix.chharo.R;

import com.jalretix.chharo.DB.AppDatabase_Impl;
import com.jalretix.chharo.FCM.FCMInitializationService;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.AddMoney.AddMoneySelectTypeActivity;
import com.jalretix.chharo.ui.CardlessWithdrawal.CardlessWithdrawalActivity;
import com.jalretix.chharo.ui.Entertainment.EntertainmentActivity;
import com.jalretix.chharo.ui.Notification.NotificationActivity;
import com.jalretix.chharo.ui.PayMoney.PayMoneyActivity;
import com.jalretix.chharo.ui.RequestMoney.RequestMoneyActivity;
import com.jalretix.chharo.ui.Result.ResultScreenActivity;
import com.jalretix.chharo.ui.SplitBills.SplitBillsActivity;
import com.jalretix.chharo.ui.Statement.PassbookActivity;
import com.jalretix.chharo.ui.TopUp.TopUpActivity;
import com.jalretix.chharo.ui.TransferToBank.TransferToBankSelectBankTypeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SliderAdapter;
import unnamed.AppDialogs;
import unnamed.DatabaseClient;
import unnamed.Task;
import unnamed.TaskDao;
import unnamed.ApiTask;
import unnamed.TaskDao_Impl;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.SelectionState;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppFonts;
import unnamed.RequestParams;
import unnamed.ApiResponse;
import unnamed.RequestBuilder;
import unnamed.LogoutConfirmListener;
import unnamed.DialogDismissListener2;
import unnamed.SlideAdvancer;
import unnamed.SliderTimerTask;
import unnamed.DashboardMenuItem;
import unnamed.DashboardPageListener;
import unnamed.RecyclerItemClickListener;

/**
 * Dashboard screen. It shows the balance, the header, an image slider and a grid of six menu
 * items. It also acts as the ResponseListener for its own ApiTask: each request records its kind
 * in pendingAction, and onResponse reads that same field to decide how to treat the reply.
 */
public class DashboardActivity extends PostLoginBaseActivity implements ResponseListener {

    @BindView(2131231039)
    public ImageView imvProfile;
    @BindView(2131231449)
    public TextView txvUserName;
    @BindView(2131231354)
    public TextView txvBalanceLabel;
    @BindView(2131231353)
    public TextView txvBalance;
    @BindView(2131231345)
    public TextView txvAddMoney;
    @BindView(2131231421)
    public TextView txvPayMoney;
    @BindView(2131231420)
    public TextView txvPassbook;
    @BindView(2131231356)
    public TextView txvBankTransfer;
    @BindView(2131231205)
    public RecyclerView rvList;
    @BindView(2131231369)
    public TextView txvCurrency;
    @BindView(2131231413)
    public TextView txvNotificationBadge;

    public SharedPreferences preferences;
    /**
     * Name of the preferences file that holds the profile image; onCreate and onResume both open
     * it by this name.
     */
    public String preferencesName = StringDecryptor.decrypt(119851068485485243L);
    /**
     * Base64 text of the stored profile image bytes; null means no image is stored under that key.
     */
    public String profileImageBase64 = null;

    /**
     * Must be set before every sendRequest call, because sendRequest calls equals on it.
     * onResponse reads it only when the reply arrives, so whatever value it holds at that
     * moment decides the branch taken.
     */
    public String pendingAction;

    /**
     * The user's mobile number and the request that sendRequest sent last. When the matching
     * request succeeds, this record is read on a background thread and inserted into the local
     * Task table.
     */
    public Task pendingRecord;

    /**
     * Replaced on each online request. onResponse dismisses this task's progress dialog, so it
     * refers to the latest request sent.
     */
    public ApiTask loadTask;

    /**
     * Page count reported by the slider adapter, and so also the length of sliderDotViews.
     */
    public int sliderCount;
    // Images adapter view pager
    public SliderAdapter sliderAdapter;
    // List of Images
    public ArrayList<String> sliderImages = new ArrayList<>();

    // for slider dots
    @BindView(2131230735)
    public LinearLayout SliderDots;
    @BindView(2131231157)
    public ViewPager mPager;
    /**
     * One indicator view per slider page, so each index matches a page index.
     */
    public ImageView[] sliderDotViews;
    /**
     * Created in onCreate and cancelled in onDestroy, so its task never outlives the activity.
     */
    public Timer sliderTimer;
    private ArrayList<String> sliderImages1 = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427369);
        // Must run after setContentView and before any bound field is used: it creates
        // DashboardActivity_ViewBinding, which assigns the @BindView fields and attaches the click
        // listeners.
        ButterKnife.bind(this);

        // setting custom font to controls
        txvUserName.setTypeface(AppFonts.bodyTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvAddMoney.setTypeface(AppFonts.bodyTypeface);
        txvPayMoney.setTypeface(AppFonts.bodyTypeface);
        txvPassbook.setTypeface(AppFonts.bodyTypeface);
        txvBankTransfer.setTypeface(AppFonts.bodyTypeface);
        txvNotificationBadge.setTypeface(AppFonts.bodyTypeface);


        // setting data to controls
        txvUserName.setText(StringDecryptor.decrypt(119855028445332155L) + SessionStore.getUserName(this)+StringDecryptor.decrypt(119855011265462971L));
        txvCurrency.setText(SessionStore.getCurrency(this)+StringDecryptor.decrypt(119855002675528379L));
        txvBalance.setText(SessionStore.getBalance(this));

        // load current profile image from shared preferences

        preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // With null as the default, a missing key skips the decode entirely and leaves the
        // layout's own image in place.
        profileImageBase64 = preferences.getString(StringDecryptor.decrypt(119850334046077627L), null);
        if (profileImageBase64 != null) {
            byte[] decodedString = Base64.decode(profileImageBase64, Base64.DEFAULT);
            // BitmapFactory.decodeByteArray returns null for bytes that are not an image, and
            // setImageBitmap(null) then clears the view.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imvProfile.setImageBitmap(decodedByte);
        }

        // Built here before the item touch listener is added below; onResume builds the grid again
        // each time the screen resumes.
        setupMenuGrid();

        // slider implementation
            try {
                // The "[]" default means a missing key gives an empty slider. If parsing fails
                // partway, the list keeps the strings added before the failure.
                JSONArray jsonArray=new JSONArray(getSharedPreferences(StringDecryptor.decrypt(119781666108949179L),MODE_PRIVATE).getString(StringDecryptor.decrypt(119781631749210811L),"[]"));
                       for(int i=0;i<jsonArray.length();i++) {
                           sliderImages.add(jsonArray.getString(i));
                       }

            } catch (JSONException e) {
                e.printStackTrace();
            }
          // The adapter gets the same list object, so the page count below follows whatever was
          // loaded above.
          sliderAdapter = new SliderAdapter(DashboardActivity.this,sliderImages);
          mPager.setAdapter(sliderAdapter);

          int size =  sliderImages.size();


        // Creating the slider dots indicator
        sliderCount = sliderAdapter.getCount();
        sliderDotViews = new ImageView[sliderCount];

        for (int i = 0; i < sliderCount; i++) {

            sliderDotViews[i] = new ImageView(DashboardActivity.this);
            // Every dot starts with the same inactive drawable; only the first one is switched to
            // the active drawable after the loop.
            sliderDotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131165329));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot gets 10 px on its left and right.
            params.setMargins(10, 0, 10, 0);
            SliderDots.addView(sliderDotViews[i], params);

        }

        // With zero pages the array is empty, and this guard avoids an index error on element 0.
        if (sliderCount > 0) {
            sliderDotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131165326));
        }
        // The page listener gets the activity itself, so it can reach sliderDotViews and
        // sliderCount.
        mPager.addOnPageChangeListener(new DashboardPageListener(DashboardActivity.this));
        // A Handler created without a looper argument binds to the current thread's looper, which
        // is the main thread inside onCreate.
        final Handler handler = new Handler();
        final SlideAdvancer runnable = new SlideAdvancer(this);
        sliderTimer = new Timer();
        // The first run comes 5000 ms after creation, and the task then repeats every 5000 ms
        // until onDestroy cancels the timer.
        sliderTimer.schedule(new SliderTimerTask(this,handler,runnable),5000, 5000);


        //handler for menu item selection
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Every case that opens a screen puts its title under the same extra key, taken
                // from a string resource or a constant.
                Intent intent;
                switch (position)
                {
                    case 0: //  Top UP
                        intent = new Intent(DashboardActivity.this, TopUpActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755492));
                        startActivity(intent);
                        break;

                    case 1: //  Request Money
                        intent = new Intent(DashboardActivity.this, RequestMoneyActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755434));
                        startActivity(intent);
                        break;

                    case 2: // Bills Split
                        intent = new Intent(DashboardActivity.this, SplitBillsActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755478));
                        startActivity(intent);
                        break;

                    // This item opens no screen directly. It sends a request, and onResponse
                    // acts on the reply.
                    case 3:
                        DashboardActivity.this.pendingAction = StringDecryptor.decrypt(119855565316244155L);
                        sendRequest();
                        break;

                    case 4:  // Cardless Withdrawal
                        intent = new Intent(DashboardActivity.this, CardlessWithdrawalActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755163));
                        startActivity(intent);
                        break;

                    case 5:  // Entertainment
                        intent = new Intent(DashboardActivity.this, EntertainmentActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L),StringDecryptor.decrypt(119855333388010171L));
                        startActivity(intent);
                        break;

                }
            }
        }));




        Intent second = getIntent();

        // The dialog is shown only when this extra is present; the message itself is read from the
        // extra key on the next line.
        if(second.getStringExtra(StringDecryptor.decrypt(119854946840953531L)) != null)
        {final String message = second.getStringExtra(StringDecryptor.decrypt(119854852351673019L));
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427428);


            TextView txvDialogTitle = dialog.findViewById(R.id.title);
            TextView txvMessage = dialog.findViewById(com.google.android.material.R.id.message);
            Button btnOk = dialog.findViewById(2131230925);

            txvMessage.setText(message);

            // setting custom font to controls
            txvDialogTitle.setTypeface(AppFonts.bodyTypeface);
            btnOk.setTypeface(AppFonts.bodyTypeface);


            // The OK button gets DialogDismissListener2 built with this activity and the dialog.
            btnOk.setOnClickListener(new DialogDismissListener2(this,dialog));

            dialog.show();}

        // A count equal to this constant hides the badge. INVISIBLE keeps the badge's layout
        // space, so the header does not shift.
        if(SessionStore.getNotificationCount(this).equals(StringDecryptor.decrypt(119854757862392507L)))
        {
            txvNotificationBadge.setVisibility(View.INVISIBLE);
        }
        else
        {
            txvNotificationBadge.setText(SessionStore.getNotificationCount(this));
            txvNotificationBadge.setVisibility(View.VISIBLE);
        }
    }

    // Setup menu options in recycler view grid
    public final void setupMenuGrid() {

        // Six items are added in a fixed order that must match the positions handled by the click
        // switch in onCreate.
        ArrayList<DashboardMenuItem> list= new ArrayList<>();
        JSONObject menuItems = null;

        try {
            menuItems = new JSONObject(SessionStore.getMenuItemsJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // If the stored menu JSON does not parse, an empty object is used, so every optString
            // call below returns an empty string.
            menuItems = new JSONObject();
        }

        // Each item receives an icon resource, a label, a value read from the menu JSON, and a
        // fourth string argument.
        list.add(new DashboardMenuItem(2131165474, getString(2131755492) , menuItems.optString(StringDecryptor.decrypt(119854749272457915L)),StringDecryptor.decrypt(119854723502654139L)));
        String menuItemKey = menuItems.optString(StringDecryptor.decrypt(119854714912719547L));
        // Only the second item takes its fourth argument from preferences; the other items use
        // constant strings.
        SharedPreferences mobileAccNetworksPrefs = getSharedPreferences(StringDecryptor.decrypt(119780579482223291L), MODE_PRIVATE);
        // This is empty when nothing has been saved, and it is passed to the item unchanged.
        String mobileAccountsJson = mobileAccNetworksPrefs.getString(StringDecryptor.decrypt(119780545122484923L), "");
        list.add(new DashboardMenuItem(2131165455, getString(2131755435) , menuItemKey,mobileAccountsJson));
        list.add(new DashboardMenuItem(2131165465, getString(2131755477) , menuItems.optString(StringDecryptor.decrypt(119854659078144699L)),StringDecryptor.decrypt(119854611833504443L)));
        list.add(new DashboardMenuItem(2131165449, getString(2131755424) , menuItems.optString(StringDecryptor.decrypt(119854603243569851L)),StringDecryptor.decrypt(119854547408995003L)));
        list.add(new DashboardMenuItem(2131165373, getString(2131755165) , menuItems.optString(StringDecryptor.decrypt(119854538819060411L)),StringDecryptor.decrypt(119854504459322043L)));
        list.add(new DashboardMenuItem(2131165393, StringDecryptor.decrypt(119854495869387451L) , menuItems.optString(StringDecryptor.decrypt(119854435739845307L)),StringDecryptor.decrypt(119854375610303163L)));

        // Four columns put the six items into one full row of four and a second row of two.
        rvList.setLayoutManager(new GridLayoutManager(this,4));
        // A new adapter on every call replaces the old one, so onResume shows the current menu
        // JSON and preference values.
        rvList.setAdapter(new DashboardAdapter(this,list));
    }

    /**
     * Shown by onResponse for one action. OK dismisses the dialog and sends a follow-up request
     * under another action; the cancel icon only dismisses it.
     */
    public final void showMessageDialog(String message) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427517);


        TextView txvDialogTitle = dialog.findViewById(R.id.title);
        TextView txvMessage = dialog.findViewById(com.google.android.material.R.id.message);
        Button btnOk = dialog.findViewById(2131230839);
        ImageView imvCancel = dialog.findViewById(2131231026);

        txvMessage.setText(message);

        // setting custom font to controls
        txvDialogTitle.setTypeface(AppFonts.bodyTypeface);
        btnOk.setTypeface(AppFonts.bodyTypeface);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The action is set before sendRequest, because sendRequest picks its parameters
                // from it and onResponse reads it when the reply arrives.
                DashboardActivity.this.pendingAction = StringDecryptor.decrypt(119855273258468027L);
                sendRequest();
            }
        });

        imvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    public void sendRequest() {
        // If pendingAction matches none of the branches below, this empty RequestParams is what
        // gets encoded and sent.
        HashMap<String,String> params = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();
        // A null pendingAction throws here, so callers must set it first.
        if(pendingAction.equals(StringDecryptor.decrypt(119853963293442747L))) {

            // Each branch builds its base parameters from a resource string, the session token and
            // this activity; two branches also add the user id.
            params = requestBuilder.build(getResources().getString(2131755014), SessionStore.getSessionToken(this), this);
        }
        else if(pendingAction.equals(StringDecryptor.decrypt(119853933228671675L))) {

            params = requestBuilder.build(getResources().getString(2131755073), SessionStore.getSessionToken(this), this);
            params.put(StringDecryptor.decrypt(119853894573966011L),SessionStore.getUserId(this));
        }
        else if(pendingAction.equals(StringDecryptor.decrypt(119853834444423867L))) {

            params = requestBuilder.build(getResources().getString(2131755096), SessionStore.getSessionToken(this), this);
            // Seven keys are added with null values; HashMap accepts null values, and
            // RequestParams.encode then receives them as they are.
            params.put(StringDecryptor.decrypt(119853770019914427L), null);
            params.put(StringDecryptor.decrypt(119853714185339579L), null);
            params.put(StringDecryptor.decrypt(119853645465862843L), null);
            params.put(StringDecryptor.decrypt(119853611106124475L), null);
            params.put(StringDecryptor.decrypt(119853559566516923L), null);
            params.put(StringDecryptor.decrypt(119853529501745851L), null);
            params.put(StringDecryptor.decrypt(119853473667171003L), null);

        }else if(pendingAction.equals(StringDecryptor.decrypt(119853413537628859L))) {
            params = requestBuilder.build(getResources().getString(2131755088), SessionStore.getSessionToken(this), this);
        }else if(pendingAction.equals(StringDecryptor.decrypt(119853319048348347L))) {
            params = requestBuilder.build(getResources().getString(2131755087), SessionStore.getSessionToken(this), this);
        }
        else if(pendingAction.equals(StringDecryptor.decrypt(119853220264100539L))) {
            params = requestBuilder.build(getResources().getString(2131755075), SessionStore.getSessionToken(this), this);
            params.put(StringDecryptor.decrypt(119853164429525691L), SessionStore.getUserId(this));
        }

        // When offline, an info dialog is shown and nothing is sent, so loadTask and pendingRecord
        // keep their previous values.
        if (AppDialogs.isNetworkConnected(this)) {
            loadTask = new ApiTask();
            loadTask.activity = this;
            loadTask.listener = this;
            // The encoded parameters serve both as the task argument and as the request text
            // stored in pendingRecord.
            String url = RequestParams.encode(params);
            // A new record is created for every request sent, and it holds the mobile number and
            // the encoded request.
            pendingRecord = new Task();
            pendingRecord.mobile = SessionStore.getMobileNumber(this);
            pendingRecord.request = url;
            loadTask.execute(url);
        } else
            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
    }

    @Override
    public void onResponse(String response) {

        // Dismisses the dialog of the latest loadTask, which sendRequest replaces with each online
        // request.
        loadTask.progressDialog.dismiss();
        // This special reply string short-circuits all parsing and shows a fixed message box.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119853142954689211L)))
            AppDialogs.showMessageBox(getResources().getString(2131755027), this);

        else {
            ApiResponse res=new ApiResponse(response);
            String status=res.getStatus();
            try
            {
                // This status compared against a constant leads straight to a notice: a fixed
                // resource message when the data equals a second constant, otherwise the data text
                // itself.
                if(status.equals(StringDecryptor.decrypt(119853104299983547L)))
                {
                    if(res.getData().equals(StringDecryptor.decrypt(119853091415081659L)))
                        AppDialogs.showNotice(getResources().getString(2131755029),DashboardActivity.this);
                    else
                        AppDialogs.showNotice(res.getData(),this);
                }

                else
                {
                    // The data field is parsed as JSON here; a parse error or a missing key below
                    // falls into the catch at the end of the method.
                    JSONObject responseObj=new JSONObject(res.getData());
                    // The value of one field decides between the branch chosen by pendingAction
                    // and the branch below that shows a message.
                    if(responseObj.getString(StringDecryptor.decrypt(119853087120114363L)).equals(StringDecryptor.decrypt(119853057055343291L)))
                    {
                        if(pendingAction.equals(StringDecryptor.decrypt(119853044170441403L)))
                        {
                            // The nested array is passed on as its JSON text in an intent extra,
                            // not as parsed objects.
                            JSONObject passbookResult = responseObj.getJSONObject(StringDecryptor.decrypt(119853005515735739L));
                            JSONArray passbookArray = passbookResult.getJSONArray(StringDecryptor.decrypt(119852971155997371L));

                                Intent intent= new Intent(this, PassbookActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755401));
                            intent.putExtra(StringDecryptor.decrypt(119852812242207419L),passbookArray.toString());
                            startActivity(intent);

                        }
                        else if(pendingAction.equals(StringDecryptor.decrypt(119852790767370939L)))
                        {
                            // store the pending record in the local database off the main thread
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    Context applicationContext = DashboardActivity.this.getApplicationContext();
                                    DatabaseClient client;
                                    // Double-checked creation: the DatabaseClient singleton is
                                    // made once, and it is built from the application context so
                                    // it does not hold this activity.
                                    synchronized (DatabaseClient.class) {
                                        if (DatabaseClient.instance == null) {
                                            DatabaseClient.instance = new DatabaseClient(applicationContext);
                                        }
                                        client = DatabaseClient.instance;
                                    }
                                    AppDatabase_Impl database = (AppDatabase_Impl) client.appDatabase;
                                    TaskDao taskDao;
                                    // Fast path without a lock; if taskDao is still null, the
                                    // check is repeated while holding the database lock so only
                                    // one TaskDao_Impl is created.
                                    if (database.taskDao != null) {
                                        taskDao = database.taskDao;
                                    } else {
                                        synchronized (database) {
                                            if (database.taskDao == null) {
                                                database.taskDao = new TaskDao_Impl(database);
                                            }
                                            taskDao = database.taskDao;
                                        }
                                    }
                                    // pendingRecord is read when the runnable runs, not when it is
                                    // posted.
                                    Task record = DashboardActivity.this.pendingRecord;
                                    TaskDao_Impl taskDaoImpl = (TaskDao_Impl) taskDao;
                                    // endTransaction in the finally block always closes the
                                    // transaction; without setTransactionSuccessful the insert is
                                    // rolled back.
                                    taskDaoImpl.database.beginTransaction();
                                    try {
                                        taskDaoImpl.insertionAdapter.insert(record);
                                        taskDaoImpl.database.setTransactionSuccessful();
                                    } finally {
                                        taskDaoImpl.database.endTransaction();
                                    }
                                }
                            });
                            // Runs on the main thread right after the background job is posted, so
                            // the result screen opens without waiting for the insert.
                            String result = responseObj.getString(StringDecryptor.decrypt(119852726342861499L));

                            Intent intent= new Intent(this, ResultScreenActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119821506225586875L),getString(2131755478));
                            intent.putExtra(StringDecryptor.decrypt(119821166923170491L),result);

                            startActivity(intent);
                        }
                        else if(pendingAction.equals(StringDecryptor.decrypt(119852601788809915L))) {
                            String message = responseObj.getString(StringDecryptor.decrypt(119852507299529403L));
                            showMessageDialog(message);

                        }
                        else if(pendingAction.equals(StringDecryptor.decrypt(119852472939791035L))) {


                            // The share text comes from the reply, and createChooser makes the
                            // user pick a target app each time.
                            String shareMessage = responseObj.getString(StringDecryptor.decrypt(119852374155543227L));
                            Intent sendIntent = new Intent(StringDecryptor.decrypt(119852339795804859L));
                            sendIntent.setType(StringDecryptor.decrypt(119852223831687867L));
                            sendIntent.putExtra(StringDecryptor.decrypt(119852176587047611L), getString(2131755468));
                            sendIntent.putExtra(StringDecryptor.decrypt(119852052032996027L), shareMessage);
                            startActivity(Intent.createChooser(sendIntent, getString(2131755469)));
                        }
                        else if(pendingAction.equals(StringDecryptor.decrypt(119851940363846331L)))
                        {
                            // Hides the badge and resets the stored count before opening the
                            // notification screen, which receives the whole reply JSON as text.
                            txvNotificationBadge.setVisibility(View.INVISIBLE);
                            SessionStore.setNotificationCount(this,StringDecryptor.decrypt(119851884529271483L));
                            String message = responseObj.getString(StringDecryptor.decrypt(119851875939336891L));
                            Intent intent= new Intent(this, NotificationActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755388));
                            intent.putExtra(StringDecryptor.decrypt(119836577265828539L),responseObj.toString());
                            startActivity(intent);
                        }

                    }
                    else
                        if(pendingAction.equals(StringDecryptor.decrypt(119851751385285307L)))
                    {
                        txvNotificationBadge.setVisibility(View.INVISIBLE);
                        SessionStore.setNotificationCount(this,StringDecryptor.decrypt(119851695550710459L));
                        String message = responseObj.getString(StringDecryptor.decrypt(119851686960775867L));
                        Intent intent= new Intent(this, NotificationActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119789955395830459L),getString(2131755388));
                        intent.putExtra(StringDecryptor.decrypt(119836577265828539L),responseObj.toString());
                        startActivity(intent);
                    }
                    else
                        AppDialogs.showMessageBox(responseObj.getString(StringDecryptor.decrypt(119851562406724283L)), this);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();

                if(res.getData()!=null)
                    AppDialogs.showMessageBox(res.getData(), this);
                else
                    AppDialogs.showMessageBox(res.getErrorMessage(), this);

            }
        }
    }

    /**
     * Clears the static reference that onResume sets, and stops the slider timer so its task stops
     * running after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FCMInitializationService.dashboardActivity= null;
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile image is reloaded only after the flag is set, and the flag is reset so the
        // reload happens once per change.
        if(SelectionState.changed)
        {
            preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            if(preferences!=null) {
                profileImageBase64 = preferences.getString(StringDecryptor.decrypt(119850334046077627L), null);
                if (profileImageBase64 != null) {
                    byte[] decodedString = Base64.decode(profileImageBase64, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imvProfile.setImageBitmap(decodedByte);
                }
                else
                {
                    // Unlike onCreate, this path sets a default drawable when no image is stored.
                    imvProfile.setImageDrawable(ContextCompat.getDrawable(this,2131165445));
                }
            }

            SelectionState.changed=false;
        }

        // The grid is rebuilt on every resume, so it also runs right after onCreate when the
        // screen first appears.
        setupMenuGrid();
        // Registered while the activity is resumed; onDestroy sets the reference back to null.
        FCMInitializationService.dashboardActivity= this;
    }

    /**
     * The body is empty and super is not called, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * These seven ids match the views DashboardActivity_ViewBinding wires to this method.
     */
    @OnClick({2131231039, 2131231035, 2131231037, 2131231093, 2131231092, 2131231073, 2131231076})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131231039:
                // intent is declared in this first case. The later cases assign the same variable
                // because a switch body shares one scope, so this case must stay first or the
                // declaration must move.
                Intent intent= new Intent(this, ProfileActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L),StringDecryptor.decrypt(119854298300891835L));
                startActivity(intent);
                break;

            case 2131231035:
                // Asks for confirmation: OK gets LogoutConfirmListener, and Cancel, made visible
                // here, gets DialogDismissListener2.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427428);

                TextView txvDialogTitle = dialog.findViewById(R.id.title);
                TextView txvMessage = dialog.findViewById(com.google.android.material.R.id.message);
                Button btnOk = dialog.findViewById(2131230925);
                Button btnCancel = dialog.findViewById(2131230853);

                txvMessage.setText(getResources().getString(2131755323));

                txvDialogTitle.setTypeface(AppFonts.bodyTypeface);
                btnOk.setTypeface(AppFonts.bodyTypeface);
                btnCancel.setTypeface(AppFonts.bodyTypeface);

                btnCancel.setVisibility(View.VISIBLE);
                btnOk.setOnClickListener(new LogoutConfirmListener(this,dialog));
                btnCancel.setOnClickListener(new DialogDismissListener2(this,dialog));

                dialog.show();
                break;

            case 2131231037:

                // The action is set before sendRequest, and the reply is handled in onResponse
                // under this value.
                pendingAction=StringDecryptor.decrypt(119854263941153467L);
                sendRequest();
                break;


            case 2131231073:   // Add Money tapped

                intent= new Intent(this, AddMoneySelectTypeActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755134));
                startActivity(intent);
                break;

            case 2131231076:

                intent= new Intent(this, TransferToBankSelectBankTypeActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755499));
                startActivity(intent);

                break;
            case 2131231092:

                // The reply is handled in onResponse under this action.
                pendingAction=StringDecryptor.decrypt(119854070667625147L);
                sendRequest();


                break;
            case 2131231093:

                intent= new Intent(this, PayMoneyActivity.class);
                intent.putExtra(StringDecryptor.decrypt(119789955395830459L), getString(2131755409));
                startActivity(intent);
                break;
        }
    }
}
