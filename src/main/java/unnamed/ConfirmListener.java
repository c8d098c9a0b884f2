package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jalretix.chharo.Utils.NoMenuEditText;
import com.jalretix.chharo.ui.RequestMoney.ViewRequestAdapter;

/**
 * Confirm button of the request dialog. The first field (shown, prefilled with the amount, only
 * for an accept) replaces requestValue when it holds text; the second field goes out as
 * extraValue. The dialog closes and the adapter sends the request.
 */
public class ConfirmListener implements View.OnClickListener {
    public final ViewRequestAdapter adapter;
    public final NoMenuEditText requestField;
    public final Dialog dialog;
    public final NoMenuEditText otherField;

    public ConfirmListener(ViewRequestAdapter adapter, NoMenuEditText requestField, Dialog dialog, NoMenuEditText otherField) {
        this.adapter = adapter;
        this.requestField = requestField;
        this.dialog = dialog;
        this.otherField = otherField;
    }

    @Override
    public void onClick(View v) {
        if (requestField.getText().length() != 0) {
            adapter.requestValue = requestField.getText().toString();
        }
        adapter.extraValue = otherField.getText().toString();
        dialog.dismiss();
        adapter.submitRequest();
    }
}
