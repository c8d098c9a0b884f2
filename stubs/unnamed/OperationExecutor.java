package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the camera library: runs camera operations one after another on the camera
 * thread. A failed operation is logged and, when there is an error callback, reported to it on
 * the main thread.
 */
public final class OperationExecutor {

    /**
     * Work for the camera thread. Only a cancellable operation can be cancelled through its
     * Future.
     */
    public static final class Operation<T> {
        public final boolean cancellable;
        public final Callable<T> work;

        public Operation(boolean cancellable, Callable<T> work) {
            this.cancellable = cancellable;
            this.work = work;
        }
    }

    public final ExecutorService cameraThread;
    public final CameraErrorCallback errorCallback;
    public final CameraLogger logger;

    public OperationExecutor(ExecutorService cameraThread, CameraErrorCallback errorCallback, CameraLogger logger) {
        this.cameraThread = cameraThread;
        this.errorCallback = errorCallback;
        this.logger = logger;
    }

    public <T> Future<T> execute(final Operation<T> operation) {
        FutureTask<T> task = new FutureTask<T>(operation.work) {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return operation.cancellable && super.cancel(mayInterruptIfRunning);
            }

            @Override
            protected void done() {
                if (isCancelled()) {
                    return;
                }
                try {
                    get();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException e) {
                    report(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                }
            }
        };
        cameraThread.execute(task);
        return task;
    }

    private void report(final Exception e) {
        logger.log("Camera operation failed: " + e);
        if (errorCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    errorCallback.onError(e);
                }
            });
        }
    }
}
