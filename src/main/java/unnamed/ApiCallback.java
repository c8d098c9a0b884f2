package unnamed;

/**
 * ResponseListener under the name that some screens implement.
 */
public interface ApiCallback extends ResponseListener {
}
