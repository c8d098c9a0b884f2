package unnamed;

/**
 * The result that a LambdaInvoker passes to its holder's callback.
 */
public class CallbackResult {
}
