package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads JSON text: an array becomes a JsonList, an object a RequestParams holding each member's
 * value as text, anything else its plain value.
 */
public class JsonParser {

    public Object parse(String text) throws JSONException {
        Object value = new JSONTokener(text).nextValue();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonList list = new JsonList();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            RequestParams params = new RequestParams();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, object.isNull(key) ? null : object.get(key).toString());
            }
            return params;
        }
        return value;
    }
}
