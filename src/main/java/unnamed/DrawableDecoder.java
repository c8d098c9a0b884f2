/*
 * A Glide decoder that takes any source as a Drawable and wraps it in a NonOwnedDrawableResource.
 * Decoding does no scaling: width, height and options are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Object, Drawable> {
    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        // Claims every source, so Glide never skips this decoder based on the source type.
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Object source, int width, int height,
                                     @NonNull Options options) {
        // A source that is not a Drawable throws ClassCastException here.
        Drawable drawable=(Drawable) source;

        // A null drawable yields a null resource.
        Resource result  = drawable != null ? new NonOwnedDrawableResource(drawable) : null;
        return result;
    }
}
