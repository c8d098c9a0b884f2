package unnamed;

/**
 * Stand-in for the camera library: the two lenses a camera may have. current is the lens the
 * camera last opened.
 */
public enum LensMode {
    standard,
    alternate;

    public static LensMode current = standard;

    public static SelectorFunction<LensMode> defaultLensSelector() {
        return new SingleValueSelector<>(standard);
    }

    public static SelectorFunction<LensMode> alternateLensSelector() {
        return new SingleValueSelector<>(alternate);
    }
}
