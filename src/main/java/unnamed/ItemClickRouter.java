package unnamed;

import android.view.View;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Entertainment.VCimenaActivity;

/**
 * Taps on VCimenaActivity's movie grid: the tapped item's value becomes selectedId and is sent to
 * the server; the reply reaches the screen's onResponse, which shows the confirmation dialog.
 */
public class ItemClickRouter implements RecyclerItemClickListener.OnItemClickListener {
    public final VCimenaActivity activity;

    public ItemClickRouter(VCimenaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.selectedId = activity.movieItems.get(position).value;
        RequestParams params = new RequestBuilder().build(activity.getString(R.string.ACTION_CODE_VCIMENA_ITEM), SessionStore.getToken(activity), activity);
        params.put("id", activity.selectedId);
        if (AppDialogs.isNetworkConnected(activity)) {
            activity.dialogHolder = new ApiTask();
            activity.dialogHolder.activity = activity;
            activity.dialogHolder.listener = activity;
            activity.dialogHolder.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(activity.getString(2131755310), activity);
        }
    }
}
