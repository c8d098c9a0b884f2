package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PreviewRenderer;
import unnamed.Resolution;

/**
 * Stand-in for the camera library's preview view. There is no camera here: while the preview
 * runs the view is filled with one plain colour, and pictures are taken at the view's size.
 */
public class CameraView extends View implements PreviewRenderer {

    private static final int PREVIEW_COLOR = 0xFF37474F;

    private boolean previewRunning;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view's size; a view not laid out yet counts as 1 x 1.
     */
    @Override
    public Resolution getPreviewSize() {
        return new Resolution(Math.max(getWidth(), 1), Math.max(getHeight(), 1));
    }

    /**
     * May be called from the camera thread; the change is applied on the view's thread.
     */
    @Override
    public void setPreviewRunning(final boolean running) {
        post(new Runnable() {
            @Override
            public void run() {
                previewRunning = running;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (previewRunning) {
            canvas.drawColor(PREVIEW_COLOR);
        }
    }
}
