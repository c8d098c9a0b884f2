package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields of one request. encode turns them into the request text that is sent:
 * URL-encoded name=value pairs joined by '&'.
 */
public class RequestParams extends HashMap<String, String> {

    public static String encode(HashMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : params.entrySet()) {
            if (text.length() != 0) {
                text.append('&');
            }
            text.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }
}
