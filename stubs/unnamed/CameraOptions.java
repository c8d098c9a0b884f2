package unnamed;

/**
 * Stand-in for the camera library: which lens a camera screen asks for.
 */
public final class CameraOptions {

    public boolean useAlternateLens;
}
