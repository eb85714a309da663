/*
 * Hosts a single MapView inside a FrameLayout and reports when the first layout pass has finished.
 * Each constructor stores the context and calls init. init registers a one-shot global-layout
 * listener and then adds the MapView. When layout completes, the listener sets the ready flag,
 * unregisters itself, resets the map transform and calls the optional shown callback. A callback
 * set after that first layout is never invoked, so callers should register it early or check
 * isReady.
 */
package com.zentario.jmapandroidsdk.rendering_engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentario.jmapandroidsdk.jcontroller.JController;

public class Stage extends FrameLayout {
    private Context                                 context;
    private MapView                                 mapView;
    private boolean                                 isReady;
    /**
     * Null until setOnMapShownCallback is called; it is read only once, inside the first layout
     * callback.
     */
    private JController.OnMapShownCallback mapShownCallback;

    {
        mapShownCallback = null;
    }

    public Stage(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Stage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public Stage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The listener cannot run before a layout pass, and init adds the MapView right after
        // registering it, so mapView is assigned by the time resetMapTransform is called.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isReady = true;
                // Removing the listener here limits the transform reset and the callback to the
                // first layout, not every later relayout.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mapView.resetMapTransform();
                if (mapShownCallback != null) {
                    mapShownCallback.onMapShown();
                }
            }
        });
        addView(mapView = new MapView(this.context));
    }

    public MapView getMapView() {
        return mapView;
    }

    /**
     * Checks whether the Stage is ready
     *
     * @return returns true if Android Layout apis have been completed
     */
    public boolean isReady() {
        return isReady;
    }

    /**
     * Give option to the user to be notified the moment the map becomes visible
     * @param mapShownCallback callback that will be invoked on map showing
     */
    public void setOnMapShownCallback(JController.OnMapShownCallback mapShownCallback) {
        this.mapShownCallback = mapShownCallback;
    }
}
