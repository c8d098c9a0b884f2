/*
 * Handles a tap on a request row: it copies a fixed type, the row's amount and the row's refId
 * into the adapter, then calls showRequestDialog with that adapter.
 */
package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.RequestMoney.ViewRequestAdapter;

public class RequestClickListener implements View.OnClickListener {
    public final ViewRequestAdapter adapter;
    public final RequestItem itemData;

    public RequestClickListener(ViewRequestAdapter adapter, RequestItem itemData) {
        this.adapter = adapter;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View v) {
        // All three adapter fields are set before the dialog call, because the adapter alone is
        // passed to showRequestDialog.
        adapter.requestType =StringDecryptor.decrypt(119822747471135419L);
        adapter.requestValue = itemData.amount;
        adapter.requestId = itemData.refId;
        ViewRequestAdapter.showRequestDialog(adapter);
    }
};
