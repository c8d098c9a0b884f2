/*
 * Runs one network request on a background thread behind a progress dialog and routes the outcome.
 * onPreExecute shows the dialog with an animated image; doInBackground encrypts the first
 * argument, sends it with NetworkHelper and maps failures to fixed strings; onPostExecute closes
 * the dialog, then shows an error notice, a custom dialog, or passes the raw response to listener.
 * activity and listener are public fields and must be set before execute, since every phase uses
 * them.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.chharo.R;

import java.io.IOException;

public class LoadingTask extends
        AsyncTask<String, String, String> {
    /**
     * Decrypted once per task and used both as the dialog message and as the title text in the
     * custom layout.
     */
    public String message = StringDecryptor.decrypt(119907590255100603L);
    public Activity activity;
    public ProgressDialog progressDialog;
    public ResponseListener listener;

    @Override
    public void onPreExecute() {
        // The activity must be non-null here; the dialog is created before the background work
        // starts.
        progressDialog = ProgressDialog.show(activity, StringDecryptor.decrypt(119907525830591163L), message);
        progressDialog.setContentView(R.layout.progress_dialog_layout);
        // A color of 0 is fully transparent, so only the custom layout's own content is visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageView img = progressDialog.findViewById(R.id.loadingImageView);
        AnimationDrawable frameAnimation = (AnimationDrawable) img.getDrawable();

        // The frame animation starts from a posted Runnable, so it runs on a later pass of the UI
        // thread rather than inside onPreExecute.
        img.post(new Runnable() {

            @Override
            public void run() {

                frameAnimation.start();
            }
        });

        TextView title = progressDialog.findViewById(R.id.title);
        title.setText(message);
    }

    @Override
    public String doInBackground(String... f_url) {


        String response;
        try {

            // Only f_url[0] is used; calling execute with no arguments throws inside the try and
            // lands in the generic Exception branch.
            response = NetworkHelper.sendRequest(AppDialogs.encryptString(f_url[0]), activity);
            // A response containing the marker text is replaced by one fixed string; any other
            // response is passed on unchanged.
            if (response.contains(StringDecryptor.decrypt(119907452816147131L)))
                response = StringDecryptor.decrypt(119907418456408763L);
            // The dialog is dismissed on every path here, and again in onPostExecute only if it is
            // still showing.
            progressDialog.dismiss();

        } catch (IOException e) {
            // An IOException maps to its own fixed result, separate from other failures.
            progressDialog.dismiss();
            response = StringDecryptor.decrypt(119907379801703099L);

        } catch (Exception e) {
            // Any other failure is printed, including a null response that fails at contains, and
            // maps to a second fixed result.
            e.printStackTrace();
            progressDialog.dismiss();
            response = StringDecryptor.decrypt(119907341146997435L);

        }

        return response;
    }
    @Override
    public void onPostExecute(String response) {
        try {
            // The isShowing check prevents a second dismiss when doInBackground already closed the
            // dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A response that AppFonts.trimToEmpty reduces to empty skips parsing and goes to the
            // else branch.
            if (AppFonts.trimToEmpty(response).length() != 0) {

                ApiResponse apiResponse = new ApiResponse(
                        response);

                // The checks run in order: the data match shows a generic notice, then the status
                // match shows a dialog with the data, and only otherwise does listener get the raw
                // response.
                if ((apiResponse.getData()).equals(StringDecryptor.decrypt(119907302492291771L)))
                    AppDialogs.showNotice(activity.getResources()
                            .getString(R.string.unknown_error), activity);
                else if (apiResponse.getStatus().equalsIgnoreCase(StringDecryptor.decrypt(119907289607389883L)))
                    AppDialogs.showCustomDialog(activity,
                            (apiResponse.getData()));
                else
                    listener.onResponse(response);


            } else {

                // An empty response is replaced by a fixed string, so listener still receives a
                // value in this branch.
                response=StringDecryptor.decrypt(119907263837586107L);
                listener.onResponse(response);

            }

        } catch (Exception e) {
            // Exceptions are printed and reported with a notice; the listener is not notified.
            e.printStackTrace();
            AppDialogs.showNotice(activity.getResources()
                    .getString(R.string.unknown_error), activity);

        }

    }
}
