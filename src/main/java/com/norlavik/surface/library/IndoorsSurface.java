/*
 * Renders a pannable, zoomable indoor map and turns touch input into map movement and click
 * callbacks. Each touch goes first to SurfaceTouchListener, which detects taps and long presses,
 * and then to onTouchEvent, which feeds a ScaleGestureDetector and a GestureDetector whose
 * listeners change the offset and zoom held in the shared SurfaceState. Animated moves, flings and
 * stepped zooms run on short-lived background threads; each one locks the Scroller, so these
 * animations run one after another, and the zoom steps and pinch scaling also lock SurfaceState.
 * Drawing is done by an OverlayPainter seeded with a tile layer and four more overlays, resized on
 * layout and repainted through postInvalidate so that background threads can request frames.
 */
package com.norlavik.surface.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Scroller;

import com.norlavik.library.model.Zone;
import com.norlavik.shared.Coordinate;
import com.norlavik.surface.DebugCoordinateOverlay;
import com.norlavik.surface.MarkerLayer;
import com.norlavik.surface.OverlayPainter;
import com.norlavik.surface.RoutingOverlay;
import com.norlavik.surface.TileSurfacePainter;
import com.norlavik.surface.UserPositionOverlay;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SurfaceState must have currentTiles and currentFloor set before coordinate conversion, moveBy,
 * moveTo or the centering methods run, because those dereference them without null checks.
 */
public final class IndoorsSurface extends View {
    /**
     * remove a listener from this Surfaces OnLongClickListeners
     *
     * @param listener the listener listens for the event of a long-press on a {@link IndoorsSurface}
     */
    public void removeOnSurfaceLongClickListener(OnSurfaceLongClickListener listener) {
        // A removal during a dispatch loop does not disturb that loop, because copy-on-write
        // iterators walk a snapshot; the removed listener still receives the event already being
        // delivered.
        surfaceLongClickListeners.remove(listener);
    }

    public void removeOnSurfaceClickListener(OnSurfaceClickListener listener) {
        surfaceClickListeners.remove(listener);
    }

    /**
     * Copy-on-write lists, so registering or removing listeners from inside a callback or from
     * another thread cannot break the for-each dispatch loops in SurfaceTouchListener.
     */
    private List<OnSurfaceClickListener> surfaceClickListeners = new CopyOnWriteArrayList<>();
    private List<OnSurfaceLongClickListener> surfaceLongClickListeners = new CopyOnWriteArrayList<>();

    /**
     * Only scrollToPositionAnimated assigns this. The position listener checks it so it does not
     * start a new centering scroll while the previous one is alive. Zoom and fling threads are not
     * tracked here.
     */
    public Thread scrollThread;
    /**
     * The anonymous Object subclass is created in this class's static initialiser, so
     * getEnclosingClass() yields IndoorsSurface and the logger takes its name.
     */
    private static final org.slf4j.Logger LOG=org.slf4j.LoggerFactory.getLogger(new Object(){}.getClass().getEnclosingClass());
    /**
     * Drives the animated scroll and fling threads and is also the lock on which those threads and
     * the stepped zoom thread serialise.
     */
    private final Scroller scroller;
    public final SurfaceState surfaceState;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    private IndoorsSurfaceInteractionCallback interactionCallback;
    /**
     * True exactly when a non-null callback reached the constructor; the move and double-tap paths
     * test it before calling interactionCallback.
     */
    private boolean hasCallback = false;

    private OverlayPainter surfacePainter;

    private final TileSurfacePainter tileSource;

    /**
     * Passes a null cache folder, which selects the TileSurfacePainter constructor that takes no
     * folder.
     */
    public IndoorsSurface(Context context, SurfaceState config, SurfacePainterConfiguration spc, IndoorsSurfaceInteractionCallback callback) {
        this(context, config, spc, callback, null);
    }

