/*
 * Draws a map marker (a bitmap, or a coloured dot with a white outline) over a translucent
 * confidence circle and a pulse ring that grows and brightens on each frame, and can glide the
 * marker toward a destination. animateTo works out a per-axis direction and step ratio from the
 * current position. Each later draw call advances the position by speed times that ratio divided
 * by fps, clamps it at the destination, and reports progress and arrival to the callbacks. moveTo
 * and setPosition jump straight to a point and cancel any animation. The destinationPoint, animate
 * and once-only callback flags are shared between these paths, so arrival is detected only inside
 * draw.
 */
package com.zentario.jmapandroidsdk.rendering_engine.moving_objects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;

/**
 * Representation of a movable object on the map
 */
public class MovingObject extends JDrawable {
    /**
     * True only while draw should step the position; set by animateTo and cleared on arrival or by
     * moveTo.
     */
    private boolean animate;
    private Bitmap bitmap;
    private PointF destinationPoint;
    private String color;
    /**
     * Extra pulse opacity added on top of startAlpha, built up frame by frame as the ring grows
     * and reset to zero with pulseRadius.
     */
    private float pulseAlphaCount;
    private float confidenceAlpha;
    private String confidenceColor;
    private String pulseColor;
    private float dotRadius;
    private float endAlpha;
    private Paint dotPaint;
    private Paint pulsePaint;
    private Paint confidencePaint;
    /**
     * Signed per-frame step weights: the dominant axis gets magnitude 1 and the other gets the
     * ratio of the distances, so the path stays a straight line.
     */
    private float incrementXBy;
    private float incrementYBy;
    private Bitmap image;
    private int confidenceRadius;
    private String name;
    private String layerName;
    private PointF position;
    private PointF finalDestinationPoint;
    private int mapId;
    private int finalDestinationMapId;
    /**
     * True when the destination lies at a smaller x than the start, which tells draw which side to
     * clamp an overshoot on.
     */
    private boolean leftOfPosition;
    /**
     * True unless the destination lies at a smaller y than the start; draw clamps y from above
     * when this is set.
     */
    private boolean topOfPosition;
    private float pulseRadius;
    private float pulseAnimationDuration;
    private long delayBetweenPulseCycles;
    private float startAlpha;
    private float speed;
    private Transform transform;
    private boolean scaleWithMap;
    private boolean rotateWithMap;
    private boolean snapToGrid;
    private boolean snapToWaypoint;
    private boolean shouldRedraw;
    private MovingObjectCallback animateCompleteCallback;
    /**
     * Guard flags so that each callback gets onAnimationComplete once per arrival, even though
     * draw keeps seeing the arrived state on every later frame.
     */
    private boolean animateOnCompleteCalled;
    private boolean watchOnAnimationCompleteCalled;
    private MovingObjectCallback watchMovingObjectCallback;
    /**
     * Frame rate from the previous draw, reused while the map is paused so the pulse keeps its
     * pace.
     */
    private long lastFps;

    /**
     * Initializes the moving object with starting coordinates.
     * @param x position of the object
     * @param y position of the object
     */
    public MovingObject(final float x, final float y) {
        init(x, y);
    }

    /**
     * Method helps convert pixel widths and heights to dp in order to scale map based elements correctly for various
     * screen sizes.
     * @param pixels to be converted.
     * @return the pixels converted to dp.
     */
    public static float convertPixelsToDp(float pixels) {
        // Divides by the density ratio, e.g. at densityDpi 320 the ratio is 320/160 = 2, so 30
        // pixels becomes 15.
        pixels /= (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return pixels;
    }

    /**
     * Initializes the moving object with starting coordinates.
     * @param x position of the object
     * @param y position of the object
     */
    private void init(final float x, final float y) {
        setId(Utilities.getAutoId());
        setVisible(true);
        setCounterScale(true);
        animate = false;
        snapToGrid = false;
        snapToWaypoint = false;
        scaleWithMap = true;
        rotateWithMap = true;
        color = "#0000ff";
        pulseColor = "#0000ff";
        confidenceColor = "#0000ff";
        startAlpha = 0;
        endAlpha = 0;
        confidenceAlpha = .1f;
        speed = 25;

//generate pulse circle
        pulsePaint = new Paint();
        pulsePaint.setStyle(Paint.Style.FILL);
        pulsePaint.setAntiAlias(true);
        pulsePaint.setColor(Color.parseColor(pulseColor));
        // startAlpha is 0 here, so the pulse paint begins fully transparent until draw sets its
        // alpha.
        pulsePaint.setAlpha((int) (startAlpha * 255));

//generate confidence radius circle
        confidencePaint = new Paint();
        confidencePaint.setStyle(Paint.Style.FILL);
        confidencePaint.setAntiAlias(true);
        confidencePaint.setColor(Color.parseColor(confidenceColor));
        // 0.1 * 255 = 25.5, truncated to 25.
        confidencePaint.setAlpha((int) (confidenceAlpha * 255));

//create center dot
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor(color));
        dotPaint.setStrokeWidth(2);
        confidenceRadius = 25;
        pulseAnimationDuration = 1000;
        delayBetweenPulseCycles = 0;
        pulseRadius = 0;
        dotRadius = 10;
        pulseAlphaCount = 0;
        // A fresh PointF is (0,0), so an object created at the origin is treated as already
        // arrived on its first draw.
        destinationPoint = new PointF();

        // Bounds are a square of side 2 * confidenceRadius centred on the start point, e.g.
        // (100,100) with radius 25 gives 75..125 on both axes.
        setBounds(new RectF(x - confidenceRadius, y - confidenceRadius,
                x + confidenceRadius, y + confidenceRadius));
        animateOnCompleteCalled = false;
        watchOnAnimationCompleteCalled = false;
    }

