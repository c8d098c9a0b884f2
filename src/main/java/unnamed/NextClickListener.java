package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chharo.R;
import com.jalretix.chharo.ui.Settings.EnhanceLimitConf;

import java.io.ByteArrayOutputStream;

/**
 * Next button of EnhanceLimitConf: the ID image must have been captured (the screen's extra says
 * so) and a four-digit TPIN entered. The TPIN and the captured image, as Base64 JPEG, then go to
 * the server through the screen's ApiTask, whose reply reaches the screen's onResponse.
 */
public class NextClickListener implements View.OnClickListener {
    public final EnhanceLimitConf activity;
    public final String value;

    public NextClickListener(EnhanceLimitConf activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        AppDialogs.hideKeyboard(activity);
        // Same test as the screen's onCreate uses to show the captured image.
        if (!value.equals(StringDecryptor.decrypt(119812546923807419L)) || SelectionState.capturedBitmap == null) {
            Toast.makeText(activity, R.string.error_capture_id_image, Toast.LENGTH_SHORT).show();
            return;
        }
        String tpin = activity.edt_tpin.getText().toString();
        if (tpin.length() != 4) {
            Toast.makeText(activity, R.string.error_invalid_tpin, Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SelectionState.capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        RequestParams params = new RequestBuilder().build(activity.getString(R.string.ACTION_CODE_ENHANCE_LIMIT_CONF),
                SessionStore.getSession(activity), activity);
        params.put("tpin", tpin);
        params.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        if (AppDialogs.isNetworkConnected(activity)) {
            activity.requestTask = new ApiTask();
            activity.requestTask.activity = activity;
            activity.requestTask.listener = activity;
            activity.requestTask.execute(RequestParams.encode(params));
        } else {
            AppDialogs.showInfoDialog(activity.getString(R.string.no_internet), activity);
        }
    }
}
