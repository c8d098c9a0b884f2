package unnamed;

import android.view.View;

import com.jalretix.chharo.preLogin.PostFeedBack;

/**
 * Back icon of PostFeedBack. The system back key does nothing there, so this is the way out.
 */
public class FeedbackBackListener implements View.OnClickListener {
    public final PostFeedBack activity;

    public FeedbackBackListener(PostFeedBack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
