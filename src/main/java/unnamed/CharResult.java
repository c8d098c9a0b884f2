package unnamed;

/**
 * One character read in alphanumeric or ISO/IEC 646 mode and the position after it.
 */
public final class CharResult {
    public final int nextPosition;
    public final char character;

    public CharResult(int nextPosition, char character) {
        this.nextPosition = nextPosition;
        this.character = character;
    }
}
