package unnamed;

/**
 * A decoded segment, the position after it and, when hasValue, a digit carried to the next
 * segment.
 */
public final class DecodeResult {
    public final int nextPosition;
    public final String segment;
    public final int value;
    public final boolean hasValue;

    public DecodeResult(int nextPosition, String segment) {
        this.nextPosition = nextPosition;
        this.segment = segment;
        this.value = 0;
        this.hasValue = false;
    }

    public DecodeResult(int nextPosition, String segment, int value) {
        this.nextPosition = nextPosition;
        this.segment = segment;
        this.value = value;
        this.hasValue = true;
    }
}
