package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Entertainment.SamuhPaymentDeatils;

/**
 * Done button of SamuhPaymentDeatils' confirmation list: closes the list and sends the
 * confirmation of the payment it showed. The action is kept in pendingAction, so onResponse takes
 * the reply as the confirmation's and opens AutoRenuwalActivity with it.
 */
public class ConfirmDialogListener implements View.OnClickListener {
    public final SamuhPaymentDeatils activity;
    public final Dialog dialog;

    public ConfirmDialogListener(SamuhPaymentDeatils activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.pendingAction = activity.getString(R.string.ACTION_CODE_SAMUH_PAYMENT_CONFIRM);
        RequestParams params = new RequestBuilder().build(activity.pendingAction, SessionStore.getUserId(activity), activity);
        if (AppDialogs.isNetworkConnected(activity)) {
            activity.apiTask = new ApiTask();
            activity.apiTask.activity = activity;
            activity.apiTask.listener = activity;
            activity.apiTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(activity.getString(2131755310), activity);
        }
    }
}
