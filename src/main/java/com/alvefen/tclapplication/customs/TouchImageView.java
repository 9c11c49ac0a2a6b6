/*
 * Keeps a running zoom factor in scale and applies each change to imageMatrix, which the view
 * draws with once its scale type is MATRIX. Pinch events come through the ScaleGestureDetector,
 * which clamps scale to MIN_SCALE..MAX_SCALE and scales the matrix around the pinch focus.
 * One-finger moves pan the same matrix, but only while zoomed and while no pinch is in progress.
 * scale and imageMatrix are shared by the detector callbacks, onTouchEvent and resetZoom.
 * resetZoom clears both and returns to FIT_CENTER, so the next pinch starts again from the fitted
 * image.
 */
package com.alvefen.tclapplication.customs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can pinch to zoom (1x to 4x) and drag while zoomed. When a pinch ends
 * the listener hears OnFinishedZoom, and OnResetImageSize when the image is back at 1x.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF last = new PointF();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private OnDoneZoomImageListener onDoneZoomImageListener;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Only the first pinch after a reset copies the fitted matrix; later pinches keep
                // building on the already zoomed and panned matrix.
                if (getScaleType() != ScaleType.MATRIX) {
                    // Zooming starts from what FIT_CENTER shows.
                    imageMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The matrix gets only the change the clamp allowed, so it stays in step with
                // scale: at scale 3.5 a detector factor of 1.5 asks for 5.25, which is clamped to
                // 4, and the matrix is scaled by 4 / 3.5 ≈ 1.143.
                factor = newScale / scale;
                scale = newScale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // A pinch that ends at 1x goes through resetZoom instead of OnFinishedZoom, which
                // also drops any pan offset and re-centres the image.
                if (scale <= MIN_SCALE) {
                    resetZoom();
                } else if (onDoneZoomImageListener != null) {
                    onDoneZoomImageListener.OnFinishedZoom();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so isInProgress is already up to date when the
        // drag check below runs.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > MIN_SCALE && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                // last is updated even when nothing is panned, so the first pan step after a
                // pinch, or after zooming in, starts from the current finger position and not from
                // a stale point.
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // While zoomed the view keeps the gesture, so a pager around it does not page.
        if (scale > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true for every action keeps MOVE events coming to this view; taps are consumed
        // too.
        return true;
    }

    /** Back to the whole image at 1x. */
    public void resetZoom() {
        // scale is reset before the listener is called, so isZoomed already returns false inside
        // OnResetImageSize.
        scale = MIN_SCALE;
        imageMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
        if (onDoneZoomImageListener != null) onDoneZoomImageListener.OnResetImageSize();
    }

    /**
     * The clamp in onScale keeps scale from dropping below MIN_SCALE, so this is false only at
     * exactly 1x.
     */
    public boolean isZoomed() {
        return scale > MIN_SCALE;
    }

    public void setOnDoneZomeImageListener(OnDoneZoomImageListener listener) {
        this.onDoneZoomImageListener = listener;
    }

    public interface OnDoneZoomImageListener {
        void OnFinishedZoom();

        void OnResetImageSize();
    }
}
