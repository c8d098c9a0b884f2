/*
 * Validates the feedback form and, once every field has text other than whitespace, builds a
 * feedback request and runs it on a new LoadingTask that reports back to the activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalretix.chharo.R;
import com.jalretix.chharo.preLogin.PostFeedBack;

/**
 * Send button of PostFeedBack: every field must be filled; the name, mobile number, mail and
 * feedback then go to the server through the screen's LoadingTask, whose reply reaches the
 * screen's onResponse.
 */
public class FeedbackSubmitListener implements View.OnClickListener {
    public final PostFeedBack activity;

    public FeedbackSubmitListener(PostFeedBack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppDialogs.hideKeyboard(activity);
        EditText[] fields = {activity.name, activity.edt_mobile_number, activity.edt_mail, activity.etFeedBack};
        for (EditText field : fields) {
            // Fields are checked in order, and the first blank one stops the submit with a single
            // toast; whitespace-only text counts as blank, although the untrimmed text is what
            // gets sent.
            if (field.getText().toString().trim().isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.error_fill_all_fields), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // An empty string stands where the request built for VCimenaActivity passes SessionStore's
        // token.
        RequestParams params = new RequestBuilder().build(activity.getString(R.string.ACTION_CODE_POST_FEEDBACK), "", activity);
        params.put("name", activity.name.getText().toString());
        params.put("mobile", activity.edt_mobile_number.getText().toString());
        params.put("mail", activity.edt_mail.getText().toString());
        params.put("feedback", activity.etFeedBack.getText().toString());
        if (AppDialogs.isNetworkConnected(activity)) {
            // A fresh task is made on each submit and stored on the activity, which is also its
            // listener for the reply.
            activity.loader = new LoadingTask();
            activity.loader.activity = activity;
            activity.loader.listener = activity;
            activity.loader.execute(RequestParams.encode(params));
        } else {
            // When offline, nothing is sent and the form keeps what was typed.
            AppDialogs.showInfoDialog(activity.getString(R.string.msg_no_internet), activity);
        }
    }
}
