package unnamed;

import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

/**
 * Moves the dashboard slider one page on, back to the first page after the last.
 */
public class SlideAdvancer implements Runnable {
    public final DashboardActivity activity;

    public SlideAdvancer(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int next = activity.mPager.getCurrentItem() + 1;
        if (next >= activity.sliderCount) {
            next = 0;
        }
        activity.mPager.setCurrentItem(next, true);
    }
}
