package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's reply envelope: a JSON object with "status", "code", "data" (text, or JSON that
 * the screens parse) and "error". Every entry is also kept as text in fields. A reply that is not
 * a JSON object (plain text) has no fields, and its data is the text itself.
 */
public class ApiResponse {
    public final HashMap<String, String> fields = new HashMap<>();
    private final String text;

    public ApiResponse(String text) {
        this.text = text;
        try {
            JSONObject envelope = new JSONObject(text);
            Iterator<String> keys = envelope.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.put(key, envelope.get(key).toString());
            }
        } catch (JSONException e) {
            // Plain text reply.
        }
    }

    public String getStatus() {
        return fields.containsKey("status") ? fields.get("status") : "";
    }

    public String getCode() {
        return fields.containsKey("code") ? fields.get("code") : "";
    }

    /** The data entry; null when a JSON reply has none. */
    public String getData() {
        if (fields.isEmpty()) {
            return text;
        }
        return fields.get("data");
    }

    /** The error entry, or the whole reply text when there is none. */
    public String getErrorMessage() {
        return fields.containsKey("error") ? fields.get("error") : text;
    }
}
