/*
 * Wraps showing a destination's map as an RxJava Completable source. On subscribe, it looks up the
 * map for the stored destination and asks the view's map controller to show that map.
 */
package app.indoor.map;

import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Map;
import com.landerel.maf.view.IndoorMapViewImpl;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class DestinationMapEmitter implements CompletableOnSubscribe {
    public final IndoorMapViewImpl indoorMapView;
    public final Destination destination;

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        Map map = this.indoorMapView.getMapForDestination(this.destination);
        // subscribe never signals the emitter itself, so completion depends on the callback that
        // receives it.
        this.indoorMapView.getMapController().showMap(map, new MapShownCompletableCallback(emitter));
    }

    public DestinationMapEmitter(IndoorMapViewImpl indoorMapView, Destination destination) {
        this.indoorMapView = indoorMapView;
        this.destination = destination;
    }
}
