/*
 * Adapts TextureView's surface listener to one Kotlin callback, which runs each time a
 * SurfaceTexture becomes available. The other three callbacks only check that the surface is not
 * null. Returning true from the destroy callback leaves releasing the texture to TextureView.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceTextureCallbacks implements TextureView.SurfaceTextureListener {
    public final Function1<SurfaceTexture, Unit> availableCallback;

    public SurfaceTextureCallbacks(Function1<? super SurfaceTexture, Unit> onSurfaceTextureAvailable) {
        Intrinsics.checkNotNullParameter(onSurfaceTextureAvailable, "onSurfaceTextureAvailable");
        // The cast only narrows the generic type; the same function object is stored.
        this.availableCallback = (Function1<SurfaceTexture, Unit>) onSurfaceTextureAvailable;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // The width and height arguments are not passed on; the callback gets only the texture.
        this.availableCallback.invoke(surfaceTexture);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // Returning true tells TextureView it may release the SurfaceTexture after this call, so
        // nothing may render to it afterward.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        // Size changes are ignored apart from the null check.
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Per-frame updates are ignored apart from the null check.
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }
}
