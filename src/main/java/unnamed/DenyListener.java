package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.RequestMoney.ViewRequestAdapter;

/**
 * Deny button of a request row. Like RequestClickListener it sets all three adapter fields before
 * the dialog opens; the type is the one submitRequest sends with the extra value.
 */
public class DenyListener implements View.OnClickListener {
    public final ViewRequestAdapter adapter;
    public final RequestItem itemData;

    public DenyListener(ViewRequestAdapter adapter, RequestItem itemData) {
        this.adapter = adapter;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View v) {
        adapter.requestType = StringDecryptor.decrypt(119822524132836027L);
        adapter.requestValue = itemData.amount;
        adapter.requestId = itemData.refId;
        ViewRequestAdapter.showRequestDialog(adapter);
    }
}
