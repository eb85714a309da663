/*
 * Watches touches on the map without ever consuming them. It marks the indoor map view as touched
 * by the user when the view's callbacks opt in to handling map touches.
 */
package app.indoor.map;

import android.view.MotionEvent;
import android.view.View;

import com.landerel.maf.view.IndoorMapViewImpl;

public final class TouchListener implements View.OnTouchListener {
    public final IndoorMapViewImpl indoorMapView;

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // remember the touch when the listener handles map touches; never consume the event
        MapViewCallbacks listener = this.indoorMapView.getViewInterface();
        // A missing callbacks object counts as opting out. The flag is only ever set to true here,
        // never cleared.
        if (listener != null && listener.shouldHandleMapTouchEvents()) {
            this.indoorMapView.setMapTouchedByUser(true);
        }
        return false;
    }

    public TouchListener(IndoorMapViewImpl indoorMapView) {
        this.indoorMapView = indoorMapView;
    }
}
