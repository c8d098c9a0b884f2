package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

/**
 * Animates the crop window rect, its 8 point coordinates and the 9 image matrix values from start
 * to end; callers fill both sides before starting.
 */
public final class CropAnimation extends Animation implements Animation.AnimationListener {
    /** the target crop window rectangle to animate to */
    public final RectF endRect = new RectF();
    /** the target points of the crop window to animate to */
    public final float[] endPoints = new float[8];
    /** the image matrix values to animate to */
    public final float[] endMatrix = new float[9];
    /** the image matrix values to animate from */
    public final float[] startMatrix = new float[9];
    /** the crop window rectangle to animate from */
    public final RectF startRect = new RectF();
    /** the crop source image points to animate from */
    public final float[] startPoints = new float[8];
    /** the image view to apply the animation on */
    public final ImageView imageView;
    /** the crop window to apply the animation on */
    public final CropOverlayView cropOverlayView;
    /** temp buffer for current animation values of the crop window rect */
    public final RectF currentRect = new RectF();
    /** temp buffer for current animation values of the crop window points */
    public final float[] currentPoints = new float[8];
    /** temp buffer for current animation values of the image matrix */
    public final float[] currentMatrix = new float[9];

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlayView) {

        this.imageView = imageView;
        this.cropOverlayView = cropOverlayView;

        // fillAfter keeps the end state applied after the 300 ms run.
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        RectF rect = currentRect;
        // interpolatedTime runs 0 to 1, so values equal start at 0 and end at 1, e.g. left 10 to
        // 50 at 0.25 gives 20.
        float dragRatio = interpolatedTime;
        rect.left = UiUtils.scaleFloat(endRect.left, startRect.left, dragRatio, startRect.left);
        rect.top = UiUtils.scaleFloat(endRect.top, startRect.top, dragRatio, startRect.top);
        rect.right = UiUtils.scaleFloat(endRect.right, startRect.right, dragRatio, startRect.right);
        rect.bottom = UiUtils.scaleFloat(endRect.bottom, startRect.bottom, dragRatio, startRect.bottom);
        cropOverlayView.setCropWindowRect(rect);

        // Loop bounds come from the current arrays, so start and end arrays must be at least as
        // long.
        for (int i = 0; i < currentPoints.length; i++) {
            currentPoints[i] = UiUtils.scaleFloat(endPoints[i], startPoints[i], dragRatio, startPoints[i]);
        }
        cropOverlayView.setBounds(
                currentPoints, imageView.getWidth(), imageView.getHeight());

        for (int i = 0; i < currentMatrix.length; i++) {
            currentMatrix[i] = UiUtils.scaleFloat(endMatrix[i], startMatrix[i], dragRatio, startMatrix[i]);
        }
        // The view's own matrix object is reused, then set back so the view applies the new
        // values.
        Matrix m = imageView.getImageMatrix();
        m.setValues(currentMatrix);
        imageView.setImageMatrix(m);

        // Both views are invalidated to redraw the new frame.
        imageView.invalidate();
        cropOverlayView.invalidate();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Clearing the animation here ends its hold on the view once finished.
        imageView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
