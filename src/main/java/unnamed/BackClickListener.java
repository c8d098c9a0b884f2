package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back icon of EnhanceLimitConf and RequestEnhanceLimit. The system back key does nothing on
 * those screens, so this closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
