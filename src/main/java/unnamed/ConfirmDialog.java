package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's message box: a title, the message in the app's typeface, and one button that closes
 * it. The last constructor argument names the kind of message; the box looks the same for each.
 */
public class ConfirmDialog extends AlertDialog {
    private final Typeface typeface;

    public ConfirmDialog(Context context, String message, String title, String buttonText, Typeface typeface, String kind) {
        super(context);
        this.typeface = typeface;
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, buttonText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView messageView = findViewById(android.R.id.message);
        if (messageView != null && typeface != null) {
            messageView.setTypeface(typeface);
        }
    }

    /** Shows a box with the message under the title. */
    public static void show(Context context, String message, String title) {
        new ConfirmDialog(context, message, title, context.getString(android.R.string.ok), AppFonts.bodyTypeface, title).show();
    }
}
