package unnamed;

/**
 * Stand-in for the camera library: the focus settings a camera may offer, best first.
 */
public abstract class FocusSetting {

    public static final class Primary extends FocusSetting {
        public static final Primary INSTANCE = new Primary();
    }

    public static final class Secondary extends FocusSetting {
        public static final Secondary INSTANCE = new Secondary();
    }

    public static final class Fallback extends FocusSetting {
        public static final Fallback INSTANCE = new Fallback();
    }
}
