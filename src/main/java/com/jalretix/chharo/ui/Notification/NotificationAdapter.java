/*
 * Drives the notification list and the actions started from it. onBindViewHolder fills each row
 * from a NotificationItem and attaches item and delete listeners carrying the row position; those
 * listeners and the two static dialog helpers work on the adapter's public fields. sendRequest
 * posts through ApiTask with this adapter as listener. onResponse then either removes a row or
 * opens NotificationSplitBillTPinActivity. context is cast to Activity throughout, so it must be
 * one.
 */
package com.jalretix.chharo.ui.Notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.DialogButtonListener;
import unnamed.DialogDismissListener2;
import unnamed.DialogMessageListener;
import unnamed.ItemClickListener;
import unnamed.MiscHelpers;
import unnamed.NotificationClickListener;
import unnamed.NotificationItem;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

/**
 * List adapter for the notification screen. It also sends the request for the selected
 * notification and handles the reply, using type, selectedPosition and data, which must be set
 * before sendRequest or onResponse run.
 */
public class NotificationAdapter extends RecyclerView.Adapter implements ResponseListener
{
    /**
     * Cast to Activity for dialogs and requests and checked against NotificationActivity in
     * onResponse, so it has to be an Activity.
     */
    public Context context;
    /**
     * The same list object the caller passed in; removals here are seen by the owner of that list.
     */
    public ArrayList<NotificationItem> items;
    /**
     * Index removed from items after a successful delete response; it must still be in range when
     * onResponse runs.
     */
    public int selectedPosition;
    /**
     * Set by sendRequest; onResponse dismisses its progressDialog, so onResponse assumes a task
     * started there.
     */
    public ApiTask requestTask;
    /**
     * Chooses which parameters sendRequest builds and which branch onResponse takes after a
     * successful status.
     */
    public String type;
    /**
     * Detail JSON shown by showDetailDialog and forwarded as a string to the PIN screen.
     */
    public JSONObject data;

