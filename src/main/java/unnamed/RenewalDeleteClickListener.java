package unnamed;

import android.view.View;

import com.jalretix.chharo.ui.Entertainment.RenuwalAdapter;

/**
 * Delete icon of one renewal row: takes the entry at the row's position out of the adapter's list
 * and redraws the list.
 */
public class RenewalDeleteClickListener implements View.OnClickListener {
    public final RenuwalAdapter adapter;
    public final int position;

    public RenewalDeleteClickListener(RenuwalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.renewals.remove(position);
        adapter.notifyDataSetChanged();
    }
}
