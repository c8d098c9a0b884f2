package unnamed;

import android.os.Handler;

import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

import java.util.TimerTask;

/**
 * Runs on the slider Timer's thread and hands each tick to the main-thread handler, which turns
 * the page.
 */
public class SliderTimerTask extends TimerTask {
    public final DashboardActivity activity;
    public final Handler handler;
    public final Runnable advancer;

    public SliderTimerTask(DashboardActivity activity, Handler handler, Runnable advancer) {
        this.activity = activity;
        this.handler = handler;
        this.advancer = advancer;
    }

    @Override
    public void run() {
        handler.post(advancer);
    }
}
