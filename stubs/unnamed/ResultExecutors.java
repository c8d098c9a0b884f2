package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the camera library: the thread that waits for pending results and works on them.
 */
public final class ResultExecutors {

    public static final ExecutorService pendingResultExecutor = Executors.newSingleThreadExecutor();

    private ResultExecutors() {
    }
}
