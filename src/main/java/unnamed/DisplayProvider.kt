/*
 * Looks up the window manager once, at construction, and holds its default display for callers.
 */
package unnamed

import android.content.Context
import android.view.Display
import android.view.WindowManager

class DisplayProvider(context: Context) {

    val display: Display

    init {
        // The cast is unchecked, so if the service lookup returns null, construction throws here.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }
}
