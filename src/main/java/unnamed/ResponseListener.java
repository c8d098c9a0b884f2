package unnamed;

/**
 * Receives the reply text of a request sent through LoadingTask or ApiTask.
 */
public interface ResponseListener {
    void onResponse(String response);
}
