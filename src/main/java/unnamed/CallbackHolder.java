package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the callback that a LambdaInvoker hands its result to.
 */
public class CallbackHolder {
    public final Function1<? super CallbackResult, Unit> callback;

    public CallbackHolder(Function1<? super CallbackResult, Unit> callback) {
        this.callback = callback;
    }
}
