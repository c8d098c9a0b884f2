package unnamed;

/**
 * Turns a decoded segment into the text that BitStreamDecoder appends.
 */
public final class ValueDecoder {
    private ValueDecoder() {
    }

    /**
     * An empty segment gives null, so nothing is appended for it.
     */
    public static String toText(String segment) {
        if (segment == null || segment.isEmpty()) {
            return null;
        }
        return segment;
    }
}
