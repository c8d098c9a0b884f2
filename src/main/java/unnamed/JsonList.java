package unnamed;

import java.util.ArrayList;

/**
 * A JSON array as JsonParser reads it. Each element keeps its JSON form, so toString of an
 * element gives back JSON text that JsonParser can read again.
 */
public class JsonList extends ArrayList<Object> {
}
