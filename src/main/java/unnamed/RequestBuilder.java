package unnamed;

import android.content.Context;

/**
 * Starts a request: its fields begin with the request code (a string resource the screen reads)
 * and the session value the screen passes. The screen then puts its own fields.
 */
public class RequestBuilder {

    public RequestParams build(String code, String session, Context context) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("session", session);
        return params;
    }
}
