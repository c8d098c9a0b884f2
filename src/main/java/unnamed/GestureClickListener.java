package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.RequestMoney.RequestMoneyActivity;

/**
 * Taps on RequestMoneyActivity's two submenu items: item 0 (receive money) acts as the request
 * tab, item 1 (view requests) as the view tab. Other positions do nothing.
 */
public class GestureClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final RequestMoneyActivity activity;

    public GestureClickListener(RequestMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            activity.onViewClicked(activity.btnRequestMoney);
        } else if (position == 1) {
            activity.onViewClicked(activity.btnViewRequest);
        }
    }
}
