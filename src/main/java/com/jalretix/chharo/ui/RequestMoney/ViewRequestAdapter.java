/*
 * Shows a list of incoming money requests and carries out an action on one through a network call.
 * onBindViewHolder fills each row from a RequestItem and hands the accept and deny buttons to
 * listeners that get this adapter and the item. submitRequest reads the shared fields requestId,
 * requestType, requestValue and extraValue, so they must be set before it runs. It builds
 * parameters by request type and starts an ApiTask whose reply returns to onResponse, which may
 * show a message, open RequestMoneyTPinActivity, or store a new balance and confirm it. The
 * context is cast to Activity throughout, so it must be one.
 */
package com.jalretix.chharo.ui.RequestMoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppDialogs;
import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppFonts;
import unnamed.CloseListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmListener;
import unnamed.DenyListener;
import unnamed.RequestBuilder;
import unnamed.RequestClickListener;
import unnamed.RequestItem;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.UiUtils;

/**
 * Implements ResponseListener so that the ApiTask started in submitRequest can hand its raw reply
 * back to onResponse.
 */
public class ViewRequestAdapter extends RecyclerView.Adapter implements ResponseListener
{
    /**
     * Rows in display order; getItemCount and onBindViewHolder both read this list as it was
     * passed in.
     */
    public ArrayList<RequestItem> items;
    public Context context;
    /**
     * Task of the latest submitRequest. onResponse dismisses its progress dialog, so it must still
     * refer to the task whose reply is arriving.
     */
    public ApiTask requestTask;
    /**
     * This field and the three below carry the pending action between the click listeners,
     * showRequestDialog, submitRequest and onResponse; requestType picks the branch in the last
     * three.
     */
    public String requestId;
    public String requestType;
    public String requestValue;
    public String extraValue;

    public ViewRequestAdapter(Context context, ArrayList<RequestItem> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i)
    {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewRequestAdapter.ViewHolder holder = (ViewRequestAdapter.ViewHolder) viewHolder;
        final RequestItem item = items.get(i);

        holder.txvNameValue.setText(item.fromName);
        holder.txvMobileNoValue.setText(item.fromMobile);
        holder.txvDateValue.setText(item.createdDate);
        // The amount text is built as the session's currency symbol, then a decoded constant
        // string, then the item's amount.
        holder.txvAmountValue.setText(SessionStore.getCurrencySymbol((Activity) context) + StringDecryptor.decrypt(119822665866756795L)+ item.amount);
        holder.txvRemarksValue.setText(item.remarks);

        // Fresh listeners are made on every bind, so a recycled row always acts on the item it now
        // shows, not the one it showed before.
        holder.btnAccept.setOnClickListener(new RequestClickListener(this, item));

        holder.btnDeny.setOnClickListener(new DenyListener(this, item));
    }

