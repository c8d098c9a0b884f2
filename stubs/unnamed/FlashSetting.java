package unnamed;

/**
 * Stand-in for the camera library: the flash settings a camera may offer.
 */
public abstract class FlashSetting {

    public static final class Default extends FlashSetting {
        public static final Default INSTANCE = new Default();
    }
}
