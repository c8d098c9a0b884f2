/*
 * Keeps a row of indicator dots in step with a ViewPager on the dashboard. When a page is
 * selected, every dot is reset to the inactive image and the dot at the selected position gets the
 * active one.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

public class DashboardPageListener implements ViewPager.OnPageChangeListener {
    public final DashboardActivity activity;

    public DashboardPageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Resets first and marks afterwards, so only the selected dot ends up active. sliderCount
        // must not exceed sliderDotViews.length, and position must index a dot.
        for (int i = 0; i < activity.sliderCount; i++) {
            activity.sliderDotViews[i].setImageDrawable(
                    ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.non_active_dot)
            );
        }
        activity.sliderDotViews[position].setImageDrawable(
                ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.active_dot)
        );
    }
}
