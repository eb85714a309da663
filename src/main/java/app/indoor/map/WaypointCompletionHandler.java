/*
 * Completable source that, when subscribed, moves the map camera to the waypoint at the given zoom
 * while keeping the current rotation, starts the arrow animation if requested, and then completes.
 * onComplete is called right after these calls return, without waiting for any animation they
 * start.
 */
package app.indoor.map;

import com.zentario.jmapandroidsdk.components.Waypoint;
import com.landerel.maf.view.IndoorMapViewImpl;

import app.ui.util.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WaypointCompletionHandler implements io.reactivex.CompletableSource {
    public final IndoorMapViewImpl owner;
    public final float zoom;
    public final Waypoint wayPoint;
    public final Boolean selected;

    public WaypointCompletionHandler(IndoorMapViewImpl owner, float zoom, Waypoint wayPoint, Boolean selected) {
        this.owner = owner;
        this.zoom = zoom;
        this.wayPoint = wayPoint;
        this.selected = selected;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableObserver it) {
        owner.updateMapTransform(zoom, owner.getMapRotation(), AppExtensionsKt.waypointToPoint(wayPoint));
        // selected is a nullable Boolean, and areEqual treats null like false, so only an explicit
        // TRUE starts the arrow animation.
        if (Intrinsics.areEqual(selected, Boolean.TRUE)) {
            owner.startArrowAnimation();
        }
        it.onComplete();
    }
}
