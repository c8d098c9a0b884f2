package unnamed;

/**
 * ResponseListener under the name that some screens implement.
 */
public interface ResponseCallback extends ResponseListener {
}
