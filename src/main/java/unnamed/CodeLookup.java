package unnamed;

import android.net.Uri;

import java.util.HashMap;

/**
 * Reads the fields of a scanned payment code. The fields follow the first '?' as '&'-separated
 * key=value pairs, each part URL-encoded.
 */
public final class CodeLookup {

    private CodeLookup() {
    }

    /**
     * Returns the fields by key, or null when the code has no field part or a pair has no key.
     */
    public static HashMap<String, String> parse(String code) {
        int start = code.indexOf('?');
        if (start < 0) {
            return null;
        }
        HashMap<String, String> fields = new HashMap<>();
        for (String pair : code.substring(start + 1).split("&")) {
            int split = pair.indexOf('=');
            if (split <= 0) {
                return null;
            }
            fields.put(Uri.decode(pair.substring(0, split)), Uri.decode(pair.substring(split + 1)));
        }
        return fields;
    }
}
