/*
 * Entertainment landing screen: it shows the stored balance and currency and a two-column grid
 * holding one menu entry. Taps on the grid go through RecyclerItemClickListener to
 * EntertainmentItemClickHandler. A picker flow is tied together by request code 1.
 * onRequestPermissionsResult starts an activity for result with that code once the checked
 * permission is granted. onActivityResult, for that code with RESULT_OK, reads one column from the
 * first row behind the returned data URI and rewrites the value with a chain of replaceAll calls.
 */
package com.jalretix.chharo.ui.Entertainment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;

import java.util.ArrayList;

import unnamed.AppFonts;
import unnamed.EntertainmentItemClickHandler;
import unnamed.MenuItem;
import unnamed.RecyclerItemClickListener;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;
import unnamed.AppDialogs;

public class EntertainmentActivity extends PostLoginBaseActivity implements ResponseListener {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public String category;
    @BindView(R.id.txv_balancelabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txv_balance)
    public TextView txvBalance;
    @BindView(R.id.txv_currency)
    public TextView txvCurrency;

    /**
     * category gets a value here, and onCreate assigns it again from another
     * StringDecryptor.decrypt call.
     */
    public EntertainmentActivity() {
        StringDecryptor.decrypt(119848792152818363L);
        category = StringDecryptor.decrypt(119848650418897595L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled; that is the code
        // onRequestPermissionsResult passes to startActivityForResult. Any other result gets the
        // super call alone.
        if(resultCode == RESULT_OK){
            if(requestCode == 1) {
                StringDecryptor.decrypt(119847958929162939L);
                Uri contactData = data.getData();
                // Assumes data, its URI and the query result are non-null and that the cursor has
                // a row: the return value of moveToFirst is not checked, so an empty cursor makes
                // the getString call throw.
                @SuppressLint("Recycle") Cursor c =  getContentResolver().query(contactData, null, null, null, null);
                c.moveToFirst();
                String number = c.getString(c.getColumnIndex(StringDecryptor.decrypt(119847954634195643L)));
                c.close();
                // Each guarded rewrite runs only when the number contains the tested text;
                // contains checks literal text, while replaceAll reads its first argument as a
                // regular expression.
                if (number.contains(StringDecryptor.decrypt(119847928864391867L))) {
                    number= number.replaceAll(StringDecryptor.decrypt(119847920274457275L), StringDecryptor.decrypt(119847907389555387L));
                }
                if (number.contains(StringDecryptor.decrypt(119847903094588091L))) {
                    number= number.replaceAll(StringDecryptor.decrypt(119847894504653499L), StringDecryptor.decrypt(119847881619751611L));
                }
                if (number.contains(StringDecryptor.decrypt(119847877324784315L))) {
                    number= number.replaceAll(StringDecryptor.decrypt(119847868734849723L), StringDecryptor.decrypt(119847855849947835L));
                }
                if (number.contains(StringDecryptor.decrypt(119847851554980539L))) {
                    number= number.replaceAll(StringDecryptor.decrypt(119847842965045947L), StringDecryptor.decrypt(119847834375111355L));
                }
                // the normalised number is not used any further
                number= number.replaceAll(StringDecryptor.decrypt(119847830080144059L), StringDecryptor.decrypt(119847812900274875L));
                number= number.replaceAll(StringDecryptor.decrypt(119847808605307579L), StringDecryptor.decrypt(119847752770732731L));
                number= number.replaceAll(StringDecryptor.decrypt(119847748475765435L), StringDecryptor.decrypt(119847718410994363L));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();

        AppDialogs.loadTypefaces(this);

        // Raw layout resource id; ButterKnife.bind must follow it so the annotated views can be
        // found in this content.
        setContentView(2131427371);

        ButterKnife.bind(this);
        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency followed by a fixed decrypted suffix, and the
        // balance text comes from SessionStore unchanged.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119848646123930299L));
        txvBalance.setText(SessionStore.getBalance(this));
        category=StringDecryptor.decrypt(119848637533995707L);
        ArrayList<MenuItem> lmenus = new ArrayList<>();
        // The single grid entry passes the same id for both of its first two arguments.
        lmenus.add(new MenuItem(
                2131165530, 2131165530,
                StringDecryptor.decrypt(119848633239028411L)));
        // With two columns, the single entry takes one of the two cells in the first row.
        rvList.setLayoutManager(new GridLayoutManager(this,2));
        SubMenuAdapter subMenuAdapter=new SubMenuAdapter(this,lmenus);
        rvList.setAdapter(subMenuAdapter);
        // Item taps are caught by a touch listener on the RecyclerView rather than inside
        // SubMenuAdapter; EntertainmentItemClickHandler is given this activity.
        RecyclerView.OnItemTouchListener mScrollTouchListener =
                new RecyclerItemClickListener(this, new EntertainmentItemClickHandler(this));
        rvList.addOnItemTouchListener(mScrollTouchListener);

    }



    @Override
    public void onResponse(String message) {
        throw null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the code passed to startActivityForResult below and the code checked in
        // onActivityResult.
        if (requestCode == 1) {
            // The grant is confirmed by calling checkSelfPermission again rather than by reading
            // grantResults, but a non-empty result array is still required, so a cancelled request
            // does nothing.
            if (grantResults.length > 0
                    && ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(119847379108577979L))
                    == PackageManager.PERMISSION_GRANTED) {

                Uri uri = Uri.parse(StringDecryptor.decrypt(119847714116027067L));
                Intent intent = new Intent(StringDecryptor.decrypt(119847632511648443L), uri);
                intent.setType(StringDecryptor.decrypt(119847516547531451L));
                startActivityForResult(intent, 1);

            }
        }
    }
}
