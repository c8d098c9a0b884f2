/*
 * Shows the plans carried as JSON in the launching intent and submits the chosen one to the
 * server. onCreate reads the intent extra and fills planTypes from one array in that JSON. It then
 * builds PlanItem entries from the array named by the first plan type and shows them in a
 * two-column grid. onViewClicked switches the grid between three plan lists, opens a plan-type
 * picker, or builds a request and sends it through ApiTask. onResponse is called back by that
 * task; it dismisses the task's progress dialog and, depending on the reply, shows a notice, a
 * list dialog or a success dialog, or starts AutoRenuwalActivity.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.AppDropDownAdapter;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.ContactItem;
import unnamed.ConfirmDialogListener;
import unnamed.DialogItemTouchListener;
import unnamed.DialogDismissListener2;
import unnamed.DividerDecoration;
import unnamed.MiscHelpers;
import unnamed.PlanItem;
import unnamed.RecyclerItemClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionState;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * Activity that lists plans from JSON passed in the launching intent and submits the chosen plan
 * through ApiTask, handling the reply in onResponse.
 */
public class SamuhPaymentDeatils extends PostLoginBaseActivity implements ResponseListener {


    @BindView(R.id.txv_currency)
    public TextView txvCurrency;
    @BindView(R.id.txv_balance_label)
    public TextView txvBalanceLabel;

    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.txv_basic)
    public TextView txv_basic;
    @BindView(R.id.txv_standard)
    public TextView txv_standard;
    @BindView(R.id.txv_premium)
    public TextView txv_premium;
    @BindView(R.id.cb_renewal)
    public CheckBox cb_renewal;



    @BindView(R.id.edtPlanType)
    public NoMenuEditText edtPlanType;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * The three tab lists; onCreate fills basicPlans from the intent JSON, and onViewClicked
     * points the adapter at one of these lists by reference without copying it.
     */
    public ArrayList<PlanItem> basicPlans;
    public ArrayList<PlanItem> standardPlans;
    public ArrayList<PlanItem> premiumPlans;
    /**
     * Plan-type names read from the JSON, each wrapped in a ContactItem whose two fields hold the
     * same string. Element 0 decides which array fills the grid in onCreate, and the whole list
     * backs the picker dialog opened from edtPlanType.
     */
    public ArrayList<ContactItem> planTypes;
    public PlansAdapter plansAdapter;
    /**
     * Tab flags; onCreate sets basicSelected, and each tab branch of onViewClicked sets its own
     * flag true and the other two false, so exactly one is true after any of them runs.
     */
    public boolean basicSelected,  standardSelected, premiumSelected;
    public JSONObject plansJson;



    /**
     * selectedPlanType and selectedPlanId must both be non-empty before a submit is sent, and each
     * tab branch resets them; pendingAction is compared in onResponse, and apiTask is read there
     * for its progress dialog.
     */
    public String selectedPlanType;
    public String selectedPlanId;
    public String planCategory;
    public String pendingAction;
    public ApiTask apiTask;


    /**
     * Gives the selection and action fields their starting values; the submit checks in
     * onViewClicked see these values until a tab click or a submit replaces them.
     */
    public SamuhPaymentDeatils() {
        StringDecryptor.decrypt(119840666074694331L);
        StringDecryptor.decrypt(119840524340773563L);
        selectedPlanType = StringDecryptor.decrypt(119840520045806267L);
        selectedPlanId = StringDecryptor.decrypt(119840515750838971L);
        planCategory = StringDecryptor.decrypt(119840511455871675L);
        pendingAction = StringDecryptor.decrypt(119840507160904379L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        // ButterKnife.bind must follow setContentView, because the binding looks up views in the
        // layout just set, and every bound field styled below depends on it.
        setContentView(2131427395);
        ButterKnife.bind(this);


        title.setTypeface(AppFonts.bodyTypeface);
        txv_basic.setTypeface(AppFonts.bodyTypeface);
        txv_standard.setTypeface(AppFonts.bodyTypeface);
        txv_premium.setTypeface(AppFonts.bodyTypeface);

        cb_renewal.setTypeface(AppFonts.bodyTypeface);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);

        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119840502865937083L));
        txvBalance.setText(SessionStore.getBalance(this));

        StringDecryptor.decrypt(119840494276002491L);

        // The basic tab gets a different background from the other two, the same pairing its click
        // handler applies, since the basic list is the one shown first.
        txv_basic.setBackground(getResources().getDrawable(2131165298));
        txv_standard.setBackground(getResources().getDrawable(2131165344));
        txv_premium.setBackground(getResources().getDrawable(2131165344));

        // The whole plan catalogue arrives as one JSON string in an intent extra, and every list
        // below is built from it.
        String json = getIntent().getStringExtra(StringDecryptor.decrypt(119840395491754683L));
        basicPlans = new ArrayList<>();
        standardPlans = new ArrayList<>();
        premiumPlans = new ArrayList<>();

        planTypes = new ArrayList<>();
        try {
            plansJson = new JSONObject(json);
            // Nested try: a JSONException while reading plan types is only logged and parsing
            // continues. But if no types were read, planTypes.get(0) throws
            // IndexOutOfBoundsException, which only the outer catch handles, so basicPlans stays
            // empty.
            try {
                JSONArray plans = plansJson.getJSONArray(StringDecryptor.decrypt(119840361132016315L));

                // Element order is kept, so the first array element is the type whose plans are
                // loaded and named in edtPlanType.
                for (int i = 0; i < plans.length(); i++) {
                    String planType = plans.get(i).toString();
                    ContactItem item = new ContactItem(planType, planType);
                    planTypes.add(item);
                }

                edtPlanType.setText(StringDecryptor.decrypt(119840309592408763L) + planTypes.get(0).name.toString());
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            // The plan list is the array whose key equals the first plan type's name, so only that
            // type's plans are loaded here.
            JSONArray planList = plansJson.getJSONArray(planTypes.get(0).name.toString());

            for (int i = 0; i < planList.length(); i++) {
                String plan = planList.get(i).toString();

                // Prepare the list of plans to be displayed in a grid view
                final String[] planTokens = plan.split(StringDecryptor.decrypt(119840305297441467L));
                String planPrice;
                String planDescription;

                // Token 1 after a prefix forms the price and token 2 the description. With fewer
                // than three tokens both fall back to fixed values. For example, two tokens give a
                // price from planTokens[1], but planTokens[2] then throws, so the catch replaces
                // that price too.
                try {
                    planPrice = StringDecryptor.decrypt(119840296707506875L) + planTokens[1];
                    planDescription = planTokens[2];
                }
                catch(ArrayIndexOutOfBoundsException e) {
                    planPrice = StringDecryptor.decrypt(119840275232670395L);
                    planDescription = StringDecryptor.decrypt(119840206513193659L);
                }

                 // Token 0 is the middle PlanItem argument. If split yields an empty array, this
                 // index throws ArrayIndexOutOfBoundsException, a subclass of
                 // IndexOutOfBoundsException, so the outer catch ends the loop and keeps the plans
                 // added so far.
                 basicPlans.add(new PlanItem(planPrice, planTokens[0], planDescription));
            }
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }










        // The adapter starts on basicPlans by reference, which matches basicSelected being set
        // true here; the tab handlers later swap the adapter's plans field.
        rvList.setLayoutManager(new GridLayoutManager(this,2));
        plansAdapter = new PlansAdapter(this, basicPlans);
        rvList.setAdapter(plansAdapter);
        basicSelected = true;

        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerTouchListener(this)));
    }





    /**
     * One handler serves all five click targets and tells them apart by view id. Each tab branch
     * swaps the background pair, sets the shared SelectionState.selectedPosition to -1, points the
     * adapter at that tab's list, refreshes it, resets the selected type and id, and updates the
     * three flags.
     */
    @OnClick({R.id.btn_submit,R.id.txv_basic,R.id.txv_standard,R.id.txv_premium,R.id.edtPlanType})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.txv_basic: {

                txv_basic.setBackground(getResources().getDrawable(2131165298));
                txv_standard.setBackground(getResources().getDrawable(2131165344));
                txv_premium.setBackground(getResources().getDrawable(2131165344));
                SelectionState.selectedPosition = -1;
                // The adapter now holds this list by reference; notifyDataSetChanged is what makes
                // the grid redraw with it.
                plansAdapter.plans = basicPlans;
                plansAdapter.notifyDataSetChanged();
                selectedPlanType = StringDecryptor.decrypt(119840421261558459L);
                selectedPlanId = StringDecryptor.decrypt(119840416966591163L);
                basicSelected = true;
                standardSelected = false;
                premiumSelected = false;

            }
            break;
            case R.id.txv_standard: {

                txv_standard.setBackground(getResources().getDrawable(2131165298));
                txv_basic.setBackground(getResources().getDrawable(2131165344));
                txv_premium.setBackground(getResources().getDrawable(2131165344));
                SelectionState.selectedPosition = -1;
                plansAdapter.plans = standardPlans;
                plansAdapter.notifyDataSetChanged();
                selectedPlanType = StringDecryptor.decrypt(119840412671623867L);
                selectedPlanId = StringDecryptor.decrypt(119840408376656571L);
                basicSelected = false;
                standardSelected = true;
                premiumSelected = false;
            }
            break;
            case R.id.txv_premium: {
                txv_premium.setBackground(getResources().getDrawable(2131165298));
                txv_standard.setBackground(getResources().getDrawable(2131165344));
                txv_basic.setBackground(getResources().getDrawable(2131165344));
                SelectionState.selectedPosition = -1;
                plansAdapter.plans = premiumPlans;
                plansAdapter.notifyDataSetChanged();
                selectedPlanType = StringDecryptor.decrypt(119840404081689275L);
                selectedPlanId = StringDecryptor.decrypt(119840399786721979L);
                basicSelected = false;
                standardSelected = false;
                premiumSelected = true;
            }
            break;










            case R.id.edtPlanType:
                // A new dialog is built on every tap. The local title and rvList shadow the
                // activity fields of the same names, so the lookups below touch only this dialog's
                // views.
                final Dialog listDialog = new Dialog(SamuhPaymentDeatils.this);

                listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                MiscHelpers.styleDialog(0, listDialog.getWindow(), listDialog, false, 2131427427);

                TextView title = listDialog.findViewById(R.id.title);
                ImageView close = listDialog.findViewById(R.id.img_close);
                close.setVisibility(View.VISIBLE);
                RecyclerView rvList = listDialog.findViewById(R.id.rv_list);


                title.setText(getString(2131755457));
                title.setTypeface(AppFonts.bodyTypeface);


                rvList.setLayoutManager(new LinearLayoutManager(this));
                rvList.addItemDecoration(new DividerDecoration(this));
                rvList.setAdapter(new AppDropDownAdapter(this, planTypes));

                // Both listeners receive this dialog instance, so they act on it and not on a
                // dialog from an earlier tap.
                close.setOnClickListener(new DialogDismissListener2(this, listDialog));
                rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new DialogItemTouchListener(this, listDialog)));

                listDialog.show();
                break;



            case R.id.btn_submit:
                // Submit runs three checks in order: both selection strings must be non-empty, the
                // plan type must not equal one fixed value (ignoring case), and the device must be
                // connected. Each failure shows a message and sends nothing.
                if(selectedPlanType.isEmpty()|| selectedPlanId.isEmpty()) {
                    Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                }
                else {
                    if (selectedPlanType.equalsIgnoreCase(StringDecryptor.decrypt(119840489981035195L))) {
                        Toast.makeText(this, getResources().getString(2131755381), Toast.LENGTH_SHORT).show();

                    } else {
                        // pendingAction is stored on the activity because onResponse
                        // compares against it to choose the follow-up screen.
                        pendingAction = getResources().getString(2131755032);
                        // The request map is built from pendingAction and the user id. The type,
                        // id and renewal values are added only when pendingAction equals the same
                        // resource string, which always holds right after the assignment above.
                        HashMap arg = MiscHelpers.newRequest().build(pendingAction, SessionStore.getUserId(this), this);
                        StringDecryptor.decrypt(119840137793716923L);
                        // The renewal checkbox maps to one of two fixed strings sent with the
                        // request.
                        String s = cb_renewal.isChecked() ? StringDecryptor.decrypt(119840133498749627L) : StringDecryptor.decrypt(119840124908815035L);

                        if (pendingAction.equals(getResources().getString(2131755032))) {

                            arg.put(StringDecryptor.decrypt(119840116318880443L), selectedPlanType);
                            arg.put(StringDecryptor.decrypt(119840086254109371L), selectedPlanId);
                            arg.put(StringDecryptor.decrypt(119840064779272891L), s);
                        }
                        if (AppDialogs.isNetworkConnected(this)) {
                            // A new task is made for each submit; the field must point to it
                            // because onResponse dismisses its progress dialog.
                            apiTask = new ApiTask();
                            apiTask.activity = this;
                            apiTask.listener = this;
                            // RequestParams encodes the map before execute, and the reply comes
                            // back through the listener field to onResponse.
                            apiTask.execute(RequestParams.encode(arg));
                        } else {
                            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
                        }
                    }

                }

                break;
        }
    }




    @Override
    public void onResponse(String result) {
        // Reads apiTask.progressDialog first, so a submit must have created apiTask before any
        // reply arrives. A reply equal to one fixed string shows a message box; otherwise
        // ApiResponse splits the reply into a status and data.
        apiTask.progressDialog.dismiss();

        if(result.equalsIgnoreCase(StringDecryptor.decrypt(119840013239665339L))) {
            AppDialogs.showMessageBox(getResources().getString(2131755027), this);
        }
        else {
            ApiResponse apiResponse = new ApiResponse(result);
            String rc = apiResponse.getStatus();

            try {
                // For one status value the data is shown as a notice, but one specific data value
                // is replaced by a resource string; any other status makes the data parse as a
                // JSON object.
                if (rc.equals(StringDecryptor.decrypt(119839974584959675L))) {
                    if(apiResponse.getData().equals(StringDecryptor.decrypt(119839961700057787L))) {
                        AppDialogs.showNotice(getResources().getString(2131755029), this);
                    }
                    else {
                        AppDialogs.showNotice(apiResponse.getData(), this);
                    }
                } else {
                    JSONObject jObject = new JSONObject(apiResponse.getData());

                    // Three key/value tests on the parsed object run in turn and the first match
                    // wins. The first shows the list dialog, or starts AutoRenuwalActivity when
                    // pendingAction differs; the second also shows the list; the third shows the
                    // success dialog; otherwise a message from the reply appears.
                    if (jObject.getString(StringDecryptor.decrypt(119839957405090491L)).equals(StringDecryptor.decrypt(119839927340319419L))) {
                        // pendingAction still holds the value stored when the submit was sent, so
                        // this test reflects that submit.
                        if (pendingAction.equals(getResources().getString(2131755032))) {
                            showListDialog(jObject.getString(StringDecryptor.decrypt(119839914455417531L)));

                        } else {
                            Intent intent = new Intent(this, AutoRenuwalActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119849161520005819L), (jObject.get(StringDecryptor.decrypt(119839845735940795L))).toString());
                            intent.putExtra(StringDecryptor.decrypt(119789955395830459L), StringDecryptor.decrypt(119839742656725691L));
                            startActivity(intent);

                        }

                    } else if (jObject.getString(StringDecryptor.decrypt(119839716886921915L)).equals(StringDecryptor.decrypt(119839686822150843L))) {
                        showListDialog(jObject.getString(StringDecryptor.decrypt(119839673937248955L)));

                        } else if (jObject.getString(StringDecryptor.decrypt(119839639577510587L)).equals(StringDecryptor.decrypt(119839609512739515L))) {
                             showSuccessDialog(jObject.getString(StringDecryptor.decrypt(119839596627837627L)));
                        }
                    else {
                        AppDialogs.showMessageBox(jObject.getString(StringDecryptor.decrypt(119839562268099259L)), this);
                    }
                }
            }
            catch(Exception e) {
                // Reached on any exception in the branches above, such as a JSONException from
                // getString on a missing key. The reply's data is shown if ApiResponse has any,
                // otherwise the whole raw reply.
                e.printStackTrace();

                if(apiResponse.getData() != null) {
                    AppDialogs.showMessageBox(apiResponse.getData(), this);
                }
                else {
                    AppDialogs.showMessageBox(result, this);
                }
            }
        }
    }



    /**
     * Uses the same dialog layout as showListDialog but hides the option list and shows
     * messageText. OK opens SamuhActivity with one extra and dismisses the dialog; the close icon
     * only dismisses it.
     */
    public final void showSuccessDialog(String messageText) {
        final Dialog dialog = new Dialog(this);
        String actionText = getResources().getString(2131755016);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);

        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        ImageView close = dialog.findViewById(R.id.img_close);
        close.setVisibility(View.VISIBLE);
        RecyclerView options = dialog.findViewById(R.id.list);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setVisibility(View.VISIBLE);

        title.setTypeface(AppFonts.bodyTypeface);
        btnOk.setTypeface(AppFonts.bodyTypeface);
        message.setTypeface(AppFonts.bodyTypeface);
        title.setText(getResources().getString(2131755141));
        options.setVisibility(View.GONE);

        message.setText(messageText);
        message.setVisibility(View.VISIBLE);
        SessionStore.parseItems(messageText.trim(), StringDecryptor.decrypt(119839510728491707L));
        btnOk.setText(actionText);
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SamuhPaymentDeatils.this,SamuhActivity.class);
                // The key for this putExtra is the value returned by two nested
                // MiscHelpers.putEncodedExtra calls, which run innermost first and each receive
                // the intent.
                intent.putExtra(MiscHelpers.putEncodedExtra(119840820693516987L, intent, MiscHelpers.putEncodedExtra(119840915182797499L, intent, StringDecryptor.decrypt(119840949542535867L), 119840889412993723L), 119840794923713211L), StringDecryptor.decrypt(119840734794171067L));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Trims resultSet, splits it with SessionStore.parseItems, and lists the parts through
     * ConfirmationAdapter. OK goes to a ConfirmDialogListener and the close icon to a
     * DialogDismissListener2, both given this dialog.
     */
    public final void showListDialog(String resultSet) {
        final Dialog dialog = new Dialog(this);
        String actionText = getResources().getString(2131755196);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);

        TextView title = dialog.findViewById(R.id.title);
        ImageView close = dialog.findViewById(R.id.img_close);
        close.setVisibility(View.VISIBLE);
        RecyclerView options = dialog.findViewById(R.id.list);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setVisibility(View.VISIBLE);

        title.setTypeface(AppFonts.bodyTypeface);
        btnOk.setTypeface(AppFonts.bodyTypeface);

        String[] resultSet1 = SessionStore.parseItems(resultSet.trim(), StringDecryptor.decrypt(119839527908360891L));

        options.setLayoutManager(new LinearLayoutManager(this));
        ConfirmationAdapter confirmationAdapter = new ConfirmationAdapter(this, resultSet1);

        options.setAdapter(confirmationAdapter);


        btnOk.setText(actionText);

        btnOk.setOnClickListener(new ConfirmDialogListener(this, dialog));

        close.setOnClickListener(new DialogDismissListener2(this, dialog));
        dialog.show();


    }






}
