package unnamed;

/**
 * The task most screens send their requests through: the screens set activity, listener and
 * progressDialog as they do on LoadingTask, which does all the work.
 */
public class ApiTask extends LoadingTask {
}
