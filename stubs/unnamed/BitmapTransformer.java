package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library: scales a picture to the size the size function gives for it,
 * at least 1 x 1.
 */
public final class BitmapTransformer implements Function1<Bitmap, Bitmap> {

    public final Function1 sizeFunction;

    public BitmapTransformer(Function1 sizeFunction) {
        this.sizeFunction = sizeFunction;
    }

    @Override
    public Bitmap invoke(Bitmap picture) {
        Resolution size = (Resolution) sizeFunction.invoke(new Resolution(picture.getWidth(), picture.getHeight()));
        return Bitmap.createScaledBitmap(picture, Math.max(size.width, 1), Math.max(size.height, 1), true);
    }
}
