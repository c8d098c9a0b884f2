/*
 * A Kotlin zero-argument function that, when invoked, passes the stored result to the holder's
 * callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LambdaInvoker extends Lambda implements Function0 {
    public final CallbackHolder holder;
    public final CallbackResult result;

    @Override
    public Object invoke() {
        CallbackHolder callbackHolder = this.holder;
        // The callback is read from the holder at call time, not when this object is built.
        callbackHolder.callback.invoke(this.result);
        return Unit.INSTANCE;
    }

    public LambdaInvoker(CallbackHolder holder, CallbackResult result) {
        super(0);
        this.holder = holder;
        this.result = result;
    }
}
