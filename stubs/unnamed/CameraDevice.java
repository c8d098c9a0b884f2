package unnamed;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the camera library's camera. There is no hardware: it offers both lenses, one
 * flash and three focus settings, and a picture is a plain bitmap the size of the preview.
 * Used from the controller's one operation thread only.
 */
public final class CameraDevice {

    private static final int PICTURE_COLOR = 0xFF9E9E9E;

    public static final List<LensMode> LENSES = Arrays.asList(LensMode.standard, LensMode.alternate);
    public static final List<FlashSetting> FLASH_SETTINGS = Collections.<FlashSetting>singletonList(FlashSetting.Default.INSTANCE);
    public static final List<FocusSetting> FOCUS_SETTINGS = Arrays.<FocusSetting>asList(
            FocusSetting.Primary.INSTANCE, FocusSetting.Secondary.INSTANCE, FocusSetting.Fallback.INSTANCE);

    public final PreviewRenderer renderer;
    public LensMode lens;
    public FlashSetting flash = FLASH_SETTINGS.get(0);
    public FocusSetting focus = FOCUS_SETTINGS.get(0);
    public boolean previewing;

    public CameraDevice(PreviewRenderer renderer) {
        this.renderer = renderer;
    }

    public void open(SelectorFunction<LensMode> lensSelector) {
        LensMode chosen = lensSelector.select(LENSES);
        if (chosen == null) {
            throw new IllegalStateException("No lens matches the selector.");
        }
        lens = chosen;
        LensMode.current = chosen;
    }

    public void apply(CameraConfig config) {
        flash = choose(config.flash, FLASH_SETTINGS, flash);
        focus = choose(config.focus, FOCUS_SETTINGS, focus);
    }

    private static <T> T choose(SelectorFunction<T> selector, Collection<T> available, T current) {
        if (selector == null) {
            return current;
        }
        T chosen = selector.select(available);
        if (chosen == null) {
            throw new IllegalStateException("No setting matches the selector.");
        }
        return chosen;
    }

    public void startPreview() {
        if (lens == null) {
            throw new IllegalStateException("The camera is not open.");
        }
        previewing = true;
        renderer.setPreviewRunning(true);
    }

    /**
     * Taking a picture stops the preview, as a real camera does; start it again for the next one.
     */
    public Bitmap takePicture() {
        if (!previewing) {
            throw new IllegalStateException("The preview is not running.");
        }
        Resolution size = renderer.getPreviewSize();
        Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        previewing = false;
        renderer.setPreviewRunning(false);
        return picture;
    }
}
