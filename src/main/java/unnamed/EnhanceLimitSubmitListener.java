/*
 * Handles a submit click on the RequestEnhanceLimit form. It checks that four fields are filled
 * and that the email matches the pattern, then builds request parameters with the session key. It
 * starts an ApiTask that reports back to the activity, or shows a no-internet dialog when there is
 * no connection.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Settings.RequestEnhanceLimit;

import java.util.HashMap;

public class EnhanceLimitSubmitListener implements View.OnClickListener {
    public final RequestEnhanceLimit activity;

    public EnhanceLimitSubmitListener(RequestEnhanceLimit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If any field is blank, the click ends here with a toast and nothing is sent.
        if (AppDialogs.hasEmptyField(new String[]{
                activity.edt_dob.getText().toString(),
                activity.edt_mail.getText().toString(),
                activity.name.getText().toString(),
                activity.edt_id_number.getText().toString()}, activity.activity)) {
            Toast.makeText(activity, R.string.edt_blank_error, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AppDialogs.matchesPattern(activity.edt_mail.getText().toString())) {
            Toast.makeText(activity, R.string.email_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Parameter keys come from StringDecryptor at runtime. Name, ID number and email are
        // trimmed, while the date of birth is sent as typed.
        HashMap<String, String> params = MiscHelpers.newRequest().build(
                StringDecryptor.decrypt(119811073750024891L), SessionStore.getSessionKey(activity), activity);


        params.put(StringDecryptor.decrypt(119810944901006011L), activity.name.getText().toString().trim());
        params.put(StringDecryptor.decrypt(119810923426169531L), activity.edt_id_number.getText().toString().trim());
        params.put(StringDecryptor.decrypt(119810906246300347L), activity.edt_dob.getText().toString());
        params.put(StringDecryptor.decrypt(119810889066431163L), activity.edt_mail.getText().toString().trim());

        if (AppDialogs.isNetworkConnected(activity)) {
            // A new task is made for each click and is given the activity as both activity and
            // listener before execute, so the response is delivered there.
            activity.requestTask = new ApiTask();
            activity.requestTask.activity = activity;
            activity.requestTask.listener = activity;
            activity.requestTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(activity.getResources().getString(R.string.no_internet), activity);
        }
    }
}