    @Override
    public void onResponse(String response)
    {
        // Dismissed before anything else so the progress dialog closes on every path, including
        // the early return just below.
        requestTask.progressDialog.dismiss();

        // One decoded reply string counts as a failure with no payload: a fixed resource message
        // is shown and no parsing is tried.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119822382398915259L)))
        {
            AppDialogs.showMessageBox(context.getResources().getString(2131755027), (Activity) context);
            return;
        }

        ApiResponse apiResponse = new ApiResponse(response);

        String status = apiResponse.getStatus();

        try
        {
            // When the status matches this decoded value, the data is plain text rather than JSON.
            // One specific data value is swapped for a resource string, and any other value is
            // shown as it is.
            if (status.equals(StringDecryptor.decrypt(119822343744209595L)))
            {
                if (apiResponse.getData().equals(StringDecryptor.decrypt(119822330859307707L)))
                {
                    AppDialogs.showNotice(context.getResources().getString(2131755029), (Activity) context);
                    return;
                }

                AppDialogs.showNotice(apiResponse.getData(), (Activity) context);
            }
            else
            {
                // Any other status means the data must be JSON. Bad JSON or a missing key throws
                // JSONException, which falls through to the catch below.
                JSONObject jsonObject = new JSONObject(apiResponse.getData());
                String result = jsonObject.getString(StringDecryptor.decrypt(119822326564340411L));

                // Only a matching result goes on to act on requestType; any other result shows the
                // JSON's message field as an error.
                if (result.equals(StringDecryptor.decrypt(119822296499569339L)))
                {
                    if (requestType.equals(StringDecryptor.decrypt(119822283614667451L)))
                    {
                        // For this request type the flow continues in RequestMoneyTPinActivity,
                        // which gets a resource string and requestId as extras.
                        Intent intent = new Intent(context, RequestMoneyTPinActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(119788456452244155L), context.getString(2131755466));
                        intent.putExtra(StringDecryptor.decrypt(119822184830419643L), requestId);
                        context.startActivity(intent);
                    }
                    else if (requestType.equals(StringDecryptor.decrypt(119822146175713979L)))
                    {
                        // For the other type the payload is a nested JSON string holding a new
                        // balance and a message. A requestType that matches neither branch does
                        // nothing here.
                        String data = jsonObject.getString(StringDecryptor.decrypt(119822124700877499L));
                        JSONObject jsonData = new JSONObject(data);

                        String balance = jsonData.getString(StringDecryptor.decrypt(119822090341139131L));
                        String msg = jsonData.getString(StringDecryptor.decrypt(119821978671989435L));

                        // The returned balance is saved to the session before the confirmation is
                        // shown, so later screens read the updated value.
                        SessionStore.storeValue((Activity) context, balance);

                        Activity activity = (Activity) context;
                        new ConfirmDialog(activity, msg, activity.getResources().getString(2131755035),
                                activity.getResources().getString(2131755016), AppFonts.bodyTypeface, AppDialogs.dismissText).show();
                    }
                }
                else
                {
                    AppDialogs.showMessageBox(jsonObject.getString(StringDecryptor.decrypt(119821892772643515L)), (Activity) context);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception from the branches above lands here. The raw data is shown if there is
            // any, and otherwise the reply's error message.
            e.printStackTrace();

            if (apiResponse.getData() != null)
            {
                AppDialogs.showMessageBox(apiResponse.getData(), (Activity) context);
            }
            else
            {
                AppDialogs.showMessageBox(apiResponse.getErrorMessage(), (Activity) context);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Inflated without attaching to the parent (false), because RecyclerView adds the row view
        // itself.
        View view = UiUtils.inflateView(viewGroup, 2131427546, viewGroup, false);

        ViewRequestAdapter.ViewHolder viewHolder = new ViewRequestAdapter.ViewHolder(view);

        return viewHolder;
    }

    /**
     * Static nested holder whose constructor fills the bound fields and then applies the body
     * typeface to every label, value and button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txv_name)
        public TextView txvName;
        @BindView(R.id.txv_name_value)
        public TextView txvNameValue;
        @BindView(R.id.txv_mobile_no)
        public TextView txvMobileNo;
        @BindView(R.id.txv_mobile_no_value)
        public TextView txvMobileNoValue;
        @BindView(R.id.txv_date)
        public TextView txvDate;
        @BindView(R.id.txv_date_value)
        public TextView txvDateValue;
        @BindView(R.id.txv_amount)
        public TextView txvAmount;
        @BindView(R.id.txv_amount_value)
        public TextView txvAmountValue;
        @BindView(R.id.txv_remarks)
        public TextView txvRemarks;
        @BindView(R.id.txv_remarks_value)
        public TextView txvRemarksValue;
        @BindView(R.id.btn_accept)
        public Button btnAccept;
        @BindView(R.id.btn_deny)
        public Button btnDeny;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Fills the @BindView fields through the ViewHolder_ViewBinding class. It must run
            // before the typeface calls below, which would otherwise dereference null fields.
            ButterKnife.bind(this, itemView);

            txvName.setTypeface(AppFonts.bodyTypeface);
            txvNameValue.setTypeface(AppFonts.bodyTypeface);
            txvMobileNo.setTypeface(AppFonts.bodyTypeface);
            txvMobileNoValue.setTypeface(AppFonts.bodyTypeface);
            txvDate.setTypeface(AppFonts.bodyTypeface);
            txvDateValue.setTypeface(AppFonts.bodyTypeface);
            txvAmount.setTypeface(AppFonts.bodyTypeface);
            txvAmountValue.setTypeface(AppFonts.bodyTypeface);
            txvRemarks.setTypeface(AppFonts.bodyTypeface);
            txvRemarksValue.setTypeface(AppFonts.bodyTypeface);
            btnAccept.setTypeface(AppFonts.bodyTypeface);
            btnDeny.setTypeface(AppFonts.bodyTypeface);
        }
    }

    /**
     * Builds and shows the dialog for editing a request, reading adapter.requestType and
     * requestValue. The confirm and close actions go to listeners that get the adapter, the dialog
     * and the input fields.
     */
    public static void showRequestDialog(final ViewRequestAdapter adapter)
    {
        Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Called before the findViewById lookups below, which search the dialog's own content.
        UiUtils.styleDialog(0, dialog.getWindow(), dialog, false, 2131427356);

        TextView title = dialog.findViewById(R.id.title);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        ImageView imvClose = dialog.findViewById(R.id.imv_close);
        TextInputLayout tilRequestUpdate = dialog.findViewById(R.id.til_request_update_value);
        TextInputLayout tilOtherUpdate = dialog.findViewById(R.id.til_other_request_update_value);
        NoMenuEditText edtRequestUpdate = dialog.findViewById(R.id.edt_request_update_value);
        NoMenuEditText edtOtherUpdate = dialog.findViewById(R.id.edt_other_request_update_value);

        // Input filters go only on the first edit field; the second one is left unfiltered.
        AppDialogs.attachInputFilters(new NoMenuEditText[]{edtRequestUpdate}, (Activity) adapter.context);

        title.setTypeface(AppFonts.bodyTypeface);
        btnConfirm.setTypeface(AppFonts.bodyTypeface);

        // One decoded request type shows the first field, prefilled with requestValue, and hides
        // the second. Every other type shows the empty second field instead.
        if (adapter.requestType.equals(StringDecryptor.decrypt(119822652981854907L)))
        {
            edtRequestUpdate.setText(adapter.requestValue);
            tilRequestUpdate.setVisibility(View.VISIBLE);
            tilOtherUpdate.setVisibility(View.GONE);
        }
        else
        {
            tilRequestUpdate.setVisibility(View.GONE);
            tilOtherUpdate.setVisibility(View.VISIBLE);
        }

        // Both edit fields are passed to the confirm listener whichever one is visible, together
        // with the dialog so the listener can close it.
        btnConfirm.setOnClickListener(new ConfirmListener(adapter, edtRequestUpdate, dialog, edtOtherUpdate));

        imvClose.setOnClickListener(new CloseListener(adapter, dialog));

        dialog.show();
    }

    /**
     * Sends the pending action to the server using the shared request fields.
     */
    public void submitRequest()
    {
        // Starts as empty parameters. Each recognised request type replaces them with a
        // session-based request built for its own resource string, then adds its keys.
        HashMap params = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();

        if (requestType.equals(StringDecryptor.decrypt(119822622917083835L)))
        {
            params = requestBuilder.build(context.getResources().getString(2131755090), SessionStore.getSession(context), (Activity) context);
            params.put(StringDecryptor.decrypt(119822592852312763L), requestValue);
            params.put(StringDecryptor.decrypt(119822562787541691L), requestId);
        }
        else if (requestType.equals(StringDecryptor.decrypt(119822524132836027L)))
        {
            // The second type sends extraValue as a third key on top of requestValue and
            // requestId.
            params = requestBuilder.build(context.getResources().getString(2131755091), SessionStore.getSession(context), (Activity) context);
            params.put(StringDecryptor.decrypt(119822502657999547L), requestValue);
            params.put(StringDecryptor.decrypt(119822472593228475L), requestId);
            params.put(StringDecryptor.decrypt(119822433938522811L), extraValue);
        }

        // The network is checked first. When offline an info dialog is shown, no task starts, and
        // requestTask keeps its previous value.
        if (AppDialogs.isNetworkConnected(context))
        {
            // A new task is made on every call and stored so that onResponse can dismiss its
            // progress dialog.
            requestTask = new ApiTask();
            requestTask.activity = (Activity) context;
            requestTask.listener = this;
            // The parameter map is encoded by RequestParams before being passed to the task.
            requestTask.execute(RequestParams.encode(params));
        }
        else
        {
            AppDialogs.showInfoDialog(context.getResources().getString(2131755310), (Activity) context);
        }
    }
}
