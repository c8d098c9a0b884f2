package unnamed;

/**
 * Stand-in for the camera library: the settings to apply to a camera. A null setting leaves the
 * camera as it is. This stand-in applies flash and focus and only carries the others.
 */
public final class CameraConfig {

    public final SelectorFunction flash;
    public final SelectorFunction focus;
    public final Object sceneMode;
    public final Object whiteBalance;
    public final Object antibanding;
    public final Object colorEffect;
    public final Object zoom;
    public final Object jpegQuality;
    public final Object pictureSize;
    public final Object previewSize;

    /**
     * Bit i of defaults set means parameter i takes its default, null; 1023 gives an empty
     * configuration.
     */
    public CameraConfig(SelectorFunction flash, SelectorFunction focus, Object sceneMode, Object whiteBalance,
                        Object antibanding, Object colorEffect, Object zoom, Object jpegQuality,
                        Object pictureSize, Object previewSize, int defaults) {
        this.flash = (defaults & 1) != 0 ? null : flash;
        this.focus = (defaults & 2) != 0 ? null : focus;
        this.sceneMode = (defaults & 4) != 0 ? null : sceneMode;
        this.whiteBalance = (defaults & 8) != 0 ? null : whiteBalance;
        this.antibanding = (defaults & 16) != 0 ? null : antibanding;
        this.colorEffect = (defaults & 32) != 0 ? null : colorEffect;
        this.zoom = (defaults & 64) != 0 ? null : zoom;
        this.jpegQuality = (defaults & 128) != 0 ? null : jpegQuality;
        this.pictureSize = (defaults & 256) != 0 ? null : pictureSize;
        this.previewSize = (defaults & 512) != 0 ? null : previewSize;
    }

    /**
     * Bit i of keep set means parameter i is taken from config; e.g. 1022 takes only flash from
     * the arguments.
     */
    public static CameraConfig copy(CameraConfig config, SelectorFunction flash, SelectorFunction focus,
                                    Object sceneMode, Object whiteBalance, Object antibanding,
                                    Object colorEffect, Object zoom, Object jpegQuality,
                                    Object pictureSize, Object previewSize, int keep) {
        return new CameraConfig(
                (keep & 1) != 0 ? config.flash : flash,
                (keep & 2) != 0 ? config.focus : focus,
                (keep & 4) != 0 ? config.sceneMode : sceneMode,
                (keep & 8) != 0 ? config.whiteBalance : whiteBalance,
                (keep & 16) != 0 ? config.antibanding : antibanding,
                (keep & 32) != 0 ? config.colorEffect : colorEffect,
                (keep & 64) != 0 ? config.zoom : zoom,
                (keep & 128) != 0 ? config.jpegQuality : jpegQuality,
                (keep & 256) != 0 ? config.pictureSize : pictureSize,
                (keep & 512) != 0 ? config.previewSize : previewSize,
                0);
    }

    /**
     * This configuration with every setting that update holds put in its place.
     */
    public CameraConfig updatedBy(CameraConfig update) {
        return new CameraConfig(
                update.flash != null ? update.flash : flash,
                update.focus != null ? update.focus : focus,
                update.sceneMode != null ? update.sceneMode : sceneMode,
                update.whiteBalance != null ? update.whiteBalance : whiteBalance,
                update.antibanding != null ? update.antibanding : antibanding,
                update.colorEffect != null ? update.colorEffect : colorEffect,
                update.zoom != null ? update.zoom : zoom,
                update.jpegQuality != null ? update.jpegQuality : jpegQuality,
                update.pictureSize != null ? update.pictureSize : pictureSize,
                update.previewSize != null ? update.previewSize : previewSize,
                0);
    }
}
