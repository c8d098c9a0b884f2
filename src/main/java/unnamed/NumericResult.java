package unnamed;

/**
 * Two digits read in numeric mode and the position after them; 10 stands for FNC1.
 */
public final class NumericResult {
    public final int nextPosition;
    public final int firstDigit;
    public final int secondDigit;

    public NumericResult(int nextPosition, int firstDigit, int secondDigit) {
        this.nextPosition = nextPosition;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }
}
