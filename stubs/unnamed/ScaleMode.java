package unnamed;

/**
 * Stand-in for the camera library: how the preview fills its view.
 */
public enum ScaleMode {
    CenterCrop
}
