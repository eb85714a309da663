package app.indoor.map;

import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Map;
import com.landerel.maf.view.IndoorMapViewImpl;

import l.a.c_2;
import l.a.e_2;

public final class DestinationMapEmitter implements e_2 {
    public final IndoorMapViewImpl indoorMapView;
    public final Destination destination;

    @Override
    public final void a(c_2 emitter) {
        // The destination's map is looked up first, and the emitter is passed to ShowMapCallback,
        // so it is signalled only when showMap calls back.
        Map map = this.indoorMapView.findMapForDestination(this.destination);
        this.indoorMapView.getMapController().showMap(map, new ShowMapCallback(emitter));
    }

    public DestinationMapEmitter(IndoorMapViewImpl indoorMapView, Destination destination) {
        this.indoorMapView = indoorMapView;
        this.destination = destination;
    }
}
