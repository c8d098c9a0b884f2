/*
 * Shows each object of a JSONArray as a row with account number, name and bank name, plus an image
 * that handles clicks through a TransactionClickListener. selectedPosition marks at most one row:
 * its image gets the selected drawable and tag, and every other row the normal ones, with -1
 * selecting none. Rows are inflated from card_tran_history, and each ViewHolder binds its views
 * and sets body fonts when it is created.
 */
package com.jalretix.chharo.ui.AddMoney;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppFonts;
import unnamed.MiscHelpers;
import unnamed.StringDecryptor;
import unnamed.TransactionClickListener;

public class TransactionHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row, compared on every bind; -1 matches no index, so no row is
     * highlighted.
     */
    public int selectedPosition = -1;
    public Context context;
    public JSONArray transactions;

    public TransactionHistoryAdapter(Context c, JSONArray transactions) {
        this.context = c;
        this.transactions = transactions;
    }

    @Override
    public int getItemCount()
    {
        // The count comes straight from the array, so transactions must not be null.
        return transactions.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ViewHolder vh = (ViewHolder)holder;

        try {
            // A missing index or field throws JSONException, which is only printed, so the row can
            // keep text left over from the row it was recycled from.
            JSONObject obj = transactions.getJSONObject(i);
            vh.txvAccountNumber.setText(obj.getString(StringDecryptor.decrypt(119861741479215803L)));
            vh.txvName.setText(obj.getString(StringDecryptor.decrypt(119861655579869883L)));
            vh.txvBankName.setText(obj.getString(StringDecryptor.decrypt(119861599745295035L)));
            // The listener is given the adapter, the position, the holder and the record, so a
            // click can act on this row and on the adapter's state.
            vh.imvTranHistory.setOnClickListener(new TransactionClickListener(this, i, vh, obj));
            // The tag is set together with the drawable so that it always matches the highlight
            // state shown.
            if (selectedPosition == i) {
                vh.imvTranHistory.setImageResource(R.drawable.imv_tran_selected);
                vh.imvTranHistory.setTag(StringDecryptor.decrypt(119861561090589371L));
            } else {
                vh.imvTranHistory.setImageResource(R.drawable.imv_tran_normal);
                vh.imvTranHistory.setTag(StringDecryptor.decrypt(119861522435883707L));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated into the parent without being attached, which RecyclerView requires.
        View view = MiscHelpers.inflateView(viewGroup, R.layout.card_tran_history, viewGroup, false);
        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_account_number)
        public TextView txvAccountNumber;
        @BindView(R.id.txv_account_name)
        public TextView txvName;
        @BindView(R.id.txv_bank_name)
        public TextView txvBankName;
        @BindView(R.id.imv_Tran_history)
        public ImageView imvTranHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to happen before the typeface calls, because the fields are null until
            // then.
            ButterKnife.bind(this, itemView);
            txvAccountNumber.setTypeface(AppFonts.bodyTypeface);
            txvName.setTypeface(AppFonts.bodyTypeface);
            txvBankName.setTypeface(AppFonts.bodyTypeface);
        }

    }
}
