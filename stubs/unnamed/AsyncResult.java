package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Stand-in for the camera library: a result still being made, with the executor that waits for
 * it.
 */
public final class AsyncResult<T> {

    public final Future<T> future;
    public final CameraLogger logger;
    public final Executor executor;

    public AsyncResult(Future<T> future, CameraLogger logger, Executor executor) {
        this.future = future;
        this.logger = logger;
        this.executor = executor;
    }
}
