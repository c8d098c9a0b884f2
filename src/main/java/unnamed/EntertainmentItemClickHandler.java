package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chharo.ui.Dashboard.SubMenuAdapter;
import com.jalretix.chharo.ui.Entertainment.EntertainmentActivity;
import com.jalretix.chharo.ui.Entertainment.SamuhActivity;

/**
 * Taps on EntertainmentActivity's menu: the tapped item is highlighted and its screen opens, with
 * the item's title as the screen name. The menu has one item, SamuhActivity's plans.
 */
public class EntertainmentItemClickHandler implements RecyclerItemClickListener.OnItemClickListener {
    public final EntertainmentActivity activity;

    public EntertainmentItemClickHandler(EntertainmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SubMenuAdapter adapter = (SubMenuAdapter) activity.rvList.getAdapter();
        SelectionState.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (position == 0) {
            Intent intent = new Intent(activity, SamuhActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119789955395830459L), adapter.items.get(position).title);
            activity.startActivity(intent);
        }
    }
}