    public IndoorsSurface(Context context, SurfaceState config, SurfacePainterConfiguration spc, IndoorsSurfaceInteractionCallback callback, File cacheFolder) {
        super(context);
        scroller = new Scroller(context);
        surfaceState = config;
        if (callback != null) {
            this.hasCallback = true;
            this.interactionCallback = callback;
        }

        // The touch listener runs before onTouchEvent for each event and always returns false, so
        // onTouchEvent and its detectors still see every event.
        setOnTouchListener(new SurfaceTouchListener());
        // A clickable View's onTouchEvent consumes ACTION_DOWN, so the following moves and the up
        // keep arriving at this view.
        setClickable(true);

        // setup the surface painter
        surfacePainter = new OverlayPainter(this, config, spc);

        if (cacheFolder != null) {
            tileSource = new TileSurfacePainter(this, config, cacheFolder);
        } else {
            tileSource = new TileSurfacePainter(this, config);
        }
        // The tile painter is also kept in a field so onDetachedFromWindow can close it.
        surfacePainter.addOverlay(tileSource);
        surfacePainter.addOverlay(new MarkerLayer());
        surfacePainter.addOverlay(new RoutingOverlay());
        surfacePainter.addOverlay(new DebugCoordinateOverlay());
        surfacePainter.addOverlay(new UserPositionOverlay());

        // gesture detection
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener());

        surfaceState.registerMapPositionListener(new SurfaceState.MapPositionListener() {
            @Override
            public void positionUpdate(SurfaceState state) {
                // Re-centres on every position update while lockOnUserPosition is set, but skips
                // updates that arrive while the previous animated scroll thread is still alive, so
                // threads do not pile up.
                if (state.lockOnUserPosition && (scrollThread == null || !scrollThread.isAlive())) {
                    scrollToCenterOnUser();
                }
            }
        });

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * These static bridges give the inner listener classes access to the private fields of a given
     * surface.
     */
    public static Coordinate toCoordinate(IndoorsSurface indoorsSurface, float x, float y) {
        return indoorsSurface.surfaceToCoordinate(x, y);
    }

    public static org.slf4j.Logger getLogger() {
        return LOG;
    }

    public static IndoorsSurfaceInteractionCallback getInteractionCallback(IndoorsSurface indoorsSurface) {
        return indoorsSurface.interactionCallback;
    }

    public static Scroller getScroller(IndoorsSurface indoorsSurface) {
        return indoorsSurface.scroller;
    }

    public static boolean isCallbackSet(IndoorsSurface indoorsSurface) {
        return indoorsSurface.hasCallback;
    }

    public static List<OnSurfaceLongClickListener> getLongClickListeners(IndoorsSurface indoorsSurface) {
        return indoorsSurface.surfaceLongClickListeners;
    }

    public static List<OnSurfaceClickListener> getClickListeners(IndoorsSurface indoorsSurface) {
        return indoorsSurface.surfaceClickListeners;
    }

    public boolean addOverlay(IndoorsSurfaceOverlay overlay) {
        return surfacePainter.addOverlay(overlay);
    }

    /**
     * Removes every registered click and long-click listener; removing while iterating works
     * because each loop walks a snapshot. Overlays and the tile source are left as they are.
     */
    public void destroySurface() {
        for (OnSurfaceClickListener l : surfaceClickListeners) {
            removeOnSurfaceClickListener(l);
        }
        for (OnSurfaceLongClickListener l : surfaceLongClickListeners) {
            removeOnSurfaceLongClickListener(l);
        }
    }

    public OverlayPainter getSurfacePainter() {
        return surfacePainter;
    }

    /**
     * Both arguments are millimetres converted at the current zoom; vertical is added to mapX and
     * horizontal to mapY. Example: 1000 mm at 10 mm per pixel and zoom 2 shifts the map by 200 px.
     */
    public void moveBy(int vertical, int horizontal, boolean animated) {
        if (animated) {
            scrollToPositionAnimated(mmToPixels(vertical) + surfaceState.mapX, mmToPixels(horizontal) + surfaceState.mapY);
        } else {
            // The non-animated path hands the target offset straight to adjustMapPosition on the
            // calling thread.
            surfaceState.adjustMapPosition((int) (surfaceState.mapX + mmToPixels(vertical)), (int) surfaceState.mapY + mmToPixels(horizontal));
        }
    }