    /**
     * Animate in a linear motion, to the destination waypoint
     * @param destinationWaypoint the final waypoint to animate to.
     * @param callback for animation complete
     */
    public void animateTo(final Waypoint destinationWaypoint, final MovingObjectCallback callback) {
        // Coordinate index 0 is used as x and index 1 as y.
        animateTo(new PointF(destinationWaypoint.getCoordinates()[0].floatValue(),
                destinationWaypoint.getCoordinates()[1].floatValue()), callback);
    }

    public void draw(final Canvas canvas, final float scale, long fps) {
        // Both sides are truncated to int before comparing, so 10.7 and 10.2 count as the same x.
        // Because this runs before any step, a destination at the current integer position
        // completes without moving.
        if ((int) getX() == (int) destinationPoint.x && (int) getY() == (int) destinationPoint.y) {
            // Only position is set to the exact destination; the drawn x/y keep whatever value the
            // last step or clamp left.
            position = new PointF(destinationPoint.x, destinationPoint.y);
            animate = false;

            //don't keep calling this in draw
            if (animateCompleteCallback != null && !animateOnCompleteCalled) {
                animateCompleteCallback.onAnimationComplete(position);
                animateOnCompleteCalled = true;
            }
            if (watchMovingObjectCallback != null && !watchOnAnimationCompleteCalled) {
                watchMovingObjectCallback.onAnimationComplete(position);
                watchOnAnimationCompleteCalled = true;
            }
        } else if (animate) {
            // Flags are cleared while moving so that a new arrival after another animateTo
            // notifies the callbacks again.
            animateOnCompleteCalled = false;
            watchOnAnimationCompleteCalled = false;
            // Example: speed 25, incrementXBy 1, fps 50 gives 0.5 units per frame. The fps cap
            // further down comes after this, so movement uses the fps value as passed in.
            setX(getX() + (incrementXBy == 0 ? 0 : (speed * incrementXBy) / fps));
            setY(getY() + (incrementYBy == 0 ? 0 : (speed * incrementYBy) / fps));

            // These clamps stop an overshoot on the last frame. Without them the position could
            // jump past the target and never pass the integer-equality arrival check.
            if (leftOfPosition) {
                if (getX() < destinationPoint.x) {
                    setX(destinationPoint.x);
                }
            } else {
                if (getX() > destinationPoint.x) {
                    setX(destinationPoint.x);
                }
            }
            if (topOfPosition) {
                if (getY() > destinationPoint.y) {
                    setY(destinationPoint.y);
                }
            } else {
                if (getY() < destinationPoint.y) {
                    setY(destinationPoint.y);
                }
            }

            //if animating and watching for position changes, send the current position
            if (animateCompleteCallback != null) {
                animateCompleteCallback.onLocationChanged(new PointF(getX(), getY()));
            }
            if (watchMovingObjectCallback != null) {
                watchMovingObjectCallback.onLocationChanged(new PointF(getX(), getY()));
            }
        }
        // Colour and alpha are re-applied on every frame so that changes made through the setters
        // show on the next draw.
        confidencePaint.setColor(Color.parseColor(confidenceColor));
        confidencePaint.setAlpha((int) (confidenceAlpha * 255));
        canvas.drawCircle(getX(), getY(), confidenceRadius, confidencePaint);
        // Bounds follow the current position, keeping hit areas aligned with the moving marker.
        setBounds(new RectF(getX() - confidenceRadius, getY() - confidenceRadius,
                getX() + confidenceRadius, getY() + confidenceRadius));
        //cap frame animation rate, if map is paused, set to last frame rate
        if (MapView.isMapPaused) {
            fps = lastFps;
        }
        // A zero or missing frame rate is treated as 50, and faster rates are capped at 50, which
        // also keeps pulseGrowthStep finite.
        if (fps > 50 || fps == 0) {
            fps = 50;
        }
        // At 50 fps the ring grows 1 unit per frame, so with radius 25 one cycle takes 25 frames.
        // At 25 fps it grows 2 units per frame and takes 13 frames.
        final float pulseGrowthStep = 50f / fps;
        lastFps = fps;

        if (pulseRadius < confidenceRadius) {
            pulseRadius += pulseGrowthStep;
            // The alpha increment is spread so that pulseAlphaCount reaches 1 - startAlpha as the
            // radius reaches confidenceRadius. With startAlpha 0, radius 25 and step 1, each frame
            // adds 0.04.
            pulseAlphaCount += (1 - startAlpha) / (confidenceRadius / pulseGrowthStep);
        }

        pulsePaint.setColor(Color.parseColor(pulseColor));
        // Scaling by 127 rather than 255 caps the pulse at about half opacity, e.g. startAlpha 0
        // with pulseAlphaCount 1 gives 127.
        pulsePaint.setAlpha((int) ((startAlpha + pulseAlphaCount) * 127f));
        canvas.drawCircle(getX(), getY(), pulseRadius, pulsePaint);
        // The reset happens after drawing, so the full-size ring is shown for one frame before the
        // next cycle starts from radius 0.
        if (pulseRadius >= confidenceRadius) {
            pulseRadius = 0;
            pulseAlphaCount = 0;
        }
        if(isCounterScaling()) {//TODO change reaction from 2 to proportionate
            // Example: map scale 4 gives a factor of 0.5, so the marker is drawn smaller to offset
            // map zoom. The pivot keeps the marker's position fixed on screen.
            float counterScaleFactor = 2 / scale;
            canvas.scale(counterScaleFactor, counterScaleFactor, getX() + getWidth() / 2f, getY() + getHeight() / 2f);
        }
        //Check if there is an image for the moving object icon, if not then use the default dot
        if (bitmap != null) {
            //if there's an image, draw the image
            canvas.drawBitmap(bitmap, getX() - (bitmap.getWidth() / 2), getY() - (bitmap.getHeight() / 2), null);
        } else {
            // The style and colour are restored here because the previous frame left this paint in
            // stroke style with white.
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(Color.parseColor(color));
            canvas.drawCircle(getX(), getY(), dotRadius, dotPaint);
            //create border for the dot
            dotPaint.setStyle(Paint.Style.STROKE);
            dotPaint.setColor(Color.WHITE);
            // The second circle reuses dotRadius with a stroke width of 2 to draw a white outline
            // around the filled dot.
            canvas.drawCircle(getX(), getY(), dotRadius, dotPaint);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getColor() {
        return color;
    }

    public float getConfidenceAlpha() {
        return confidenceAlpha;
    }

    public String getConfidenceColor() {
        return confidenceColor;
    }

    public int getConfidenceRadius() {
        return confidenceRadius;
    }

    public long getDelayBetweenPulseCycles() {
        return delayBetweenPulseCycles;
    }

    public float getEndAlpha() {
        return endAlpha;
    }

    public Integer getFinalDestinationMapId() {
        return finalDestinationMapId;
    }

    public PointF getFinalDestinationPoint() {
        return finalDestinationPoint;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getLayerName() {
        return layerName;
    }

    public int getMapId() {
        return mapId;
    }

    public String getName() {
        return name;
    }

    public PointF getPosition() {
        return position;
    }

    public float getPulseAnimationDuration() {
        return pulseAnimationDuration;
    }

    public String getPulseColor() {
        return pulseColor;
    }

    public float getSpeed() {
        return speed;
    }

    public float getStartAlpha() {
        return startAlpha;
    }

    public Transform getTransform() {
        return transform;
    }

    public boolean isAnimating() {
        return animate;
    }

    public boolean isShouldRedraw() {
        return shouldRedraw;
    }

    /**
     * The requested size is ignored; the object's extent comes only from confidenceRadius through
     * the bounds set in init and draw.
     */
    @Override
    public void setHeight(int height) {}

    public void moveTo(final Waypoint waypoint) {
        moveTo(new PointF(waypoint.getCoordinates()[0].floatValue(),
                waypoint.getCoordinates()[1].floatValue()));
    }

    /**
     * Ignored for the same reason as setHeight.
     */
    @Override
    public void setWidth(int width) {}

    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    public void setConfidenceAlpha(float confidenceAlpha) {
        this.confidenceAlpha = confidenceAlpha;
    }

    public void setConfidenceColor(String confidenceColor) {
        this.confidenceColor = confidenceColor;
    }

    /**
     * The new radius takes effect on the next draw, for both the bounds and the pulse cycle
     * length.
     */
    public void setConfidenceRadius(int confidenceRadius) {
        this.confidenceRadius = confidenceRadius;
    }

    public void setDelayBetweenPulseCycles(long delayBetweenPulseCycles) {
        this.delayBetweenPulseCycles = delayBetweenPulseCycles;
    }

    public void setEndAlpha(float endAlpha) {
        this.endAlpha = endAlpha;
    }

    public void setFinalDestinationMapId(Integer finalDestinationMapId) {
        this.finalDestinationMapId = finalDestinationMapId;
    }

    public void setFinalDestinationPoint(PointF finalDestinationPoint) {
        this.finalDestinationPoint = finalDestinationPoint;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Because moveTo stores this same object as the destination, the next draw sees an arrival; it
     * may notify the watch callback if that callback has not already fired since the last
     * animateTo.
     */
    public void setPosition(final PointF position) {
        this.position = position;
        moveTo(position);
    }

    public void setPulseAnimationDuration(float pulseAnimationDuration) {
        this.pulseAnimationDuration = pulseAnimationDuration;
    }

    public void setPulseColor(String pulseColor) {
        this.pulseColor = pulseColor;
    }

    public void setRotateWithMap(boolean rotateWithMap) {
        this.rotateWithMap = rotateWithMap;
    }

    public void setScaleWithMap(boolean scaleWithMap) {
        this.scaleWithMap = scaleWithMap;
    }

    public void setShouldRedraw(boolean shouldRedraw) {
        this.shouldRedraw = shouldRedraw;
    }

    public void setSnapToGrid(boolean snapToGrid) {
        this.snapToGrid = snapToGrid;
    }

    public void setSnapToWaypoint(boolean snapToWaypoint) {
        this.snapToWaypoint = snapToWaypoint;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    /**
     * Set a callback to be used to return the position continously as the object moves.
     * @param watchMovingObjectCallback
     */
    public void setWatchMovingObjectCallback(final MovingObjectCallback watchMovingObjectCallback) {
        // Unlike the per-call animateTo callback, this one is kept across animateTo and moveTo,
        // and it receives every position update and arrival.
        this.watchMovingObjectCallback = watchMovingObjectCallback;
    }

    public boolean shouldRotateWithMap() {
        return rotateWithMap;
    }

    public boolean shouldScaleWithMap() {
        return scaleWithMap;
    }

    public boolean shouldSnapToGrid() {
        return snapToGrid;
    }

    public boolean shouldSnapToWaypoint() {
        return snapToWaypoint;
    }

    /**
     * move to the destination
     * @param destinationPoint point of center of destination
     * @param callback callback for recurring position callback
     */
    public void animateTo(final PointF destinationPoint,
                          final MovingObjectCallback callback) {
        // The caller's PointF is kept by reference, so changing it afterwards moves the target.
        this.destinationPoint = destinationPoint;
        animateCompleteCallback = callback;
        leftOfPosition = false;
        topOfPosition = true;
        animateOnCompleteCalled = false;
        watchOnAnimationCompleteCalled = false;
        final float xDiff = (destinationPoint.x - getX());
        final float yDiff = (destinationPoint.y - getY());

        // Example: from (0,0) to (100,50) gives incrementXBy 1 and incrementYBy 0.5. The longer
        // axis therefore moves at speed units per second, and a diagonal path covers more than
        // speed per second.
        if (Math.abs(xDiff) > Math.abs(yDiff)) {
            incrementXBy = 1f;
            incrementYBy = Math.abs(yDiff / xDiff);
        } else {
            incrementYBy = 1f;
            incrementXBy = Math.abs(xDiff / yDiff);
        }

        // The signs are applied after the ratio, which is taken as an absolute value, and the
        // direction flags are recorded for the clamps in draw.
        if (destinationPoint.x < getX()) {
            incrementXBy *= -1;
            leftOfPosition = true;
        }

        if (destinationPoint.y < getY()) {
            incrementYBy *= -1;
            topOfPosition = false;
        }
        animate = true;
    }

    /**
     * move straight to the destination point with no animation
     * @param destinationPoint point of center of destination
     */
    public void moveTo(PointF destinationPoint) {
        if (destinationPoint != null) {
            setX(destinationPoint.x);
            setY(destinationPoint.y);
            this.destinationPoint = destinationPoint;
            // Clearing the callback keeps an earlier animateTo caller from being told of arrival
            // at a point it never asked for.
            animateCompleteCallback = null;
            animate = false;
        }
    }

    /**
     * Use this callback to get the position of the moving object asyncronously
     */
    public interface MovingObjectCallback {
        /**
         * Returns the destination position of the moving object.
         * @param position
         */
        void onAnimationComplete(final PointF position);

        /**
         * Returns the position of the moving object as it's current animating.
         * @param position
         */
        void onLocationChanged(final PointF position);
    }
}
