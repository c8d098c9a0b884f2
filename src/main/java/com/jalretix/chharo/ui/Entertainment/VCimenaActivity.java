/*
 * Lists items from a JSON extra in a two-column grid, copying six string fields of each array
 * element into a StringHolder; item taps go to ItemClickRouter. As a ResponseListener, it receives
 * a server reply in onResponse, dismisses the progress dialog held by dialogHolder, and shows
 * either a message or a confirmation dialog. The dialog's confirm button sends selectedId and
 * categoryCode to TopUpTPinActivity.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.jalretix.chharo.R;

import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;
import com.jalretix.chharo.ui.TopUp.TopUpTPinActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.MiscHelpers;
import unnamed.ItemClickRouter;
import unnamed.RecyclerItemClickListener;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.StringHolder;

public class VCimenaActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(2131231205)
    public RecyclerView rvList;
    @BindView(R.id.title)
    public TextView title;

    /**
     * This is not assigned in this class, yet onResponse dismisses its progressDialog first. It
     * must therefore hold a dialog before any response arrives.
     */
    public ApiTask dialogHolder;

    public String categoryCode = StringDecryptor.decrypt(119837328885105339L);

    public ArrayList<StringHolder> movieItems = new ArrayList<>();

    /**
     * Starts as a StringDecryptor value set in the constructor and is what the confirm button
     * sends. Nothing in this class changes it afterwards.
     */
    public String selectedId;

    public VCimenaActivity() {
        StringDecryptor.decrypt(119837324590138043L);
        selectedId = StringDecryptor.decrypt(119837320295170747L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427413);
        ButterKnife.bind(this);

        title.setTypeface(AppFonts.titleTypeface);

        String jsonString = getIntent().getStringExtra(StringDecryptor.decrypt(119837316000203451L));
        try {
            // A bad top-level JSON string or a missing array is printed and leaves movieItems
            // empty. The grid is still set up below with no items.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray countries = jsonObject.getJSONArray(StringDecryptor.decrypt(119837281640465083L));
            // Every element must have all six keys. An element missing a key is skipped, and the
            // loop goes on with the next one.
            for (int i = 0; i < countries.length(); i++) {
                // A new holder for each element means a skipped element leaves nothing half-filled
                // in the list.
                StringHolder country = new StringHolder();
                try {
                    JSONObject tData = countries.getJSONObject(i);
                    country.token = tData.getString(StringDecryptor.decrypt(119837230100857531L));
                    country.secret = tData.getString(StringDecryptor.decrypt(119837187151184571L));
                    country.name = tData.getString(StringDecryptor.decrypt(119837135611577019L));
                    country.label = tData.getString(StringDecryptor.decrypt(119837071187067579L));
                    country.value = tData.getString(StringDecryptor.decrypt(119837045417263803L));
                    country.url = tData.getString(StringDecryptor.decrypt(119837011057525435L));
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }

                movieItems.add(country);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Two columns, so, for example, 5 items fill 3 rows with one item in the last row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(new MovieListAdapter(this, movieItems));
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new ItemClickRouter(this)));
    }

    @Override
    public void onResponse(String result) {
        dialogHolder.progressDialog.dismiss();

        // A reply equal to a sentinel value, ignoring case, shows a titled message without
        // parsing. Every other reply is wrapped in ApiResponse.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(119836761949422267L))) {
            AppDialogs.showMessageWithTitle(getResources().getString(2131755027), AppDialogs.privacyText, VCimenaActivity.this);
        } else {
            ApiResponse apiResponse = new ApiResponse(result);
            String status = apiResponse.getStatus();
            try {
                // For one status code, the data is shown as a notice, and one particular data
                // value is replaced by a resource string. Any other status parses the data as
                // JSON, where a code field chooses between the confirmation dialog and a message
                // field.
                if (status.equals(StringDecryptor.decrypt(119836723294716603L))) {
                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119836710409814715L))) {
                        String message = getResources().getString(2131755029);
                        AppDialogs.showNotice(message, VCimenaActivity.this);
                    } else {
                        AppDialogs.showNotice(apiResponse.getData(), VCimenaActivity.this);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject(apiResponse.getData());
                    if ((jsonObject.getString(StringDecryptor.decrypt(119836706114847419L))).equals(StringDecryptor.decrypt(119836676050076347L))) {
                        String data = jsonObject.getString(StringDecryptor.decrypt(119836663165174459L));
                        showConfirmationDialog(data);
                    } else {
                        String message = jsonObject.getString(StringDecryptor.decrypt(119836628805436091L));
                        AppDialogs.showMessageWithTitle(message, AppDialogs.privacyText, VCimenaActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (apiResponse.getData() != null) {
                    AppDialogs.showMessageWithTitle(apiResponse.getData(), AppDialogs.privacyText, VCimenaActivity.this);
                } else {
                    AppDialogs.showMessageWithTitle(apiResponse.getErrorMessage(), AppDialogs.privacyText, VCimenaActivity.this);
                }
            }
        }
    }

    public final void showConfirmationDialog(String data) {
        final Dialog dialog = new Dialog(VCimenaActivity.this);
        // A window feature must be requested before the dialog's content is set, so this call
        // comes before styleDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);

        TextView title = dialog.findViewById(R.id.title);
        ImageView imvClose = dialog.findViewById(2131231026);
        imvClose.setVisibility(View.VISIBLE);
        RecyclerView rvConfirmation = dialog.findViewById(2131231203);
        Button btnConfirm = dialog.findViewById(2131230883);
        btnConfirm.setVisibility(View.VISIBLE);

        title.setTypeface(AppFonts.titleTypeface);
        btnConfirm.setTypeface(AppFonts.titleTypeface);

        String delimiter = StringDecryptor.decrypt(119836594445697723L);
        // The data is trimmed and split on the delimiter, and the tokens go to ConfirmationAdapter
        // for the list in the dialog.
        data = data.trim();
        String[] tokens = SessionStore.splitValues(data, delimiter);
        rvConfirmation.setLayoutManager(new LinearLayoutManager(VCimenaActivity.this));
        rvConfirmation.setAdapter(new ConfirmationAdapter(VCimenaActivity.this, tokens));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VCimenaActivity.this, TopUpTPinActivity.class);
                // The inner putEncodedExtra runs first, and its return value is an argument of the
                // outer call. selectedId is stored under the key that the outer call returns.
                intent.putExtra(MiscHelpers.putEncodedExtra(119837444849222331L, intent, MiscHelpers.putEncodedExtra(119837552223404731L, intent,
                        StringDecryptor.decrypt(119837586583143099L), 119837513568699067L), 119837419079418555L), selectedId);
                intent.putExtra(StringDecryptor.decrypt(119837350359941819L), categoryCode);
                startActivity(intent);
                // The dialog is dismissed only after the next activity has been started.
                dialog.dismiss();
            }
        });

        // Closing just dismisses the dialog and starts nothing.
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
