package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the camera library: waits for a picture and delivers it on the main thread. A
 * picture that failed is logged and not delivered.
 */
public final class CallbackDeliveryTask implements Runnable {

    public final AsyncResult<Bitmap> result;
    public final PhotoCallbackAdapter callback;

    public CallbackDeliveryTask(AsyncResult<Bitmap> result, PhotoCallbackAdapter callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Bitmap photo;
        try {
            photo = result.future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        } catch (ExecutionException e) {
            result.logger.log("Picture failed: " + e.getCause());
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.deliver(photo);
            }
        });
    }
}
