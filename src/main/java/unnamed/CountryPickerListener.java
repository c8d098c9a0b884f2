/*
 * Handles a tap in the country list dialog: it reads the tapped ContactItem, writes its name into
 * the sign-up form's country field and countryId, and then closes the dialog. Each element of
 * countries must be a ContactItem, or the cast throws.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.preLogin.SignUp.SignUpFormActivity;

import java.util.ArrayList;

public class CountryPickerListener implements RecyclerItemClickListener.OnItemClickListener {

    public final SignUpFormActivity activity;
    public final ArrayList countries;
    public final Dialog dialog;

    public CountryPickerListener(SignUpFormActivity activity, ArrayList countries, Dialog dialog) {
        this.activity = activity;
        this.countries = countries;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The same element is read twice, and its name is used both as visible text and as
        // countryId.
        activity.edtCountry.setText(((ContactItem) countries.get(position)).name);
        activity.countryId = ((ContactItem) countries.get(position)).name;

        dialog.dismiss();
    }
};
