package unnamed;

/**
 * Where BitStreamDecoder stands in the bits and which mode it reads in; it starts numeric at 0.
 */
public final class DecodeState {
    public enum Mode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }

    public int position;
    public Mode mode = Mode.NUMERIC;

    public void advance(int count) {
        position += count;
    }
}
