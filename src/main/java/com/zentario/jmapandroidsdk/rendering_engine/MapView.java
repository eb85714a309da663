/*
 * Touch events go to the scale detector and then to the gesture detector. Their handlers update
 * the shared scale, rotation and translate fields, and transformChanged sets the static toDraw
 * flag and invalidates. onDraw rebuilds the per-layer drawable lists when asked and draws the
 * current MapDrawable through the matrix built from those three fields. It then either requests
 * the next frame or polls toDraw about every 16 ms. Tap, double-tap and long-press handlers
 * hit-test shape drawables by inverting the same matrix, and the transform setters take a
 * translate as the map point to put at the view's centre.
 */
package com.zentario.jmapandroidsdk.rendering_engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * The view the Stage holds: draws the current MapDrawable under a scale/rotate/translate
 * transform and turns touches into pan, pinch-scale, tap, double-tap and long-press events.
 * Transforms are applied at once; the animation time only delays nothing and the callback is
 * called when the transform is in place.
 */
public class MapView extends View {

    /** Set by the controller when drawables changed and the layer lists must be rebuilt. */
    public static volatile boolean toSetMapDrawables;
    /** Set by the controller when the view must redraw. */
    public static volatile boolean toDraw;
    /** While set, moving objects stop animating. */
    public static volatile boolean isMapPaused;

    /**
     * onClick is the shape drawable found under the touch point, or null when nothing on an
     * interactive, visible layer was hit.
     */
    public interface OnTapListener {
        void onTap(MotionEvent e, Object onClick);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(MotionEvent e, Object onClick);
    }

    public interface OnLongPressListener {
        void onLongPress(MotionEvent e, Object onClick);
    }

    /**
     * center is the map point now shown at the view's centre, in map units.
     */
    public interface OnPanListener {
        void onPanChanged(PointF center);
    }

    public interface OnScaleListener {
        void onScaleChanged(float scale);
    }

    public interface OnRotateListener {
        void onRotateChanged(float rotation);
    }

    /**
     * The animated setters call onAnimationComplete synchronously, after the transform has been
     * set and before they return.
     */
    public interface OnAnimationCallback {
        void onAnimationComplete();

        void onAnimationInterrupted();
    }

    private MapDrawable currentMapDrawable;
    private MapViewOptions mapViewOptions;
    /**
     * Each layer's drawables in the order shapes, icons, bitmaps, texts, wayfind, keyed in
     * getAllMapLayers order; only onDraw fills it.
     */
    private final LinkedHashMap<MapLayer, ArrayList<JDrawable>> drawableLayerMap = new LinkedHashMap<>();

    /**
     * A map point shows on screen at translate + rotate(scale * point): the matrix scales, then
     * rotates about the map origin, then translates in pixels.
     */
    private float scale = 1;
    private float rotation = 0;
    private PointF translate = new PointF(0, 0);
    /**
     * Pinch scaling and setMapTransform clamp into this range.
     */
    private float minScale = 0.1f;
    private float maxScale = 20f;
    private boolean panEnabled = true;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    /**
     * Time of the previous onDraw, so each frame can pass the elapsed milliseconds to the
     * drawable; the first frame's gap runs from construction.
     */
    private long lastFrameTime = SystemClock.uptimeMillis();

    private OnTapListener onTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    private OnLongPressListener onLongPressListener;
    private OnPanListener onPanListener;
    private OnScaleListener onScaleListener;
    private OnRotateListener onRotateListener;