    /**
     * Places the given millimetre point at the centre of the surface by subtracting its pixel
     * distance from the map origin from half the surface size. Example: surfaceWidth 1080 and a
     * point 200 px from the origin give mapX 340.
     */
    public void moveTo(int vertical, int horizontal, boolean animated) {
        Offset offset = computeCenterOffset(mmToPixels(vertical), mmToPixels(horizontal));
        if (animated) {
            scrollToPositionAnimated(offset.dx, offset.dy);
        } else {
            surfaceState.adjustMapPosition((int) offset.dx, (int) offset.dy);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests the first repaint as soon as the view is attached.
        redrawPainter();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Closes the tile source on every detach; an IOException is only printed.
            tileSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        surfacePainter.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (surfacePainter != null) {
            // Gives the painter the laid-out width and height so it draws at the current size.
            surfacePainter.resize(right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //if we are not ready for interaction avoid error
        if (surfaceState == null) {
            return super.onTouchEvent(ev);
        }
        try {
            // The scale detector sees each event first. The gesture detector is fed only while no
            // pinch is in progress, so a pinch does not also pan or trigger a double tap.
            scaleDetector.onTouchEvent(ev);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            // events the detectors reject are ignored
        }
        // Returns the View default, which is true for this clickable view and keeps the gesture
        // stream arriving.
        return super.onTouchEvent(ev);
    }

    public void registerOnSurfaceClickListener(OnSurfaceClickListener listener) {
        // Duplicate registrations are ignored, so a listener is called at most once per event.
        if (!surfaceClickListeners.contains(listener)) {
            surfaceClickListeners.add(listener);
        }
    }

    public void registerOnSurfaceLongClickListener(OnSurfaceLongClickListener listener) {
        if (!surfaceLongClickListeners.contains(listener)) {
            surfaceLongClickListeners.add(listener);
        }
    }

    public boolean removeOverlay(IndoorsSurfaceOverlay overlay) {
        return surfacePainter.removeOverlay(overlay);
    }

    public void scrollToCenterOnUser() {
        // Float.MAX_VALUE in either user coordinate means there is no position yet. Centering is
        // also skipped in overview mode, without tiles, or when the shown floor differs from the
        // one the library last selected.
        if (surfaceState.userPositionX != Float.MAX_VALUE &&
                surfaceState.userPositionY != Float.MAX_VALUE &&
                surfaceState.currentTiles != null &&
                !surfaceState.overviewMode &&
                surfaceState.lastFloorLevelSelectedByLibrary == surfaceState.currentFloor.getLevel()) {
            // Converts the user's millimetre position to screen pixels: divide by millimetres per
            // pixel at the current zoom, then add the map offset. Example: userX 5000, 10 mm per
            // pixel, zoom 2 and mapX 0 give 1000 px.
            float xPosition = (float) (
                    (   surfaceState.userPositionX /
                            (surfaceState.currentTiles.getMmPerPixel() / surfaceState.mapZoomFactor))
                            + surfaceState.getMapX()
            );
            float yPosition = (float) (
                    (   surfaceState.userPositionY /
                            (surfaceState.currentTiles.getMmPerPixel() / surfaceState.mapZoomFactor))
                            + surfaceState.getMapY()
            );
            // The target offset brings that screen point to the view centre. mapX cancels out, so
            // the target is width/2 minus the user's pixel distance: 540 - 1000 = -460 for a view
            // 1080 px wide.
            scrollToPositionAnimated(getWidth()/2 - xPosition + surfaceState.getMapX(), getHeight()/2 - yPosition + surfaceState.getMapY());
        }
    }

    public void scrollToPositionAnimated(final float toX, final float toY) {
        // The start offset is read on the caller's thread before the animation thread starts.
        final int startX = (int)surfaceState.getMapX();
        final int startY = (int)surfaceState.getMapY();
        if (scroller != null) {
            // Force-finishing makes computeScrollOffset return false, so a running animation loop
            // exits and releases the scroller lock for this one.
            scroller.forceFinished(true);
        }
        scrollThread = new Thread("SurfaceScrollThread") {
            @Override
            public void run() {
                synchronized (scroller) {
                    // A 200 ms animation from the captured start to the target, with the deltas
                    // truncated to int.
                    scroller.startScroll(startX, startY, (int)(toX-startX), (int)(toY-startY), 200);
                    while (scroller.computeScrollOffset()) {
                        surfaceState.setMapXY(scroller.getCurrX(), scroller.getCurrY());
                        // Each frame checks both axes and calls adjustMapPosition whenever
                        // SurfaceState reports the position out of bounds.
                        if (surfaceState.isOutOfBoundariesX()) {
                            surfaceState.adjustMapPosition();
                        }
                        if (surfaceState.isOutOfBoundariesY()) {
                            surfaceState.adjustMapPosition();
                        }
                        updatePainter();
                        try {
                            Thread.sleep(0);
                        } catch (InterruptedException e) {
                            // An interrupt re-sets the thread's flag and stops the animation
                            // early.
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            }
        };
        scrollThread.start();
    }

    public void scrollToZone(Zone zone) {
        // autoSelect is cleared and the zone's floor is looked up by id and set before the centre
        // is computed, so zoneCenter reads the state left by the floor switch.
        surfaceState.autoSelect = false;
        surfaceState.setFloor(surfaceState.building.getFloorById(zone.getFloorId()));
        Point center = zoneCenter(zone);
        // Same centering rule as scrollToCenterOnUser: the current offset plus the distance from
        // the zone centre to the view centre.
        scrollToPositionAnimated(
                surfaceState.getMapX() + (getWidth() / 2 - center.x),
                surfaceState.getMapY() + (getHeight() / 2 - center.y)
        );
    }

    public void updatePainter() {
        if (surfaceState == null) {
            return;
        }
        // postInvalidate may be called from any thread, which the animation threads rely on;
        // nothing is requested while surfaceState is null.
        postInvalidate();
    }

    public void zoomIn() {
        // zoomIn and zoomOut double or halve the zoom around the view centre, subject to the clamp
        // in zoomToPosition.
        zoomAroundCenter(2);
    }

    public void zoomOut() {
        zoomAroundCenter(.5f);
    }

    public void zoomToPosition(float x, float y, float factor) {
        if (surfaceState.overviewMode) return;
        // Clamps the target zoom to the minimum and maximum. Example: zoom 3, factor 2 and maximum
        // 4 give 4, so the relative factor is 4/3. When the zoom is already at the limit, no
        // thread starts.
        float newZoomFactor = Math.max(surfaceState.mapZoomFactor * factor, surfaceState.mapZoomFactorMinimum);
        newZoomFactor = Math.min(newZoomFactor, surfaceState.mapZoomFactorMaximum);
        if (newZoomFactor != surfaceState.mapZoomFactor) {
            final float zoomFactor = newZoomFactor / surfaceState.mapZoomFactor;
            // Pixel distance from (x, y) to the view centre, which is spread over the steps so the
            // tapped point drifts to the centre. A tap at x 100 on a view 1080 wide gives 440 px,
            // or 8.8 px per step.
            final float offsetX = -x + getWidth() / 2;
            final float offsetY = -y + getHeight() / 2;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final int steps = 50;
                    // The per-step factor is the 50th root, so 50 multiplications reach zoomFactor
                    // up to rounding; for a factor of 2 it is about 1.0140.
                    final float odds = (float) Math.pow(zoomFactor, 1 / (double) steps);
                    final float offsetXPerStep = offsetX / steps;
                    final float offsetYPerStep = offsetY / steps;
                    synchronized (scroller) {
                        for (int i = 0; i < steps; i++) {
                            // Zoom and offset change together under the surfaceState lock, the
                            // same lock that surfaceToCoordinate and onScale take.
                            synchronized (surfaceState) {
                                surfaceState.mapZoomFactor *= odds;
                                // Scales the offset about the view centre, which keeps the map
                                // point under the centre fixed, and then adds one slice of the pan
                                // offset.
                                surfaceState.setMapXY(surfaceState.getMapX() + (getWidth() / 2 - surfaceState.getMapX()) * (1 - odds) + offsetXPerStep, surfaceState.getMapY() + (getHeight() / 2 - surfaceState.getMapY()) * (1 - odds) + offsetYPerStep);
                            }
                            updatePainter();

                            try {
                                // Each step sleeps at least 2 ms, so the whole zoom takes at least
                                // about 100 ms.
                                Thread.sleep(2);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                    updatePainter();
                    // After the last step, the background is chosen for the new zoom and the
                    // position is corrected, both outside the locks.
                    surfaceState.selectFittingBackground();
                    surfaceState.adjustMapPosition();
                }
            }).start();
        }
    }

    private void redrawPainter() {
        updatePainter();
    }

    private void zoomAroundCenter(float factor) {
        zoomToPosition(getWidth() / 2, getHeight() / 2, factor);
    }

    private Coordinate surfaceToCoordinate(float x, float y) {
        synchronized (surfaceState) {
            // Inverts the pixel conversion: subtract the map offset, divide by zoom, multiply by
            // millimetres per pixel, then truncate toward zero. Example: x 740, mapX -460, zoom 2
            // and 10 mm per pixel give 6000.
            float xPosition = (x - surfaceState.getMapX()) / surfaceState.mapZoomFactor * (float) surfaceState.currentTiles.getMmPerPixel();
            float yPosition = (y - surfaceState.getMapY()) / surfaceState.mapZoomFactor * (float) surfaceState.currentTiles.getMmPerPixel();
            return new Coordinate((int) xPosition, (int) yPosition, surfaceState.currentFloor.getLevel());
        }
    }

    private Offset computeCenterOffset(int forX, int forY) {
        // Uses the surface size stored in SurfaceState, not getWidth() or getHeight().
        int centerX = surfaceState.surfaceWidth/2;
        int centerY = surfaceState.surfaceHeight/2;
        Offset offset = new Offset();
        offset.dx = centerX-forX;
        offset.dy = centerY-forY;
        return offset;
    }

    private int mmToPixels(int mm) {
        // The result is truncated toward zero; 1000 mm at 10 mm per pixel and zoom 2 gives 200.
        return (int)(( mm / surfaceState.currentTiles.getMmPerPixel() ) * surfaceState.mapZoomFactor);
    }

    private Point zoneCenter(Zone zone) {
        // Averages the screen positions of the zone's vertices, which is not an area centroid. An
        // empty list divides 0 by 0, which gives NaN, and NaN casts to 0.
        List<Coordinate> points = zone.getZonePoints();
        float avgX = 0, avgY = 0;
        for (int i=0;i < points.size();i++) {
            float xPosition = (float) (
                    (points.get(i).x /
                            (surfaceState.currentTiles.getMmPerPixel() / surfaceState.mapZoomFactor))
                            + surfaceState.getMapX()
            );
            float yPosition = (float) (
                    (points.get(i).y /
                            (surfaceState.currentTiles.getMmPerPixel() / surfaceState.mapZoomFactor))
                            + surfaceState.getMapY()
            );
            avgX += xPosition;
            avgY += yPosition;
        }
        avgX = avgX/points.size();
        avgY = avgY/points.size();

        return new Point((int) avgX, (int) avgY);
    }

    /**
     * Sees each touch before onTouchEvent and uses the press start time and position to decide
     * between a tap, a long press and neither.
     */
    public class SurfaceTouchListener implements OnTouchListener {

        /**
         * Event time of the last ACTION_DOWN in uptime milliseconds; 0 marks the press as
         * cancelled or already used.
         */
        public long pressTime;

        public float dragStartX;

        public float dragStartY;

        /**
         * Bound to the Looper of the thread that builds this listener, which is the thread running
         * the surface constructor.
         */
        public final Handler handler = new Handler();

        /**
         * A slop of 10 dp rounded to pixels, for example 20 px at density 2.
         */
        private final int touchSlop = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5f);

        public final Runnable longPressRunnable = new Runnable() {
            @Override public void run() {
                // Acts only if the press was not cancelled. It reports the down position, then
                // clears pressTime so the following ACTION_UP cannot count as a click.
                if (pressTime != 0) {
                    if (getLongClickListeners(outerSurface()).size() > 0) {
                        for (OnSurfaceLongClickListener l : getLongClickListeners(IndoorsSurface.this)) {
                            l.onLongClick(toCoordinate(outerSurface(),dragStartX,dragStartY));
                        }
                    }
                    pressTime=0;
                }
            }
        };

        private SurfaceTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (surfaceState.currentTiles == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragStartX = event.getX();
                dragStartY = event.getY();
                // getEventTime uses the same uptime base as postAtTime and the ACTION_UP check.
                pressTime= event.getEventTime();
                // Drops a long press still pending from an earlier touch before scheduling one for
                // one second after this down.
                handler.removeCallbacks(longPressRunnable);
                handler.postAtTime(longPressRunnable, pressTime + 1000L);    // 1 second long press
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (isCallbackSet(IndoorsSurface.this)) {
                    // Every move event notifies the interaction callback, before the slop test.
                    getInteractionCallback(IndoorsSurface.this).onUserInteraction(surfaceState);
                }
                // The pending long press is cancelled once the finger moved beyond the slop
                // on either axis.
                if (Math.abs(event.getX() - dragStartX) > touchSlop ||
                        Math.abs(event.getY() - dragStartY) > touchSlop) {
                    // Clearing pressTime makes the scheduled long press do nothing when it runs.
                    pressTime = 0;
                }
            } else if ((event.getAction() & MotionEvent.ACTION_POINTER_DOWN)==MotionEvent.ACTION_POINTER_DOWN) {
                // The mask also matches the action with a pointer index encoded in it, so any
                // extra finger going down cancels both the long press and the tap.
                pressTime=0;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap needs ACTION_UP within 300 ms of the down: down at 5000 and up at 5250 is
                // a click. If pressTime was cleared, uptime minus 0 is far beyond 300, so no click
                // is reported.
                if (SystemClock.uptimeMillis() - pressTime <= 300) {
                    //NOT a long press
                    if (getClickListeners(IndoorsSurface.this).size() > 0) {
                        for (OnSurfaceClickListener l : getClickListeners(IndoorsSurface.this)) {
                            // Clicks report the up position, while long presses report the down
                            // position.
                            l.onClick(toCoordinate(IndoorsSurface.this, event.getX(), event.getY()));
                        }
                    }
                }
                pressTime=0;
            }
            // Returning false consumes nothing, so View.onTouchEvent runs next.
            return false;
        }

        final IndoorsSurface outerSurface() {
            return IndoorsSurface.this;
        }
    }

    public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ZoomScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (surfaceState.overviewMode) return false;
            if (detector.isInProgress()) {
                synchronized (surfaceState) {
                    float newZoomFactor = Math.max(surfaceState.mapZoomFactor * detector.getScaleFactor(), surfaceState.mapZoomFactorMinimum);
                    newZoomFactor = Math.min(newZoomFactor, surfaceState.mapZoomFactorMaximum);
                    if (newZoomFactor != surfaceState.mapZoomFactor) {
                        // The relative change after clamping. The offset update keeps the map
                        // point under the pinch focus at the same screen position.
                        final float odds = newZoomFactor / surfaceState.mapZoomFactor;
                        surfaceState.mapZoomFactor = newZoomFactor;
                        surfaceState.mapZoomFactor = newZoomFactor;
                        surfaceState.setMapXY(
                                surfaceState.getMapX() + (detector.getFocusX() - surfaceState.getMapX()) * (1 - odds),
                                surfaceState.getMapY() + (detector.getFocusY() - surfaceState.getMapY()) * (1 - odds)
                        );
                        // Background selection, bounds correction and the repaint request all
                        // happen inside the same lock.
                        surfaceState.selectFittingBackground();
                        surfaceState.adjustMapPosition();
                        updatePainter();
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private GestureListener() {}

        /**
         * A pointer id above 0 marks a pointer other than the first one, and the scroll or fling
         * is then ignored as part of a multi-touch gesture.
         */
        private boolean hasSecondaryPointer(MotionEvent e1, MotionEvent e2) {
            for (int i=0;i<e1.getPointerCount();i++) {
                if (e1.getPointerId(i) > 0) return true;
            }
            for (int i=0;i<e2.getPointerCount();i++) {
                if (e2.getPointerId(i) > 0) return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
            if (hasSecondaryPointer(e1, e2)) {
                return false;
            }
            if (!surfaceState.overviewMode && surfaceState.currentTiles != null) {
                if (scroller != null) {
                    // A drag ends any running animated scroll or fling so the finger takes over at
                    // once.
                    scroller.forceFinished(true);
                }
                // Subtracting the distance makes the map follow the finger, because the detector
                // reports distance as previous position minus current position.
                surfaceState.setMapXY(surfaceState.getMapX() - distanceX, surfaceState.getMapY() - distanceY);
                surfaceState.adjustMapPosition();
                updatePainter();
                return true;
            }
            return false;
        }

        // double-tap events arriving within 100 ms of the previous one are ignored
        private long lastTapTime;
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Uses wall-clock time, and lastTapTime is updated on every call, so a run of calls
            // less than 100 ms apart zooms only once. Each accepted call zooms 2x around the tap
            // point.
            long thisTapTime = System.currentTimeMillis();
            if (thisTapTime - lastTapTime > 100) {
                zoomToPosition(e.getX(), e.getY(), 2);
                Objects.requireNonNull((org.slf4j.helpers.NOPLogger) getLogger());
            } else {
                Objects.requireNonNull((org.slf4j.helpers.NOPLogger) getLogger());
            }
            lastTapTime = thisTapTime;
            if (isCallbackSet(IndoorsSurface.this)) {
                getInteractionCallback(IndoorsSurface.this).onUserInteraction(surfaceState);
            }
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (hasSecondaryPointer(e1, e2)) {
                return false;
            }
            if (surfaceState.currentTiles != null && !surfaceState.overviewMode) {
                final int sliceFactor = 10;
                // Velocity in pixels per second divided by 10 becomes the scroll distance over 200
                // ms; 3000 px/s gives 300 px.
                final int velocityXDiv = (int) velocityX / sliceFactor;
                final int velocityYDiv = (int) velocityY / sliceFactor;
                new Thread(new Runnable() {
                    private final int durationMillis = 200;
                    // Integer division gives 13 ms between frames.
                    private final int framerate = (1000 / 75); // 75 fps
                    private final void animateScroll(boolean waitInBounds) {
                        // With waitInBounds false, as run() passes it, the loop lasts until the
                        // scroller finishes; with true it would stop once SurfaceState reports the
                        // position in bounds.
                        while (scroller.computeScrollOffset() && (!waitInBounds || surfaceState.isOutOfBoundaries())) {
                            int newX = scroller.getCurrX();
                            int newY = scroller.getCurrY();
                            surfaceState.adjustMapPosition(newX, newY);
                            updatePainter();
                            try {
                                Thread.sleep(framerate);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }

                    @Override
                    public void run() {
                        synchronized (scroller) {
                            // Starts from the current offset while holding the scroller lock that
                            // the other animations share.
                            scroller.startScroll((int) surfaceState.getMapX(), (int) surfaceState.getMapY(), velocityXDiv, velocityYDiv, durationMillis);
                            animateScroll(false);
                        }
                    }
                }).start();
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Pixel translation computed by computeCenterOffset and used by moveTo as the target offset.
     */
    public class Offset {
        public float dx;
        public float dy;

        private Offset() {}
    }

    /**
     * The coordinate passed in comes from surfaceToCoordinate at the down position of the press.
     */
    public interface OnSurfaceLongClickListener {
        /**
         * triggered when a longpress on a {@link IndoorsSurface} occurs
         * @param coord the surface-coordinates of the event
         */
        void onLongClick(Coordinate coord);
    }

    /**
     * The coordinate passed in comes from surfaceToCoordinate at the ACTION_UP position.
     */
    public interface OnSurfaceClickListener {
        /**
         * triggered when a click on a {@link IndoorsSurface} occurs
         * @param coord the surface-coordinates of the event
         */
        void onClick(Coordinate coord);
    }
}
