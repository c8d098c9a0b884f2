/*
 * Drives a cardless withdrawal form: it shows the balance, a two-item submenu and a grid of preset
 * amounts, and takes a typed amount plus, in one mode, a mobile number typed by hand or picked
 * from a contact. selectedMode decides which fields onViewClicked checks, which request
 * submitRequest builds, how onResponse shows errors and which extras the confirmation dialog
 * passes on. A submit validates the input and sends the request through an ApiTask, and a
 * successful reply opens a confirmation list whose confirm button starts
 * CardlessWithdrawalTPinActivity.
 */
package com.jalretix.chharo.ui.CardlessWithdrawal;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.jalretix.chharo.R;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.Utils.PostLoginBaseActivity;
import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;
import com.jalretix.chharo.ui.Result.ConfirmationAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.ApiTask;
import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.AmountClickListener;
import unnamed.MenuClickListener;
import unnamed.MenuItem;
import unnamed.MiscHelpers;
import unnamed.RecyclerItemClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class CardlessWithdrawalActivity extends PostLoginBaseActivity implements ResponseListener {
    /**
     * These view fields are filled by CardlessWithdrawalActivity_ViewBinding during
     * ButterKnife.bind and are null before it runs.
     */
    @BindView(R.id.txvBalanceLabel)
    public TextView txvBalanceLabel;
    @BindView(R.id.txvBalance)
    public TextView txvBalance;
    @BindView(R.id.txvCurrency)
    public TextView txvCurrency;
    @BindView(R.id.edtMobileNumber)
    public NoMenuEditText edtMobileNumber;
    @BindView(R.id.rlMobileNumber)
    public RelativeLayout rlMobileNumber;
    @BindView(R.id.edtAmount)
    public NoMenuEditText edtAmount;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.imvother)
    public ImageView imvother;
    @BindView(R.id.txvOther)
    public TextView txvOther;
    @BindView(R.id.llOther)
    public LinearLayout llOther;
    @BindView(R.id.txvor)
    public TextView txvor;
    @BindView(R.id.txvSelectAmount)
    public TextView txvSelectAmount;
    @BindView(R.id.rvAmount)
    public RecyclerView rvAmount;
    @BindView(R.id.llAmount)
    public LinearLayout llAmount;
    /**
     * Replaced on each online submit; onResponse reads its progressDialog, so a response must
     * follow a submitRequest that reached execute.
     */
    public ApiTask transferTask;
    /**
     * Current form mode, compared against fixed decrypted strings throughout; llOther clicks
     * switch it, and it starts at its own decrypted value.
     */
    public String selectedMode = StringDecryptor.decrypt(119857571065971387L);
    @BindView(R.id.tilAmount)
    public TextInputLayout tilAmount;
    /**
     * Runtime permissions checked before the contact picker is opened on API 23 and newer.
     */
    public String[] permissions = {StringDecryptor.decrypt(119857712799892155L)};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        setContentView(2131427364);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // every setTypeface below relies on it.
        ButterKnife.bind(this);

        txvBalance.setTypeface(AppFonts.titleTypeface);
        txvBalanceLabel.setTypeface(AppFonts.bodyTypeface);
        txvCurrency.setTypeface(AppFonts.bodyTypeface);
        txvOther.setTypeface(AppFonts.bodyTypeface);
        txvSelectAmount.setTypeface(AppFonts.bodyTypeface);
        txvor.setTypeface(AppFonts.bodyTypeface);
        // The currency label is the session currency followed by a fixed decrypted suffix.
        txvCurrency.setText(SessionStore.getCurrency(this) + StringDecryptor.decrypt(119857566771004091L));
        txvBalance.setText(SessionStore.getBalance(this));

        ArrayList<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(2131165367, 2131165366, getString(2131755153)));
        menuItems.add(new MenuItem(2131165380, 2131165381, getString(2131755154)));



        // Two-column submenu; taps are routed by RecyclerItemClickListener to a MenuClickListener.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(new SubMenuAdapter(this, menuItems));
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new MenuClickListener(this)));

        // Nine preset amounts shown three per row; the same list goes to both the adapter and the
        // click listener, so their indexes line up.
        ArrayList<String> amounts = new ArrayList<>();
        amounts.add(StringDecryptor.decrypt(119857467986756283L));
        amounts.add(StringDecryptor.decrypt(119857450806887099L));
        amounts.add(StringDecryptor.decrypt(119857433627017915L));
        amounts.add(StringDecryptor.decrypt(119857407857214139L));
        amounts.add(StringDecryptor.decrypt(119857382087410363L));
        amounts.add(StringDecryptor.decrypt(119857356317606587L));
        amounts.add(StringDecryptor.decrypt(119857330547802811L));
        amounts.add(StringDecryptor.decrypt(119857304777999035L));
        amounts.add(StringDecryptor.decrypt(119857274713227963L));

        rvAmount.setLayoutManager(new GridLayoutManager(this, 3));
        rvAmount.setAdapter(new AmountAdapter(this, amounts));
        rvAmount.addOnItemTouchListener(new RecyclerItemClickListener(this, new AmountClickListener(this, amounts)));

        // Rewrites the amount box as a formatted number after each edit.
        edtAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher removes itself first, because the setText below would fire
                // afterTextChanged again and recurse without end.
                edtAmount.removeTextChangedListener(this);

                try {

                    String givenstring = s.toString();
                    // Every occurrence of a decrypted substring is replaced before parsing, since
                    // Long.parseLong accepts only an optional sign and digits.
                    if (givenstring.contains(StringDecryptor.decrypt(119858369929888443L)))
                        givenstring = givenstring.replaceAll(StringDecryptor.decrypt(119858361339953851L), StringDecryptor.decrypt(119858352750019259L));
                    // Empty text, any other non-digit or a value beyond the long range throws
                    // NumberFormatException and leaves the text as typed.
                    Long longval = Long.parseLong(givenstring);

                    // Locale.US fixes the symbols the pattern produces regardless of the device
                    // locale.
                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    formatter.applyPattern(StringDecryptor.decrypt(119858348455051963L));
                    String formattedString = formatter.format(longval);

                    //setting text after format to EditText
                    edtAmount.setText(formattedString);
                    // Moves the cursor to the end, since setText would otherwise put it back at
                    // the start.
                    edtAmount.setSelection(edtAmount.getText().length());

                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }

                // Re-registered on every path, including after a parse failure, so later edits are
                // still handled.
                edtAmount.addTextChangedListener(this);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * One handler for three views, wired by the binding class and dispatched on view id.
     */
    @OnClick({R.id.btnSubmit, R.id.imvContact, R.id.llOther})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                AppDialogs.hideKeyboard(this);

                // In this mode only the amount is required: it must be non-blank and, after
                // normalizeSeparator, pass isPositiveNumber.
                if (selectedMode.equals(StringDecryptor.decrypt(119857558181069499L))) {
                    if (MiscHelpers.getTrimmedLength(edtAmount) == 0) {
                        Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!AppDialogs.isPositiveNumber(AppDialogs.normalizeSeparator(edtAmount.getText().toString()))) {
                        Toast.makeText(this, 2131755242, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitRequest();
                } else {
                    // Otherwise both fields must be non-blank, the mobile number must pass
                    // isEightDigits and the amount the same positive check; each failure shows a
                    // toast and stops the submit.
                    if ((MiscHelpers.getTrimmedLength(edtMobileNumber) == 0) || (MiscHelpers.getTrimmedLength(edtAmount) == 0)) {
                        Toast.makeText(this, getResources().getString(2131755282), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((!AppDialogs.isEightDigits(edtMobileNumber.getText().toString()))) {
                        Toast.makeText(this, AppDialogs.shortMobileNumberError(this, edtMobileNumber.getText().toString()), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!AppDialogs.isPositiveNumber(AppDialogs.normalizeSeparator(edtAmount.getText().toString()))) {
                        Toast.makeText(this, 2131755242, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitRequest();
                }

                break;
            case R.id.imvContact:
                try {
                    // Below API 23 permissions are granted at install time, so the picker opens
                    // straight away.
                    if (Build.VERSION.SDK_INT >= 23) {
                        ArrayList<String> list = new ArrayList<>();
                        boolean valid = false;

                        // Collects only the permissions not yet granted.
                        for (String permission : permissions) {
                            if (ContextCompat.checkSelfPermission(this, permission) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                list.add(permission);
                            }
                        }

                        // If all are granted the picker opens now; otherwise they are requested
                        // with code 1 and a toast is shown, and a grant arrives later in
                        // onRequestPermissionsResult.
                        if (list.isEmpty()) {
                            valid = true;
                        } else {
                            String[] permissions = list.toArray(new String[list.size()]);
                            ActivityCompat.requestPermissions(this, permissions, 1);
                        }
                        if (valid) {
                            openGallery();
                        } else
                            Toast.makeText(this, getResources().getString(2131755201), Toast.LENGTH_LONG).show();
                    } else {
                        openGallery();
                    }
                } catch (Exception e) {
                    // Any failure while checking permissions or opening the picker is only logged.
                    e.printStackTrace();
                }
                break;
            case R.id.llOther:
                // Toggles the mobile-number row and its icon, switching selectedMode between two
                // decrypted values; focus moves to the number field when the row is shown.
                if (selectedMode.equals(StringDecryptor.decrypt(119857536706233019L))) {
                    imvother.setImageResource(2131165529);
                    rlMobileNumber.setVisibility(View.VISIBLE);
                    selectedMode = StringDecryptor.decrypt(119857515231396539L);
                    edtMobileNumber.requestFocus();
                } else {
                    imvother.setImageResource(2131165528);
                    rlMobileNumber.setVisibility(View.GONE);
                    selectedMode = StringDecryptor.decrypt(119857489461592763L);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens the picker only for request code 1 with a non-empty result and a granted check of
        // the listed permission.
        if (requestCode == 1 && grantResults.length > 0
                && ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(119856664827871931L)) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Request code 1 is the one openGallery passes to startActivityForResult; a cancelled pick
        // is ignored.
        if (resultCode == RESULT_OK && reqCode == 1) {
            StringDecryptor.decrypt(119857244648456891L);
            Uri contactData = data.getData();
            // Reads one column from the first row of the picked item.
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            c.moveToFirst();
            String number = c.getString(c.getColumnIndex(StringDecryptor.decrypt(119857240353489595L)));
            c.close();

            // Each replaceAll treats its first argument as a regular expression; these passes
            // rewrite decrypted patterns in the number before AppDialogs.lastEightChars shortens
            // it and it fills edtMobileNumber.
            if (number.contains(StringDecryptor.decrypt(119857214583685819L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119857205993751227L), StringDecryptor.decrypt(119857193108849339L));
            }

            if (number.contains(StringDecryptor.decrypt(119857188813882043L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119857180223947451L), StringDecryptor.decrypt(119857167339045563L));
            }

            if (number.contains(StringDecryptor.decrypt(119857163044078267L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119857154454143675L), StringDecryptor.decrypt(119857141569241787L));
            }

            if (number.contains(StringDecryptor.decrypt(119857137274274491L))) {
                number = number.replaceAll(StringDecryptor.decrypt(119857128684339899L), StringDecryptor.decrypt(119857120094405307L));
            }

            number = number.replaceAll(StringDecryptor.decrypt(119857115799438011L), StringDecryptor.decrypt(119857098619568827L));
            number = number.replaceAll(StringDecryptor.decrypt(119857094324601531L), StringDecryptor.decrypt(119857038490026683L));
            number = number.replaceAll(StringDecryptor.decrypt(119857034195059387L), StringDecryptor.decrypt(119857004130288315L));
            number = AppDialogs.lastEightChars(number);

            edtMobileNumber.setText(number);
        }

    }

    public final void openGallery() {
        // Starts an activity for result under code 1, using a decrypted action, URI and MIME type.
        Uri uri = Uri.parse(StringDecryptor.decrypt(119856999835321019L));
        Intent intent = new Intent(StringDecryptor.decrypt(119856918230942395L), uri);
        intent.setType(StringDecryptor.decrypt(119856802266825403L));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is closed before any branch runs, including the error paths.
        transferTask.progressDialog.dismiss();

        // A response equal to one fixed decrypted string gets a resource message and is not
        // parsed.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(119856359885193915L))) {
            AppDialogs.showMessageBox(getResources().getString(2131755027), this);
        } else {
            final ApiResponse apiResponse = new ApiResponse(response);
            String lresponse = apiResponse.getStatus();

            try {

                // When the outer status matches one value, the data is shown as a notice, with a
                // resource text used in place of one specific data value.
                if (lresponse.equals(StringDecryptor.decrypt(119856321230488251L))) {

                    if (apiResponse.getData().equals(StringDecryptor.decrypt(119856308345586363L))) {
                        AppDialogs.showNotice(getResources().getString(2131755029), this);
                    } else
                        AppDialogs.showNotice(apiResponse.getData(), this);
                } else {
                    // Otherwise the data must be a JSON object with a status field; one status
                    // value leads to the confirmation dialog built from another field, and any
                    // other shows the error field as an error or a message box depending on
                    // selectedMode.
                    JSONObject json = new JSONObject(apiResponse.getData());
                    String status = json.getString(StringDecryptor.decrypt(119856304050619067L));

                    if (status.equals(StringDecryptor.decrypt(119856273985847995L))) {
                        String dataString = json.getString(StringDecryptor.decrypt(119856261100946107L));
                        showConfirmationDialog(dataString);
                    } else {
                        if (selectedMode.equals(StringDecryptor.decrypt(119856226741207739L))) {
                            AppDialogs.showErrorMessage(json.getString(StringDecryptor.decrypt(119856149431796411L)), this);
                        } else
                            AppDialogs.showMessageBox(json.getString(StringDecryptor.decrypt(119856115072058043L)), this);
                    }
                }
            } catch (Exception ex) {
                // Malformed JSON or an absent key lands here; the raw data is shown, or the error
                // message when the data is null.
                ex.printStackTrace();
                if (apiResponse.getData() != null) {
                    AppDialogs.showMessageBox(apiResponse.getData(), this);
                } else
                    AppDialogs.showMessageBox(apiResponse.getErrorMessage(), this);
            }
        }
    }

    /**
     * Lists the reply's fields in a dialog whose confirm button hands off to
     * CardlessWithdrawalTPinActivity.
     */
    public final void showConfirmationDialog(String dataString) {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MiscHelpers.styleDialog(0, dialog.getWindow(), dialog, false, 2131427545);

        TextView txvTitle = dialog.findViewById(R.id.title);
        ImageView imvCross = dialog.findViewById(R.id.imvCross);
        imvCross.setVisibility(View.VISIBLE);

        RecyclerView rvList = dialog.findViewById(2131231203);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        btnConfirm.setVisibility(View.VISIBLE);

        txvTitle.setTypeface(AppFonts.bodyTypeface);
        btnConfirm.setTypeface(AppFonts.bodyTypeface);
        // The reply is trimmed and split on a decrypted delimiter; each piece becomes one row of
        // ConfirmationAdapter.
        String[] data = SessionStore.splitString(dataString.trim(), StringDecryptor.decrypt(119856080712319675L));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new ConfirmationAdapter(this, data));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Both modes forward a value from this activity's launching intent plus the amount
                // text, and the second mode also adds the mobile number; if selectedMode matches
                // neither, the dialog just closes.
                if (selectedMode.equals(StringDecryptor.decrypt(119858266850673339L))) {
                    Intent intent = new Intent(CardlessWithdrawalActivity.this, CardlessWithdrawalTPinActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119858245375836859L), getIntent().getStringExtra(StringDecryptor.decrypt(119858176656360123L)));
                    // The key comes from MiscHelpers.putEncodedExtra, which also receives the
                    // intent; the amount is stored under whatever key it returns.
                    intent.putExtra(MiscHelpers.putEncodedExtra(119858073577145019L, intent, StringDecryptor.decrypt(119858107936883387L), 119858052102308539L), edtAmount.getText().toString());
                    startActivity(intent);
                } else if (selectedMode.equals(StringDecryptor.decrypt(119858022037537467L))) {
                    Intent intent = new Intent(CardlessWithdrawalActivity.this, CardlessWithdrawalTPinActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(119857996267733691L), getIntent().getStringExtra(StringDecryptor.decrypt(119857927548256955L)));
                    intent.putExtra(MiscHelpers.putEncodedExtra(119857824469041851L, intent, StringDecryptor.decrypt(119857858828780219L), 119857798699238075L), edtMobileNumber.getText().toString());
                    intent.putExtra(StringDecryptor.decrypt(119857742864663227L), edtAmount.getText().toString());
                    startActivity(intent);
                }
            }
        });
        imvCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds the request for the current mode and sends it if the device is online.
     */
    public void submitRequest() {

        RequestParams params = new RequestParams();
        RequestBuilder builder = new RequestBuilder();

        // Each mode uses its own resource request name plus the session token, then adds the
        // normalised amount; the second mode's key comes from MiscHelpers.putTextAndGetKey, which
        // also gets the mobile field, and an unmatched mode sends an empty RequestParams.
        if (selectedMode.equals(StringDecryptor.decrypt(119856523093951163L))) {
            params = builder.build(getResources().getString(2131755055), SessionStore.getSessionToken(this), this);
            params.put(StringDecryptor.decrypt(119856501619114683L), AppDialogs.normalizeSeparator(edtAmount.getText().toString()));
        } else if (selectedMode.equals(StringDecryptor.decrypt(119856471554343611L))) {
            params = builder.build(getResources().getString(2131755052), SessionStore.getSessionToken(this), this);
            String key = StringDecryptor.decrypt(119856445784539835L);
            params.put(MiscHelpers.putTextAndGetKey(edtMobileNumber, params, key, 119856389949964987L), AppDialogs.normalizeSeparator(edtAmount.getText().toString()));
        }

        // A fresh ApiTask is made per submit, with activity and listener set before execute; when
        // offline, only an info dialog is shown.
        if (AppDialogs.isNetworkConnected(this)) {
            transferTask = new ApiTask();
            transferTask.activity = this;
            transferTask.listener = this;
            transferTask.execute(RequestParams.encode(params));
        } else
            AppDialogs.showInfoDialog(getResources().getString(2131755310), this);
    }

}
