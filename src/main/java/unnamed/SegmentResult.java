package unnamed;

/**
 * What one pass of a mode gave: finished with its result, or not finished and no result.
 */
public final class SegmentResult {
    public final DecodeResult result;
    public final boolean finished;

    public SegmentResult(DecodeResult result, boolean finished) {
        this.result = result;
        this.finished = finished;
    }
}
