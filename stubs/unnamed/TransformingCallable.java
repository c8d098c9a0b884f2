package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library: waits for a pending result and transforms it.
 */
public final class TransformingCallable<T, R> implements Callable<R> {

    public final AsyncResult<T> source;
    public final Function1<? super T, ? extends R> transform;

    public TransformingCallable(AsyncResult<T> source, Function1<? super T, ? extends R> transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public R call() throws Exception {
        return transform.invoke(source.future.get());
    }
}