    public NotificationAdapter(Context context, ArrayList<NotificationItem> items)
    {
        this.context = context;
        this.items = items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = MiscHelpers.inflateView(parent, R.layout.adapter_notification, parent, false);
        RecyclerView.ViewHolder viewHolder = new NotificationAdapter.ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        NotificationAdapter.ViewHolder viewHolder = (NotificationAdapter.ViewHolder)holder;
        // The message is set outside the try so it shows even when details fails to parse.
        viewHolder.txvMessage.setText(items.get(position).message);
        try {
            // details holds a JSON string; the date, both listeners and the styling below are
            // applied only if it parses and contains the date key.
            JSONObject detailObject = new JSONObject(items.get(position).details);
            String date = detailObject.getString(StringDecryptor.decrypt(119834588695970491L));
            viewHolder.txvDate.setText(date);
            // Each listener keeps the position from this bind; after a removal,
            // notifyItemRangeChanged rebinds the later rows so their listeners receive the shifted
            // positions.
            viewHolder.parentLayout.setOnClickListener(new ItemClickListener(this, position));
            viewHolder.imvDelete.setOnClickListener(new NotificationClickListener(this, position));
            // The delete icon shows for one notification type only; both branches set visibility
            // so a recycled holder does not keep the previous row's state.
            if (items.get(position).type.equals(StringDecryptor.decrypt(119834519976493755L))) {
                viewHolder.imvDelete.setVisibility(View.VISIBLE);
            } else viewHolder.imvDelete.setVisibility(View.GONE);
            // One type gets the purple card with yellow text, every other type the dark card with
            // light text; both colours are set on each bind for the same recycling reason.
            if (items.get(position).type.equals(StringDecryptor.decrypt(119834464141918907L))) {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.shape_card_purple_parposal);
                viewHolder.txvMessage.setTextColor(context.getResources().getColor(R.color.color_yellow));
                viewHolder.txvDate.setTextColor(context.getResources().getColor(R.color.color_yellow));
            } else {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.shape_card_dark_parposal);
                viewHolder.txvMessage.setTextColor(context.getResources().getColor(R.color.color_light_text));
                viewHolder.txvDate.setTextColor(context.getResources().getColor(R.color.color_light_text));
            }
        }catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        // Reads items directly, so the count drops by one as soon as onResponse removes an entry.
        return items.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txvMessage)
        public TextView txvMessage;
        @BindView(R.id.txvDate)
        public TextView txvDate;
        @BindView(R.id.imvDelete)
        public ImageView imvDelete;
        @BindView(R.id.parentLayout)
        public RelativeLayout parentLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding comes first because the typeface calls need the fields set.
            ButterKnife.bind(this, itemView);
            txvMessage.setTypeface(AppFonts.bodyTypeface);
            txvDate.setTypeface(AppFonts.bodyTypeface);
        }
    }
    /**
     * Builds a details dialog from adapter.data, which must be set before the call.
     */
    public static void showDetailDialog(NotificationAdapter adapter)
    {
        final Dialog dialogView = new Dialog(adapter.context);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialogView.getWindow();
        MiscHelpers.styleDialog(0, window, dialogView, false, R.layout.dialog_proposal_details);
        TextView title = (TextView)dialogView.findViewById(R.id.title);
        ImageView imageView = (ImageView)dialogView.findViewById(R.id.imvCancel);
        TextView txvBankTitle = (TextView)dialogView.findViewById(R.id.txvBankTitle);
        TextView txvEmailTitle = (TextView)dialogView.findViewById(R.id.txvEmailTitle);
        TextView txvMobileTitle = (TextView)dialogView.findViewById(R.id.txvMobileTitle);
        TextView txvAmountTitle = (TextView)dialogView.findViewById(R.id.txvAmountTitle);
        TextView txvBank = (TextView)dialogView.findViewById(R.id.txvBank);
        TextView txvEmail = (TextView)dialogView.findViewById(R.id.txvEmail);
        TextView txvMobile = (TextView)dialogView.findViewById(R.id.txvMobile);
        TextView txvAmount = (TextView)dialogView.findViewById(R.id.txvAmount);
        Button btnYes = (Button)dialogView.findViewById(R.id.btnAccept);
        title.setTypeface(AppFonts.bodyTypeface);
        txvBankTitle.setTypeface(AppFonts.bodyTypeface);
        txvEmailTitle.setTypeface(AppFonts.bodyTypeface);
        txvMobileTitle.setTypeface(AppFonts.bodyTypeface);
        txvAmountTitle.setTypeface(AppFonts.bodyTypeface);
        txvBank.setTypeface(AppFonts.bodyTypeface);
        txvMobile.setTypeface(AppFonts.bodyTypeface);
        txvEmail.setTypeface(AppFonts.bodyTypeface);
        txvAmount.setTypeface(AppFonts.bodyTypeface);
        btnYes.setTypeface(AppFonts.bodyTypeface);
        try {
            // All seven keys are read before any text is set, so one missing key, including the
            // three read but not shown, leaves every value view empty.
            String bank = adapter.data.getString(StringDecryptor.decrypt(119833892911268539L));
            String amount = adapter.data.getString(StringDecryptor.decrypt(119833837076693691L));
            String email = adapter.data.getString(StringDecryptor.decrypt(119833807011922619L));
            String accountNo = adapter.data.getString(StringDecryptor.decrypt(119833738292445883L));
            String mobile = adapter.data.getString(StringDecryptor.decrypt(119833682457871035L));
            String nickName = adapter.data.getString(StringDecryptor.decrypt(119833648098132667L));
            String name = adapter.data.getString(StringDecryptor.decrypt(119833596558525115L));

            txvBank.setText(bank);
            txvEmail.setText(email);
            txvMobile.setText(mobile);
            // The amount line is the session currency, a fixed separator from StringDecryptor,
            // then the amount.
            txvAmount.setText(SessionStore.getCurrency((Activity) adapter.context)+StringDecryptor.decrypt(119833536428982971L)+amount);

        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Accept hands the adapter and dialog to DialogButtonListener; the cancel icon uses
        // DialogDismissListener2 with the activity.
        btnYes.setOnClickListener(new DialogButtonListener(adapter, dialogView));
        imageView.setOnClickListener(new DialogDismissListener2((Activity) adapter.context, dialogView));

        dialogView.show();
    }
    /**
     * message is not put into txvMessage here; it is only passed to DialogMessageListener for the
     * accept button.
     */
    public static void showConfirmDialog(NotificationAdapter adapter, String message)
    {
        final Dialog dialogView = new Dialog(adapter.context);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialogView.getWindow();
        MiscHelpers.styleDialog(0, window, dialogView, false, R.layout.dialog_login_message);
        TextView title = (TextView)dialogView.findViewById(R.id.title);
        ImageView imageView = (ImageView)dialogView.findViewById(R.id.imvCancel);
        TextView txvMessage = (TextView)dialogView.findViewById(R.id.txvMessage);
        Button btnYes = (Button)dialogView.findViewById(R.id.btnYes);
        title.setTypeface(AppFonts.bodyTypeface);
        btnYes.setTypeface(AppFonts.bodyTypeface);
        txvMessage.setTypeface(AppFonts.bodyTypeface);

        btnYes.setOnClickListener(new DialogMessageListener(adapter, dialogView, message));
        imageView.setOnClickListener(new DialogDismissListener2((Activity) adapter.context, dialogView));

        dialogView.show();
    }
    @Override
    public void onResponse(String result)
    {
        // Dismissed first so every branch below clears the progress dialog; requestTask must be
        // the task sendRequest started.
        requestTask.progressDialog.dismiss();
        // A result equal to this fixed string, ignoring case, is treated as a server failure and
        // not parsed.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(119834197853946555L)))
            AppDialogs.showMessageBox(context.getResources().getString(R.string.error_server_try_again), (Activity) context);
        else
        {
            ApiResponse response = new ApiResponse(result);
            String status = response.getStatus();
            try {
                // A matching status shows the data as a notice, except one specific data value,
                // which is replaced by the internet error string.
                if (status.equals(StringDecryptor.decrypt(119834159199240891L))) {
                    if (response.getData().equals(StringDecryptor.decrypt(119834146314339003L))) {
                        AppDialogs.showNotice(context.getResources().getString(R.string.error_internet_try_again), (Activity) context);
                    } else AppDialogs.showNotice(response.getData(), (Activity) context);
                } else {
                    // Otherwise data is parsed as JSON; its status code decides between the
                    // type-specific success handling and showing the server's message.
                    JSONObject object = new JSONObject(response.getData());
                    String statusCode = object.getString(StringDecryptor.decrypt(119834142019371707L));
                    if (statusCode.equals(StringDecryptor.decrypt(119834111954600635L))) {
                        // Delete success removes the row at selectedPosition and rebinds the rows
                        // after it; with 5 items and selectedPosition 1, the range change covers
                        // positions 1 to 3 of the 4 left.
                        if (type.equals(StringDecryptor.decrypt(119834099069698747L))) {
                            items.remove(selectedPosition);
                            notifyItemRemoved(selectedPosition);
                            notifyItemRangeChanged(selectedPosition, getItemCount() - selectedPosition);
                            // An emptied list switches the owning NotificationActivity to its
                            // message state; the server message is shown only while rows remain.
                            if (items.size() == 0) {
                                if (context instanceof NotificationActivity) {
                                    String message = ((NotificationActivity) context).getString(R.string.error_no_notification);
                                    ((NotificationActivity) context).txvMessage.setVisibility(View.VISIBLE);
                                    ((NotificationActivity) context).rlUpdate.setVisibility(View.GONE);
                                    ((NotificationActivity) context).rvList.setVisibility(View.GONE);
                                    ((NotificationActivity) context).txvMessage.setText(message);
                                }
                            } else
                                AppDialogs.showMessageBox(object.getString(StringDecryptor.decrypt(119834069004927675L)), (Activity) context);

                        } else if (type.equals(StringDecryptor.decrypt(119834034645189307L))) {
                            // Opens the PIN screen with the title and data under the extra keys
                            // that NotificationSplitBillTPinActivity reads back.
                            Intent intent = new Intent(context, NotificationSplitBillTPinActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119788456452244155L), context.getString(R.string.title_pin));
                            intent.putExtra(StringDecryptor.decrypt(119833514954146491L), data.toString());
                            context.startActivity(intent);
                        }
                    } else
                        AppDialogs.showMessageBox(object.getString(StringDecryptor.decrypt(119833927271006907L)), (Activity) context);
                }
            } catch (Exception e) {
                // Any failure here, including a JSON error or a ClassCastException from the
                // context casts, ends up in this handler; it shows the raw data if present, else
                // the error message.
                e.printStackTrace();
                if (response.getData() != null)
                    AppDialogs.showMessageBox(response.getData(), (Activity) context);
                else AppDialogs.showMessageBox(response.getErrorMessage(), (Activity) context);
            }
        }
    }
    /**
     * Fills parameters from tip and tPin, then starts an ApiTask with this adapter as listener so
     * onResponse receives the reply.
     */
    public void sendRequest(String tip, String tPin)
    {
        HashMap<String, String> requestParams = new RequestParams();
        RequestBuilder builder = new RequestBuilder();
        // Parameters are built only when type matches this value; the builder is given the reject
        // endpoint and session token before tip and tPin are added.
        if (type.equals(StringDecryptor.decrypt(119834300933161659L))) {
            requestParams = builder.build(context.getResources().getString(R.string.url_notification_reject),
                    SessionStore.getSessionToken(context), (Activity) context);
            requestParams.put(StringDecryptor.decrypt(119834283753292475L), tip);
            requestParams.put(StringDecryptor.decrypt(119834227918717627L), tPin);
        }
        // A task is created only when a network connection exists; otherwise an info dialog is
        // shown and requestTask keeps its previous value.
        if (AppDialogs.isNetworkConnected(context)) {
            requestTask = new ApiTask();
            requestTask.activity = (Activity) context;
            requestTask.listener = NotificationAdapter.this;
            // All parameters travel as one encoded string in the task's argument array.
            requestTask.execute(new String[]{RequestParams.encode(requestParams)});
        } else
            AppDialogs.showInfoDialog(context.getResources().getString(R.string.error_no_internet), (Activity) context);
    }
}
