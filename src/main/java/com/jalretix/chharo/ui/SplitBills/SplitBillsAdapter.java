/*
 * Shows one editable row per SplitItem in a list it shares with its caller, and writes edits back
 * into that list so the owning activity reads current mobile numbers and amounts straight from it.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor attaches text watchers and a
 * contact button listener. onBindViewHolder fills each row from its item, locks the first row to
 * the signed-in user's number, and hides the amount field for one split type. Tapping the contact
 * button records which mobile field is waiting, checks the listed permission, and opens a contact
 * picker whose result the hosting activity writes into that field.
 */
package com.jalretix.chharo.ui.SplitBills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.NoMenuEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.SplitItem;
import unnamed.AppDialogs;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.SessionStore;
import unnamed.AppFonts;

public class SplitBillsAdapter extends RecyclerView.Adapter {
    /**
     * This is cast to Activity in several places, so the adapter has to be created with an
     * Activity.
     */
    public Context context;
    /**
     * The caller's list is kept as the same object, and the text watchers change its elements in
     * place.
     */
    public ArrayList<SplitItem> items;
    /**
     * Compared with one fixed string in onBindViewHolder to decide whether the amount field is
     * shown.
     */
    public String splitType;
    /**
     * Set on every contact-button tap to that row's mobile field, so the activity knows where to
     * put the picked number; a later tap replaces it.
     */
    public NoMenuEditText pendingMobileField;
    /**
     * Permissions that must all be granted before the contact picker opens.
     */
    public String[] permissions = {StringDecryptor.decrypt(119809514676896443L)};

    public SplitBillsAdapter(Context context, String splitType, ArrayList<SplitItem> items) {
        this.context = context;
        this.splitType = splitType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever returns this adapter's ViewHolder, so the cast holds.
        ViewHolder h = (ViewHolder) holder;
        // Rows are numbered from 1 for display, so position 0 shows "1".
        h.txvCount.setText(String.valueOf(position + 1));
        DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(119809372942975675L));

        // Row 0 belongs to the signed-in user. Its number comes from the session rather than the
        // item, the field cannot take focus, and the contact button is hidden and made
        // unclickable.
        if (position == 0) {
            h.edtMobileNumber.setText(SessionStore.getMobileNumber((Activity) context));
            h.edtMobileNumber.setFocusable(false);
            h.edtMobileNumber.setFocusableInTouchMode(false);
            h.imvContact.setClickable(false);
            h.imvContact.setVisibility(View.GONE);
            // A non-empty amount is parsed and reformatted with the pattern above, for example an
            // unrounded equal share. An empty amount is shown unchanged, because Double.valueOf
            // would throw on it.
            if (!items.get(position).amount.isEmpty()) {
                h.edtAmount.setText(decimalFormat.format(Double.valueOf(items.get(position).amount)));
            } else {
                h.edtAmount.setText(items.get(position).amount);
            }

        } else {
            // Other rows switch every setting back on, because a recycled holder may come from row
            // 0 with these turned off.
            h.imvContact.setVisibility(View.VISIBLE);
            h.imvContact.setClickable(true);
            h.edtMobileNumber.setFocusable(true);
            h.edtMobileNumber.setFocusableInTouchMode(true);
            h.edtMobileNumber.setText(items.get(position).mobile);
            if (!items.get(position).amount.isEmpty()) {
                h.edtAmount.setText(decimalFormat.format(Double.valueOf(items.get(position).amount)));
            } else {
                h.edtAmount.setText(items.get(position).amount);
            }
        }

        // Visibility is set in both branches so a recycled row never keeps the state of its
        // previous item.
        if (splitType.equals(StringDecryptor.decrypt(119809351468139195L))) {
            h.edtAmount.setVisibility(View.GONE);
        } else {
            h.edtAmount.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = MiscHelpers.inflateView(parent, R.layout.row_split_bills, parent, false);
        return new ViewHolder(contactView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131231368)
        public TextView txvCount;

        @BindView(2131230961)
        public NoMenuEditText edtMobileNumber;

        @BindView(2131231027)
        public ImageView imvContact;

        @BindView(2131230945)
        public NoMenuEditText edtAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to happen before the typeface calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);
            txvCount.setTypeface(AppFonts.bodyTypeface);
            edtMobileNumber.setTypeface(AppFonts.bodyTypeface);
            edtAmount.setTypeface(AppFonts.bodyTypeface);

            // Input filters go on the amount field only; the mobile field is left without them.
            AppDialogs.attachInputFilters(new NoMenuEditText[]{edtAmount}, (Activity) context);

            imvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The field is remembered before the permission check. If a permission
                        // request intervenes, the activity reopens the picker later and the result
                        // still lands in this row.
                        pendingMobileField = edtMobileNumber;
                        // Runtime permission checks only apply from API 23; on older versions the
                        // picker opens directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // If something is missing, the system request is raised and the toast
                            // is shown. After a grant, the activity's onRequestPermissionsResult
                            // opens the picker.
                            if (requestContactPermissions()) {
                                openContactPicker();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            openContactPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            edtMobileNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change stores the whole text in the item at the holder's current
                    // adapter position. This also fires when onBindViewHolder calls setText,
                    // writing back the value just shown.
                    items.get(getAdapterPosition()).mobile = s.toString();
                }
            });


            edtAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Works the same way for the amount, so the activity validation reads what is
                    // on screen.
                    items.get(getAdapterPosition()).amount = s.toString();
                }
            });

        }
    }

    /**
     * Returns true only when every entry in permissions is already granted. Otherwise it asks for
     * the missing ones with request code 1 and returns false, and the outcome arrives in the
     * activity's callback.
     */
    public boolean requestContactPermissions() {
        boolean success = false;
        List<String> pending = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                pending.add(permission);
        }

        if (!pending.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) context, pending.toArray(new String[pending.size()]), 1);
        } else {
            success = true;
        }

        return success;
    }


    /**
     * Starts the picker with request code 1, the same code the activity's onActivityResult and
     * onRequestPermissionsResult test for.
     */
    public final void openContactPicker() {
        Uri uri = Uri.parse(StringDecryptor.decrypt(119809291338597051L));
        Intent intent = new Intent(StringDecryptor.decrypt(119809209734218427L), uri);
        intent.setType(StringDecryptor.decrypt(119809093770101435L));
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