    /** Redraws once the controller sets toDraw again, else looks again after about a frame. */
    private final Runnable drawWhenAsked = new Runnable() {
        @Override
        public void run() {
            if (toDraw) {
                invalidate();
            } else {
                postDelayed(this, 16);
            }
        }
    };

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public MapView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onTapListener != null) {
                    onTapListener.onTap(e, findInteractiveDrawableAt(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleTapListener != null) {
                    onDoubleTapListener.onDoubleTap(e, findInteractiveDrawableAt(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongPressListener != null) {
                    onLongPressListener.onLongPress(e, findInteractiveDrawableAt(e.getX(), e.getY()));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!panEnabled) return false;
                // distanceX/Y is the last position minus the new one, so negating it moves the map
                // with the finger: a 10 px drag to the right gives distanceX -10 and translate.x
                // +10.
                translate.offset(-distanceX, -distanceY);
                transformChanged();
                if (onPanListener != null) {
                    onPanListener.onPanChanged(getMapCenter());
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleEnabled) return false;
                // Clamping before the factor is taken keeps the focus maths right at the limits:
                // at scale 20 with maxScale 20, a pinch factor of 1.1 gives newScale 20 and factor
                // 1, so translate does not move.
                float newScale = Math.max(minScale, Math.min(maxScale, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                // Scale about the focus point, so the map point under the fingers stays put.
                translate.set(detector.getFocusX() - (detector.getFocusX() - translate.x) * factor,
                        detector.getFocusY() - (detector.getFocusY() - translate.y) * factor);
                // Example: focus x 100, translate.x 0, scale 1 to 2 gives translate.x -100, and
                // map x 100 still shows at -100 + 2 * 100 = 100.
                scale = newScale;
                transformChanged();
                if (onScaleListener != null) {
                    onScaleListener.onScaleChanged(scale);
                }
                return true;
            }
        });
    }

    // ============================================================================================
    // Content

    public synchronized void setMapDrawable(MapDrawable mapDrawable, MapViewOptions mapViewOptions) {
        // Setting both flags and invalidating makes the next onDraw rebuild the layer lists from
        // the new drawable and draw it.
        this.currentMapDrawable = mapDrawable;
        this.mapViewOptions = mapViewOptions;
        toSetMapDrawables = true;
        toDraw = true;
        invalidate();
    }

    public synchronized MapDrawable getCurrentMapDrawable() {
        return currentMapDrawable;
    }

    public MapViewOptions getMapViewOptions() {
        return mapViewOptions;
    }

    /**
     * Called only from onDraw, so the map is filled and read during drawing.
     */
    private void rebuildDrawableLayerMap() {
        drawableLayerMap.clear();
        if (currentMapDrawable == null) return;
        for (MapLayer layer : currentMapDrawable.getAllMapLayers()) {
            ArrayList<JDrawable> drawables = new ArrayList<>();
            drawables.addAll(Arrays.asList(layer.getShapeDrawables()));
            drawables.addAll(Arrays.asList(layer.getIconDrawables()));
            drawables.addAll(Arrays.asList(layer.getBitmapDrawables()));
            drawables.addAll(Arrays.asList(layer.getTextDrawables()));
            drawables.addAll(Arrays.asList(layer.getWayfindDrawables()));
            drawableLayerMap.put(layer, drawables);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read once into a local, so a setMapDrawable from another thread cannot swap the drawable
        // between the null check and the draw.
        MapDrawable mapDrawable = currentMapDrawable;
        if (mapDrawable == null) return;
        // The empty check also makes the first frame build the lists.
        if (toSetMapDrawables || drawableLayerMap.isEmpty()) {
            rebuildDrawableLayerMap();
        }
        // Example: frames at 1000 and 1016 ms give msSinceLastFrame 16, passed as 0.016 seconds
        // and as 16 ms.
        long now = SystemClock.uptimeMillis();
        long msSinceLastFrame = now - lastFrameTime;
        lastFrameTime = now;

        canvas.save();
        canvas.concat(getMapMatrix());
        mapDrawable.draw(canvas, getResources().getDisplayMetrics(), scale, rotation, msSinceLastFrame / 1000f,
                new LinkedHashMap<>(drawableLayerMap), msSinceLastFrame);
        canvas.restore();

        // Keep drawing while the controller asks for redraws (moving objects, style changes);
        // once it stops asking, look at the flag about once a frame so that its next request is drawn.
        removeCallbacks(drawWhenAsked);
        // Removing the pending poll just above keeps at most one drawWhenAsked queued at a time.
        if (toDraw) {
            postInvalidateOnAnimation();
        } else {
            postDelayed(drawWhenAsked, 16);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event; returning true keeps the view receiving the rest of each
        // gesture.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The topmost drawable on an interactive, visible layer whose bounds hold the touched point,
     * or null.
     */
    private Object findInteractiveDrawableAt(float screenX, float screenY) {
        // Layers and their shapes are searched from last to first, so a later one wins where
        // bounds overlap. Only shape drawables are tested, against their axis-aligned bounds in
        // map units.
        if (currentMapDrawable == null) return null;
        PointF point = toMapPoint(screenX, screenY);
        ArrayList<MapLayer> layers = new ArrayList<>(currentMapDrawable.getAllMapLayers());
        for (int i = layers.size() - 1; i >= 0; i--) {
            MapLayer layer = layers.get(i);
            if (!layer.isInteractive() || !layer.isVisible()) continue;
            JShapeDrawable[] shapes = layer.getShapeDrawables();
            for (int s = shapes.length - 1; s >= 0; s--) {
                if (shapes[s].getBounds() != null && shapes[s].getBounds().contains(point.x, point.y)) {
                    return shapes[s];
                }
            }
        }
        return null;
    }

    // ============================================================================================
    // Transform

    private Matrix getMapMatrix() {
        // toMapPoint and setMapTransform rely on this same scale, rotate, translate order;
        // reordering would move every hit test and centring.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(translate.x, translate.y);
        return matrix;
    }

    private PointF toMapPoint(float screenX, float screenY) {
        Matrix inverse = new Matrix();
        // The inverse maps a screen pixel back to map units: with scale 2, no rotation and
        // translate (50, 0), screen (250, 100) gives map (100, 50).
        getMapMatrix().invert(inverse);
        float[] pts = {screenX, screenY};
        inverse.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    private PointF getMapCenter() {
        return toMapPoint(getWidth() / 2f, getHeight() / 2f);
    }

    private void transformChanged() {
        toDraw = true;
        invalidate();
    }

    public float getCurrentScale() {
        return scale;
    }

    public float getCurrentRotation() {
        return rotation;
    }

    /** The transform's translate is the map point at the view's centre, as the controller's callers give it. */
    public Transform getMapTransform() {
        return new Transform(scale, getMapCenter(), rotation);
    }

    /**
     * Shows the transform's translate (a map point) at the view's centre; a null translate keeps
     * the current centre.
     */
    public void setMapTransform(Transform transform) {
        if (transform == null) return;
        float oldScale = scale;
        float oldRotation = rotation;
        // A null translate is resolved under the old transform, before scale and rotation change.
        PointF centre = transform.getTranslate() != null ? transform.getTranslate() : getMapCenter();
        scale = Math.max(minScale, Math.min(maxScale, transform.getScale()));
        rotation = transform.getRotate();
        // With translate zero, mapping the centre shows where the new scale and rotation alone
        // would put it, and translate becomes the shift from there to the view's centre. Example:
        // view 400x800, scale 2, rotation 0, centre (100, 50) gives shown (200, 100) and translate
        // (0, 300).
        translate = new PointF(0, 0);
        float[] shown = {centre.x, centre.y};
        getMapMatrix().mapPoints(shown);
        translate = new PointF(getWidth() / 2f - shown[0], getHeight() / 2f - shown[1]);
        transformChanged();
        // Listeners hear only real changes, compared after clamping; this method does not call
        // onPanListener.
        if (onScaleListener != null && oldScale != scale) {
            onScaleListener.onScaleChanged(scale);
        }
        if (onRotateListener != null && oldRotation != rotation) {
            onRotateListener.onRotateChanged(rotation);
        }
    }

    /**
     * The callback, if given, fires before this returns, after the transform is already in place.
     */
    public void setMapTransform(Transform transform, int animationTime, OnAnimationCallback animationCallback) {
        setMapTransform(transform);
        if (animationCallback != null) {
            animationCallback.onAnimationComplete();
        }
    }

    /**
     * The transform that fits the bounds (map units) in the view, centred, without rotation.
     */
    public Transform transformForBounds(RectF bounds) {
        // Zero sizes, from a view not yet laid out or from flat bounds, become 1 so the division
        // is defined. Example: view 1000x500 and bounds 200x200 give min(5, 2.5) = 2.5, so the
        // height fits exactly.
        float viewWidth = getWidth() > 0 ? getWidth() : 1;
        float viewHeight = getHeight() > 0 ? getHeight() : 1;
        float boundsWidth = bounds.width() > 0 ? bounds.width() : 1;
        float boundsHeight = bounds.height() > 0 ? bounds.height() : 1;
        float fitScale = Math.min(viewWidth / boundsWidth, viewHeight / boundsHeight);
        // Rotation 0 means that fitting also turns the map back upright.
        return new Transform(fitScale, new PointF(bounds.centerX(), bounds.centerY()), 0);
    }

    public void fitBoundsInView(RectF bounds) {
        // setMapTransform may clamp the fit scale to minScale or maxScale, so very large or very
        // small bounds can end up not fitting exactly.
        setMapTransform(transformForBounds(bounds));
    }

    public void fitBoundsInView(RectF bounds, int animationTime, OnAnimationCallback animationCallback) {
        setMapTransform(transformForBounds(bounds), animationTime, animationCallback);
    }

    public void showMapWithBounds(RectF bounds) {
        fitBoundsInView(bounds);
    }

    /**
     * Fits the whole current map in the view.
     */
    public void resetMapTransform() {
        if (currentMapDrawable == null) return;
        // The bounds start at the map origin and take the drawable's width and height as its
        // extent in map units.
        fitBoundsInView(new RectF(0, 0, currentMapDrawable.getWidth(), currentMapDrawable.getHeight()));
    }

    public void resetMapTransform(int animationTime, OnAnimationCallback animationCallback) {
        resetMapTransform();
        if (animationCallback != null) {
            animationCallback.onAnimationComplete();
        }
    }

    /**
     * Neither limit is compared with the other or applied to the current scale; they take effect
     * from the next pinch or setMapTransform.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /** Stops the moving objects' animation (they read isMapPaused) while the map's screen is away. */
    public void pauseMap() {
        isMapPaused = true;
    }

    /** Lets the moving objects animate again and redraws the map. */
    public void resumeMap() {
        // invalidate starts a frame, after which onDraw keeps drawing or polling toDraw as usual.
        isMapPaused = false;
        invalidate();
    }

    // ============================================================================================
    // Listeners

    public void setOnTapListener(OnTapListener listener) {
        // The view holds one listener of each kind: setting a new one replaces the old, and null
        // turns that event off.
        this.onTapListener = listener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.onDoubleTapListener = listener;
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        this.onLongPressListener = listener;
    }

    public void setOnPanListener(OnPanListener listener) {
        this.onPanListener = listener;
    }

    public void setOnScaleListener(OnScaleListener listener) {
        this.onScaleListener = listener;
    }

    public void setOnRotateListener(OnRotateListener listener) {
        this.onRotateListener = listener;
    }
}
