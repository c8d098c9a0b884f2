// Stand-in for the image cropper library's crop window view (com.theartofdev.edmodo.cropper),
// which no Maven repository serves. Only the members that CropAnimation calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

/**
 * Keeps the crop window rectangle and the image's corner points with the view size they were
 * given for.
 */
public class CropOverlayView extends View {
    private final RectF cropWindowRect = new RectF();
    private final float[] boundsPoints = new float[8];
    private int viewWidth;
    private int viewHeight;

    public CropOverlayView(Context context) {
        super(context);
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
    }

    public void setBounds(float[] boundsPoints, int viewWidth, int viewHeight) {
        System.arraycopy(boundsPoints, 0, this.boundsPoints, 0, this.boundsPoints.length);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }
}
