package unnamed;

/**
 * Stand-in for the camera library: the surface that shows the preview and gives pictures their
 * size.
 */
public interface PreviewRenderer {

    Resolution getPreviewSize();

    void setPreviewRunning(boolean running);
}
