package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * Wraps a Drawable that the caller still owns, so recycling it releases nothing.
 */
public final class NonOwnedDrawableResource extends DrawableResource<Drawable> {

    public NonOwnedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    /**
     * Four bytes per pixel of the intrinsic size; at least 1 for drawables without a size.
     */
    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
