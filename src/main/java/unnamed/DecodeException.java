package unnamed;

/**
 * Thrown when the bits hold a code that no decoding mode knows.
 */
public final class DecodeException extends Exception {
    public static DecodeException create() {
        return new DecodeException();
    }
}
