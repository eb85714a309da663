package app.indoor.map;

import com.landerel.maf.view.IndoorMapViewImpl;
import com.landerel.maf.view.IndoorMapViewImpl.MapShownCallback;

/**
 * Shows the map of the given floor and reports to the emitter through the callback
 */
public final class IndoorMapShowMapEmitter implements io.reactivex.CompletableOnSubscribe {
    public final IndoorMapViewImpl owner;
    public final int floorId;

    public IndoorMapShowMapEmitter(IndoorMapViewImpl owner, int floorId) {
        this.owner = owner;
        this.floorId = floorId;
    }

    /**
     * The floor map is looked up by id on each subscription, and nothing is emitted here directly.
     */
    @Override
    public final void subscribe(io.reactivex.CompletableEmitter it) {
        // The emitter is handed to MapShownCallback, and showMap is given that callback.
        owner.getMapController().showMap(owner.getMapById(floorId), new MapShownCallback(it));
    }
}
