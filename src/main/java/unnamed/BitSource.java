package unnamed;

/**
 * A fixed sequence of bits that BitStreamDecoder reads by index.
 */
public final class BitSource {
    public final int length;
    private final boolean[] bits;

    public BitSource(boolean[] bits) {
        this.bits = bits;
        this.length = bits.length;
    }

    public boolean bitAt(int index) {
        return bits[index];
    }
}
