/*
 * Shows the notification screen from a JSON response passed in the launching intent. onCreate
 * parses that response once. On the success code it fills the update banner, builds
 * NotificationItem objects from two JSON arrays and hands that same list to a NotificationAdapter
 * on the RecyclerView. On any other code it shows only the response message. The adapter keeps the
 * list reference, so its removals change notifications too, and it switches this screen to the
 * message state when the list empties.
 */
package com.jalretix.chharo.ui.Notification;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.NotificationItem;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class NotificationActivity extends PostLoginBaseActivity implements ResponseListener
{
    @BindView(R.id.btnUpdate)
    public Button btnUpdate;
    @BindView(R.id.txvUpdate)
    public TextView txvUpdate;
    @BindView(R.id.txvMessage)
    public TextView txvMessage;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlUpdate)
    public RelativeLayout rlUpdate;
    /**
     * Filled only in onCreate and passed by reference to the adapter, which removes entries from
     * it after a successful delete response.
     */
    public ArrayList<NotificationItem> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView so ButterKnife finds the bound ids in the inflated layout;
        // the typeface calls below need these fields already set.
        ButterKnife.bind(this);
        txvUpdate.setTypeface(AppFonts.bodyTypeface);
        btnUpdate.setTypeface(AppFonts.bodyTypeface);
        try {
            // The whole response arrives as one string extra; a JSONException anywhere in this
            // block stops parsing and leaves the views in whatever visibility state they had
            // reached.
            JSONObject responseObject = new JSONObject(getIntent().getStringExtra(StringDecryptor.decrypt(119836577265828539L)));
            String responseCode = responseObject.getString(StringDecryptor.decrypt(119836555790992059L));
            // Success branch hides the message view and shows the banner and list; any other code
            // shows only the message.
            if (responseCode.equals(StringDecryptor.decrypt(119836525726220987L)))
            {
                txvMessage.setVisibility(View.GONE);
                // The banner starts visible here and is hidden again below when the update text is
                // empty.
                rlUpdate.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.VISIBLE);
                // The payload is a JSON string inside the response, so it is parsed a second time;
                // update, social and oneToAccount are read as strings, and the two list fields are
                // parsed as arrays only when non-empty.
                JSONObject jsonObject = new JSONObject(responseObject.getString(StringDecryptor.decrypt(119836512841319099L)));
                String update = jsonObject.getString(StringDecryptor.decrypt(119836478481580731L));
                String social = jsonObject.getString(StringDecryptor.decrypt(119836358222496443L));
                String oneToAccount = jsonObject.getString(StringDecryptor.decrypt(119836276618117819L));
                if (update.isEmpty()) rlUpdate.setVisibility(View.GONE);
                else {
                    rlUpdate.setVisibility(View.VISIBLE);
                    txvUpdate.setText(update);
                }
                // oneToAccount entries are added before social ones, so with 2 and 3 entries the
                // list holds positions 0-1 from oneToAccount and 2-4 from social; each entry needs
                // all three keys or getString throws and ends the parsing.
                if (!oneToAccount.isEmpty()) {
                    JSONArray oneToAccountArray = new JSONArray(oneToAccount);
                    for (int i = 0; i < oneToAccountArray.length(); i++) {
                        JSONObject sendNotification = oneToAccountArray.getJSONObject(i);
                        String message = sendNotification.getString(StringDecryptor.decrypt(119836203603673787L));
                        String type = sendNotification.getString(StringDecryptor.decrypt(119836139179164347L));
                        String details = sendNotification.getString(StringDecryptor.decrypt(119836117704327867L));
                        NotificationItem notificationItem = new NotificationItem();
                        notificationItem.type = type;
                        notificationItem.message = message;
                        notificationItem.details = details;
                        notifications.add(notificationItem);
                    }
                }
                // An empty string skips this array; a non-empty one must be a valid JSON array.
                if (!social.isEmpty()) {
                    JSONArray notificationArray = new JSONArray(social);
                    for (int i = 0; i < notificationArray.length(); i++) {
                        JSONObject splitBillNotification = notificationArray.getJSONObject(i);
                        String message = splitBillNotification.getString(StringDecryptor.decrypt(119836036099949243L));
                        String type = splitBillNotification.getString(StringDecryptor.decrypt(119835971675439803L));
                        String details = splitBillNotification.getString(StringDecryptor.decrypt(119835950200603323L));
                        NotificationItem notificationItem = new NotificationItem();
                        notificationItem.type = type;
                        notificationItem.message = message;
                        notificationItem.details = details;
                        notifications.add(notificationItem);
                    }
                }
                // The adapter is attached only after both loops finish, so it sees the complete
                // list; its context is this activity, which it later casts to Activity and
                // NotificationActivity.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                rvList.setLayoutManager(layoutManager);
                RecyclerView.Adapter adapter = new NotificationAdapter(this, notifications);
                rvList.setAdapter(adapter);
            } else {
                // On a non-success code the message key must be present; its text replaces both
                // the banner and the list.
                String responseMessage = responseObject.getString(StringDecryptor.decrypt(119835868596224699L));
                txvMessage.setVisibility(View.VISIBLE);
                rlUpdate.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
                txvMessage.setText(responseMessage);
            }
        }catch (JSONException jsonException){
            // The error is only logged; the user sees no message.
            jsonException.printStackTrace();
        }
    }
    @Override
    public void onResponse(String result)
    {
        // This screen starts no requests of its own, so there is nothing to handle.
    }
}
