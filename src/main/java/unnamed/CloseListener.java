package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.ui.RequestMoney.ViewRequestAdapter;

/**
 * Close icon of the request dialog: drops the dialog without sending anything.
 */
public class CloseListener implements View.OnClickListener {
    public final ViewRequestAdapter adapter;
    public final Dialog dialog;

    public CloseListener(ViewRequestAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
